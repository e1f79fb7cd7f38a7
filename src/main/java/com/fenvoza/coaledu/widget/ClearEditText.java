/*
 * Edit text with a tap-to-clear icon in the end slot. The icon is shown only while the field has
 * focus and holds text, and it is re-evaluated after every text change and on every focus change.
 * A finger lifted over the icon strip empties the text, calls the registered OnClearTextEvent and
 * consumes the event.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除按钮的输入框：有文字且获得焦点时右侧显示清除图标，点它清空文字并回调 setClearTextEvent
 */
public class ClearEditText extends AppCompatEditText {

    public interface OnClearTextEvent {
        void onClear();
    }

    /**
     * Kept separately because updateClearIcon removes it from the end slot whenever it is hidden.
     */
    private Drawable mClearDrawable;
    private OnClearTextEvent mClearTextEvent;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The end drawable from the layout is the clear button; without one the system's is used.
        mClearDrawable = getCompoundDrawablesRelative()[2];
        if (mClearDrawable == null) {
            mClearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        if (mClearDrawable != null) {
            // Bounds are required because setCompoundDrawablesRelative uses the drawable's own
            // bounds. For example, a 42 px text size gives a 50 px square icon.
            int size = (int) (getTextSize() * 1.2f);
            mClearDrawable.setBounds(0, 0, size, size);
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") done by the clear tap, which
                // therefore hides the icon again.
                updateClearIcon();
            }
        });
        // Sets the starting state: the end drawable from the layout is removed unless the field
        // already has focus and text.
        updateClearIcon();
    }

    /**
     * Called after the clear button has emptied the text.
     */
    public void setClearTextEvent(OnClearTextEvent event) {
        mClearTextEvent = event;
    }

    private void updateClearIcon() {
        boolean show = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Only the end slot changes; the start, top and bottom drawables are passed back as they
        // are.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable end = getCompoundDrawablesRelative()[2];
        // Only the lift is checked, so a press that starts elsewhere and ends over the icon still
        // clears. When the icon is hidden the end slot is null and every touch goes to the normal
        // handling.
        if (end != null && event.getAction() == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
            // The hit zone is the full-height strip the icon occupies inside the end padding. For
            // example, in LTR with width 300, right padding 20 and a 50 px icon, x >= 230 counts
            // as a hit.
            boolean inButton = rtl
                    ? x <= getPaddingLeft() + end.getBounds().width()
                    : x >= getWidth() - getPaddingRight() - end.getBounds().width();
            if (inButton) {
                setText("");
                if (mClearTextEvent != null) {
                    mClearTextEvent.onClear();
                }
                // Consuming the event keeps the base EditText from also handling this lift.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
