/*
 * Base for list entries that are either a header with a text title or a data item held in t; the
 * item type required by MultiItemEntity is left to subclasses.
 */
package com.briviza.poetry.homemodule.adadapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public abstract class SectionMultiEntity<T> implements Serializable,MultiItemEntity {
    public T t;
    public boolean isHeader;
    public String header;

        public SectionMultiEntity(boolean isHeader, String header) {
            this.isHeader = isHeader;
            this.header = header;
            this.t = null;
        }
        public SectionMultiEntity(T t) {
            this.isHeader = false;
            this.header = null;
            this.t = t;
        }
    }
