/*
 * Shows alarm detail entries as a numbered timeline in a RecyclerView, with one inflated row per
 * entry of the list passed to the constructor. The adapter holds that list by reference, so clear,
 * remove and add change the caller's list and then tell RecyclerView what changed. Each row's
 * alarm number is worked out from the list size and the entry's count. The vertical line is hidden
 * on the last row so the timeline stops there.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.AlarmDetailsResEntity;

import java.util.List;

public class AlarmRecycleViewAdapter extends RecyclerView.Adapter<AlarmRecycleViewAdapter.ViewHolder> {
    private Context mContext;
    private List<String> mDatas;
    private LayoutInflater mInflater = null;
    /**
     * This is the caller's list. getItemCount treats null as empty, but clear, remove, add and
     * binding all read it directly, so they need it to be non-null.
     */
    private List<AlarmDetailsResEntity.DataBean> dataList;

    public AlarmRecycleViewAdapter(Context context, List<AlarmDetailsResEntity.DataBean> list) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = list;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public AlarmRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the view itself, while parent still supplies
        // the layout params.
        View view = mInflater.inflate(R.layout.item_alarm_detail_recycleview,
                parent, false);
        AlarmRecycleViewAdapter.ViewHolder holder = new AlarmRecycleViewAdapter.ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(AlarmRecycleViewAdapter.ViewHolder holder, int position) {
        // The number is the list size minus the entry's count, plus one. With 5 entries, count 5
        // gives "第1次报警" and count 1 gives "第5次报警".
        holder.title.setText("第" + (dataList.size() - dataList.get(position).getCount() + 1) + "次报警");
        // The 'T' between date and time becomes a space and a literal "+08:00" is removed. Any
        // other offset text stays as it is.
        holder.time.setText(dataList.get(position).getGpsDateTime().replace("T", " ").replace("+08:00", ""));
        holder.continueTime.setText("持续" + dataList.get(position).getSeconds() + "秒");
        // This is the same number as in the title, shown on its own. Concatenating with "" turns
        // the int into text.
        holder.tvAlarmNumber.setText(dataList.size() - dataList.get(position).getCount() + 1 + "");
        // The else branch is needed because a recycled holder may still have GONE set from a row
        // that was last earlier.
        if (position == dataList.size() - 1) {
            holder.lastVerticalLine.setVisibility(View.GONE);
        } else {
            holder.lastVerticalLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (dataList != null) {
            return dataList.size();
        } else {
            return 0;
        }

    }

    public void remove(int position) {
        dataList.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * The new entry copies the address, time and seconds of the entry currently at position, and
     * its count is set to position. The position must already exist, because get(position) runs
     * before the insert.
     */
    public void add(AlarmDetailsResEntity.DataBean dataBean, int position) {
        dataBean.setAddress(dataList.get(position).getAddress());
        dataBean.setCount(position);
        dataBean.setGpsDateTime(dataList.get(position).getGpsDateTime());
        dataBean.setSeconds(dataList.get(position).getSeconds());
        dataList.add(position, dataBean);
        notifyItemInserted(position);
    }

    /**
     * Looks up the row views once per inflated layout, so binding does not search the view tree
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title, time, continueTime, tvAlarmNumber;
        public View itemView;
        public View lastVerticalLine;

        public ViewHolder(View view) {
            super(view);
            itemView = view;
            title = (TextView) view.findViewById(R.id.title);
            time = (TextView) view.findViewById(R.id.time);
            continueTime = (TextView) view.findViewById(R.id.continue_time);
            tvAlarmNumber = (TextView) view.findViewById(R.id.tv_alarm_num);
            lastVerticalLine = view.findViewById(R.id.last_vertical_line);
        }
    }
}
