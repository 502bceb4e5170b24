/*
 * Wraps one ChapterInfoBean, the type nested in ReadContentInfo, together with the inherited ok
 * flag.
 */
package com.briviza.poetry.readmodule.model;

import com.briviza.poetry.readmodule.model.ReadContentInfo.ChapterInfoBean;

public class ChapterInfoPackage extends BaseBean {


    private ChapterInfoBean chapter;

    public ChapterInfoBean getChapter() {
        return chapter;
    }

    public void setChapter(ChapterInfoBean chapter) {
        this.chapter = chapter;
    }
}
