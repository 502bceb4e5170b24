package com.briviza.poetry.widget.fresco;

import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.briviza.poetry.net.UrlUtils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.File;

/**
 * Loads images into SimpleDraweeViews, decoded at the view's size when it is known (measured, or
 * fixed in its layout params).
 */
public class FrescoUtils {

    private static final FrescoUtils INSTANCE = new FrescoUtils();

    private FrescoUtils() {
    }

    public static FrescoUtils getInstance() {
        return INSTANCE;
    }

    /**
     * An absolute http(s) URL is used as is; a relative path is prefixed with the image base URL.
     * A null or empty url clears the view.
     */
    public void DisPlaySizeImage(SimpleDraweeView view, String url) {
        if (TextUtils.isEmpty(url)) {
            view.setController(null);
            return;
        }
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String base = UrlUtils.getInstance().getImage_url();
            if (base != null && base.endsWith("/") && url.startsWith("/")) {
                url = url.substring(1);
            }
            url = base + url;
        }
        show(view, Uri.parse(url));
    }

    /** Shows a local image file given by its path. A null or empty path clears the view. */
    public void DisPlaySizeImageFile(SimpleDraweeView view, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            view.setController(null);
            return;
        }
        show(view, Uri.fromFile(new File(filePath)));
    }

    private void show(SimpleDraweeView view, Uri uri) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(uri);
        int width = view.getWidth();
        int height = view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if ((width <= 0 || height <= 0) && lp != null) {
            width = lp.width;
            height = lp.height;
        }
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(request.build())
                .build());
    }
}
