package com.facebook.fresco.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Replacement for the fresco-helper library (not served here): loads images by URL with Fresco
 * (which the Application initialises) into a SimpleDraweeView, or as a Bitmap for a callback.
 */
public class ImageLoader {
    /** Decode size of loadImageSmall when the view has no fixed size. */
    private static final int SMALL_SIZE = 200;

    private ImageLoader() {
    }

    public static void loadImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /** Like loadImage, but decodes the picture down to the view's fixed size (or 200 px). */
    public static void loadImageSmall(SimpleDraweeView view, String url) {
        if (url == null) {
            view.setImageURI((Uri) null);
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        int width = lp != null && lp.width > 0 ? lp.width : SMALL_SIZE;
        int height = lp != null && lp.height > 0 ? lp.height : SMALL_SIZE;
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build());
    }

    /** Loads the picture and hands a copy of the bitmap to result on the main thread; failures are dropped. */
    public static void loadImage(Context context, String url, final IResult<Bitmap> result) {
        ImageRequest request = ImageRequest.fromUri(url);
        if (request == null) {
            return;
        }
        DataSource<CloseableReference<CloseableImage>> source =
                Fresco.getImagePipeline().fetchDecodedImage(request, context);
        source.subscribe(new BaseBitmapDataSubscriber() {
            @Override
            protected void onNewResultImpl(Bitmap bitmap) {
                // the pipeline recycles its bitmap once this returns
                if (bitmap != null) {
                    result.onResult(bitmap.copy(bitmap.getConfig(), false));
                }
            }

            @Override
            protected void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }
}
