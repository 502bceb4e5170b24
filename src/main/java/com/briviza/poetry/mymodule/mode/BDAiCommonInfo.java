/*
 * Holds a response made of a log id, a result count and a list of keyword results, each with a
 * keyword, a root string and a score. Every field has a plain getter and setter with no checks, so
 * nothing keeps result_num equal to the size of result.
 */
package com.briviza.poetry.mymodule.mode;

import java.util.List;

public class BDAiCommonInfo {
    private long log_id;
    /**
     * Set on its own by setResult_num. It is not derived from the result list.
     */
    private long result_num;

    public long getLog_id() {
        return log_id;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public long getResult_num() {
        return result_num;
    }

    public void setLog_id(long log_id) {
        this.log_id = log_id;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setResult_num(long result_num) {
        this.result_num = result_num;
    }

    /**
     * Declared after the accessors but still an ordinary field. It is null until setResult is
     * called.
     */
    private List<ResultBean> result;

    public static class ResultBean {
        private String keyword;
        private String root;
        private double score;

        public String getKeyword() {
            return keyword;
        }

        public String getRoot() {
            return root;
        }

        public double getScore() {
            return score;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public void setRoot(String root) {
            this.root = root;
        }

        public void setScore(double score) {
            this.score = score;
        }
    }
}
