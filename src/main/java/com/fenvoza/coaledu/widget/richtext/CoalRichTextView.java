/*
 * A WebView that wraps an HTML fragment in a small page with a set text colour and font size, and
 * reports the rendered content height. initView must run before setDetail. It turns on JavaScript,
 * registers HeightBridge under the name coalRichText, and installs the client whose onPageFinished
 * runs a script that calls that bridge. The script sends back document.body.scrollHeight in CSS
 * pixels. HeightBridge scales it by screen density and posts it to the view's thread, where
 * mListener receives onHeight. setDetail replaces mListener each time; onDestroy clears it and
 * detaches the view.
 */
package com.fenvoza.coaledu.widget.richtext;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvoza.coaledu.widget.ClientWebView;

/**
 * 富文本（html）展示：initView 后用 setDetail 传入 html、文字颜色和字号；
 * 页面加载完成后回调 onLoadFinished，并回调内容高度（像素）
 */
public class CoalRichTextView extends ClientWebView {

    /**
     * onLoadFinished is called in onPageFinished right after the height script is started.
     * onHeight arrives later through a post, so it normally comes second.
     */
    public interface LoadWebListener {
        void onHeight(int height);

        void onLoadFinished();
    }

    /**
     * Used by the three-argument setDetail; a CSS size string.
     */
    private static final String DEFAULT_FONT_SIZE = "15px";
    private LoadWebListener mListener;

    public CoalRichTextView(Context context) {
        super(context);
    }

    public CoalRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void initView() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setBackgroundColor(Color.TRANSPARENT);
        // This name must match the object that the script in onPageFinished calls.
        addJavascriptInterface(new HeightBridge(), "coalRichText");
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs inside the page: reads the body's height and hands it to
                // HeightBridge.onHeight.
                view.loadUrl("javascript:coalRichText.onHeight(document.body.scrollHeight)");
                if (mListener != null) {
                    mListener.onLoadFinished();
                }
            }

            /**
             * Links in the text open in the browser, not in this view.
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl())
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // true stops the view from loading the link itself, even when no app could open it
                // and the exception was caught.
                return true;
            }
        });
    }

    public void setDetail(String html, LoadWebListener listener, String textColor) {
        setDetail(html, listener, textColor, DEFAULT_FONT_SIZE);
    }

    /**
     * Shows html in textColor (e.g. "#454545") at fontSize (a CSS size, e.g. "14px"); pictures
     * and tables are kept within the view's width.
     */
    public void setDetail(String html, LoadWebListener listener, String textColor, String fontSize) {
        // Replaced before loading, so this page's callbacks go to the new listener.
        mListener = listener;
        // textColor and fontSize go into the CSS unchanged; a null html gives an empty body.
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,user-scalable=no\">"
                + "<style>body{margin:0;padding:0;word-wrap:break-word;line-height:1.6;color:" + textColor
                + ";font-size:" + fontSize + ";}img,video,table{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        // The page is passed as a string, with no base URL or history URL.
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * Releases the page; the view is of no further use after this.
     */
    public void onDestroy() {
        // Cleared first, so a height still posted by the bridge finds no listener.
        mListener = null;
        stopLoading();
        removeJavascriptInterface("coalRichText");
        // Detached from its parent before destroy().
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        destroy();
    }

    /**
     * Receives the page's content height (CSS pixels) from its script.
     */
    public final class HeightBridge {
        @JavascriptInterface
        public void onHeight(float cssHeight) {
            // CSS pixels times density gives device pixels: 300 on a density-3 screen gives 900,
            // and the cast drops any fraction.
            final int height = (int) (cssHeight * getResources().getDisplayMetrics().density);
            // JavascriptInterface methods are called off the UI thread; post moves the callback
            // onto the view's thread.
            post(() -> {
                if (mListener != null) {
                    mListener.onHeight(height);
                }
            });
        }
    }
}
