/*
 * Hosts the replay list and the bottom bar of a live page, which has a comment button, a buy
 * button, a comment count and a countdown label. The constructors run initLayout, which wires a
 * LiveReplayAdapter into the list and relays its row taps to the outer DWLiveListRebackListener.
 * refreshReplayList later feeds that adapter. setData sets up the bottom bar from a
 * LivingSimpleBean, while updateTime and hideTime change only the countdown label.
 */
package com.bokecc.livemodule.live.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveListRebackListener;
import com.bokecc.livemodule.live.DWLiveOnBuyListener;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.live.replay.adapter.LiveReplayAdapter;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.hjq.toast.ToastUtils;
import com.fenvoza.datafactory.bean.LivingSimpleBean;
import com.fenvoza.datafactory.bean.PlayBackBean;

import java.util.ArrayList;

public class LiveReplayComponent extends BaseRelativeLayout {

    private RecyclerView mRecycleView;

    private LiveReplayAdapter mReplayAdapter;

    private DWLiveOnCommentListener mCommentListener;
    private DWLiveListRebackListener dwLiveListRebackListener;
    private DWLiveOnBuyListener mBuyListener;

    public void setCommentListener(DWLiveOnCommentListener commentListener) {
        mCommentListener = commentListener;
    }

    public void setDwLiveListRebackListener(DWLiveListRebackListener dwLiveListRebackListener) {
        this.dwLiveListRebackListener = dwLiveListRebackListener;
    }

    public void setBuyListener(DWLiveOnBuyListener buyListener) {
        mBuyListener = buyListener;
    }

    public LiveReplayComponent(Context context) {
        super(context);
        initLayout();
    }

    public LiveReplayComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    @Override
    public void initViews() {

        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_replay_layout, this, true);

        mRecycleView = findViewById(R.id.rv_container);

        findViewById(R.id.lComment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCommentListener != null) {
                    mCommentListener.onBottomCommentClick(v);
                }
            }
        });
    }

    /**
     * mRecycleView is assigned only in initViews, so initViews must have run before this, or
     * mRecycleView is still null here.
     */
    private void initLayout() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mReplayAdapter = new LiveReplayAdapter(mContext);
        // The adapter keeps this relay rather than the outer listener, so the outer listener can
        // be set or changed at any time after construction.
        mReplayAdapter.setDwLiveListRebackListener(new DWLiveListRebackListener() {
            @Override
            public void rebackClick(int position, View v) {
                if (dwLiveListRebackListener != null) {
                    dwLiveListRebackListener.rebackClick(position, v);
                }
            }
        });
        mRecycleView.setAdapter(mReplayAdapter);
    }

    /**
     * Does nothing if called before initLayout has created the adapter.
     */
    public void refreshReplayList(ArrayList<PlayBackBean> data) {
        if (mReplayAdapter != null) {
            mReplayAdapter.updateData(data);
        }
    }

    public void setData(LivingSimpleBean bean) {
        if (bean == null) {
            return;
        }
        // Registered anew on each call, replacing the previous handler, and it captures this bean.
        // A sync shop status of 2 opens the buy flow; any other value only shows a "this live has
        // been taken down" toast.
        findViewById(R.id.txtBuy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (2 == bean.getSyncShopStatus()) {
                    if (mBuyListener != null) {
                        mBuyListener.onBottomBuyClick(v);
                    }
                } else {
                    ToastUtils.show("该直播已下架！");
                }
            }
        });

        // With permission "Y", the buy button is hidden and the countdown label shows only while
        // the front live status is "NoStart". Without it, the countdown is hidden and the buy
        // button's label follows the shop status: status 2 with type "1" gives "no permission",
        // status 2 with another type gives "buy now", and any other status gives "taken down".
        if ("Y".equals(bean.getHasPermission())) {
            findViewById(R.id.txtBuy).setVisibility(GONE);
            if ("NoStart".equals(bean.getFrontLiveStatus())) {
                findViewById(R.id.txtPlayAfterTime).setVisibility(VISIBLE);
            } else {
                findViewById(R.id.txtPlayAfterTime).setVisibility(GONE);
            }
        } else {
            findViewById(R.id.txtBuy).setVisibility(VISIBLE);
            findViewById(R.id.txtPlayAfterTime).setVisibility(GONE);
            if (2 == bean.getSyncShopStatus()) {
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
        // A total below 1 makes the badge INVISIBLE, which keeps its space in the layout. Totals
        // above 99 are capped, so 150 shows "99+" while 42 shows "42".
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

    /**
     * Only changes the text, so "05:00" becomes "剩余 05:00 直播开始". Whether the label is visible is
     * decided by setData and hideTime.
     */
    public void updateTime(String time){
        time="剩余 "+time+" 直播开始";
        ((TextView) findViewById(R.id.txtPlayAfterTime)).setText(time);
    }

    public void hideTime(){
        findViewById(R.id.txtPlayAfterTime).setVisibility(GONE);
    }
}
