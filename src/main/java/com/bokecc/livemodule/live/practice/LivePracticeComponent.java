/*
 * Bottom panel of the portrait live screen, holding a practice list plus comment and buy controls.
 * Construction inflates the layout in initViews, then initLayout attaches a RecyclerView adapter
 * whose item clicks are relayed to a practice listener set from outside. setData binds one
 * LivingSimpleBean and from it sets the buy button's look, visibility and click behaviour, whether
 * the countdown text shows, and the comment badge. Listeners are read only at click time, so the
 * setters may be called before or after setData. updateTime and hideTime then drive the countdown
 * text.
 */
package com.bokecc.livemodule.live.practice;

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
import com.bokecc.livemodule.live.DWLivePracticeListener;
import com.bokecc.livemodule.live.practice.adapter.LivePracticeAdapter;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.hjq.toast.ToastUtils;
import com.fenvoza.datafactory.bean.LivePracticeBean;
import com.fenvoza.datafactory.bean.LivingSimpleBean;

import java.util.ArrayList;

public class LivePracticeComponent extends BaseRelativeLayout {
    private static final String TAG = "LivePracticeComponent";

    private RecyclerView mRecycleView;
    private LivePracticeAdapter mPracticeAdapter;
    /**
     * Receives clicks on the comment area; while it is null those clicks are ignored.
     */
    private DWLiveOnCommentListener mCommentListener;

    public void setCommentListener(DWLiveOnCommentListener commentListener) {
        mCommentListener = commentListener;
    }

    /**
     * Outer practice listener that receives the adapter's forwarded clicks; clicks are dropped
     * while it is null.
     */
    private DWLivePracticeListener dwLivePracticeListener;

    public void setDwLivePracticeListener(DWLivePracticeListener dwLivePracticeListener) {
        this.dwLivePracticeListener = dwLivePracticeListener;
    }

    /**
     * Reached only from the buy button handler bound in setData, and only when sync shop status is
     * 2.
     */
    private DWLiveOnBuyListener mBuyListener;

    public void setBuyListener(DWLiveOnBuyListener buyListener) {
        mBuyListener = buyListener;
    }

    public LivePracticeComponent(Context context) {
        super(context);
        initLayout();
    }

    public LivePracticeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    @Override
    public void initViews() {
        // Inflates straight into this view (attach is true), so the findViewById calls below
        // search the inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_practice_layout, this, true);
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

    private void initLayout() {
        // Needs mRecycleView to be assigned already, and only initViews assigns it. initViews must
        // therefore run before this line, or it throws a NullPointerException.
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
        mPracticeAdapter = new LivePracticeAdapter(mContext);
        // The adapter gets a fixed relay instead of the outer listener, so
        // setDwLivePracticeListener can change or clear the target at any time.
        mPracticeAdapter.setDwLivePracticeListener(new DWLivePracticeListener() {
            @Override
            public void practiceClick(LivePracticeBean livePracticeBean, int position) {
                if (dwLivePracticeListener != null) {
                    dwLivePracticeListener.practiceClick(livePracticeBean, position);
                }
            }
        });
        mRecycleView.setAdapter(mPracticeAdapter);


    }

    public void refreshPracticeList(ArrayList<LivePracticeBean> practiceBeans){
        if(mPracticeAdapter != null){
            // Passes the list to the adapter unchanged; nothing happens if the adapter was never
            // created.
            mPracticeAdapter.updateData(practiceBeans);
        }
    }

    /**
     * A null bean leaves every view and the buy click handler as they were.
     */
    public void setData(final LivingSimpleBean bean) {
        if (bean == null) {
            return;
        }
        // Each call replaces the previous handler, which had captured the older bean.
        findViewById(R.id.txtBuy).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read from the captured bean at click time. Any value other than 2
                // shows the delisted toast instead of calling the buy listener.
                if (2 == bean.getSyncShopStatus()) {
                    if (mBuyListener != null) {
                        mBuyListener.onBottomBuyClick(v);
                    }
                } else {
                    ToastUtils.show("该直播已下架！");
                }
            }
        });
        // With permission the buy button is hidden, and the countdown shows only while the front
        // live status is NoStart.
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
            // Example: status 2 with type "1" gives the greyed background and the no-permission
            // label; status 2 with any other type gives the normal buy label; any status other
            // than 2 gives the delisted label.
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

        // INVISIBLE keeps the badge's space in the layout, unlike GONE; a zero or negative total
        // hides the badge.
        if (bean.getAccessTotal() < 1) {
            findViewById(R.id.tvBottomCommentNum).setVisibility(INVISIBLE);
        } else {
            findViewById(R.id.tvBottomCommentNum).setVisibility(VISIBLE);
            // Example: a total of 150 shows "99+", and 42 shows "42".
            if (bean.getAccessTotal() > 99) {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText("99+");
            } else {
                ((TextView) findViewById(R.id.tvBottomCommentNum)).setText("" + bean.getAccessTotal());
            }
        }
    }

    public void updateTime(String time) {
        // Only sets the text. Visibility stays as setData or hideTime left it, so this call does
        // not reveal a hidden countdown.
        String text = "剩余 " + time + " 直播开始";
        ((TextView) findViewById(R.id.txtPlayAfterTime)).setText(text);
    }

    /**
     * A later setData with permission and NoStart status shows the countdown again.
     */
    public void hideTime() {
        findViewById(R.id.txtPlayAfterTime).setVisibility(GONE);
    }


}
