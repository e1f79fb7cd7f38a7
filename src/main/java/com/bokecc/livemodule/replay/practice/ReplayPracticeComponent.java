/*
 * Shows a scrolling list of replay practice items, with a comment entry and a count badge at the
 * bottom. initViews inflates the layout and wires the comment tap. Each constructor then runs
 * initLayout, which attaches a ReplayPracticeAdapter. The adapter's item taps go to whichever
 * practice listener is set when the tap happens. Callers supply items through refreshPracticeList
 * and the badge number through setData.
 */
package com.bokecc.livemodule.replay.practice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.live.DWLivePracticeListener;
import com.bokecc.livemodule.replay.practice.adapter.ReplayPracticeAdapter;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.fenvoza.datafactory.bean.LivePracticeBean;
import com.fenvoza.datafactory.bean.LivingSimpleBean;

import java.util.ArrayList;

public class ReplayPracticeComponent extends BaseRelativeLayout {

    private static final String TAG = "LivePracticeComponent";
    private RecyclerView mRecycleView;
    private ReplayPracticeAdapter mPracticeAdapter;

    /**
     * This is read only when the comment area is tapped, so it may be set after construction; if
     * it is null the tap does nothing.
     */
    private DWLiveOnCommentListener mCommentListener;


    public void setCommentListener(
            DWLiveOnCommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    private DWLivePracticeListener dwLivePracticeListener;

    public void setDwLivePracticeListener(
            DWLivePracticeListener dwLivePracticeListener) {
        this.dwLivePracticeListener = dwLivePracticeListener;
    }


    public ReplayPracticeComponent(Context context) {
        super(context);
        initLayout();
    }

    public ReplayPracticeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    @Override
    public void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_practice_layout, this, true);
        mRecycleView = findViewById(R.id.rv_container);
        findViewById(R.id.txtBuy).setVisibility(GONE);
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
     * mRecycleView must already be set by initViews, or setLayoutManager throws a
     * NullPointerException. The adapter gets a wrapper rather than dwLivePracticeListener itself,
     * so a listener set later through setDwLivePracticeListener is still reached.
     */
    private void initLayout() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mPracticeAdapter = new ReplayPracticeAdapter(mContext);
        mPracticeAdapter.setDwLivePracticeListener(new DWLivePracticeListener() {
            @Override
            public void practiceClick(LivePracticeBean practiceBean, int position) {
                if (dwLivePracticeListener != null) {
                    dwLivePracticeListener.practiceClick(practiceBean, position);
                }
            }
        });
        mRecycleView.setAdapter(mPracticeAdapter);
    }


    /**
     * Does nothing until the adapter exists; the adapter copies the items into its own list.
     */
    public void refreshPracticeList(ArrayList<LivePracticeBean> practiceBeanArrayList) {
        if (mPracticeAdapter != null) {
            mPracticeAdapter.updateData(practiceBeanArrayList);
        }
    }

    /**
     * A null bean leaves the badge untouched. Below 1 the badge is INVISIBLE, so it keeps its
     * space. Above 99 it reads 99+, and otherwise it shows the number: 0 hides it, 42 shows 42,
     * 150 shows 99+.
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
}
