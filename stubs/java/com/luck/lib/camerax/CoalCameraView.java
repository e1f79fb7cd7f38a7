// Stands in for the camera preview view of the camera module (com.luck.lib.camerax.CoalCameraView):
// the camera is a device, so this is an empty view that layouts can hold.
package com.luck.lib.camerax;

import android.content.Context;
import android.util.AttributeSet;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import java.io.File;
import java.io.FileOutputStream;

public class CoalCameraView extends FrameLayout {

    public CoalCameraView(Context context) {
        super(context);
    }

    public CoalCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SimpleCameraListener listener;

    public void setCameraConfig() {
    }

    public void setCameraListener(SimpleCameraListener listener) {
        this.listener = listener;
    }

    /** The device stand-in "takes" a blank frame: it writes a small JPEG and reports its path. */
    public void takePictureImmidately() {
        post(() -> {
            if (listener == null) return;
            File file = new File(getContext().getCacheDir(), "capture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 80, out);
                listener.onPictureSuccess(file.getAbsolutePath());
            } catch (Exception e) {
                listener.onError(0, String.valueOf(e.getMessage()), e);
            }
        });
    }

    public void onDestroy() {
        listener = null;
    }
}
