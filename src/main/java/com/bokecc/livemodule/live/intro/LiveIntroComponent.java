/*
 * Inflates the intro layout, keeps the buy button, countdown and comment count views, and wires
 * the comment button in initViews, which must run before the other methods use those views.
 * setData fills in the name, start time and HTML description. It then sets the buy button and
 * countdown from the permission, sync status and type, and the count from the access total. The
 * countdown text comes from outside through updateTime, and hideTime removes it.
 */
package com.bokecc.livemodule.live.intro;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveOnBuyListener;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.hjq.toast.ToastUtils;
import com.fenvoza.datafactory.bean.LivingSimpleBean;

/**
 * 简介: the live's name, start time and description, with the comment and buy buttons and the
 * countdown the other pages have.
 */
public class LiveIntroComponent extends BaseRelativeLayout {

    private DWLiveOnCommentListener mCommentListener;
    private DWLiveOnBuyListener mBuyListener;
    private TextView txtBuy, txtPlayAfterTime, tvBottomCommentNum;

    public LiveIntroComponent(Context context) {
        super(context);
    }

    public void setCommentListener(DWLiveOnCommentListener listener) {
        this.mCommentListener = listener;
    }

    public void setBuyListener(DWLiveOnBuyListener buyListener) {
        this.mBuyListener = buyListener;
    }

    @Override
    public void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_intro_layout, this, true);
        txtBuy = findViewById(R.id.txtBuy);
        txtPlayAfterTime = findViewById(R.id.txtPlayAfterTime);
        tvBottomCommentNum = findViewById(R.id.tvBottomCommentNum);
        findViewById(R.id.lComment).setOnClickListener(v -> {
            if (null != mCommentListener)
                mCommentListener.onBottomCommentClick(v);
        });
    }

    /** As the teacher page: buying only for sync status 2, the countdown only before the start. */
    public void setData(LivingSimpleBean bean) {
        if (null == bean)
            return;
        ((TextView) findViewById(R.id.tv_intro_title)).setText(bean.getName());
        ((TextView) findViewById(R.id.tv_intro_time)).setText("开始时间：" + bean.getStartTime());
        ((TextView) findViewById(R.id.tv_intro_desc)).setText(Html.fromHtml(bean.getDescription() == null ? "" : bean.getDescription()));
        txtBuy.setOnClickListener(v -> {
            if (2 == bean.getSyncShopStatus()) {
                if (null != mBuyListener)
                    mBuyListener.onBottomBuyClick(v);
            } else {
                ToastUtils.show("该直播已下架！");
            }
        });
        // With permission there is no buy button, and the countdown shows only while
        // frontLiveStatus is "NoStart".
        if ("Y".equals(bean.getHasPermission())) {
            txtBuy.setVisibility(GONE);
            txtPlayAfterTime.setVisibility("NoStart".equals(bean.getFrontLiveStatus()) ? VISIBLE : GONE);
        } else {
            txtBuy.setVisibility(VISIBLE);
            txtPlayAfterTime.setVisibility(GONE);
            // For example, status 2 with type "2" gives the active background and the buy label,
            // status 2 with type "1" the over background and the no-permission label, and any
            // other status the over background and the unlisted label.
            boolean onSale = 2 == bean.getSyncShopStatus();
            txtBuy.setBackgroundResource(onSale && !"1".equals(bean.getType()) ? R.drawable.shape_living_buy_btn_bg : R.drawable.shape_living_buy_btn_over_bg);
            txtBuy.setText(!onSale ? "已下架" : "1".equals(bean.getType()) ? "无权限" : "立即购买");
        }
        // INVISIBLE keeps the badge's space when the total is below 1; a total of 150 shows "99+"
        // and 42 shows "42".
        tvBottomCommentNum.setVisibility(bean.getAccessTotal() < 1 ? INVISIBLE : VISIBLE);
        tvBottomCommentNum.setText(bean.getAccessTotal() > 99 ? "99+" : bean.getAccessTotal() + "");
    }

    /**
     * The time is placed in the text as given, with no formatting.
     */
    public void updateTime(String time) {
        txtPlayAfterTime.setText("剩余 " + time + " 直播开始");
    }

    public void hideTime() {
        txtPlayAfterTime.setVisibility(GONE);
    }
}
