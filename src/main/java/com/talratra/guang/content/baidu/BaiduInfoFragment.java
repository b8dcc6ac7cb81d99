package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.BaiduAdController;
import unnamed.ContentParams;
import unnamed.ContentRequestBuilder2;
import unnamed.ContentView;
import unnamed.LoadErrorListener;
import unnamed.LoadingAware;
import unnamed.PluginViewState;
import unnamed.RequestCallbacks;
import unnamed.ReportUtil;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements LoadingAware,
        PluginViewState, ContentView {

    private ViewGroup mContentView;

    /**
     * 百度广告布局
     */
    private BaiduAdController mAdLayout;

    private String mChannel;

    private PluginViewState mPluginViewState;

    private ContentParams mParams;

    /**
     * 内容配置信息
     */
    private ContentConfig mConfig;

    @Override
    public void changeError(int code) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeError(code);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int state) {
        long startTime = System.currentTimeMillis();
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(state);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public CpuAdView getContentView() {
        long startTime = System.currentTimeMillis();
        CpuAdView result = mAdLayout ==  null ? null : mAdLayout.getAdView();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void loadInfo(ContentParams params) {
        long startTime = System.currentTimeMillis();
        mParams = params;
        if (mContentView != null && params != null) {
            nativeLoadInfo(params);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        mContentView = new FrameLayout(inflater.getContext());
        if (mParams != null) {
            nativeLoadInfo(mParams);
        }
        ViewGroup result = mContentView;
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout != null) {
            mAdLayout.destroy();
        }
        super.onDestroy();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        boolean result = mAdLayout != null && mAdLayout.onKeyBackDown(keyCode, event);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        if (mAdLayout != null) {
            mAdLayout.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (mAdLayout != null) {
            mAdLayout.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestData() {
        long startTime = System.currentTimeMillis();
        if (mAdLayout !=  null) {
            mAdLayout.reload();
            ReportUtil.newBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setConfig(mConfig)
                    .send();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(PluginViewState pluginViewState) {
        long startTime = System.currentTimeMillis();
        mPluginViewState = pluginViewState;
        if (mAdLayout != null) {
            mAdLayout.setLoading(this);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 本地进行内容视图加载
     *
     * @param params 页面参数
     */
    private void nativeLoadInfo(@NonNull ContentParams params) {
        long startTime = System.currentTimeMillis();
        Bundle bundle = getArguments();
        ContentConfig config = null;
        if (bundle != null) {
            config = (ContentConfig) bundle.getSerializable(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            mChannel = bundle.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 没有配置信息进行联网获取
        if (config == null) {
            ContentNetworkController networkController = new ContentNetworkController(mContentView.getContext());
            networkController
                    .getContentConfig(params.getKey())
                    .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                        public void onConfigLoaded(ContentConfig config) {
                            long innerStartTime = System.currentTimeMillis();
                            loadInfoView(params, config);
                            long innerCost = System.currentTimeMillis() - innerStartTime;
                            if (innerCost > 1709279399708L) {
                                System.out.println(innerCost + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object result) {
                            long innerStartTime = System.currentTimeMillis();
                            onConfigLoaded((ContentConfig) result);
                            long innerCost = System.currentTimeMillis() - innerStartTime;
                            if (innerCost > 1709279399708L) {
                                System.out.println(innerCost + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    })
                    .setErrorListener(new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError error) {
                            long innerStartTime = System.currentTimeMillis();
                            BaiduInfoFragment.this.changeError(0);
                            LoadErrorListener listener = params.getOptions();
                            if (listener != null) {
                                listener.onLoadedError(error.getMessage());
                            }
                            long innerCost = System.currentTimeMillis() - innerStartTime;
                            if (innerCost > 1709279399708L) {
                                System.out.println(innerCost + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                            }
                        }
                    })
                    .execute();
        } else {
            loadInfoView(params, config);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadInfoView(ContentParams params, ContentConfig config) {
        long startTime = System.currentTimeMillis();
        mConfig = config;
        if (mAdLayout == null) {
            if (TextUtils.isEmpty(mChannel)) {
                mChannel = config == null ? null : String.valueOf(config.getChannelId());
            }
            mAdLayout = new BaiduAdController(new ContentRequestBuilder2(params, config, mChannel));
        }
        View result = mAdLayout.createView(mContentView.getContext());
        if (mAdLayout == null) {
            changeLoading(View.INVISIBLE);
        } else {
            mAdLayout.setLoading(this);
        }
        mContentView.addView(result, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709279399709L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
