package com.example.mylixidemo.utils;

/**
 * Glide transformation that draws the bitmap with all four corners rounded by radius px; a radius
 * of half the size or more gives a circle or an oval. It is a RoundedCornersTransform that keeps
 * all four corners.
 */
public class GlideRoundTransform extends RoundedCornersTransform {

    public GlideRoundTransform(int radius) {
        // The parent keeps no context, so null is passed.
        super(null, radius);
    }
}
