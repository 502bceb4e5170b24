/*
 * Checks the poem corrections flow against the test server. The first test seeds a correction
 * straight into the server data and reaches the list through the detail page's 勘误 entry. The other
 * two tests open the list directly through openCorrections and go on to the add screen. Each test
 * waits on texts in the list view or on the last toast, then reads the server's stored corrections
 * under the data object's lock.
 */
package com.briviza.poetry.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.briviza.poetry.R;
import com.briviza.poetry.homemodule.activity.AddCorrectActivity;
import com.briviza.poetry.homemodule.activity.CorrectActivity;
import com.briviza.poetry.homemodule.activity.NewPoetryDetailActivity;

import org.junit.Test;

import java.util.Arrays;

import backend.Data;

/**
 * Relies on DetailScreens for opening screens and tapping menu entries, and on its ServerTest base
 * for the server, sign-up, toasts and waitFor.
 */
public class CorrectionTest extends DetailScreens {

    /** 勘误 opens the poem's corrections: who sent each, what, and how it was settled. */
    @Test
    public void correctionEntryOpensThePoemsList() {
        // The server's data object serves as the lock while the test changes it, as every other
        // access to it in these tests does.
        synchronized (server.data()) {
            Data.Correction c = new Data.Correction();
            // Taking and then increasing nextId gives each stored record its own id.
            c.id = server.data().nextId++;
            c.poem_id = 1;
            c.user_id = "100002";
            c.content = "“疑是”一作“疑似”";
            // Status 1 is the value this test expects the list to show as 已更正.
            c.status = 1;
            server.data().corrections.add(c);
        }
        NewPoetryDetailActivity detail = openDetail(1);
        tap(current(detail), "勘误");
        // The tap only records an intent, so the test takes that intent and starts the corrections
        // screen from it.
        CorrectActivity corrections = open(CorrectActivity.class, shadowOf(detail).getNextStartedActivity());
        View states = corrections.findViewById(R.id.poetryAuthorMsv);
        // The list fills only after the server replies, so the test polls before checking the
        // sender's name and status.
        waitFor(() -> texts(states).contains("“疑是”一作“疑似”"));
        assertTrue(texts(states).containsAll(Arrays.asList("青衫客", "已更正")));
    }

    /** A correction written and submitted is stored, closes its screen and shows in the list (empty before). */
    @Test
    public void aSubmittedCorrectionShowsInTheList() {
        String me = signUp();
        CorrectActivity corrections = openCorrections();
        View states = corrections.findViewById(R.id.poetryAuthorMsv);
        // An empty state here proves that the row checked later comes from this submission.
        waitFor(() -> texts(states).contains("暂无数据"));
        corrections.binding.CorrectEtb.getRightLayout().performClick();
        AddCorrectActivity add = open(AddCorrectActivity.class, shadowOf(corrections).getNextStartedActivity());
        find((ViewGroup) add.binding.getRoot(), EditText.class).setText("“床前”一作“床前看”");
        add.binding.AddCorrectEtb.getRightLayout().performClick();

        // The add screen finishing is the sign that the submission succeeded.
        waitFor(add::isFinishing);
        assertEquals("提交成功，我们会尽快核实", lastToast());
        waitFor(() -> texts(states).contains("“床前”一作“床前看”"));
        assertTrue(texts(states).contains("已提交"));
        synchronized (server.data()) {
            // Index 0 is the only correction, because the list was empty before.
            Data.Correction c = server.data().corrections.get(0);
            assertEquals(me, c.user_id);
            // Poem 1 comes from the "poetryid" extra that openCorrections passes.
            assertEquals(1, c.poem_id);
        }
    }

    /**
     * Nothing typed: the content is null, which the form encoder refuses before sending (its
     * message is toasted); typed and cleared: the server refuses it. The screen stays open.
     */
    @Test
    public void anEmptyCorrectionIsNotStored() throws InterruptedException {
        signUp();
        CorrectActivity corrections = openCorrections();
        corrections.binding.CorrectEtb.getRightLayout().performClick();
        AddCorrectActivity add = open(AddCorrectActivity.class, shadowOf(corrections).getNextStartedActivity());
        add.binding.AddCorrectEtb.getRightLayout().performClick();
        // String.valueOf turns a missing toast into "null", so polling before any toast does not
        // throw.
        waitFor(() -> String.valueOf(lastToast()).contains("content"));

        EditText text = find((ViewGroup) add.binding.getRoot(), EditText.class);
        text.setText("x");
        // Typing and then clearing leaves the content empty rather than untouched, so the second
        // submit reaches the server.
        text.setText("");
        Thread.sleep(1000); // the submit button takes one tap a second
        add.binding.AddCorrectEtb.getRightLayout().performClick();
        waitFor(() -> "请输入勘误内容".equals(lastToast()));
        // A refused correction leaves the add screen open and stores nothing.
        assertFalse(add.isFinishing());
        assertTrue(server.data().corrections.isEmpty());
    }

    /**
     * Opens the corrections list for poem 1 without the detail page, with the id passed as a
     * String extra.
     */
    private CorrectActivity openCorrections() {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("poetryid", "1");
        return open(CorrectActivity.class, bundle);
    }
}
