/*
 * Holds search suggestions: a list of hot keyword strings and a list of association-word entries
 * that each carry only a title. Both lists stay null until their setters run.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

public class SearchHotInfo {

    private List<AssociationWordBean> associationWord;

    private List<String> keywords;

    public List<AssociationWordBean> getAssociationWord() {
        return associationWord;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setAssociationWord(List<AssociationWordBean> associationWord) {
        this.associationWord = associationWord;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    /**
     * Wraps the single title string of one associated word.
     */
    public static class AssociationWordBean {

        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
