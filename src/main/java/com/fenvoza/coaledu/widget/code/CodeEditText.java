/*
 * Numeric code entry drawn as CODE_LENGTH square boxes, one digit per box. onDraw paints only the
 * boxes and digits, and the real text stays transparent. The caret is pinned to the end, so digits
 * are added and removed only at the tail. The box for the next digit is outlined in the accent
 * colour while the field is focused.
 */
package com.fenvoza.coaledu.widget.code;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 验证码/口令输入框：CODE_LENGTH 个方格，每格一位数字，正在输入的格子描边高亮。
 * 文字本身不直接显示，取值用 getText()。
 */
public class CodeEditText extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCodePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBox = new RectF();
    /**
     * Gap in pixels between boxes, 8 dp.
     */
    private final float mSpacing;
    private final float mRadius;

    public CodeEditText(Context context) {
        this(context, null);
    }

    public CodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public CodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mSpacing = 8 * density;
        mRadius = 4 * density;
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(density);
        mCodePaint.setTextAlign(Paint.Align.CENTER);
        mCodePaint.setColor(Color.parseColor("#333333"));
        // Copies the text size at construction only, so later setTextSize calls do not change the
        // drawn digits.
        mCodePaint.setTextSize(getTextSize());
        // Caps the text at six characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        setTextColor(Color.TRANSPARENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cells are square: the height follows the width when the layout leaves it free.
        float cell = (getMeasuredWidth() - mSpacing * (CODE_LENGTH - 1)) / CODE_LENGTH;
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && cell > 0) {
            setMeasuredDimension(getMeasuredWidth(), (int) Math.ceil(cell));
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end, so digits are typed and deleted in order.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls back into this method with the caret at the end, and that call
            // goes on to super.
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText() == null ? "" : getText().toString();
        float cell = (getWidth() - mSpacing * (CODE_LENGTH - 1)) / CODE_LENGTH;
        // The box height is the cell size or the view height, whichever is smaller, and the box is
        // centred vertically in any spare height.
        float top = (getHeight() - Math.min(cell, getHeight())) / 2f;
        float size = Math.min(cell, getHeight());
        Paint.FontMetrics fm = mCodePaint.getFontMetrics();
        for (int i = 0; i < CODE_LENGTH; i++) {
            float left = i * (cell + mSpacing);
            // The 1 px inset keeps the 1 dp stroke from being clipped at the edges when density is
            // about 1.
            mBox.set(left + 1, top + 1, left + cell - 1, top + size - 1);
            // The next empty box is highlighted. For example, with 3 digits it is box index 3.
            // Once all six are entered, the last box stays highlighted.
            boolean active = isFocused() && i == Math.min(code.length(), CODE_LENGTH - 1);
            mBoxPaint.setColor(Color.parseColor(active ? "#5975FF" : "#DDDDDD"));
            canvas.drawRoundRect(mBox, mRadius, mRadius, mBoxPaint);
            if (i < code.length()) {
                // Centres each digit's ascent-to-descent box on the box centre, as the progress
                // ring does.
                float baseline = mBox.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(code.charAt(i)), mBox.centerX(), baseline, mCodePaint);
            }
        }
    }
}
