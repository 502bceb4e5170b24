package com.briviza.poetry.widget.stretch;

/** Callbacks of StretchPager while the user drags beyond its first or last page. */
public interface OnStretchListener {

    /**
     * The stretch changed. direction: 1 beyond the last page, -1 beyond the first page; distance:
     * the stretch in px.
     */
    void onScrolled(int direction, int distance);

    /** The finger was lifted. state: 1 past the refresh threshold (onRefresh follows), 0 not. */
    void onRelease(int state);

    /** Released past the threshold at an edge that has a refresh view: load more. */
    void onRefresh(int currentPosition, int totalPosition);
}
