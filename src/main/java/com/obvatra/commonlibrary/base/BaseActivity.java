/*
 * Gives every activity the same start and end: onCreate registers it with the AppManager singleton
 * and sets the layout the subclass names, and onDestroy removes it again. The init and business
 * hooks are only declared, so each subclass calls them itself. The startActivity helpers build an
 * explicit Intent for a class.
 */
package com.obvatra.commonlibrary.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.obvatra.commonlibrary.utils.app.AppManager;

/**
 * 功能：Activity基类。只设置布局并登记到AppManager，各个初始化方法由子类调用。
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // getLayoutId is called twice, once here and once for setContentView, so it must return
        // the same id each time; returning 0 leaves the content view to the subclass.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    /** 布局id，0 表示不设置布局 */
    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    public abstract void initData(Bundle bundle);

    protected abstract void initView();

    protected abstract void initEvent();

    public abstract void doBusiness(Context mContext);

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    /** bundle 作为 Intent 的 extras */
    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }
}
