package com.briviza.poetry;

import android.app.Application;
import android.text.TextUtils;

import com.briviza.poetry.net.UrlUtils;
import com.briviza.poetry.utils.ad.TTAdManagerHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The application: sets up the SDKs, image loading and the API host before the first screen.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The request-signing key BasicInterceptor reads, as GuideActivity writes it.
        SPUtils.getInstance("aa").put("aa", "YOUR_APP_KEY");
        // The host the server named at the last sign-up; until then UrlUtils keeps its default.
        String host = SPUtils.getInstance().getString("save_host_url");
        if (!TextUtils.isEmpty(host)) {
            UrlUtils.getInstance().sethost(host);
            UrlUtils.getInstance().setImage_url(SPUtils.getInstance().getString("save_image_url"));
        }
        ThirdSdkInitConfig thirdSdkInitConfig = new ThirdSdkInitConfig();
        thirdSdkInitConfig.UmengInit(this, this);
        thirdSdkInitConfig.initBugly(this);
        thirdSdkInitConfig.initCrash();
        TTAdManagerHolder.init(this);
        // Images decode in Java (no native image pipeline), so they show on any host.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .experiment().setNativeCodeDisabled(true)
                .build());
    }
}
