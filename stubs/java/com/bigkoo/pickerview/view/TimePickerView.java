// Stand-in for bigkoo PickerView's TimePickerView: a bottom sheet with cancel, title and confirm
// over one NumberPicker per field that the type shows (year, month, day, hour, minute, second),
// bounded by the range. Confirm hands the chosen date (clamped to the range) to the listener.
// It always shows in a Dialog; getDialog gives it only when the builder asked for a dialog.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        dialog = new Dialog(options.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(options.outSideCancelable);
        FrameLayout root = new FrameLayout(options.context);
        container = new LinearLayout(options.context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(options.bgColor);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        LinearLayout bar = new LinearLayout(options.context);
        TextView cancel = button("取消", options.cancelColor);
        TextView title = button(options.title == null ? "" : options.title, options.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = button("确定", options.submitColor);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            returnData(v);
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        container.addView(bar);

        LinearLayout wheels = new LinearLayout(options.context);
        Calendar start = options.startDate, end = options.endDate;
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) continue;
            NumberPicker p = new NumberPicker(options.context);
            int minValue = i == 0 ? (start != null ? start.get(Calendar.YEAR) : 1900) : i == 2 ? 1 : 0;
            // Only the year wheel takes the range. Months stay 0..11 and days 1..31 for every
            // month, while the library's wheels narrow months and days to the range and to the
            // month's real length.
            int maxValue = i == 0 ? (end != null ? end.get(Calendar.YEAR) : 2100) : i == 1 ? 11 : i == 2 ? 31 : i == 3 ? 23 : 59;
            p.setMinValue(minValue);
            p.setMaxValue(Math.max(minValue, maxValue));
            if (i == 1) p.setFormatter(v -> (v + 1) + "月");
            p.setWrapSelectorWheel(options.cyclic);
            pickers[i] = p;
            wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        container.addView(wheels);
        setDate(options.date != null ? options.date : Calendar.getInstance());
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private TextView button(String text, int color) {
        TextView t = new TextView(options.context);
        t.setText(text);
        t.setTextColor(color);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void setDate(Calendar date) {
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) continue;
            int v = date.get(FIELDS[i]);
            pickers[i].setValue(Math.max(pickers[i].getMinValue(), Math.min(pickers[i].getMaxValue(), v)));
        }
    }

    /** The date the wheels show now, clamped to the range. */
    public Calendar getSelected() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] == null) {
                if (i >= 2) c.set(FIELDS[i], i == 2 ? 1 : 0);
            } else if (i != 2) {
                c.set(FIELDS[i], pickers[i].getValue());
            }
        }
        // The fixed 1..31 day wheel is clamped only when read: for example, 31 with February 2023
        // gives the 28th.
        if (pickers[2] != null) c.set(Calendar.DAY_OF_MONTH, Math.min(pickers[2].getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (options.startDate != null && c.before(options.startDate)) c = (Calendar) options.startDate.clone();
        if (options.endDate != null && c.after(options.endDate)) c = (Calendar) options.endDate.clone();
        return c;
    }

    public void returnData(View v) {
        if (options.listener != null) options.listener.onTimeSelect(getSelected().getTime(), v);
    }

    public Dialog getDialog() {
        return options.isDialog ? dialog : null;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /**
     * Always shows a Dialog, while the library adds a picker built without isDialog to the
     * activity's decor view.
     */
    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
