// Stand-in for cc.shinichi's ImagePreview: start() opens the image full screen (a black dialog with
// the image loaded by Glide); a tap closes it. Zoom levels, download and folder options are kept.
package cc.shinichi.library;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreview {
    public enum LoadStrategy {
        Default, AlwaysOrigin, AlwaysThumb, NetworkAuto, Auto
    }

    private static final ImagePreview instance = new ImagePreview();
    private Context context;
    private String image;
    private Dialog dialog;

    public static ImagePreview getInstance() {
        return instance;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setImage(String image) {
        this.image = image;
        return this;
    }

    /**
     * The flag is ignored: no download button is ever drawn, unlike the library, which shows or
     * hides one by it.
     */
    public ImagePreview setShowDownButton(boolean show) {
        return this;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        return this;
    }

    public ImagePreview setLoadStrategy(LoadStrategy strategy) {
        return this;
    }

    public ImagePreview setFolderName(String folderName) {
        return this;
    }

    /**
     * Ignored: the stub's plain ImageView never zooms, unlike the library's zoomable view.
     */
    public ImagePreview setScaleLevel(int min, int medium, int max) {
        return this;
    }

    public ImagePreview setZoomTransitionDuration(int millis) {
        return this;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void start() {
        if (context == null) throw new IllegalStateException("setContext before start");
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setBackgroundColor(Color.BLACK);
        Glide.with(context).load(image).into(view);
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(view);
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setOnDismissListener(d -> context = null);
        dialog.show();
    }
}
