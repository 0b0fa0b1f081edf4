/*
 * Shows a list of alarm subscription entries, each row with the entry's name and an icon that
 * reflects whether it is subscribed. The caller pushes data through notifyAdapter, which either
 * replaces the backing list or appends to it, and every change redraws the whole list. Row clicks
 * go to the registered OnItemClickListener together with the shared backing list, so the listener
 * can read or change the bean at the clicked index.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.AlarmSubscribeListResEntity;

import java.util.ArrayList;
import java.util.List;

public class AlarmListAdapter extends RecyclerView.Adapter<AlarmListAdapter.ViewHolder>{
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private List<AlarmSubscribeListResEntity.DataBean> mDataBeen;

    public AlarmListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd false the given list becomes the backing list itself, not a copy. With isAdd true
     * its items are appended, which requires a backing list that was set earlier or created by
     * getmDataBeen.
     */
    public void notifyAdapter(List<AlarmSubscribeListResEntity.DataBean> mDataBeen, boolean isAdd) {
        if (!isAdd) {
            this.mDataBeen = mDataBeen;
        } else {
            this.mDataBeen.addAll(mDataBeen);
        }

        notifyDataSetChanged();
    }

    /**
     * Creates an empty backing list on first use, so callers always get a non-null list they can
     * add to.
     */
    public List<AlarmSubscribeListResEntity.DataBean> getmDataBeen(){
        if (mDataBeen==null){
            mDataBeen=new ArrayList<>();
        }
        return mDataBeen;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alarm_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Reads the holder's current adapter position rather than the position argument.
        AlarmSubscribeListResEntity.DataBean bean = mDataBeen.get(holder.getAdapterPosition());
        // Concatenating with an empty string turns a null name into the text "null".
        holder.tvAlarmName.setText("" + bean.getName());
        // Only an isSub value of 1 counts as subscribed, and any other value shows the
        // unsubscribed icon.
        if (bean.getIsSub()==1){
            holder.alarmImg.setImageResource(R.mipmap.baojingtongji_dingyue_s);
        } else{
            holder.alarmImg.setImageResource(R.mipmap.baojingtongji_dingyue_n);
        }
        // The position is read again when the click happens, so it matches the row's place at that
        // moment. A listener must be set before any row is clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemClickListener.onItemClickListener(holder.getAdapterPosition(),mDataBeen);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDataBeen != null) {
            return mDataBeen.size();
        }
        return 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvAlarmName;
        ImageView alarmImg;
        public ViewHolder(View itemView) {
            super(itemView);
            alarmImg=itemView.findViewById(R.id.alarm_img);
            tvAlarmName = itemView.findViewById(R.id.tv_alarm_name);
        }
    }


    public interface OnItemClickListener {
        void onItemClickListener(int pos, List<AlarmSubscribeListResEntity.DataBean> mDataBeen);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
