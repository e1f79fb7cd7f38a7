/*
 * Binds practice items to rows that each have a title, a status label, a start button and a query
 * button. Items arrive through updateData, which replaces the adapter's own list and rebinds every
 * row. Each bound row passes its button taps, together with its item, to the single practice
 * listener set on the adapter.
 */
package com.bokecc.livemodule.replay.practice.adapter;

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

public class ReplayPracticeAdapter extends RecyclerView.Adapter<ReplayPracticeAdapter.LivePracticeViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Created in the constructor and refilled in place by updateData, so it is never null.
     */
    private ArrayList<LivePracticeBean> mPracticeBeans;

    /**
     * Returns the live list, not a copy; changes made through it reach the RecyclerView only after
     * a notify call.
     */
    public ArrayList<LivePracticeBean> getmPracticeBeans() {
        return mPracticeBeans;
    }

    private DWLivePracticeListener dwLivePracticeListener;

    public void setDwLivePracticeListener(
            DWLivePracticeListener dwLivePracticeListener) {
        this.dwLivePracticeListener = dwLivePracticeListener;
    }


    public ReplayPracticeAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mPracticeBeans = new ArrayList<>();
    }

    /**
     * data must not be null, because ArrayList.addAll throws on null. For example, passing 3 items
     * when 5 are held leaves exactly those 3, and all rows are rebound.
     */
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
        final LivePracticeBean bean = mPracticeBeans.get(position);
        if (null != bean) {
            holder.txtName.setText(bean.getName());
            // Any isPass value other than "2" shows the status label, using text from isPassName,
            // and the query button, and labels the start button 重新答题. The value "2" hides both and
            // shows 开始答题.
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
            // Listeners are attached again on every bind, so a recycled holder reports its current
            // item. The second argument is an action code, 0 for start and 1 for query, not the
            // row position.
            holder.txtStart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dwLivePracticeListener != null) {
                        dwLivePracticeListener.practiceClick(bean, 0);
                    }

                }
            });

            holder.txtQuery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

    /**
     * Holds the four text views, found once per holder, so binding needs no lookups.
     */
    final class LivePracticeViewHolder extends RecyclerView.ViewHolder {
        TextView txtName;
        TextView txtStart;
        TextView txtState;
        TextView txtQuery;


        LivePracticeViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.tvTitle);
            txtStart = itemView.findViewById(R.id.txtStart);
            txtQuery = itemView.findViewById(R.id.txtQuery);
            txtState = itemView.findViewById(R.id.txtState);
        }
    }
}
