// Stand-in for haibin's CalendarView: a month grid (weeks from Sunday) opening on today's month
// with today selected. A tap selects a day in range (or tells the out-of-range / intercept
// listener); scrolling to the previous or next month (within the range) tells the month and year
// listeners and selects that month's first day. Days in the marks map get a dot in their colour.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends View {
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Calendar today;
    private final float cellHeight;
    private int shownYear, shownMonth;
    private Calendar selected, min = Calendar.of(1971, 1, 1), max = Calendar.of(2055, 12, 31);
    private Map<String, Calendar> schemeDate = new HashMap<>();
    private OnYearChangeListener yearListener;
    private OnMonthChangeListener monthListener;
    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        today = Calendar.of(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1, now.get(java.util.Calendar.DAY_OF_MONTH));
        selected = today;
        shownYear = today.getYear();
        shownMonth = today.getMonth();
        cellHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    public int getCurYear() {
        return today.getYear();
    }

    public int getCurMonth() {
        return today.getMonth();
    }

    public int getCurDay() {
        return today.getDay();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public void setOnYearChangeListener(OnYearChangeListener l) {
        yearListener = l;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) {
        monthListener = l;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        selectListener = l;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener l) {
        interceptListener = l;
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        min = Calendar.of(minYear, minMonth, minDay);
        max = Calendar.of(maxYear, maxMonth, maxDay);
        invalidate();
    }

    public Map<String, Calendar> getSchemeDate() {
        return schemeDate;
    }

    public void setSchemeDate(Map<String, Calendar> map) {
        schemeDate = map == null ? new HashMap<>() : map;
        invalidate();
    }

    public void scrollToPre() {
        showMonth(shownMonth == 1 ? shownYear - 1 : shownYear, shownMonth == 1 ? 12 : shownMonth - 1);
    }

    public void scrollToNext() {
        showMonth(shownMonth == 12 ? shownYear + 1 : shownYear, shownMonth == 12 ? 1 : shownMonth + 1);
    }

    private void showMonth(int year, int month) {
        if (year * 100 + month < min.key() / 100 || year * 100 + month > max.key() / 100) return;
        boolean yearChanged = year != shownYear;
        shownYear = year;
        shownMonth = month;
        Calendar first = Calendar.of(year, month, 1);
        selected = first.key() < min.key() ? min : first;
        invalidate();
        if (yearChanged && yearListener != null) yearListener.onYearChange(year);
        if (monthListener != null) monthListener.onMonthChange(year, month);
        if (selectListener != null) selectListener.onCalendarSelect(selected, false);
    }

    private int firstWeekday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(shownYear, shownMonth - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.set(shownYear, shownMonth - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(w, resolveSize((int) (cellHeight * 6), heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP || getWidth() == 0) return false;
        int col = (int) (event.getX() * 7 / getWidth()), row = (int) (event.getY() / cellHeight);
        int day = row * 7 + col - firstWeekday() + 1;
        // Only days of the shown month are drawn or take taps here. The library's default month
        // view (all-month mode) also fills the spare cells with days of the adjacent months.
        if (day >= 1 && day <= daysInMonth()) clickDay(day);
        return true;
    }

    /** Does what a tap on a day of the shown month does. */
    public void clickDay(int day) {
        Calendar c = Calendar.of(shownYear, shownMonth, day);
        if (c.key() < min.key() || c.key() > max.key()) {
            if (selectListener != null) selectListener.onCalendarOutOfRange(c);
        } else if (interceptListener != null && interceptListener.onCalendarIntercept(c)) {
            interceptListener.onCalendarInterceptClick(c, true);
        } else {
            selected = c;
            invalidate();
            if (selectListener != null) selectListener.onCalendarSelect(c, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f;
        int offset = firstWeekday();
        for (int day = 1; day <= daysInMonth(); day++) {
            int cell = offset + day - 1;
            float cx = (cell % 7) * cw + cw / 2, cy = (cell / 7) * cellHeight + cellHeight / 2;
            Calendar c = Calendar.of(shownYear, shownMonth, day);
            boolean isSelected = c.equals(selected), inRange = c.key() >= min.key() && c.key() <= max.key();
            if (isSelected) {
                paint.setColor(0xFF6D80ED);
                canvas.drawCircle(cx, cy, cellHeight * 0.4f, paint);
            }
            Calendar mark = schemeDate.get(c.toString());
            if (mark != null) {
                paint.setColor(mark.getSchemeColor());
                canvas.drawCircle(cx, cy + cellHeight * 0.3f, cellHeight * 0.05f, paint);
            }
            paint.setColor(isSelected ? 0xFFFFFFFF : inRange ? 0xFF323232 : 0xFFBBBBBB);
            canvas.drawText(String.valueOf(day), cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
