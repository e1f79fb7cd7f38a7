/*
 * Span whose only effect is to turn underlining off for the text it covers.
 */
package com.fenvoza.coaledu.widget;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

/**
 * 去掉链接文字的下划线（与 ClickableSpan 叠加在同一段文字上）
 */
public class NoUnderlineSpan extends UnderlineSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        // Nothing else in the paint is touched, so colour and other styling from other spans still
        // apply.
        ds.setUnderlineText(false);
    }
}
