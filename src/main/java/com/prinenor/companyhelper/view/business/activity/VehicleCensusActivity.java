/*
 * Declares a screen on the AppBaseActivity lifecycle whose hooks are all empty and whose
 * getLayoutId returns 0, so nothing here sets up views, loads data or handles input.
 */
package com.prinenor.companyhelper.view.business.activity;

import android.content.Context;
import android.os.Bundle;

import com.prinenor.companyhelper.app.AppBaseActivity;

public class VehicleCensusActivity extends AppBaseActivity{


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initPresenter() {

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
