package com.bokecc.livemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the module's LinearLayout components: keeps the context and builds the views
 * (initViews) while constructing, so a subclass constructor may use them right after super().
 */
public abstract class BaseLinearLayout extends LinearLayout {

    protected Context mContext;

    public BaseLinearLayout(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }

    public abstract void initViews();
}
