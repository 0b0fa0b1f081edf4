/*
 * Base fragment that inflates its layout only once and builds the model and presenter from its
 * type arguments. It binds views, then runs the subclass hooks across onCreateView, onViewCreated
 * and onActivityCreated, in that order.
 */
package com.prinenor.companyhelper.app;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.obvatra.commonlibrary.base.BaseFragment;
import com.obvatra.commonlibrary.base.BaseModel;
import com.obvatra.commonlibrary.base.BasePresenter;
import com.obvatra.commonlibrary.base.BaseView;
import com.obvatra.commonlibrary.utils.other.TUtil;

/**
 * 功能：自定义高度每一个基类Fragment
 */
public abstract class AppBaseFragment<M extends BaseModel, P extends BasePresenter>
        extends BaseFragment implements BaseView {
    public M mModel;
    public P mPresenter;
    private Unbinder mUnbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //保存Fragment实例属性
        setRetainInstance(true);

        //创建view(子类需实现getLayoutId()方法返回布局文件id)
        if (mContentView == null) {
            // Inflated only once: because the instance is retained, a later onCreateView reuses
            // the same view, so state held in it survives configuration changes.
            mContentView = inflater.inflate(getLayoutId(), null);
        }

        //视图绑定
        mUnbinder = ButterKnife.bind(this, mContentView);

        //获取泛型T所代表的具体类对象
        mPresenter = TUtil.getT(this, 1);
        mModel = TUtil.getT(this, 0);

        //presenter不为null时，给presenter设置所在Activity作为上下文
        if (mPresenter != null) {
            // Set before initPresenter, so the presenter already has an Activity context when that
            // hook runs.
            mPresenter.mContext = getActivity();
        }
        initPresenter();

        return mContentView;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取intent数据放在状态初始化中获取
        Bundle extras = getArguments();
        // getArguments returns null when no arguments were set, so initData must accept null.
        initData(extras);

        initView(savedInstanceState, mContentView);
        initEvent();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        doBusiness(mActivity);
    }

    @Override
    public void onDestroyView() {
        // Unbinding here while mContentView is kept lets the next onCreateView bind the reused
        // view afresh.
        super.onDestroyView();
        //释放资源
        mUnbinder.unbind();
    }
}
