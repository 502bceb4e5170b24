/*
 * Handles touches on a TextView's spannable text. On a press or a release, it finds the character
 * under the finger and searches the CharacterStyle spans there for one whose underlying style is a
 * ClickableSpan. A press selects that span's range and a release calls its onClick; any other
 * action, or a touch with no link under it, goes to LinkMovementMethod.
 */
package com.briviza.poetry.loginmodule.mode;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * A LinkMovementMethod that also clicks ClickableSpans hidden inside CharacterStyle.wrap(...)
 * (the wrapper is a plain CharacterStyle, so the stock method does not see them).
 */
public class FixedLinkMovementMethod extends android.text.method.LinkMovementMethod {

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(widget, buffer, event);
        }
        // Touch coordinates are in view pixels; taking off the padding and adding the scroll turns
        // them into layout coordinates.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        ClickableSpan link = null;
        int start = 0;
        int end = 0;
        for (CharacterStyle style : buffer.getSpans(off, off, CharacterStyle.class)) {
            // A plain ClickableSpan is its own underlying style, so unwrapped links are found as
            // well; the range taken is the outer span's.
            CharacterStyle underlying = style.getUnderlying();
            if (underlying instanceof ClickableSpan) {
                link = (ClickableSpan) underlying;
                start = buffer.getSpanStart(style);
                end = buffer.getSpanEnd(style);
                break;
            }
        }
        if (link == null) {
            // Clears any earlier highlight so that no link stays selected after a touch somewhere
            // else.
            Selection.removeSelection(buffer);
            return super.onTouchEvent(widget, buffer, event);
        }
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(widget);
        } else {
            Selection.setSelection(buffer, start, end);
        }
        // Returning true marks both the press and the release as handled.
        return true;
    }
}
