package com.briviza.poetry.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.briviza.poetry.R;

import org.robolectric.shadows.ShadowDialog;

/** What the tests of the My area do on the app's screens. */
final class Screens {
    private Screens() {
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
