/*
 * Offers four playback speeds as text rows and reports the tapped one through SelectSpeed, then
 * closes itself.
 */
package com.fenvoza.coaledu.module.course.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;
import com.fenvoza.coaledu.databinding.DialogSelectSpeedBinding;
import com.fenvoza.coaledu.inter.SelectSpeed;

/** The player's speed choice (dialog_select_speed): 0.5, 1.0, 1.5 or 2.0; the current one is marked. */
public class SelectSpeedDialog extends Dialog {

    public SelectSpeedDialog(Context context, float currentSpeed, SelectSpeed selectSpeed) {
        super(context);
        DialogSelectSpeedBinding binding = DialogSelectSpeedBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // views and speeds are parallel arrays: the row at index i stands for the speed at index
        // i.
        TextView[] views = {binding.tvZeroPointFive, binding.tvOnePointZero, binding.tvOnePointFive, binding.tvTwoPointZero};
        float[] speeds = {0.5f, 1.0f, 1.5f, 2.0f};
        for (int i = 0; i < views.length; i++) {
            final float speed = speeds[i];
            // An exact float match colours the current speed, so a current speed outside the four
            // values marks none.
            if (speed == currentSpeed) views[i].setTextColor(Color.parseColor("#FF8A00"));
            views[i].setOnClickListener(v -> {
                // Each row reports its own speed and closes the dialog.
                selectSpeed.selectedSpeed(speed);
                dismiss();
            });
        }
    }
}
