package com.fenvoza.coaledu.module.course.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatTextView;

/** The subtitle line over the video (layout_video_play); the player shows no subtitles, so it stays empty. */
public class SubtitleView extends AppCompatTextView {

    public SubtitleView(Context context) {
        super(context);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
