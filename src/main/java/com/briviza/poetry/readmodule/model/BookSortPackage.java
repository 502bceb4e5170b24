/*
 * Carries two lists of BookSortBean, one under female and one under male, alongside the ok flag
 * inherited from BaseBean.
 */
package com.briviza.poetry.readmodule.model;

import java.util.List;

/**
 * Description :  分类
 */
public class BookSortPackage extends BaseBean {

    /**
     * Either list stays null until its setter is called.
     */
    private List<BookSortBean> female;
    private List<BookSortBean> male;

    public List<BookSortBean> getFemale() {
        return female;
    }

    public List<BookSortBean> getMale() {
        return male;
    }

    public void setFemale(List<BookSortBean> female) {
        this.female = female;
    }

    public void setMale(List<BookSortBean> male) {
        this.male = male;
    }
}
