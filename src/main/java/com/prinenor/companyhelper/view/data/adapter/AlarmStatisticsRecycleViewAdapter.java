/*
 * Shows the alarm records of one statistics detail as a numbered timeline. Each row shows the
 * vehicle number, a cleaned alarm timestamp and the duration in seconds, and rows are numbered in
 * descending order from the list size. The adapter works on the list passed to its constructor, so
 * clear, remove and add change the caller's list in place and then notify the view.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatisticsDetailsResEntity;

import java.util.List;

public class AlarmStatisticsRecycleViewAdapter extends RecyclerView.Adapter<AlarmStatisticsRecycleViewAdapter.ViewHolder>{


	private List<String> mDatas;
	private LayoutInflater mInflater = null;
	private List<AlarmStatisticsDetailsResEntity.DataBean> dataList;
	private Context mContext;

	public AlarmStatisticsRecycleViewAdapter(Context context,List<AlarmStatisticsDetailsResEntity.DataBean> dataList) {
		mContext = context;
		mDatas = mDatas;
		mInflater = LayoutInflater.from(context);
		this.dataList = dataList;
	}

	public void clear() {
		dataList.clear();
		notifyDataSetChanged();
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = mInflater.inflate(R.layout.item_alarm_detail_recycleview, parent, false);
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, int position) {
		holder.title.setText(dataList.get(position).getVehicleNo());
        // Turns an ISO-style timestamp into display text by replacing the T separator with a space
        // and deleting the Z suffix.
        holder.time.setText(dataList.get(position).getAlarmDateTime().replace("T"," ").replace("Z",""));
        // Wraps the duration as 持续…秒 ("lasts … seconds").
        holder.continueTime.setText("持续"+dataList.get(position).getMins()+"秒");
        // Rows count down: with 4 items, position 0 shows 4 and position 3 shows 1.
        holder.tvAlarmNumber.setText(""+(dataList.size()-position));//报警数量
        // The last row hides its connecting line so the timeline ends at the final record, and
        // every other row shows the line again in case the view was recycled from the last row.
        if(position==dataList.size()-1){//最后一个
			holder.lastVerticalLine.setVisibility(View.GONE);
		}else{
			holder.lastVerticalLine.setVisibility(View.VISIBLE);
		}
	}


	static class ViewHolder extends RecyclerView.ViewHolder {
		public View itemView;
		public TextView title;
		public TextView time;
		public TextView continueTime;
		public TextView tvAlarmNumber;
		public View lastVerticalLine;
		public ViewHolder(View view) {
			super(view);
			itemView = view;
			title = view.findViewById(R.id.title);
			time = view.findViewById(R.id.time);
			continueTime = view.findViewById(R.id.continue_time);
			tvAlarmNumber = view.findViewById(R.id.tv_alarm_num);
			lastVerticalLine = view.findViewById(R.id.last_vertical_line);
		}
	}

	@Override
	public int getItemCount() {
		if (dataList != null) {
			return dataList.size();
		}
		return 0;
	}

	/**
	 * Removes the item at position from the shared list and signals only that single removal to
	 * the view.
	 */
	public void remove(int position) {
		dataList.remove(position);
		notifyItemRemoved(position);
	}

	/**
	 * Inserts item at position, shifting later items back, and signals only that insertion.
	 */
	public void add(AlarmStatisticsDetailsResEntity.DataBean item, int position) {
		dataList.add(position, item);
		notifyItemInserted(position);
	}

}
