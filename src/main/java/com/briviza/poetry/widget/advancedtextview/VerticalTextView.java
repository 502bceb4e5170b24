/*
 * Measuring and drawing use the same grid. Each character cell is 1.2 × the text size high, and
 * each column is 1.6 × the text size wide. onMeasure asks for enough height to fit the longest
 * line, then derives the width from the number of columns at the height it actually gets. onDraw
 * works out the rows from the real height again and fills the cells from the rightmost column
 * toward the left. Because columns() uses the same rows value in both places, the block that is
 * drawn matches the measured width.
 */
package com.briviza.poetry.widget.advancedtextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Text laid out in vertical columns, read top to bottom and right to left. A column ends at the
 * view's height or at a line break. Text size and colour come from android:textSize /
 * android:textColor (default 16sp, #333333). The block of columns is centred horizontally.
 */
public class VerticalTextView extends View {

    /**
     * getDimension(0) and getColor(1) depend on this order: text size first, then text colour.
     */
    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";

    public VerticalTextView(Context context) {
        this(context, null);
    }

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        // The 16sp default is converted to pixels with the current display metrics.
        paint.setTextSize(a.getDimension(0, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics())));
        paint.setColor(a.getColor(1, Color.parseColor("#333333")));
        a.recycle();
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // The column count, and with it the width, depends on the text, so a new layout pass is
        // needed, not just a redraw.
        requestLayout();
        invalidate();
    }

    private float rowHeight() {
        return paint.getTextSize() * 1.2f;
    }

    private float columnWidth() {
        return paint.getTextSize() * 1.6f;
    }

    /** Number of columns the text needs when at most rows characters fit in one column. */
    private int columns(int rows) {
        int count = 0;
        // The -1 limit keeps trailing empty strings, so "ab\n" gives two lines. Math.max gives
        // even an empty line one column.
        for (String line : text.split("\n", -1)) {
            // Ceiling division: 7 characters with 5 rows need (7 + 4) / 5 = 2 columns.
            count += Math.max(1, (line.length() + rows - 1) / rows);
        }
        return count;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Starting at 1 means empty text still asks for one row of height.
        int longest = 1;
        for (String line : text.split("\n", -1)) {
            longest = Math.max(longest, line.length());
        }
        int wantHeight = (int) Math.ceil(longest * rowHeight()) + getPaddingTop() + getPaddingBottom();
        int height = resolveSize(wantHeight, heightMeasureSpec);
        // The width is based on the resolved height, so a tighter height splits lines into more
        // columns and widens the view.
        int wantWidth = (int) Math.ceil(columns(rows(height)) * columnWidth()) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(wantWidth, widthMeasureSpec), height);
    }

    private int rows(int height) {
        // The minimum of 1 keeps columns() from dividing by zero. Example: 100px of content height
        // with a 16px text size gives rows of 19.2px, so 5 rows.
        return Math.max(1, (int) ((height - getPaddingTop() - getPaddingBottom()) / rowHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int rows = rows(getHeight());
        float colW = columnWidth(), rowH = rowHeight();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float blockWidth = columns(rows) * colW;
        // When the block is narrower than the content area, it is moved left by half the spare
        // width. When it is wider, it is aligned to the right edge and spills out on the left.
        float right = getPaddingLeft() + contentWidth - Math.max(0f, (contentWidth - blockWidth) / 2f);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so this offset centres the glyph's ascent-to-descent box vertically
        // within each row.
        float baselineOffset = (rowH - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        int col = 0;
        for (String line : text.split("\n", -1)) {
            int row = 0;
            for (int i = 0; i < line.length(); i++) {
                // The wrap check comes before drawing, so a line that exactly fills a column does
                // not open an extra empty column.
                if (row == rows) {
                    row = 0;
                    col++;
                }
                float x = right - col * colW - colW / 2f;
                float y = getPaddingTop() + row * rowH + baselineOffset;
                canvas.drawText(line, i, i + 1, x, y, paint);
                row++;
            }
            // Each line break starts a new column, including after an empty line.
            col++;
        }
    }
}
