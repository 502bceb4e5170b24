package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** Replacement for the MagicIndicator library (not served here): a tab title that CommonNavigator tells about selection and scrolling. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The tab's page is moving out; leavePercent runs from 0 (shown) to 1 (gone). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The tab's page is moving in; enterPercent runs from 0 (gone) to 1 (shown). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
