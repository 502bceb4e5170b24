package com.briviza.poetry.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briviza.poetry.R;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of the My area do on the app's screens. */
final class Screens {
    private Screens() {
    }

    /** Lays the whole list out (taller than the screen) and gives the row at position. */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The first RecyclerView under a view (for lists without an id). */
    static RecyclerView listIn(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = listIn(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The class name of the screen started last (null if none). */
    static String nextStarted(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Checks the open TipDialog's question and taps its confirm button. */
    static void confirm(String message) {
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(message, ((TextView) tip.findViewById(R.id.DialogTitle)).getText().toString());
        tip.findViewById(R.id.DialogAffirmRtv).performClick();
    }
}
