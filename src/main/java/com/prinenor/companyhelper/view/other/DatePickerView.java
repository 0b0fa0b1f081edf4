/*
 * An activity whose hooks all do nothing: getLayoutId returns 0, no views are bound, no presenter
 * is made and no data is loaded.
 */
package com.prinenor.companyhelper.view.other;

import android.content.Context;
import android.os.Bundle;

import com.prinenor.companyhelper.app.AppBaseActivity;

public class DatePickerView extends AppBaseActivity {
    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initPresenter() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
