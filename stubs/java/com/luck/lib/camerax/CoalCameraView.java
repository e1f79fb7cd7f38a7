// Stands in for the camera preview view of the camera module (com.luck.lib.camerax.CoalCameraView):
// the camera is a device, so this is an empty view that layouts can hold.
package com.luck.lib.camerax;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CoalCameraView extends FrameLayout {

    public CoalCameraView(Context context) {
        super(context);
    }

    public CoalCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
