package com.example.mylixidemo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONObject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Reads the app config and, when it names a page, shows that page in a dialog.
 */
public class WebViewUtils {

    private static final String CONFIG_URL = "http://open.taiesport.com/client/appConfig";

    /**
     * Blocks on the request, so it must run on a worker thread; the dialog is posted to handler,
     * which must belong to the main thread. Nothing is shown when the url is empty or on failure.
     */
    public static void getJsonInfo(final Activity activity, Handler handler, boolean flag) {
        // flag: nothing in the code gives it a meaning, so it is accepted and left unused.
        final String url;
        // try-with-resources closes the response, also when parsing fails.
        try (Response response = new OkHttpClient.Builder().build()
                .newCall(new Request.Builder().url(CONFIG_URL).get().build())
                .execute()) {
            JSONObject json = JSONObject.parseObject(response.body().string());
            // An answer without "data" makes getJSONObject return null. The NPE lands in the
            // catch, and nothing is shown.
            url = json.getJSONObject("data").getString("url");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A WebView has to be created on the main thread, which is why this runs inside
                // the posted Runnable.
                WebView webView = new WebView(activity);
                // Keeps links and redirects inside the dialog instead of opening a browser.
                webView.setWebViewClient(new WebViewClient());
                webView.loadUrl(url);
                // The WebView is the whole dialog content; the dialog has no buttons.
                new AlertDialog.Builder(activity).setView(webView).show();
            }
        });
    }
}
