package com.chad.library.adapter.base.entity;

import java.io.Serializable;

/** Replacement for the BRVAH library (not served here): a row of a section adapter, either a header or an item t. */
public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.t = t;
    }
}
