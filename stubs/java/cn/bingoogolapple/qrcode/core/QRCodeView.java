// Stand-in for BGA QRCode's QRCodeView. The camera is a device that is not here: the view keeps
// the camera/spot/flashlight state, and a caller (a host or test) hands in the code that the
// camera would read through onScanned; while spotting it stops spotting and passes the code to
// the delegate, as the scanner does after each result.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class QRCodeView extends FrameLayout {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean cameraOpen, spotting, flashlight, showRect;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        cameraOpen = true;
    }

    public void stopCamera() {
        stopSpot();
        closeFlashlight();
        cameraOpen = false;
    }

    public void startSpot() {
        if (!cameraOpen) startCamera();
        spotting = true;
    }

    public void startSpotAndShowRect() {
        startSpot();
        showRect = true;
    }

    public void stopSpot() {
        spotting = false;
        showRect = false;
    }

    public void openFlashlight() {
        flashlight = cameraOpen;
    }

    public void closeFlashlight() {
        flashlight = false;
    }

    public boolean isSpotting() {
        return spotting;
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Hands in a code as the camera would read it; returns whether a spotting view took it. */
    public boolean onScanned(String code) {
        if (!spotting || delegate == null) return false;
        spotting = false;
        delegate.onScanQRCodeSuccess(code);
        return true;
    }
}
