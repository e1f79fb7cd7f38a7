/*
 * Shows a live session's teacher list above a bottom bar holding a comment entry, a comment count
 * badge, a buy button and a countdown label. The layout is inflated in initViews, then the
 * constructors' initLayout attaches a vertical list whose adapter forwards row taps to the teacher
 * listener set here. setData configures the bottom bar from a session bean, refreshTeacherList
 * replaces the rows, and updateTime or hideTime drive the countdown label. Each listener is
 * null-checked when the tap happens, so listeners may be set or left unset at any time.
 */
package com.bokecc.livemodule.live.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveOnBuyListener;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.live.DWLiveTeacherListener;
import com.bokecc.livemodule.live.teacher.adapter.LiveTeacherAdapter;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.hjq.toast.ToastUtils;
import com.fenvoza.datafactory.bean.LivingSimpleBean;
import com.fenvoza.datafactory.bean.LivingTeacherBean;

import java.util.ArrayList;

public class LiveTeacherComponent extends BaseRelativeLayout {

    private static final String TAG = "LiveTeacherComponent";
    private RecyclerView mRecycleView;
    private LiveTeacherAdapter mTeacherAdapter;
    /**
     * Receives taps on the comment entry; while null, those taps are ignored.
     */
    private DWLiveOnCommentListener mCommentListener;
    /**
     * Receives buy taps, but only when the bean given to setData has shop status 2.
     */
    private DWLiveOnBuyListener mBuyListener;
    /*底部btn回调*/
    public void setCommentListener(DWLiveOnCommentListener listener) {
        this.mCommentListener = listener;
    }

    /*讲师回调*/
    private DWLiveTeacherListener dwLiveTeacherListener;

    public void setDwLiveTeacherListener(DWLiveTeacherListener dwLiveTeacherListener) {
        this.dwLiveTeacherListener = dwLiveTeacherListener;
    }

        /*购买按钮回调*/
    public void setBuyListener(DWLiveOnBuyListener buyListener) {
        this.mBuyListener = buyListener;
    }

    public LiveTeacherComponent(Context context) {
        super(context);
        initLayout();
    }

    public LiveTeacherComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    @Override
    public void initViews() {
        // Attaching the inflated layout to this view lets the findViewById calls here and in
        // setData search it directly.
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_teacher_layout, this, true);
        mRecycleView = findViewById(R.id.rv_container);

        findViewById(R.id.lComment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCommentListener)
                    mCommentListener.onBottomCommentClick(v);
            }
        });
    }

    /**
     * mRecycleView is only assigned in initViews, so that must have run before the constructors
     * call this, or setLayoutManager is called on null.
     */
    private void initLayout() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mTeacherAdapter = new LiveTeacherAdapter(mContext);
        // Wraps the outer listener instead of passing it, so a listener set later through
        // setDwLiveTeacherListener still receives row taps.
        mTeacherAdapter.setDwLiveTeacherListener(new DWLiveTeacherListener() {
            @Override
            public void teacherClick(int position, View v) {
                if (null != dwLiveTeacherListener)
                    dwLiveTeacherListener.teacherClick(position, v);
            }
        });
        mRecycleView.setAdapter(mTeacherAdapter);
    }

    /**
     * The adapter copies the list's elements, so later changes to the caller's list are not shown
     * until the next call.
     */
    public void refreshTeacherList(ArrayList<LivingTeacherBean> list) {
        if (null != mTeacherAdapter)
            mTeacherAdapter.updateData(list);
    }

    public void setData(LivingSimpleBean bean) {
        if (null == bean)
            return;

        final LivingSimpleBean finalBean = bean;
        // Each call replaces the previous buy listener, and the new one reads the status from this
        // call's bean when tapped.
        findViewById(R.id.txtBuy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 2 is the only value that forwards the tap; any other value shows a toast
                // instead.
                if(2 == finalBean.getSyncShopStatus()) {
                    if (null != mBuyListener)
                        mBuyListener.onBottomBuyClick(v);
                } else {
                    ToastUtils.show("该直播已下架！");
                }
            }
        });
        // With permission "Y" the buy button is hidden and the countdown shows only while the
        // front status is "NoStart"; otherwise the countdown is hidden and the button's look
        // depends on shop status and type.
        if ("Y".equals(bean.getHasPermission())) {
            findViewById(R.id.txtBuy).setVisibility(GONE);
            if ("NoStart".equals(bean.getFrontLiveStatus())){
                findViewById(R.id.txtPlayAfterTime).setVisibility(VISIBLE);
            } else {
                findViewById(R.id.txtPlayAfterTime).setVisibility(GONE);
            }
        } else {
            findViewById(R.id.txtBuy).setVisibility(VISIBLE);
            findViewById(R.id.txtPlayAfterTime).setVisibility(GONE);
            if(2 == bean.getSyncShopStatus()) {
                // Type "1" uses the same disabled background as a status other than 2, but with
                // its own label.
                if ("1".equals(bean.getType())) {
                    findViewById(R.id.txtBuy).setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg);
                    ((TextView) findViewById(R.id.txtBuy)).setText("无权限");
                } else {
                    findViewById(R.id.txtBuy).setBackgroundResource(R.drawable.shape_living_buy_btn_bg);
                    ((TextView) findViewById(R.id.txtBuy)).setText("立即购买");
                }
            } else {
                findViewById(R.id.txtBuy).setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg);
                ((TextView) findViewById(R.id.txtBuy)).setText("已下架");
            }
        }
        // INVISIBLE keeps the badge's space so the bar does not shift; counts map as 0 to hidden,
        // 42 to "42", 150 to "99+".
        if (bean.getAccessTotal() < 1) {
            findViewById(R.id.tvBottomCommentNum).setVisibility(INVISIBLE);
        } else {
            findViewById(R.id.tvBottomCommentNum).setVisibility(VISIBLE);

            if (bean.getAccessTotal() > 99) {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText("99+");
            } else {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText(bean.getAccessTotal() + "");
            }
        }
    }

    public void updateTime(String time) {
        // The time string is inserted as given; this only changes the text, while visibility is
        // set by setData and hideTime.
        String showTime = "剩余 " + time + " 直播开始";
        ((TextView) findViewById(R.id.txtPlayAfterTime)).setText(showTime);
    }

    public void hideTime(){
        findViewById(R.id.txtPlayAfterTime).setVisibility(GONE);
    }
}
