/*
 * Holds Glide image options: a corner type enum and a RoundedCorners transformation. The
 * transformation draws the source into a new bitmap through a shader and keeps only a rounded
 * rectangle inset by the margin.
 */
package com.galderel.shoppingguide.util.picload.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 图片选项：圆角
 */
public final class PicLoadGlideOptions {
    private PicLoadGlideOptions() {
    }

    public enum CornerType {
        ALL
    }

    /**
     * 圆角变换：radius 为圆角半径，margin 为四周留白
     */
    public static class RoundedCorners extends BitmapTransformation {
        private final int radius;
        private final int margin;

        public RoundedCorners(Context context, int radius, int margin) {
            // The bitmap pool comes from the Glide singleton for the given context.
            super(Glide.get(context).getBitmapPool());
            this.radius = radius;
            this.margin = margin;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // The result keeps the source size rather than outWidth and outHeight, and everything
            // outside the rounded rectangle stays transparent.
            Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // With a 100 by 80 source and margin 4, the drawn area spans 4 to 96 across and 4 to
            // 76 down.
            new Canvas(result).drawRoundRect(new RectF(margin, margin, source.getWidth() - margin,
                    source.getHeight() - margin), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // The id names both fields, so Glide caches results with different radius or margin
            // separately.
            return "RoundedCorners(radius=" + radius + ", margin=" + margin + ")";
        }
    }
}
