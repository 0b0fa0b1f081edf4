/*
 * Ties the subclass hooks to the fragment lifecycle: onAttach keeps the host as an Activity,
 * onCreateView inflates the layout and raises a flag, and that flag gates the hooks in
 * onViewCreated and onActivityCreated. initPresenter is declared but is not called from this
 * class.
 */
package com.obvatra.commonlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 功能：Fragment基类。onCreateView 加载 getLayoutId()；由它加载视图时，视图创建后依次调用
 * initData、initView、initEvent，宿主Activity创建后调用 doBusiness。子类自己创建视图
 * （不调用 super.onCreateView）时，这些方法由子类自己调用。
 */
public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View mContentView;
    /** onCreateView 的视图是否由本类加载 */
    private boolean mViewCreatedHere;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the attach context to be an Activity; any other Context throws
        // ClassCastException.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mContentView = inflater.inflate(getLayoutId(), container, false);
        mViewCreatedHere = true;
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass that overrides onCreateView without calling super leaves this flag false, so
        // none of the hooks run here.
        if (mViewCreatedHere) {
            // getArguments is null when the fragment was given no arguments, so initData must
            // accept null.
            initData(getArguments());
            initView(savedInstanceState, view);
            initEvent();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // doBusiness receives the host activity stored in onAttach as its context.
        if (mViewCreatedHere) {
            doBusiness(mActivity);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initPresenter();

    public abstract void initData(Bundle bundle);

    public abstract void initView(Bundle savedInstanceState, View view);

    protected abstract void initEvent();

    public abstract void doBusiness(Context mContext);

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }
}
