/*
 * Shows a list of content items fetched through a ContentProvider and inserts an ad placeholder
 * after every BAIDU_COUNT content items. initData reads the content config from the arguments and
 * creates the adapter and backing list. initSetup then registers the page with the SDK and wires
 * pull-to-refresh, load-more and item clicks. The SDK calls back onLoaded with a provider and
 * channels, and the fragment asks the provider to load the first channel. Results arrive in
 * onLoadedContent, which appends to mInfoData and pushes it to the adapter. initView must run
 * before initData, because initSetup uses mLoadView and mRecyclerView.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.R;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ContentDataModel;
import unnamed.ContentItem;
import unnamed.ContentListener;
import unnamed.ContentProvider;
import unnamed.ContentRefreshListener;
import unnamed.DelegatingContent;
import unnamed.LoadingAware;
import unnamed.ContentParams;
import unnamed.PluginViewState;
import unnamed.SdkInitializer;
import unnamed.StringDecoder;
import unnamed.StringHolder2;
import unnamed.ToastUtil;
import unnamed.ViewUtils2;

public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingAware,
        ContentRefreshListener, ContentListener {
    /**
     * Number of content items between ad slots; with 3 the list runs content, content, content,
     * ad, and so on.
     */
    private static final int BAIDU_COUNT = 3;
    private static final String[] XM_AD_POSITION = new String[]{

    };

    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;
    /**
     * Provider and channels from the last onLoaded call; refresh and load-more reuse them, so both
     * stay null until the first callback.
     */
    private ContentProvider mLoader;
    private List<ContentItem> mInfoData;
    private ContentBaiduInfoAdapter mAdapter;
    private List<String> mChannels;
    /**
     * Content items added since the last ad slot; it carries over between pages so ad spacing
     * continues across loads.
     */
    private int mCount = 0;
    private PluginViewState mPluginViewState;
    private String mContentId;
    /**
     * Next index into XM_AD_POSITION, advanced once per inserted ad and reset to 0 when a config
     * is read.
     */
    private int mAdIdIndex;

    /**
     * If refresh or load-more fires before the first onLoaded, mChannels is null and onLoaded
     * returns without loading anything.
     */
    private void initSetup() {
        loadData();
        mLoadView.setLoadListener(new ContentBaiduInfoLoadView.LoadListener() {
            @Override
            public void onLoadMore() {
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onRefresh() {
                // Restarts ad spacing for the refreshed list; the old items are cleared in
                // onLoadedContent while isRefreshing is true.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions past the data, such as footer rows, are only tracked and not
                // dispatched.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }

                ContentItem holder = mInfoData.get(position);
                // Only DelegatingContent items handle clicks; ad placeholders are only tracked.
                if (holder instanceof DelegatingContent) {
                    ((DelegatingContent) holder).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    private void loadData() {
        // Without a content id no page is registered with the SDK, and the list stays hidden.
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }

        ContentParams config = ContentParams.createBuilder(mContentId).setOptions(this).build();
        SdkInitializer.getConfig().onPageAttached(requireActivity(), config);
    }

    @Override
    public int getLayoutId() {
        return R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Only a ContentConfig stored under the decoded key sets the content id; a missing or
            // different value leaves mContentId null, so loadData returns early.
            Serializable obj = bundle.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof ContentConfig) {
                ContentConfig config = (ContentConfig) obj;
                mContentId = config.contentPosId;
                mAdIdIndex = 0;
            }
        }

        // Both must exist before initSetup, which attaches mAdapter to the list view.
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();
        initSetup();
    }

    @Override
    public void initView() {
        mLoadView = (ContentBaiduInfoLoadView) findViewById(R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Stays hidden until onLoadedContent shows it with the first result.
        ViewUtils2.hide(mLoadView);
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // Only the currently attached rows are visited, and each ad row releases its
            // controllers.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View itemView = mRecyclerView.getChildAt(i);
                if (itemView instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) itemView).destroy();
                }
            }
        }

        super.onDestroy();
    }

    @Override
    public void onLoaded(@NonNull ContentProvider loader, List<String> channels) {
        if (channels != mChannels) {
            mChannels = channels;
        }

        if (loader != mLoader) {
            mLoader = loader;
        }

        // Only the first channel is loaded; a null or empty list keeps the stored values but
        // starts no load.
        if (channels == null || channels.isEmpty()) {
            return;
        }

        mLoader.loadContent(channels.get(0), this);
    }

    @Override
    public void onLoadedContent(String channel, List<ContentDataModel> list) {
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }

        // mAdapter is null only before initData, and then the view and data are left untouched
        // while finishLoading still runs.
        if (mAdapter != null) {
            ViewUtils2.show(mLoadView);

            // A refresh replaces the list, while a load-more appends to it.
            if (mLoadView.isRefreshing()) {
                mInfoData.clear();
            }

            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    DelegatingContent infoContentHolder = new DelegatingContent(list.get(i));
                    mInfoData.add(infoContentHolder);

                    // 每 BAIDU_COUNT 条内容后插入一条广告
                    mCount++;
                    // Example: mCount starts at 0 and a page has 5 items; after item 3 an ad is
                    // added and mCount resets, and items 4 and 5 leave it at 2, so the next page
                    // gets an ad after its first item.
                    if (mCount == BAIDU_COUNT) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }

                        StringHolder2 adHolder = new StringHolder2(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(adHolder);
                        mCount = 0;
                    }
                }

                // The listener is replaced on each page; it removes only ad placeholders and
                // pushes the list again only when an item was actually removed.
                mAdapter.setRemoveListener(new ContentBaiduInfoItemXmView.AdRemoveListener() {
                    @Override
                    public synchronized void onRemove(ContentItem holder) {
                        if (holder instanceof StringHolder2) {
                            if (mInfoData.remove(holder)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                // Data is pushed only when the page had items.
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }

        // Runs for every result, ending the current refresh or load-more state.
        mLoadView.finishLoading();
    }

    @Override
    public void onLoadedContentError(String channel) {
        if (mLoadView.isRefreshing()) {
            // The toast shows only during a refresh; during a load-more only the footer is
            // updated.
            ToastUtil.showLongToast(requireContext(), channel);
        }

        mLoadView.updateFooterState();
    }

    @Override
    public void onLoadedError(String channel) {
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }

        mLoadView.updateFooterState();
    }

    @Override
    public void setLoading(PluginViewState state) {
        // This state receives loading updates from onLoadedContent and error updates from
        // onLoadedError.
        mPluginViewState = state;
    }



}
