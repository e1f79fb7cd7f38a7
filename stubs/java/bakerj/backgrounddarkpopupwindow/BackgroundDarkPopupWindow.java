// Stand-in for BackgroundDarkPopupWindow: a PopupWindow that, while showing, darkens a view of the
// screen (the fill view, or the anchor's whole window), leaving out what lies above the bottom of
// the darkBelow view. The shade is a colour drawn in the view's overlay, removed on dismiss.
package bakerj.backgrounddarkpopupwindow;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

public class BackgroundDarkPopupWindow extends PopupWindow {
    private int darkColor = 0x80000000;
    private View fillView, belowView, shaded;
    private ColorDrawable shade;

    public BackgroundDarkPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public void setDarkStyle(int animationStyle) {
    }

    public void setDarkColor(int color) {
        darkColor = color;
    }

    public void resetDarkPosition() {
        belowView = null;
        fillView = null;
    }

    public void darkBelow(View view) {
        belowView = view;
    }

    public void drakFillView(View view) {
        fillView = view;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        showDark(anchor);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (shaded != null) shaded.getOverlay().remove(shade);
        shaded = null;
    }

    private void showDark(View anchor) {
        View target = fillView != null ? fillView : anchor.getRootView();
        int top = 0;
        if (belowView != null) {
            int[] t = new int[2], b = new int[2];
            target.getLocationOnScreen(t);
            belowView.getLocationOnScreen(b);
            top = Math.max(0, b[1] + belowView.getHeight() - t[1]);
        }
        if (shaded != null) shaded.getOverlay().remove(shade);
        shade = new ColorDrawable(darkColor);
        shade.setBounds(0, top, target.getWidth(), target.getHeight());
        target.getOverlay().add(shade);
        shaded = target;
    }
}
