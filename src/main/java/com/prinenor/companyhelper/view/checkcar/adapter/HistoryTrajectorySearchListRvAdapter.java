/*
 * Lists plain strings, setting each one as the text of the row's name_tv view. The three
 * constructors pass straight through to BaseQuickAdapter.
 */
package com.prinenor.companyhelper.view.checkcar.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prinenor.companyhelper.R;

import java.util.List;

public class HistoryTrajectorySearchListRvAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HistoryTrajectorySearchListRvAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    public HistoryTrajectorySearchListRvAdapter(@Nullable List<String> data) {
        super(data);
    }

    public HistoryTrajectorySearchListRvAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown unchanged. This adapter adds no formatting and no null handling.
        helper.setText(R.id.name_tv,item);
    }
}
