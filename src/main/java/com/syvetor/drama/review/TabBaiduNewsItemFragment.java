/*
 * Hosts one channel's content page. Arguments written by newInstance are read back in
 * onViewCreated. refreshData then either reruns a stored refresh action or asks the content
 * provider to build a content fragment for the channel. That fragment and its refresh Runnable
 * arrive through onDpFragmentReady, which places the fragment into id_dp_content and keeps the
 * Runnable, so later refreshData calls reuse it instead of loading again.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import kotlin.Unit;
import unnamed.RefreshCallback;
import unnamed.StringDecoder;

public class TabBaiduNewsItemFragment extends LayoutBaseFragment {

    /**
     * Argument keys are decoded once at class load and shared by newInstance and onViewCreated, so
     * both sides use identical keys.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String channel;
    private boolean needRefresh;
    /**
     * Child fragment last handed to showDpFragment; it stays null until onDpFragmentReady runs.
     */
    private Fragment dpFragment;
    /**
     * Refresh action paired with dpFragment; refreshData prefers it over a new load.
     */
    private Runnable refreshFragmentRunnable;

    private static final String CONTENT_POS_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CONTENT_POS_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    private String contentPosId;
    private String contentPosName;


    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the channel stays null, so nothing is loaded.
        if (getArguments() == null) {
            return;
        }

        channel = getArguments().getString(CHANNEL);
        needRefresh = getArguments().getBoolean(NEED_REFRESH);
        contentPosName = getArguments().getString(CONTENT_POS_NAME);
        contentPosId = getArguments().getString(CONTENT_POS_ID);
        // Runs on each view creation; the first time, dpFragment is null, so this always reaches
        // the provider load.
        refreshData();
    }

    // Saved state is deliberately ignored
    @Override
    public void setInitialSavedState(@Nullable SavedState savedState) {
    }

    public static TabBaiduNewsItemFragment newInstance(String channel, boolean needRefresh, String contentPosName, String contentPosId) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channel);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        bundle.putString(CONTENT_POS_NAME, contentPosName);
        bundle.putString(CONTENT_POS_ID, contentPosId);
        TabBaiduNewsItemFragment tabBaiduNewsItemFragment = new TabBaiduNewsItemFragment();
        tabBaiduNewsItemFragment.setArguments(bundle);
        return tabBaiduNewsItemFragment;
    }

    public void refreshData() {
        //如果当前的dpfragment已经添加，直接刷新吧
        if (this.dpFragment != null && this.dpFragment.isAdded() && refreshFragmentRunnable != null) {
            // Taken only when the child is attached and a Runnable is stored; otherwise a fresh
            // load is requested.
            refreshFragmentRunnable.run();
        } else if (!TextUtils.isEmpty(channel)) {
            // Skipped when the channel is null or empty, for example after onViewCreated returned
            // early for missing arguments.
            ComponentManager.Companion.getInstance().getContentProvider().loadContentFragment(getContext(), contentPosId, channel, needRefresh, 2, new RefreshCallback(this));
        }
    }

    private void showDpFragment(Fragment fragment) {
        // Stored even when this fragment is not attached; refreshData then still reloads, because
        // the child's isAdded is false.
        dpFragment = fragment;
        if (isAdded()) {
            try {
                String name = StringDecoder.decode(new byte[]{}, new byte[]{});
                name = this + name;
                // replace swaps out any earlier content fragment, and commitNowAllowingStateLoss
                // applies the change at once, even after state has been saved.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.id_dp_content, fragment)
                        .commitNowAllowingStateLoss();
            } catch (Exception e) {
            }
        } else if (getView() != null) {

        }
    }

    private Unit applyDpFragment(Fragment dpfragment, Runnable refreshFragment) {
        showDpFragment(dpfragment);
        // Set after showDpFragment, so the Runnable is in place only once its fragment has been
        // stored.
        this.refreshFragmentRunnable = refreshFragment;
        return null;
    }

    public Unit onDpFragmentReady(Fragment fragment, Runnable refreshFragment) {
        // Receives the provider's fragment and its refresh action; returns null in place of Kotlin
        // Unit.
        applyDpFragment(fragment, refreshFragment);
        return null;
    }
}
