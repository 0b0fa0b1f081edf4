/*
 * Shows one alarm-type entry per row: its title, its count with the unit "次", and its total
 * duration after "共持续". BaseQuickAdapter calls convert once for each row it binds.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.entity.responseentity.AlarmStatusResEntity;
import com.prinenor.companyhelper.utils.SetTextUtil;

import java.util.List;

public class AlarmInformationStasticsAdapter extends BaseQuickAdapter<AlarmStatusResEntity.DataBean.AlermTypeListDataBean, BaseViewHolder> {
    public AlarmInformationStasticsAdapter(int layoutResId, @Nullable List<AlarmStatusResEntity.DataBean.AlermTypeListDataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, AlarmStatusResEntity.DataBean.AlermTypeListDataBean item) {
        helper.setText(R.id.tv_alarm_type,item.getTitle());
        // SetTextUtil.getMultTextSize joins the count and its unit into one piece of styled text,
        // using the white color resource, before it is set.
        helper.setText(R.id.tv_alarm_count, SetTextUtil.getMultTextSize(item.getValue(),"次",R.color.color_white));
        // The value of getTimer is appended unchanged, so any unit must already be part of that
        // string.
        helper.setText(R.id.tv_alarm_time,"共持续"+item.getTimer());
    }
}
