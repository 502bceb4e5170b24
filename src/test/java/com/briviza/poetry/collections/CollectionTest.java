package com.briviza.poetry.collections;


import android.view.View;

import com.briviza.poetry.MainActivity;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.mainpages.HomeFragment;
import com.briviza.poetry.utils.UserInfoSingle;

/** Base of the collection tests: the home tab as entry, and clicks on rows and buttons. */
abstract class CollectionTest extends ServerTest {

    /** The home tab of MainActivity, with the home data loaded. */
    protected HomeFragment home() {
        MainActivity main = start(MainActivity.class, null);
        waitFor(() -> UserInfoSingle.getInstance().getUserInfo() != null);
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> home.viewModel.mHomeInfo.getValue() != null);
        return home;
    }

    /** Clicks the view or the nearest parent that listens for clicks. */
    protected static void click(View view) {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}
