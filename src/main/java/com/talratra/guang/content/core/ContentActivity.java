/*
 * Shows one piece of remote content in a screen with an action bar, a loading view, an error view
 * and a content container. onCreate and onNewIntent read a title, a content id and a session id
 * from the intent. reset then shows the title and, when a content id is present, requests that
 * content's configuration over the network along with the session id. The returned configuration's
 * type and platform pick which fragment fills the container. The activity also serves as the
 * PluginViewState that those fragments call to switch between the loading and error views.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.ContentLoaderFactory;
import unnamed.ContentParams;
import unnamed.LoadingAware;
import unnamed.Logger;
import unnamed.ModuleRegistry2;
import unnamed.PluginViewState;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.ViewUtils2;

/**
 * @Description 内容Activity
 */
public class ContentActivity extends BaseActivity implements PluginViewState {

    /**
     * Action Bar
     */
    private CommonActionBar mActionBar;
    /**
     * 加载动画
     */
    private View mLayoutLoading;
    /**
     * 加载失败界面
     */
    private CommonErrorView mLayoutError;

    /**
     * 会话Id
     */
    private String mSessionId;

    /**
     * 标题
     */
    private String mTitle;
    /**
     * 内容Id
     */
    private String mContentId;

    /**
     * @Description 解析数据
     */
    private void initData() {
        long currentTimeMillis = System.currentTimeMillis();
        parseData(getIntent());
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @Description 初始化监听并重置内容
     */
    private void initSetup() {
        long currentTimeMillis = System.currentTimeMillis();
        // The back button just finishes the activity; the click is then handed to the analytics
        // helper.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394744L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });

        // The error view's refresh button retries the same request with the current mContentId and
        // mSessionId.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                long currentTimeMillis = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394744L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });
        reset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @Description 初始化控件
     */
    private void initView() {
        // These lookups only work after setContentView. Run earlier, all three fields would be
        // null and initSetup would throw a NullPointerException.
        long currentTimeMillis = System.currentTimeMillis();
        // 动作栏
        mActionBar = (CommonActionBar) findViewById(R.id.content_sdk_content_layout_actionbar);
        // 加载动画
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        // 加载失败
        mLayoutError = (CommonErrorView) findViewById(R.id.content_sdk_content_layout_error);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @Description 获取数据
     */
    private void loadDataFromNetwork() {
        long currentTimeMillis = System.currentTimeMillis();
        // Each attempt starts by hiding the error view and showing the loading view, so a retry
        // from the refresh button looks the same as the first load.
        ViewUtils2.hide(mLayoutError);
        ViewUtils2.show(mLayoutLoading);
        // A new controller is built for each request, so a retry carries whatever session id is
        // current at that moment.
        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        // Both callbacks are attached before fetchData sends the request; they run later, when the
        // response or error arrives.
        controller.getContentConfig(mContentId).setSuccessListener(new RequestCallbacks.SuccessCallback<ContentConfig>() {
            @Override
            public void onSuccess(ContentConfig response) {
                long currentTimeMillis = System.currentTimeMillis();
                // A null configuration is treated like a failure: the loading view is swapped for
                // the error view so the user can retry.
                if (response == null) {
                    ViewUtils2.hide(mLayoutLoading);
                    ViewUtils2.show(mLayoutError);
                    long l = System.currentTimeMillis() - currentTimeMillis;
                    if (l > 1709279394745L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                // The session id from the intent is copied onto the configuration, so the fragment
                // that receives it sees the same session.
                response.setSessionId(mSessionId);
                showContent(response);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394745L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).setErrorListener(new RequestCallbacks.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                long currentTimeMillis = System.currentTimeMillis();
                // A request error is shown the same way as a null response, and is also logged.
                ViewUtils2.hide(mLayoutLoading);
                ViewUtils2.show(mLayoutError);
                Logger.logThrowable(error);
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1709279394744L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        }).fetchData();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param intent 携带的数据
     * @Description 解析数据
     */
    private void parseData(Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        // With a null intent, the three fields keep their previous values, which are null on first
        // creation.
        if (intent == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394745L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A missing extra makes getStringExtra return null. For the title or content id, reset
        // then skips setting the title or sending the request.
        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @Description 重置内容
     */
    private void reset() {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty title leaves the action bar's current title in place rather than
        // clearing it.
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        // Without a content id nothing is requested, so the loading and error views stay as they
        // are.
        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param info 内容详情
     * @Description 展示内容
     */
    private void showContent(ContentConfig info) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null configuration falls back to the error view, the same as the null check in
        // onSuccess.
        if (info == null) {
            ViewUtils2.hide(mLayoutLoading);
            ViewUtils2.show(mLayoutError);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709279394745L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String type = info.type;
        String platform = info.platform;
        String adId = info.contentPosId;
        // Dispatch: INFO on the BAIDU platform gets a ContentBaiduInfoFragment. HOT_SEARCH on
        // BAIDU gets a fragment from the registered ContentLoaderFactory. Any other type or
        // platform is only logged, with the type appended.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle bundle = new Bundle();
                // The configuration goes into the fragment's arguments through putSerializable, so
                // ContentConfig must stay Serializable for this to compile.
                bundle.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), info);
                fragment.setArguments(bundle);
                // The activity passes itself as the PluginViewState, so the fragment can later
                // hide the loading view or show the error view through changeLoading and
                // changeError.
                fragment.setLoading(this);
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                // replace removes any fragment left in the container by an earlier load, so a
                // retry or onNewIntent swaps the content instead of stacking it.
                ft.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the transaction go through even if the response
                // arrives after the activity's state was saved, where commit would throw. The
                // trade-off is that the change can be lost if the activity is later restored.
                ft.commitAllowingStateLoss();
            } else {
                Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // info.contentPosId is the only value put into the loader parameters.
                ContentParams params = ContentParams.createBuilder(adId).build();
                // The loader is built from this activity, the parameters and the configuration,
                // and its fragment goes into the same container as in the INFO case.
                Fragment fragment = ModuleRegistry2.getModule(ContentLoaderFactory.class).createLoader(this, params, info).createFragment(String.valueOf(1090));
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.content_sdk_content_layout_content, fragment);
                ft.commitAllowingStateLoss();
                // A fragment that can report its own loading state gets this activity for that.
                // Otherwise the loading view is hidden at once, because nothing else would hide
                // it. Calling setLoading after the commit still reaches the fragment before it is
                // attached, since the transaction is only scheduled.
                if (fragment instanceof LoadingAware) {
                    ((LoadingAware) fragment).setLoading(this);
                } else {
                    ViewUtils2.hide(mLayoutLoading);
                }
            } else {
                Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            Logger.logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int error) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewUtils2.hide(mLayoutLoading);
        // Zero shows the error view and any other value hides it. The loading view is hidden first
        // in both cases: changeError(0) leaves only the error view visible, while changeError(1)
        // leaves neither.
        if (error == 0) {
            ViewUtils2.show(mLayoutError);
        } else {
            ViewUtils2.hide(mLayoutError);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int loading) {
        long currentTimeMillis = System.currentTimeMillis();
        ViewUtils2.hide(mLayoutError);
        // Zero shows the loading view and any other value hides it. The error view is hidden
        // first, so changeLoading(0) after a failure replaces the error view with the loading
        // view.
        if (loading == 0) {
            ViewUtils2.show(mLayoutLoading);
        } else {
            ViewUtils2.hide(mLayoutLoading);
        }
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long currentTimeMillis = System.currentTimeMillis();
        super.finish();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // The extras are read before the layout is set and the views are found after it. initSetup
        // runs last because its reset needs both the views and the extras.
        initData();
        setContentView(R.layout.content_sdk_activity_content);
        initView();
        initSetup();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        long currentTimeMillis = System.currentTimeMillis();
        // A new intent replaces the title, content id and session id, then reloads through reset.
        // The click listeners from initSetup stay in place, so only reset is repeated.
        super.onNewIntent(intent);
        parseData(intent);
        reset();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709279394745L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
