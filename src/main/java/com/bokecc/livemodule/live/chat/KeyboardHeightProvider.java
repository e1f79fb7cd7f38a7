/*
 * Registers as a global layout listener on the activity's decor view between start and close. On
 * each layout pass it takes the keyboard height as the root view's height minus the bottom of the
 * visible display frame, never below 0. Observers hear only heights that differ from the last one
 * reported. lastHeight starts at -1, so the first pass always reports, even a height of 0. The
 * started flag keeps start and close from registering or removing the listener twice.
 */
package com.bokecc.livemodule.live.chat;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Measures the soft keyboard of an activity: the part of its window that the visible frame no
 * longer covers. Its observers hear each change of that height.
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    private final Activity activity;
    private final List<KeyboardHeightObserver> observers = new ArrayList<>();
    private boolean started;
    /**
     * Kept across close and start, so after a restart only a height that differs from the last one
     * is reported.
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity) {
        this.activity = activity;
    }

    /** Begins measuring; calling it again while measuring changes nothing. */
    public void start() {
        if (started) return;
        started = true;
        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void close() {
        if (!started) return;
        started = false;
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void addKeyboardHeightObserver(KeyboardHeightObserver observer) {
        // Null and an observer already in the list are ignored, so each observer hears a change
        // once.
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void clearObserver() {
        observers.clear();
    }

    @Override
    public void onGlobalLayout() {
        View decor = activity.getWindow().getDecorView();
        Rect visible = new Rect();
        decor.getWindowVisibleDisplayFrame(visible);
        // For example, a root 2000 px high with the visible frame ending at 1200 gives 800; with
        // no keyboard the frame reaches the bottom and the height is 0.
        int height = Math.max(0, decor.getRootView().getHeight() - visible.bottom);
        if (height == lastHeight) return;
        lastHeight = height;
        int orientation = activity.getResources().getConfiguration().orientation;
        // Iterates over a copy, so an observer may add observers or clear the list from inside its
        // callback.
        for (KeyboardHeightObserver observer : new ArrayList<>(observers)) {
            observer.onKeyboardHeightChanged(height, orientation);
        }
    }
}
