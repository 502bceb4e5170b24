/*
 * Pager adapter for scripture category tabs. It creates a ScriptureChildFragment for each page
 * from that page's BooktypeBean and its index as a string. The page count is the fragment list's
 * size.
 */
package com.briviza.poetry.homemodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.briviza.poetry.homemodule.fragment.ScriptureChildFragment;
import com.briviza.poetry.homemodule.mode.ScripturesTabInfo;

import java.util.List;

public class ScriptureRepetitionAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> repetitionFragments;
    private List<ScripturesTabInfo.BooktypeBean> titles;

    public ScriptureRepetitionAdapter(FragmentManager fm, List<Fragment> repetitionFragments, List<ScripturesTabInfo.BooktypeBean> titles) {

        super(fm);
        this.repetitionFragments = repetitionFragments;
        this.titles = titles;
    }
    @Override
    public int getCount() {
        // The page count follows repetitionFragments, but getItem indexes titles, so titles must
        // be at least as long.
        return repetitionFragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        // The index becomes a string by concatenation, e.g. page 2 passes "2".
        return ScriptureChildFragment.newInstance(titles.get(position),position+"");
    }

    /**
     * Leaves both lists null; only the three-argument constructor sets what getCount and getItem
     * read.
     */
    public ScriptureRepetitionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE forces every page to be recreated after notifyDataSetChanged.
        return POSITION_NONE;
    }
}
