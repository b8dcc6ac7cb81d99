/*
 * Builds a review screen from a ViewPager of routed fragments and a bar of three clickable tabs,
 * each an icon plus a label. onViewCreated binds the views and builds two or three pages,
 * depending on a channel check. It then wires both directions: tab clicks go through
 * setCurrentItem, which highlights the tab and moves the pager, and swipes reach refreshUI through
 * the page listener. The highlighted tab lives only in the views' selected state; no index is
 * stored. When the news page is left out, pager positions and tab indices differ, so each path
 * maps between them.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import unnamed.DebugConfig;
import unnamed.DeviceChannelChecker;
import unnamed.DeviceInfoHelper;
import unnamed.PageEntry;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

/**
 * Registered under this path so ARouter can build and return it by route.
 */
@Route(path = "/Drama/ReviewFragment")
public class ReviewFragment extends LayoutBaseFragment {
    /**
     * Clickable containers for the three tabs; each holds the icon and label fields below, which
     * refreshUI toggles as a pair.
     */
    private LinearLayout mine;
    private LinearLayout shoutianxia;
    private LinearLayout shouzixun;
    private ImageView ivMine;
    private TextView tvMine;
    private ImageView ivShoutianxia;
    private TextView tvShoutianxia;
    private ImageView ivShouzixun;
    private TextView tvShouzixun;
    private ViewPager viewPager;
    /**
     * Holds the pages in the order they were added in onViewCreated, which fixes which pager
     * position each tab index reaches.
     */
    private CommonFragmentAdapter<PageEntry<LayoutBaseFragment>> commonFragmentAdapter;

    /**
     * Must run before any click listener or visibility change in onViewCreated, because those use
     * these fields and the fields stay null until here.
     */
    private void initView(View inflate) {
        shoutianxia = inflate.findViewById(R.id.shoutianxia);
        ivShoutianxia = inflate.findViewById(R.id.iv_shoutianxia);
        tvShoutianxia = inflate.findViewById(R.id.tv_shoutianxia);
        // Each label text comes from StringDecoder, not from the layout.
        tvShoutianxia.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        shouzixun = inflate.findViewById(R.id.shouzixun);
        ivShouzixun = inflate.findViewById(R.id.iv_shouzixun);
        tvShouzixun = inflate.findViewById(R.id.tv_shouzixun);
        tvShouzixun.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mine = inflate.findViewById(R.id.mine);
        ivMine = inflate.findViewById(R.id.iv_mine);
        tvMine = inflate.findViewById(R.id.tv_mine);
        tvMine.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Tab index 0, 1 and 2 map to the first, news and mine tabs. Exactly one icon and label pair
     * is selected at a time, so the selected-state drawables switch together. Any other index
     * matches no case and leaves every tab unchanged.
     */
    private void refreshUI(int position) {
        switch (position) {
            case 0:
                ivShoutianxia.setSelected(true);
                tvShoutianxia.setSelected(true);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 1:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(true);
                tvShouzixun.setSelected(true);
                ivMine.setSelected(false);
                tvMine.setSelected(false);
                break;
            case 2:
                ivShoutianxia.setSelected(false);
                tvShoutianxia.setSelected(false);
                ivShouzixun.setSelected(false);
                tvShouzixun.setSelected(false);
                ivMine.setSelected(true);
                tvMine.setSelected(true);
                break;
        }
    }

    /**
     * Highlights the tab before moving the pager; the page listener then calls refreshUI again
     * with the mapped position, which gives the same result.
     */
    private void setCurrentItem(int index) {
        refreshUI(index);
        viewPager.setCurrentItem(index);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        // Sets a light status bar and applies a status bar margin to the root view.
        StatusBarHelper.setLightStatusBar(getActivity());
        StatusBarHelper.applyStatusBarMargin(getActivity(), view);

        viewPager = view.findViewById(R.id.viewPager);

        List<PageEntry<LayoutBaseFragment>> fragments = new ArrayList<>();

        // Builds a routed fragment with one string extra, the debug-aware source id plus a decoded
        // suffix, and two boolean extras set to true and false. navigation() returns the fragment
        // instance, cast to LayoutBaseFragment.
        LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance().build(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true)
                .withBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false).navigation();

        // Built with the same pattern of extras as the first fragment; it becomes the last page,
        // which the mine tab reaches.
        LayoutBaseFragment fragment1 = (LayoutBaseFragment) ARouter.getInstance().build(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        true)
                .withBoolean(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        false).navigation();

        // Page 0 always holds the first routed fragment.
        fragments.add(new PageEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment));

        // Decides the page count: if the check is true, the news tab is hidden and there are 2
        // pages; if false, the news page sits at position 1 and there are 3.
        boolean hideNews = DeviceChannelChecker.isBlockedChannel(getContext());
        if (hideNews) {
            shouzixun.setVisibility(View.GONE);
        } else {
            shouzixun.setVisibility(View.VISIBLE);
            fragments.add(new PageEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance()));
        }

        // Added last, so it sits at position 2 with news shown and at position 1 with news hidden.
        fragments.add(new PageEntry<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment1));
        commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), fragments);
        viewPager.setAdapter(commonFragmentAdapter);
        // Keeps every page alive: 3 pages give a limit of 2 and 2 pages give a limit of 1, so
        // switching tabs never rebuilds a page.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With news hidden, pager position 1 is the mine page, so it maps to tab index 2.
                // Example: hideNews true, swipe to position 1, and refreshUI(2) highlights mine.
                refreshUI(hideNews && position == 1 ? 2 : position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Switches first, then reports the click to the Sensors Data SDK.
        shoutianxia.setOnClickListener(v -> {
            setCurrentItem(0);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Reachable only when the news tab is visible, since the hidden container takes no clicks.
        shouzixun.setOnClickListener(v -> {
            setCurrentItem(1);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // Index 2 also works when only 2 pages exist: ViewPager clamps an index past the end to
        // the last page, position 1, which is the mine page.
        mine.setOnClickListener(v -> {
            setCurrentItem(2);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Highlights the first tab so the bar matches the pager's starting page 0 when the view is
        // first shown.
        refreshUI(0);
    }
}
