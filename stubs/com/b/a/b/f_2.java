package com.b.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Stand-in: Universal Image Loader's DisplayImageOptions.Builder under the shortened name the app
 * uses, handing on to it.
 */
public class f_2 {

    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public f_2 a(int imageRes) {
        builder.showImageOnLoading(imageRes);
        return this;
    }

    public f_2 b(int imageRes) {
        builder.showImageForEmptyUri(imageRes);
        return this;
    }

    public f_2 c(int imageRes) {
        builder.showImageOnFail(imageRes);
        return this;
    }

    public f_2 a(boolean reset) {
        builder.resetViewBeforeLoading(reset);
        return this;
    }

    public f_2 b(boolean cache) {
        builder.cacheInMemory(cache);
        return this;
    }

    public f_2 c(boolean cache) {
        builder.cacheOnDisk(cache);
        return this;
    }

    public f_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.build());
    }
}
