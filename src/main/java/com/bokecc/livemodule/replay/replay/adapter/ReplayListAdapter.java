/*
 * Shows playback entries in a RecyclerView, one row per PlayBackBean, and passes row taps to a
 * DWReplayListRebackListener. The adapter owns its list, and updateData replaces that list
 * wholesale before redrawing every row. Each bound row shows the name, the start and end time, and
 * a tag whose look depends on the entry's video ID. With a video ID the row reads as a replay and
 * shows the study percent. Without one it reads as still being generated and hides the progress
 * views.
 */
package com.bokecc.livemodule.replay.replay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.replay.DWReplayListRebackListener;
import com.fenvoza.datafactory.bean.PlayBackBean;

import java.util.ArrayList;

public class ReplayListAdapter extends RecyclerView.Adapter<ReplayListAdapter.ReplayListViewHolder> {

    /**
     * Used for inflating rows and for loading the tag drawables in onBindViewHolder.
     */
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * The adapter's own copy of the rows; it starts empty, so getItemCount returns 0 until
     * updateData runs.
     */
    private ArrayList<PlayBackBean> playBackBeans;
    private DWReplayListRebackListener mReplayListener;

    public void setmReplayListener(DWReplayListRebackListener mReplayListener) {
        this.mReplayListener = mReplayListener;
    }

    public ReplayListAdapter(Context mContext) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(mContext);
        playBackBeans = new ArrayList<>();
    }

    /**
     * Copies the given entries into the owned list instead of keeping the caller's list, so later
     * changes to the argument do not reach the adapter; a null argument throws in addAll.
     */
    public void updateData(ArrayList<PlayBackBean> playBackBeans) {
        this.playBackBeans.clear();
        this.playBackBeans.addAll(playBackBeans);
        notifyDataSetChanged();
    }

    @Override
    public ReplayListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReplayListViewHolder(mInflater.inflate(R.layout.live_portrait_replay_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ReplayListViewHolder holder, final int position) {
        // Rows are only filled in for non-null entries; for a null entry nothing on the holder is
        // touched.
        final PlayBackBean playBackBean = playBackBeans.get(position);
        if (playBackBean != null) {
            holder.txtName.setText(playBackBean.getName());
            holder.txtSTime.setText("开始时间：" + playBackBean.getStartTime());
            holder.txtETime.setText("结束时间：" + playBackBean.getEndTime());
            holder.lRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read when the tap happens, so one set after binding still
                    // gets taps; the position passed is the one captured when the row was bound.
                    if (mReplayListener != null)
                        mReplayListener.rebackClick(position, v);
                }
            });
            // A non-null, non-empty video ID picks the replay branch, while null or "" picks the
            // generating branch. Each branch sets every view the other changes, because holders
            // are recycled: a row that showed a percent must hide it again when rebound to an
            // entry without a video ID.
            if (playBackBean.getVideoID() != null && !playBackBean.getVideoID().isEmpty()) {
                holder.txtState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_living_replay_tag));
                holder.txtState.setText("回放");
                holder.txtProgressShow.setVisibility(View.VISIBLE);
                holder.txtPercent.setVisibility(View.VISIBLE);
                holder.txtPercent.setText(playBackBean.getFinishPercent());
            } else {
                holder.txtState.setBackground(mContext.getResources().getDrawable(R.drawable.shape_living_replay_tag_unused));
                holder.txtState.setText("生成中");
                holder.txtProgressShow.setVisibility(View.GONE);
                holder.txtPercent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return playBackBeans.size();
    }

    /**
     * Looks up the row's views once, when the holder is created, so binding does not search the
     * view tree for each row.
     */
    final class ReplayListViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        TextView txtSTime;
        TextView txtETime;
        TextView txtState;
        LinearLayout lRoot;
        TextView txtProgressShow;
        TextView txtPercent;

        ReplayListViewHolder(View itemView) {
            super((itemView));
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
