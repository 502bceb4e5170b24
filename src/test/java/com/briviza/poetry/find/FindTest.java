package com.briviza.poetry.find;


import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.MainActivity;
import com.briviza.poetry.ServerTest;
import com.briviza.poetry.findmodule.adAdapter.AdFindBoutiqueAdapter;
import com.briviza.poetry.findmodule.mode.FindHomeInfo;
import com.briviza.poetry.mainpages.FindFragment;
import com.facebook.drawee.view.SimpleDraweeView;


import java.util.ArrayList;
import java.util.List;

import backend.Data;

/** Helpers of the Find tab tests: the tab in the main screen, list rows, screens started from others. */
abstract class FindTest extends ServerTest {
    protected MainActivity main;

    /** The main screen switched to its Find tab. */
    protected FindFragment findTab() {
        main = start(MainActivity.class, null);
        main.binding.MainBottomIcon.getChildAt(1).performClick();
        waitFor(() -> true);
        return (FindFragment) main.getSupportFragmentManager().getFragments().get(1);
    }

    /** The RecyclerView under root that shows this adapter. */
    static RecyclerView listOf(View root, RecyclerView.Adapter<?> adapter) {
        return find(root, RecyclerView.class, list -> list.getAdapter() == adapter);
    }

    /** The URL a picture view was asked to show. */
    static String imageUrl(View picture) {
        String controller = String.valueOf(((SimpleDraweeView) picture).getController());
        return controller.replaceAll("(?s).*uri=([^,]*),.*", "$1");
    }

    /** The titles of the poem rows (ad rows skipped). */
    static List<String> titles(AdFindBoutiqueAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (FindHomeInfo.OriginaLlistBean bean : adapter.getData()) {
            if (bean.getId() != null) {
                out.add(bean.getTitle());
            }
        }
        return out;
    }

    /** Adds n originals by the user at the server, newer than every seeded one; returns the last id. */
    protected int addOriginals(String userId, int n) {
        synchronized (server.data()) {
            Data d = server.data();
            for (int i = 1; i <= n; i++) {
                Data.Original o = new Data.Original();
                o.id = d.nextId++;
                o.user_id = userId;
                o.title = "新作" + i;
                o.content = "第" + i + "首";
                o.create_time = 1800000000L + i;
                d.originals.add(o);
            }
            return d.nextId - 1;
        }
    }
}
