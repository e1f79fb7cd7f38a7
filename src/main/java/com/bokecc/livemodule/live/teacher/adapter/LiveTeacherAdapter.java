/*
 * Binds teacher beans to rows showing a round avatar, a name, a specialty and an optional HTML
 * introduction, and reports row taps with their position. The owner feeds data through updateData,
 * which replaces the whole list and redraws every row, and registers the tap listener through
 * setDwLiveTeacherListener. The adapter owns its list, which is created in the constructor and
 * never reassigned.
 */
package com.bokecc.livemodule.live.teacher.adapter;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveTeacherListener;
import com.bokecc.livemodule.view.HeadView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvoza.datafactory.bean.LivingTeacherBean;

import java.util.ArrayList;

public class LiveTeacherAdapter extends RecyclerView.Adapter<LiveTeacherAdapter.LiveTeacherViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<LivingTeacherBean> mTeacherBeans;
    private DWLiveTeacherListener dwLiveTeacherListener;

    /**
     * Returns the backing list itself, not a copy; changing it without a notify call leaves the
     * rows stale.
     */
    public ArrayList<LivingTeacherBean> getmTeacherBeans() {
        return mTeacherBeans;
    }

    public void setDwLiveTeacherListener(DWLiveTeacherListener dwLiveTeacherListener) {
        this.dwLiveTeacherListener = dwLiveTeacherListener;
    }

    public LiveTeacherAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        mTeacherBeans = new ArrayList<>();
    }

    /**
     * Copies element references into the existing list rather than keeping newData, so later
     * changes to newData do not reach the rows; a null argument makes addAll throw
     * NullPointerException.
     */
    public void updateData(ArrayList<LivingTeacherBean> newData){
        mTeacherBeans.clear();
        mTeacherBeans.addAll(newData);
        // Redraws every row, since no per-item change is computed.
        notifyDataSetChanged();
    }

    @Override
    public LiveTeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveTeacherViewHolder(mInflater.inflate(R.layout.live_portrait_teacher_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final LiveTeacherViewHolder liveTeacherViewHolder, final int position) {
        // A null entry skips all binding, leaving whatever the recycled row last showed.
        final LivingTeacherBean bean = mTeacherBeans.get(position);
        if (null != bean) {
            // circleCrop makes the avatar round, and the placeholder shows until the image loads.
            Glide.with(mContext).load(bean.getLogoFile())
                    .placeholder(R.drawable.user_head_icon)
                    .apply(new RequestOptions().circleCrop())
                    .into(liveTeacherViewHolder.mHeadLogo);

            liveTeacherViewHolder.txtTeacherName.setText(bean.getName());

            // Hides the introduction block for a null or empty description so it leaves no blank
            // space.
            if (null != bean.getDescription() && !bean.getDescription().isEmpty()) {
                liveTeacherViewHolder.lContent.setVisibility(View.VISIBLE);
                // The fromHtml overload taking a flag exists only from API 24 (N); older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    liveTeacherViewHolder.txtTeacherIntro.setText(Html.fromHtml(bean.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    liveTeacherViewHolder.txtTeacherIntro.setText(Html.fromHtml(bean.getDescription()));
                }
            } else {
                liveTeacherViewHolder.lContent.setVisibility(View.GONE);
            }
            liveTeacherViewHolder.txtTeacherType.setText(bean.getSpecialtyName());

            // A new listener is set on every bind, so a tap reports the position captured when the
            // row was last bound.
            liveTeacherViewHolder.rRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != dwLiveTeacherListener)
                        dwLiveTeacherListener.teacherClick(position, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTeacherBeans.size();
    }

    final class LiveTeacherViewHolder extends RecyclerView.ViewHolder {

        LinearLayout lContent;
        TextView txtTeacherName, txtTeacherType, txtTeacherIntro;
        HeadView mHeadLogo;
        RelativeLayout rRoot;

        /**
         * Each field's type must match the view type in live_portrait_teacher_list, or binding
         * fails with a ClassCastException.
         */
        LiveTeacherViewHolder(View itemView) {
            super(itemView);
            lContent = itemView.findViewById(R.id.lContent);
            txtTeacherName = itemView.findViewById(R.id.txtTeacherName);
            txtTeacherType = itemView.findViewById(R.id.txtTeacherType);
            txtTeacherIntro = itemView.findViewById(R.id.txtTeacherIntro);
            mHeadLogo = itemView.findViewById(R.id.ivAvatar);
            rRoot = itemView.findViewById(R.id.rRoot);
        }
    }
}
