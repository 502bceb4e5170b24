package com.briviza.poetry.readmodule.model;

/**
 * One book category of BookSortPackage. Nothing reads its members, so it has none.
 */
public class BookSortBean {
}
