/*
 * Holds the parsed author list, a wrapper around AuthorsBean entries that have getters only.
 */
package com.briviza.poetry.homemodule.mode;

import java.util.List;

/**
 * Reply of getPoetryAuthors: authors with their number of poems.
 */
public class PoetryAuthors {

    private List<AuthorsBean> authors;

    public List<AuthorsBean> getAuthors() {
        return authors;
    }

    /**
     * One author; num is that author's poem count, and id identifies them.
     */
    public static class AuthorsBean {
        private int id;
        private String author;
        private int num;

        public int getId() {
            return id;
        }

        public String getAuthor() {
            return author;
        }

        public int getNum() {
            return num;
        }
    }
}
