/*
 * Lists replay recordings; each row has a name, start and end times, a status tag and, when a
 * recording exists, a learning percentage. updateData replaces the adapter's own copy of the list
 * and rebinds every row. onBindViewHolder picks a row's look from whether its video ID is set.
 * Tapping a row reports its position and the tapped view to a DWLiveListRebackListener, which is
 * read at tap time and may be unset.
 */
package com.bokecc.livemodule.live.replay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveListRebackListener;
import com.fenvoza.datafactory.bean.PlayBackBean;

import java.util.ArrayList;

public class LiveReplayAdapter extends RecyclerView.Adapter<LiveReplayAdapter.LiveReplayViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Filled only through updateData, which copies the caller's elements, so the caller may reuse
     * its own list.
     */
    private ArrayList<PlayBackBean> playBackBeans;
    private DWLiveListRebackListener dwLiveListRebackListener;

    public void setDwLiveListRebackListener(DWLiveListRebackListener dwLiveListRebackListener) {
        this.dwLiveListRebackListener = dwLiveListRebackListener;
    }

    public LiveReplayAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        playBackBeans = new ArrayList<>();
    }

    public void updateData(ArrayList<PlayBackBean> data) {
        playBackBeans.clear();
        playBackBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public LiveReplayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LiveReplayViewHolder(mInflater.inflate(R.layout.live_portrait_replay_list, parent, false));
    }

    @Override
    public void onBindViewHolder(LiveReplayViewHolder holder, int position) {

        PlayBackBean bean = playBackBeans.get(position);
        if (bean != null) {
            holder.txtName.setText(bean.getName());
            holder.txtSTime.setText("开始时间：" + bean.getStartTime());
            holder.txtETime.setText("结束时间：" + bean.getEndTime());
            // Reports the position given at bind time, not the bean. Since updateData rebinds all
            // rows, that position matches the current list as long as the data changes only
            // through updateData.
            holder.lRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dwLiveListRebackListener != null) {
                        dwLiveListRebackListener.rebackClick(position, v);
                    }
                }
            });

            // A null or empty video ID means the recording is not ready: the tag reads
            // "generating" and both progress labels are hidden. Otherwise the tag reads "replay"
            // and the finish percent is shown. Each branch sets both visibility states so that a
            // recycled holder does not keep another row's state.
            if (bean.getVideoID() == null || bean.getVideoID().isEmpty()) {
                holder.txtState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_living_replay_tag_unused));
                holder.txtState.setText("生成中");
                holder.txtProgressShow.setVisibility(View.GONE);
                holder.txtPercent.setVisibility(View.GONE);
            } else {
                holder.txtState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_living_replay_tag));
                holder.txtState.setText("回放");
                holder.txtProgressShow.setVisibility(View.VISIBLE);
                holder.txtPercent.setVisibility(View.VISIBLE);
                holder.txtPercent.setText(bean.getFinishPercent());
            }
        }
    }

    @Override
    public int getItemCount() {
        return playBackBeans.size();
    }

    final class LiveReplayViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        TextView txtSTime;
        TextView txtETime;
        TextView txtState;
        LinearLayout lRoot;
        TextView txtProgressShow;
        TextView txtPercent;

        LiveReplayViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.txtName);
            txtSTime = itemView.findViewById(R.id.txtStartTime);
            txtETime = itemView.findViewById(R.id.txtEndTime);
            txtState = itemView.findViewById(R.id.txtTag);
            lRoot = itemView.findViewById(R.id.lRoot);
            txtProgressShow = itemView.findViewById(R.id.txtStudyProgress);
            txtPercent = itemView.findViewById(R.id.tvLearnPercent);
        }
    }
}
