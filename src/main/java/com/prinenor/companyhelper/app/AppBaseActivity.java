/*
 * Base activity that builds the model and presenter from its type arguments and binds views. It
 * then calls the subclass hooks in a fixed order, and releases the presenter and the view bindings
 * on destroy.
 */
package com.prinenor.companyhelper.app;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvatra.commonlibrary.base.BaseActivity;
import com.obvatra.commonlibrary.base.BaseModel;
import com.obvatra.commonlibrary.base.BasePresenter;
import com.obvatra.commonlibrary.base.BaseView;
import com.obvatra.commonlibrary.utils.other.TUtil;

/**
 * 功能：自定义高度每一个基类activity
 */
public abstract class AppBaseActivity<M extends BaseModel, P extends BasePresenter>
        extends BaseActivity implements BaseView {
    public Context mContext;
    public P mPresenter;
    public M mModel;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //获取泛型所代表的具体类对象
        mModel = TUtil.getT(this, 0);
        // Index 0 is the model and index 1 the presenter, matching the order of the type
        // parameters; onDestroy null-checks the presenter.
        mPresenter = TUtil.getT(this, 1);

        mUnbinder = ButterKnife.bind(this);//视图绑定

        initPresenter();//初始化Presenter

        // getExtras returns null when the intent carries no extras, so initData must accept a null
        // bundle.
        Bundle extras = getIntent().getExtras();
        initData(extras);
        initView();
        initEvent();
        initMap(savedInstanceState);
        doBusiness(this);

    }

    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachVM();
        mUnbinder.unbind();
    }

    public void initMap(Bundle savedInstanceState){}

}
