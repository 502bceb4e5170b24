/*
 * Feeds a fragment pager from its own list of PublicPoetryDetailInfo, building one
 * PoetryDetailChildFragment per entry and implementing the data lookups OpenPagerAdapter declares
 * (equality, position and item by index). addData and removeFragment change the list and then call
 * notifyDataSetChanged so the pager re-reads getCount and the pages.
 */
package com.briviza.poetry.homemodule.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;

import java.util.ArrayList;
import java.util.List;

public  class MyOpenPagerAdapter extends OpenPagerAdapter<PublicPoetryDetailInfo>{

    private List<PublicPoetryDetailInfo> mDatas;

    public MyOpenPagerAdapter(FragmentManager fragmentManager,List<PublicPoetryDetailInfo> poetryDetailInfos) {
        super(fragmentManager);
        // The entries are copied into a new list, so later changes to the caller's list do not
        // reach the pager; a null argument gives an empty pager.
        mDatas = new ArrayList<>();
        mDatas.clear();
        if(poetryDetailInfos!=null) {
            mDatas.addAll(poetryDetailInfos);
        }
    }

    public void addData(PublicPoetryDetailInfo data) {
        mDatas.add(data);
        notifyDataSetChanged();
    }




    @Override
    public int getCount() {
        return mDatas.size();
    }



    @Override
    public Fragment getItem(int index) {
        // The page index is handed to the child fragment along with its data item.
        return PoetryDetailChildFragment.newInstance(mDatas.get(index),index);

    }

    /**
     * Empties the whole list, so the next refresh reports a count of zero pages.
     */
    public void removeFragment(){
        if(mDatas!=null){
            mDatas.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public boolean dataEquals(PublicPoetryDetailInfo data, PublicPoetryDetailInfo other) {
        // Relies on the data class's equals and throws if data is null.
        return data.equals(other);
    }



    @Override
    public int getDataPosition(PublicPoetryDetailInfo publicPoetryDetailInfo) {
        // Returns the first entry equal to the argument, or -1 when none matches.
        return mDatas.indexOf(publicPoetryDetailInfo);
    }

    @Override
    public PublicPoetryDetailInfo getItemData(int position) {
        return mDatas.get(position);
    }

}
