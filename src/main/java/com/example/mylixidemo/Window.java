package com.example.mylixidemo;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;

/**
 * Status bar setup shared by the screens.
 */
public class Window {

    /**
     * Makes the status bar transparent with the content laid out behind it, as
     * NewsDtailActivity does.
     */
    public static void touming(Activity activity) {
        // The status bar color setter needs API 21; on older versions nothing changes and the
        // default bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以上修改状态栏
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // LAYOUT_FULLSCREEN draws content under the bar, so the top of each layout sits
            // beneath the transparent status bar.
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }
}
