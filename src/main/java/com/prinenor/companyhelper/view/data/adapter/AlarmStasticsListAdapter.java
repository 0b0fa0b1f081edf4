/*
 * Binds alarm statistics rows through BaseQuickAdapter, showing each alarm's title, its count with
 * the unit 次 (times) and its total duration.
 */
package com.prinenor.companyhelper.view.data.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatisticsResEntity;
import com.prinenor.companyhelper.utils.SetTextUtil;

import java.util.List;

public class AlarmStasticsListAdapter extends BaseQuickAdapter<AlarmStatisticsResEntity.DataBean.AlarmListBean, BaseViewHolder> {

    public AlarmStasticsListAdapter( int layoutResId, @Nullable List<AlarmStatisticsResEntity.DataBean.AlarmListBean> data) {
        super( layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmStatisticsResEntity.DataBean.AlarmListBean item) {
        helper.setText(R.id.tv_alarm_type,item.getTitle());
        // The count, the unit text and a white color resource are passed to
        // SetTextUtil.getMultTextSize, and its result becomes the count text.
        helper.setText(R.id.tv_alarm_count, SetTextUtil.getMultTextSize(item.getCount(), "次", R.color.color_white));
        // Prefixes the minutes value with 共持续 ("lasting in total"), and no unit is appended after
        // it.
        helper.setText(R.id.tv_alarm_time,"共持续"+item.getMins());
    }
}
