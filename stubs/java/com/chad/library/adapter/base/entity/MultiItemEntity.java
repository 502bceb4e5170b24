package com.chad.library.adapter.base.entity;

/** Replacement for the BRVAH library (not served here): a row that names its own item type. */
public interface MultiItemEntity {
    int getItemType();
}
