/*
 * Lists the replay quality options as checkable rows and switches playback quality when one is
 * tapped. setData rebuilds the rows from the given list. checkedView remembers the last confirmed
 * choice across calls and decides which row starts checked. A tap checks the row at once and asks
 * DWReplayCoreHandler to change quality. On the result the row either becomes the confirmed choice
 * and the callback is told, or the check goes back to the previous choice.
 */
package com.bokecc.livemodule.replay.room.rightview;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.room.rightview.LiveQualityView;
import com.bokecc.livemodule.replay.DWReplayCoreHandler;
import com.bokecc.livemodule.utils.DensityUtil;
import com.bokecc.livemodule.view.BaseLinearLayout;
import com.bokecc.livemodule.view.ChangeQualityTextView;
import com.bokecc.sdk.mobile.live.replay.ReplayChangeSourceListener;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayQualityinfo;

import java.util.List;

/**
 * 回放清晰度切换View
 */
public class ReplayQualityView extends BaseLinearLayout {

    private static final String TAG = LiveQualityView.class.getSimpleName();
    private LinearLayout llQuality;
    /**
     * Last confirmed selection: null until the first setData, then changed only when a quality
     * change reports success. setData recreates the rows, so this can be a view no longer in
     * llQuality; after that only its quality value is compared.
     */
    private ChangeQualityTextView checkedView;
    /**
     * Typed with LiveQualityView's callback interface, not the nested QualityCallBack declared
     * here; it receives the description of the newly applied quality.
     */
    private LiveQualityView.QualityCallBack qualityCallBack;

    public interface QualityCallBack {
        void qualityChange(String desp);
    }

    public ReplayQualityView(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        // Inflated without a parent and then added as this layout's child; setData relies on
        // llQuality being set here.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.right_quality_view, null);
        llQuality = view.findViewById(R.id.ll_quality);
        addView(view);
    }

    public void setQualityCallBack(LiveQualityView.QualityCallBack qualityCallBack) {
        this.qualityCallBack = qualityCallBack;
    }

    public void setData(List<ReplayQualityinfo> list, ReplayQualityinfo currentInfo) {
        // If either argument is null, it logs and leaves the current rows as they are.
        if (list == null || currentInfo == null) {
            Log.e(TAG, "LiveQualityView setData param is null");
            return;
        }
        // Clears the old rows first, so repeated calls do not stack up duplicate options.
        llQuality.removeAllViews();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            ReplayQualityinfo qualityinfo = list.get(i);
            final ChangeQualityTextView view = new ChangeQualityTextView(getContext(), qualityinfo.getQuality(), qualityinfo.getDesc());
            // On the first call, with qualities [A, B, C], row A is checked and becomes
            // checkedView. On a later call, with checkedView holding quality B, only rows whose
            // quality equals B are checked, and if none matches no row is checked.
            if (checkedView == null) {
                if (i == 0) {
                    view.setChecked(true);
                    checkedView = view;
                }
            } else {
                if (checkedView.getQuality() == qualityinfo.getQuality()) {
                    view.setChecked(true);
                }
            }
            // Each row is full width and 80dp high, converted to pixels for the screen density,
            // with weight 1.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(getContext(), 80));
            layoutParams.weight = 1.0f;
            llQuality.addView(view, layoutParams);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleItemClick(v);
                }
            });
        }
    }

    /**
     * 处理子View点击事件
     *
     * @param v 子View
     */
    private void handleItemClick(View v) {
        final ChangeQualityTextView qualityTextView = (ChangeQualityTextView) v;
        // Tapping the row that is already checked does nothing, so no redundant change request is
        // sent.
        if (qualityTextView.isChecked()) return;
        // 先设置checkview为选中状态，如果切换失败则恢复原来选中状态
        setCheckView(qualityTextView);
        // 调用切换清晰度接口方法
        DWReplayCoreHandler instance = DWReplayCoreHandler.getInstance();
        // If no handler instance exists, no request is made: the tapped row stays checked while
        // checkedView keeps the old choice.
        if (instance != null) {
            instance.changeQuality(qualityTextView.getQuality(), new ReplayChangeSourceListener() {
                @Override
                public void onChange(int code) {
                    // Only code 0 counts as success; any other code moves the check marks back to
                    // checkedView's quality.
                    if (code == 0) {
                        checkedView = qualityTextView;
                        if (qualityCallBack != null) qualityCallBack.qualityChange(qualityTextView.getDesp());
                    } else {
                        setCheckView(checkedView);
                    }
                }
            });
        }
    }

    /**
     * 根据view设置是否选中
     * @param view 目标View
     */
    private void setCheckView(ChangeQualityTextView view) {
        // Checks every row whose quality equals the target's and unchecks the rest. It compares
        // quality values, so it also works with a view left over from an earlier setData. The cast
        // holds because setData adds only ChangeQualityTextView children.
        for (int i = 0; i < llQuality.getChildCount(); i++) {
            ChangeQualityTextView child = (ChangeQualityTextView) llQuality.getChildAt(i);
            child.setChecked(child.getQuality() == view.getQuality());
        }
    }
}
