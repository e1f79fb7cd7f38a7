/*
 * Binds LivingTeacherBean entries to teacher rows and reports row taps, with the row position, to
 * a DWLiveTeacherListener. Each row shows a circular avatar loaded with Glide, the name, the
 * specialty, and an optional introduction rendered from HTML. updateData copies a new list into
 * the adapter's own list and redraws every row. getmTeacherBeans exposes that same internal list.
 */
package com.bokecc.livemodule.replay.teacher.adapter;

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

public class ReplayTeacherAdapter extends RecyclerView.Adapter<ReplayTeacherAdapter.LiveTeacherViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<LivingTeacherBean> mTeacherBeans;
    private DWLiveTeacherListener dwLiveTeacherListener;

    /**
     * Returns the internal list itself, not a copy; changes made through it reach the RecyclerView
     * only after a notify call.
     */
    public ArrayList<LivingTeacherBean> getmTeacherBeans() {
        return mTeacherBeans;
    }

    public void setDwLiveTeacherListener(DWLiveTeacherListener dwLiveTeacherListener) {
        this.dwLiveTeacherListener = dwLiveTeacherListener;
    }

    public ReplayTeacherAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        mTeacherBeans = new ArrayList<>();
    }

    /**
     * Copies the entries into the owned list and then redraws all rows; a null argument throws in
     * addAll.
     */
    public void updateData(ArrayList<LivingTeacherBean> teacherBeans) {
        this.mTeacherBeans.clear();
        this.mTeacherBeans.addAll(teacherBeans);
        notifyDataSetChanged();
    }

    @Override
    public LiveTeacherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveTeacherViewHolder(mInflater.inflate(R.layout.live_portrait_teacher_list, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveTeacherViewHolder holder, final int position) {
        // Nothing on the holder is bound for a null entry.
        LivingTeacherBean livingTeacherBean = mTeacherBeans.get(position);
        if (livingTeacherBean != null) {
            // The placeholder icon shows while the logo loads, and circleCrop trims the loaded
            // image to a circle.
            Glide.with(mContext).load(livingTeacherBean.getLogoFile()).placeholder(R.drawable.user_head_icon).apply(new RequestOptions().circleCrop()).into(holder.mHeadLogo);
            holder.txtTeacherName.setText(livingTeacherBean.getName());
            // A null or empty description hides the whole introduction block. Both branches set
            // the visibility because holders are reused across entries with and without a
            // description.
            if (livingTeacherBean.getDescription() != null && !livingTeacherBean.getDescription().isEmpty()) {
                holder.lContent.setVisibility(View.VISIBLE);
                // From API 24 the flags overload with FROM_HTML_MODE_COMPACT is used; older
                // devices only have the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.txtTeacherIntro.setText(Html.fromHtml(livingTeacherBean.getDescription(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    holder.txtTeacherIntro.setText(Html.fromHtml(livingTeacherBean.getDescription()));
                }
            } else {
                holder.lContent.setVisibility(View.GONE);
            }

            holder.txtTeacherType.setText(livingTeacherBean.getSpecialtyName());
            holder.rRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens; the position passed is the one
                    // captured when the row was bound.
                    if (dwLiveTeacherListener != null)
                        dwLiveTeacherListener.teacherClick(position, v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mTeacherBeans.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree each time.
     */
    final class LiveTeacherViewHolder extends RecyclerView.ViewHolder {

        TextView txtTeacherName;
        TextView txtTeacherType;
        TextView txtTeacherIntro;
        HeadView mHeadLogo;
        LinearLayout lContent;
        RelativeLayout rRoot;

        LiveTeacherViewHolder(View itemView) {
            super((itemView));
            lContent = itemView.findViewById(R.id.lContent);
            txtTeacherName = itemView.findViewById(R.id.txtTeacherName);
            txtTeacherType = itemView.findViewById(R.id.txtTeacherType);
            txtTeacherIntro = itemView.findViewById(R.id.txtTeacherIntro);
            mHeadLogo = itemView.findViewById(R.id.ivAvatar);
            rRoot = itemView.findViewById(R.id.rRoot);
        }
    }
}
