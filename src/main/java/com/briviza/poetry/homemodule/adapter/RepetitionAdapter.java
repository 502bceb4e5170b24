/*
 * Pager adapter that builds a PoetryBookFragment for each page from the page's title and index.
 * The page count is the size of the fragment list passed in.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.briviza.poetry.homemodule.fragment.PoetryBookFragment;

import java.util.List;

public class RepetitionAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> repetitionFragments;
    private List<String> titles;

    public RepetitionAdapter(FragmentManager fm, List<Fragment> repetitionFragments, List<String> titles) {
        super(fm);
        this.repetitionFragments = repetitionFragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        // The count follows repetitionFragments while getItem reads titles, so titles needs at
        // least as many entries.
        return repetitionFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is created for each page; the fragments in repetitionFragments are not
        // the ones returned.
        return PoetryBookFragment.newInstance(titles.get(position),position);
    }

    /**
     * Leaves both lists null; getCount and getItem read the lists that only the three-argument
     * constructor sets.
     */
    public RepetitionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
