package com.fenvoza.coaledu.module.living.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Color;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the live and replay rooms: a black status bar, toasts from any thread, and the
 * orientation the room is shown in.
 */
public abstract class LivingBaseActivity extends AppCompatActivity {

    /** The rooms play on black: the status bar goes black too. */
    protected void requestStatusBarBlack(Activity activity) {
        activity.getWindow().setStatusBarColor(Color.BLACK);
    }

    /** Shows a short toast; SDK and network callbacks call it off the main thread. */
    public void toastOnUiThread(final String msg) {
        runOnUiThread(() -> Toast.makeText(this, msg, Toast.LENGTH_SHORT).show());
    }

    public boolean isPortrait() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
