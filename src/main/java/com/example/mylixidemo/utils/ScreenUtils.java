package com.example.mylixidemo.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size and dp conversion shared by the adapters and fragments.
 */
public class ScreenUtils {

    /**
     * Screen width in px, set by initScreenUtils.
     */
    public static int SCREEN_WIDTH;

    /**
     * Taken from the system until initScreenUtils runs, since adapters may call dp2px first.
     */
    private static float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Reads the display metrics of the given context. With no context (a page no longer shown)
     * the metrics stay as they are.
     */
    public static void initScreenUtils(Context context) {
        if (context == null) {
            return;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // SCREEN_WIDTH stays 0 until this runs with a context.
        SCREEN_WIDTH = dm.widthPixels;
        density = dm.density;
    }

    /**
     * @return dp turned into whole px, rounded to the nearest
     */
    public static int dp2px(int dp) {
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px. A negative dp rounds toward
        // zero: -1 at density 2 gives -1.
        return (int) (dp * density + 0.5f);
    }
}
