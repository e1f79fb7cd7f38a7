/*
 * Shows the replay list, with a comment entry and a count badge at the bottom. initViews inflates
 * the layout, wires the comment tap and hides the buy button. Each constructor then runs
 * initLayout, which sets up a ReplayListAdapter. The adapter's item taps, with their position and
 * title view, go to the replay listener that is current when the tap happens. Lists arrive through
 * refreshReplayList and the badge number through setData.
 */
package com.bokecc.livemodule.replay.replay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.replay.DWReplayListRebackListener;
import com.bokecc.livemodule.replay.replay.adapter.ReplayListAdapter;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.fenvoza.datafactory.bean.LivingSimpleBean;
import com.fenvoza.datafactory.bean.PlayBackBean;

import java.util.ArrayList;

public class ReplayListComponent extends BaseRelativeLayout {
    private RecyclerView mRecycleView;
    private ReplayListAdapter mReplayAdapter;

    /**
     * Both listeners are read at tap time, so they may be set after construction; if one is null
     * its tap does nothing.
     */
    private DWLiveOnCommentListener mCommentListener;
    private DWReplayListRebackListener mReplayListener;

    public void setmReplayListener(
            DWReplayListRebackListener mReplayListener) {
        this.mReplayListener = mReplayListener;
    }

    public void setCommentListener(
            DWLiveOnCommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public ReplayListComponent(Context context) {
        super(context);
        initLayout();
    }

    public ReplayListComponent(Context context, AttributeSet attrs) {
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
        findViewById(R.id.txtBuy).setVisibility(GONE);

    }

    /**
     * mRecycleView must already be set by initViews, or setLayoutManager throws a
     * NullPointerException.
     */
    private void initLayout() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mReplayAdapter = new ReplayListAdapter(mContext);
        // The wrapper keeps the adapter's listener fixed while mReplayListener can still change
        // later.
        mReplayAdapter.setmReplayListener(new DWReplayListRebackListener() {
            @Override
            public void rebackClick(int position, View title) {
                if (mReplayListener != null) {
                    mReplayListener.rebackClick(position, title);
                }
            }
        });
        mRecycleView.setAdapter(mReplayAdapter);
    }

    /**
     * Null is ignored. A total of 0 hides the badge but keeps its space; 7 shows 7, and 250 shows
     * 99+.
     */
    public void setData(LivingSimpleBean simpleBean) {
        if (simpleBean == null) return;
        if (simpleBean.getAccessTotal() < 1) {
            findViewById(R.id.tvBottomCommentNum).setVisibility(INVISIBLE);
        } else {
            findViewById(R.id.tvBottomCommentNum).setVisibility(VISIBLE);
            if (simpleBean.getAccessTotal() > 99) {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText("99+");
            } else {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText(simpleBean.getAccessTotal() + "");
            }
        }
    }

    /**
     * Does nothing until the adapter exists; otherwise the list goes straight to the adapter.
     */
    public void refreshReplayList(ArrayList<PlayBackBean> playBackBeanArrayList) {
        if (mReplayAdapter != null) {
            mReplayAdapter.updateData(playBackBeanArrayList);
        }
    }
}
