/*
 * Teacher panel for replay: a RecyclerView of teachers plus a bottom comment entry with a count
 * badge. initViews inflates the layout, hides the buy button and wires the comment tap. initLayout
 * then attaches a ReplayTeacherAdapter whose row taps are relayed to the outer teacher listener.
 * setData fills the badge, and refreshTeacherList replaces the teacher rows.
 */
package com.bokecc.livemodule.replay.teacher;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.live.DWLiveTeacherListener;
import com.bokecc.livemodule.replay.teacher.adapter.ReplayTeacherAdapter;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.fenvoza.datafactory.bean.LivingSimpleBean;
import com.fenvoza.datafactory.bean.LivingTeacherBean;

import java.util.ArrayList;

/**
 * 回放老师组件
 */
public class ReplayTeacherComponent extends BaseRelativeLayout {

    private final static String TAG = "LiveTeacherComponent";
    private RecyclerView mRecycleView;
    private ReplayTeacherAdapter mTeacherAdapter;
    private DWLiveTeacherListener dwLiveTeacherListener;
    private DWLiveOnCommentListener mCommentListener;

    public void setCommentListener(DWLiveOnCommentListener mCommentListener) {
        this.mCommentListener = mCommentListener;
    }

    public void setDwLiveTeacherListener(DWLiveTeacherListener dwLiveTeacherListener) {
        this.dwLiveTeacherListener = dwLiveTeacherListener;
    }

    public ReplayTeacherComponent(Context context) {
        super(context);
        // initLayout uses mRecycleView, which initViews assigns, so initViews must already have
        // run by this point.
        initLayout();
    }

    public ReplayTeacherComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    @Override
    public void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_teacher_layout, this, true);
        mRecycleView = findViewById(R.id.rv_container);
        // The buy button in the shared teacher layout is hidden in this replay panel.
        findViewById(R.id.txtBuy).setVisibility(GONE);
        findViewById(R.id.lComment).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read when the tap happens, so the comment listener may be set after
                // construction.
                if (mCommentListener != null) {
                    mCommentListener.onBottomCommentClick(v);
                }
            }
        });
    }

    private void initLayout() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mTeacherAdapter = new ReplayTeacherAdapter(mContext);
        // The adapter gets a forwarding listener rather than dwLiveTeacherListener itself, so the
        // outer listener can be set or replaced after initLayout and still receives taps.
        mTeacherAdapter.setDwLiveTeacherListener(new DWLiveTeacherListener() {
            @Override
            public void teacherClick(int position, View view) {
                if (dwLiveTeacherListener != null) {
                    dwLiveTeacherListener.teacherClick(position, view);
                }
            }
        });
        mRecycleView.setAdapter(mTeacherAdapter);
    }


    public void setData(LivingSimpleBean livingSimpleBean) {
        // A null bean leaves the badge as it was.
        if (livingSimpleBean == null) {
            return;
        }
        // A total below 1 makes the badge INVISIBLE, so it keeps its space. A total of 1 to 99
        // shows the number, for example 42 gives "42". Above 99 the badge shows "99+", for example
        // for 150.
        if (livingSimpleBean.getAccessTotal() < 1) {
            findViewById(R.id.tvBottomCommentNum).setVisibility(INVISIBLE);
        } else {
            findViewById(R.id.tvBottomCommentNum).setVisibility(VISIBLE);
            if (livingSimpleBean.getAccessTotal() > 99) {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText("99+");
            } else {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText(livingSimpleBean.getAccessTotal() + "");
            }
        }
    }

    /**
     * 更新老师列表
     */
    public void refreshTeacherList(ArrayList<LivingTeacherBean> teachers) {
        // Hands the list to the adapter's updateData, which copies it and redraws the rows.
        if (mTeacherAdapter != null)
            mTeacherAdapter.updateData(teachers);
    }

}
