package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Replacement for the Matisse library (not served here): a rule that may refuse a picked file.
 * Matisse.obtainPathResult runs each added filter on each picked file and drops the file when
 * filter() returns a cause; a filter looks only at its constraintTypes() through needFiltering.
 */
public abstract class Filter {
    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    public static final int K = 1024;

    /** The types this filter looks at. */
    protected abstract Set<MimeType> constraintTypes();

    /** null to accept the item, else why it is refused. */
    public abstract IncapableCause filter(Context context, Item item);

    /** true when the item's type is one of constraintTypes(). */
    protected boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) {
            if (type.toString().equals(item.mimeType)) {
                return true;
            }
        }
        return false;
    }
}
