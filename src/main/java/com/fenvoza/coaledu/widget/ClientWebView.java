/*
 * A WebView whose every constructor first passes the caller's context through one static hook,
 * then calls the matching WebView constructor.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class ClientWebView extends WebView {
    public ClientWebView(Context context) {
        super(getFixedContext(context));

    }

    public ClientWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);

    }

    public ClientWebView(Context context, AttributeSet attrs, int defStyle) {
        super(getFixedContext(context), attrs, defStyle);

    }

    public ClientWebView(Context context, AttributeSet attrs, int defStyle, int privateBrowsing) {
        super(getFixedContext(context), attrs, defStyle, privateBrowsing);

    }

    /**
     * Returns the given context unchanged, so each constructor currently behaves like the plain
     * WebView one.
     */
    private static Context getFixedContext(Context context) {
        return context;
    }
}
