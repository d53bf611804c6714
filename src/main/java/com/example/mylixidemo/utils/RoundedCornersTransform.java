/*
 * A Glide bitmap transformation that paints the source onto a pooled bitmap of the same size,
 * clipped to a rounded rectangle. It then squares off the corners that setNeedCorner turned off.
 * The radius and the four corner flags are the whole state. transform reads them, and
 * updateDiskCacheKey, equals and hashCode all include them, so Glide caches and compares
 * transforms with different corner sets separately. setNeedCorner therefore has to be called
 * before the transform is handed to Glide.
 */
package com.example.mylixidemo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds, by radius px, only the corners chosen with setNeedCorner
 * (all four until it is called).
 */
public class RoundedCornersTransform extends BitmapTransformation {

    /**
     * Its bytes start the disk cache key and its hash starts hashCode, which keeps this
     * transform's keys apart from other transforms' keys.
     */
    private static final String ID = "com.example.mylixidemo.utils.RoundedCornersTransform";

    /**
     * Corner radius in px, used for both the x and y radius.
     */
    private final int radius;
    /**
     * A corner flag set to true rounds that corner; all four start true.
     */
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    /**
     * The context is not needed for drawing; it is accepted as the caller passes it.
     */
    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output takes the source's size, not outWidth by outHeight; alpha is switched on so
        // the cut-away corners can be transparent.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // A CLAMP shader paints the source at its own coordinates, so every shape drawn with this
        // paint shows the matching part of the source.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(result);
        // Only pixels inside the rounded rectangle are painted; the rest of the bitmap from
        // pool.get stays transparent.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Corners that stay square are painted over with plain squares of the rounded size.
        float r = Math.min(radius, Math.min(width, height) / 2f);
        if (!leftTop) {
            canvas.drawRect(0, 0, r, r, paint);
        }
        if (!rightTop) {
            canvas.drawRect(width - r, 0, width, r, paint);
        }
        if (!leftBottom) {
            canvas.drawRect(0, height - r, r, height, paint);
        }
        if (!rightBottom) {
            canvas.drawRect(width - r, height - r, width, height, paint);
        }
        // Detaches the canvas from result before result is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key is the id, then the radius as four big-endian bytes, then one byte per corner;
        // for example, radius 5 with only the top corners rounded gives 00 00 00 05 then 1 1 0 0.
        messageDigest.update(ID.getBytes(Key.CHARSET));
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
        messageDigest.update(new byte[]{(byte) (leftTop ? 1 : 0), (byte) (rightTop ? 1 : 0),
                (byte) (leftBottom ? 1 : 0), (byte) (rightBottom ? 1 : 0)});
    }

    @Override
    public boolean equals(Object o) {
        // A GlideRoundTransform with the same radius and corners is also equal, as that subclass
        // adds no state.
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        // Packs the flags into four bits, e.g. top corners only gives 8|4 = 12, so equal objects
        // hash alike.
        int corners = (leftTop ? 8 : 0) | (rightTop ? 4 : 0) | (leftBottom ? 2 : 0) | (rightBottom ? 1 : 0);
        return (ID.hashCode() * 31 + radius) * 31 + corners;
    }
}
