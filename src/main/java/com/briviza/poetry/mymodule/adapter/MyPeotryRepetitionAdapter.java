/*
 * Pager adapter that shows one page per fragment in a list supplied by the caller and stored by
 * reference. Because getItemPosition always returns POSITION_NONE, calling notifyDataSetChanged
 * after editing that list makes the pager rebuild its pages.
 */
package com.briviza.poetry.mymodule.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class MyPeotryRepetitionAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;           //每个Fragment对应一个Page
    private List<String> titles;                //每个标题对应一个Page
    public MyPeotryRepetitionAdapter(FragmentManager fm) {
        super(fm);
    }

    public MyPeotryRepetitionAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager recreate its pages when the data set changes
        return POSITION_NONE;
    }

    @Override
    public Fragment getItem(int i) {
        // getItem and getCount read the stored list directly, so it must be set through the
        // three-argument constructor before the pager asks for pages.
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
