/*
 * Shows a list of practice items, each with a name, an optional pass state and one or two action
 * labels, and forwards taps to a DWLivePracticeListener. updateData replaces the adapter's own
 * list and triggers a full rebind. onBindViewHolder then picks, for each row, which views show
 * from the bean's pass value. The listener is read when a tap happens, not when a row is bound, so
 * it can be set or replaced after data is loaded.
 */
package com.bokecc.livemodule.live.practice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLivePracticeListener;
import com.fenvoza.datafactory.bean.LivePracticeBean;

import java.util.ArrayList;

public class LivePracticeAdapter extends RecyclerView.Adapter<LivePracticeAdapter.LivePracticeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;

    /**
     * Owned by the adapter: updateData copies the caller's elements in, so later changes to the
     * caller's list are not seen here.
     */
    private ArrayList<LivePracticeBean> mPracticeBeans;

    /**
     * Returns the internal list itself, so changes made through it alter what rows show without
     * any notify call.
     */
    public ArrayList<LivePracticeBean> getmPracticeBeans() {
        return mPracticeBeans;
    }

    private DWLivePracticeListener dwLivePracticeListener;

    public void setDwLivePracticeListener(DWLivePracticeListener dwLivePracticeListener) {
        this.dwLivePracticeListener = dwLivePracticeListener;
    }

    public LivePracticeAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
        mPracticeBeans = new ArrayList<>();
    }

    public void updateData(ArrayList<LivePracticeBean> data) {
        mPracticeBeans.clear();
        mPracticeBeans.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public LivePracticeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LivePracticeViewHolder(mInflater.inflate(R.layout.item_portrait_practice_list, parent, false));
    }

    @Override
    public void onBindViewHolder(LivePracticeViewHolder holder, int position) {

        LivePracticeBean bean = mPracticeBeans.get(position);
        if (bean != null) {
            holder.txtName.setText(bean.getName());
            // Any pass value other than "2" counts as attempted: the query and state labels appear
            // and the start label reads "answer again". For "2" they are hidden and it reads
            // "start answering". Both branches set every view because holders are recycled across
            // rows.
            if (!bean.isPass().equals("2")) {
                holder.txtQuery.setVisibility(View.VISIBLE);
                holder.txtState.setVisibility(View.VISIBLE);
                holder.txtStart.setText("重新答题");
                holder.txtState.setText(bean.isPassName());
            } else {
                holder.txtQuery.setVisibility(View.GONE);
                holder.txtState.setVisibility(View.GONE);
                holder.txtStart.setText("开始答题");
            }

            // Code 0 marks the start label and 1 marks the query label; both are passed along with
            // the bound bean.
            holder.txtStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dwLivePracticeListener != null) {
                        dwLivePracticeListener.practiceClick(bean, 0);
                    }
                }
            });
            holder.txtQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dwLivePracticeListener != null) {
                        dwLivePracticeListener.practiceClick(bean, 1);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mPracticeBeans.size();
    }

    final class LivePracticeViewHolder extends RecyclerView.ViewHolder {

        TextView txtName;
        TextView txtStart;
        TextView txtQuery;
        TextView txtState;

        LivePracticeViewHolder(View itemView) {
            super(itemView);

            txtName = itemView.findViewById(R.id.tvTitle);
            txtStart = itemView.findViewById(R.id.txtStart);
            txtQuery = itemView.findViewById(R.id.txtQuery);
            txtState = itemView.findViewById(R.id.txtState);

        }
    }
}
