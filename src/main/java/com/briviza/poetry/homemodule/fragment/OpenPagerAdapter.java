/*
 * Drives a ViewPager whose pages are fragments, and tracks each page as an ItemInfo holding its
 * fragment, its data item and its current position. ViewPager calls startUpdate, then
 * instantiateItem or destroyItem and setPrimaryItem, then finishUpdate. Adds and removes collect
 * in one FragmentTransaction that finishUpdate commits at once. After notifyDataSetChanged,
 * getItemPosition asks the subclass where each page's item is now, so pages follow their data
 * rather than their index. Only the primary page has its menu and user-visible hint on.
 */
package com.briviza.poetry.homemodule.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of fragments, one per data item, that keeps its pages when the data changes: on
 * notifyDataSetChanged each live page is looked up by its item (getDataPosition/dataEquals) and
 * moved to the item's new position, or dropped when the item is gone.
 */
public abstract class OpenPagerAdapter<T> extends PagerAdapter {
    private final FragmentManager mFragmentManager;
    /**
     * Opened by the first add or remove in an update and cleared after the commit, so each update
     * commits at most one transaction.
     */
    private FragmentTransaction mCurTransaction;
    /**
     * The page in view; setPrimaryItem compares against it, so the visibility calls run only when
     * the page changes.
     */
    private Fragment mCurrentPrimaryItem;
    /** The pages alive now. */
    private final List<ItemInfo<T>> mItemInfos = new ArrayList<>();

    public OpenPagerAdapter(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    /**
     * Must return a new fragment; it is called only when no live page holds this position.
     */
    public abstract Fragment getItem(int position);

    public abstract T getItemData(int position);

    public abstract boolean dataEquals(T oldData, T newData);

    /** The position of the item now, or a negative number when it is no longer there. */
    public abstract int getDataPosition(T data);

    @Override
    public void startUpdate(@NonNull ViewGroup container) {
        // Fragments are added to the container by its id, so a container without an id can't hold
        // them.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // A live page already at this position is returned as it is, so no second fragment is
        // added for the position.
        for (ItemInfo<T> info : mItemInfos) {
            if (info.position == position) {
                return info;
            }
        }
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        Fragment fragment = getItem(position);
        // New pages start hidden; setPrimaryItem turns on the one in view.
        fragment.setMenuVisibility(false);
        fragment.setUserVisibleHint(false);
        mCurTransaction.add(container.getId(), fragment);
        // The data is captured now so that getItemPosition can later find where this item went.
        ItemInfo<T> info = new ItemInfo<>(fragment, getItemData(position), position);
        mItemInfos.add(info);
        return info;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ItemInfo<?> info = (ItemInfo<?>) object;
        if (mCurTransaction == null) {
            mCurTransaction = mFragmentManager.beginTransaction();
        }
        mCurTransaction.remove(info.fragment);
        mItemInfos.remove(info);
        // Forgetting the removed fragment stops setPrimaryItem from hiding it again later.
        if (info.fragment == mCurrentPrimaryItem) {
            mCurrentPrimaryItem = null;
        }
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = ((ItemInfo<?>) object).fragment;
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            mCurrentPrimaryItem = fragment;
        }
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // Committing now means the fragments' views exist before the pager matches them in
            // isViewFromObject; allowing state loss lets the commit run after the state is saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return ((ItemInfo<?>) object).fragment.getView() == view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int getItemPosition(@NonNull Object object) {
        ItemInfo<T> info = (ItemInfo<T>) object;
        int newPosition = getDataPosition(info.data);
        // Example: if the item at position 2 is removed, getDataPosition gives -1 and the page is
        // destroyed. If it moved to 0 instead, the checks pass, info.position becomes 0 and 0 is
        // returned. The bounds test also keeps getItemData from reading past the end.
        if (newPosition < 0 || newPosition >= getCount() || !dataEquals(info.data, getItemData(newPosition))) {
            return POSITION_NONE;
        }
        if (newPosition == info.position) {
            return POSITION_UNCHANGED;
        }
        info.position = newPosition;
        return newPosition;
    }

    /** A live page: its fragment, the item it shows and its position. */
    private static class ItemInfo<T> {
        final Fragment fragment;
        final T data;
        /**
         * Not final: getItemPosition moves it when the item changes place.
         */
        int position;

        ItemInfo(Fragment fragment, T data, int position) {
            this.fragment = fragment;
            this.data = data;
            this.position = position;
        }
    }
}
