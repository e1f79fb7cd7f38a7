package com.bokecc.livemodule.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One row of the quality list: shows a quality's description and remembers its quality value
 * and whether it is the chosen one (the chosen row is shown selected).
 */
public class ChangeQualityTextView extends TextView {

    private final int quality;
    private final String desp;
    private boolean checked;

    public ChangeQualityTextView(Context context, int quality, String desc) {
        super(context);
        this.quality = quality;
        this.desp = desc;
        setText(desc);
        setGravity(Gravity.CENTER);
    }

    public int getQuality() {
        return quality;
    }

    public String getDesp() {
        return desp;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
    }
}
