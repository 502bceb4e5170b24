/*
 * Wraps a poem as a section row, or creates a header row that can carry a loaded express ad.
 */
package com.briviza.poetry.homemodule.adadapter;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.briviza.poetry.homemodule.mode.PublicPoetryDetailInfo;
import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * A row of SectionSearchResultAdapter: a poem, or a header row that shows an express ad.
 */
public class SectionPublicPoetryDetailInfo extends SectionEntity<PublicPoetryDetailInfo> {

    /**
     * transient keeps the live ad object out of Java serialization.
     */
    private transient TTNativeExpressAd ttNativeExpressAd;

    /**
     * Header row; any ad is attached later with setTtNativeExpressAd.
     */
    public SectionPublicPoetryDetailInfo(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public SectionPublicPoetryDetailInfo(PublicPoetryDetailInfo t) {
        super(t);
    }

    public TTNativeExpressAd getTtNativeExpressAd() {
        return ttNativeExpressAd;
    }

    public void setTtNativeExpressAd(TTNativeExpressAd ttNativeExpressAd) {
        this.ttNativeExpressAd = ttNativeExpressAd;
    }
}
