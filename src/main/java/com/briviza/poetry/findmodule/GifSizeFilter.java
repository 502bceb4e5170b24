/*
 * Checks an item picked in Matisse and returns an IncapableCause to reject it, or null to accept
 * it. Only GIFs are checked: first the byte size the item reports, then the pixel size read from
 * the file header without decoding any frames.
 */
package com.briviza.poetry.findmodule;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumSet;
import java.util.Set;

/**
 * Refuses a picked GIF smaller than minWidth x minHeight pixels or larger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {
    private final int minWidth;
    private final int minHeight;
    private final int maxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.maxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return EnumSet.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // needFiltering matches the item's type against constraintTypes, so anything other than a
        // GIF is accepted here.
        if (!needFiltering(context, item)) {
            return null;
        }
        if (item.size > maxSize) {
            // K is 1024, so the limit is shown in whole megabytes, rounded down: 5242880 bytes
            // shows 5, and 1572864 shows 1.
            return new IncapableCause("GIF图片不能超过" + maxSize / K / K + "M");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // With this flag, decodeStream only fills outWidth and outHeight and allocates no bitmap.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(item.getContentUri())) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return new IncapableCause("无法读取GIF图片");
        }
        // If the header can't be decoded, outWidth and outHeight are -1, which fails this check
        // for any non-negative minimum.
        if (options.outWidth < minWidth || options.outHeight < minHeight) {
            return new IncapableCause("GIF图片尺寸不能小于" + minWidth + "x" + minHeight);
        }
        return null;
    }
}
