/*
 * Text view that shows at most four lines, with a trailing ellipsis, until it is tapped. A tap
 * toggles between the full text and the four-line limit, and any new text starts collapsed again.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可折叠的文本：超过 COLLAPSED_LINES 行时只显示前几行（末尾省略号），点击展开全文，再点收起
 */
public class CollapsedTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 4;
    private boolean mExpanded;

    public CollapsedTextView(Context context) {
        this(context, null);
    }

    public CollapsedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public CollapsedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
        setMaxLines(COLLAPSED_LINES);
        // The click listener makes the view clickable, and every tap flips the state.
        setOnClickListener(v -> {
            mExpanded = !mExpanded;
            setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    /**
     * New text starts collapsed.
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Resetting before the text is set means earlier expanded state never carries over to new
        // text.
        mExpanded = false;
        setMaxLines(COLLAPSED_LINES);
        super.setText(text, type);
    }
}
