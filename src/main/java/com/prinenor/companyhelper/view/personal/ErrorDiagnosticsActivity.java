/*
 * A screen that inflates activity_error_diagnostics and binds a single TextView; every lifecycle
 * hook is empty, so it shows only what that layout defines.
 */
package com.prinenor.companyhelper.view.personal;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.prinenor.companyhelper.R;
import com.prinenor.companyhelper.app.AppBaseActivity;
import com.prinenor.companyhelper.entity.responseentity.GetUserMenuResEntity;

import java.util.List;

public class ErrorDiagnosticsActivity extends AppBaseActivity {


    /**
     * Bound by id, but nothing here sets its text, so it keeps the text from the layout.
     */
    @BindView(R.id.test)
    TextView test;
    private List<GetUserMenuResEntity.DataBean.ChildMenuBeanXXX> caidan;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_error_diagnostics;
    }

    @Override
    public void initData(Bundle savedInstanceState) {



    }

    @Override
    protected void initPresenter() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
