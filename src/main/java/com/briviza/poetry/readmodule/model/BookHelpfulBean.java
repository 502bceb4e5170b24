/*
 * Holds an id string and three int counts, total, no and yes, filled either through the
 * four-argument constructor or through individual setters. The counts are stored exactly as given,
 * and no relation between them is enforced.
 */
package com.briviza.poetry.readmodule.model;

public class BookHelpfulBean {
    private String _id;
    private int total;
    private int no;
    private int yes;

    public BookHelpfulBean(String _id, int total, int no, int yes) {
        this._id = _id;
        this.total = total;
        this.no = no;
        this.yes = yes;
    }

    /**
     * Leaves _id null and every count zero until setters run.
     */
    public BookHelpfulBean() {
    }

    public int getNo() {
        return no;
    }

    public int getTotal() {
        return total;
    }

    public int getYes() {
        return yes;
    }

    public String get_id() {
        return _id;
    }

    public void setNo(int no) {
        this.no = no;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setYes(int yes) {
        this.yes = yes;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
