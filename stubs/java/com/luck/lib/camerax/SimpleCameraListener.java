// Stands in for the camera module's capture callback (com.luck.lib.camerax.SimpleCameraListener).
package com.luck.lib.camerax;

public abstract class SimpleCameraListener {
    public void onPictureSuccess(String photoFile) {
    }

    public void onError(int videoCaptureError, String message, Throwable cause) {
    }
}
