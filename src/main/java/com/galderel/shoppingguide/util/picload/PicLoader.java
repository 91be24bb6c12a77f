/*
 * Loads images into ImageViews with Glide, either plainly or with rounded corners.
 */
package com.galderel.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galderel.shoppingguide.util.picload.glide.PicLoadGlideOptions;

/**
 * 图片加载
 */
public final class PicLoader {
    private PicLoader() {
    }

    public static void load(Context context, String url, ImageView imageView) {
        // The request is tied to the application context, so an activity's lifecycle does not
        // cancel it.
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
    }

    public static void loadRoundCorner(Context context, int radius, int margin, PicLoadGlideOptions.CornerType cornerType,
                                       String url, ImageView imageView) {
        // Rounded loads are tied to the given context and drawn by RoundedCorners with the given
        // radius and margin.
        Glide.with(context).load(url).bitmapTransform(new PicLoadGlideOptions.RoundedCorners(context, radius, margin))
                .into(imageView);
    }
}
