/*
 * Builds a screen with a one-row grid of icon tabs above a ViewPager of child fragments. initData
 * makes three or four TabItem entries, each wrapping a fragment built through ARouter or a factory
 * method. The one tabs list feeds both the tab adapter and the page adapter, so tab i is always
 * page i. Each TabItem's selected flag is the shared state: swipes and taps both end in
 * refreshTabUI, which updates the flags and redraws only the tabs that changed.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.diff.BaseQuickDiffCallback;
import com.syvetor.basis.base.adapter.CommonFragmentAdapter;
import com.syvetor.basis.base.fragment.BaseFragment;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.DeviceChannelChecker;
import unnamed.DeviceInfoHelper;
import unnamed.ConfigConstants;
import unnamed.DebugConfig;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.FragmentTab;

/**
 * Registered under this ARouter path, so the fragment can be built by path string instead of by
 * class.
 */
@Route(path = "/Drama/ReviewFragment4")
public class ReviewFragment4 extends LayoutBaseFragment {
    private TabAdapter tabAdapter;
    /**
     * Insertion order in initData fixes both the tab position and the page position, and
     * TabItem.selected here is the only record of which tab is highlighted.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;
    private ViewPager viewPager;
    private RecyclerView rlTab;

    /**
     * Binds one TabItem to the tab layout, choosing text color and icon from its selected flag.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
        public TabAdapter() {
            super(R.layout.video_fragment_audit_review_4_tab, new ArrayList<>());
        }

        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            // This partial-update path sets the same three views as convert and ignores the
            // payload contents, so each tab looks the same whichever path redraws it.
            super.convertPayloads(helper, item, payloads);
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            // Color.parseColor throws IllegalArgumentException if the decoded string is not a
            // color it can parse.
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selIcon : item.norIcon);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            helper.setText(R.id.tv_tab_text, item.tabTitle);
            helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selIcon : item.norIcon);
        }
    }

    /**
     * Pairs a tab's title, two icons and selection flag with the fragment shown on its page; the
     * FragmentTab methods expose the fragment and title to whatever holds the list.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {
        public final String tabTitle;
        @DrawableRes
        public int selIcon;
        @DrawableRes
        public int norIcon;

        /**
         * Changed only by refreshTabUI; the adapter reads it to choose between selIcon and
         * norIcon.
         */
        public boolean selected;
        private final T fragment;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }

        /**
         * The comparison includes selected and both icons, so a tab whose flag flipped no longer
         * equals its earlier state. The diff callback in initData relies on this for both its
         * identity and its content checks.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> kShareVoiceTabItem = (TabItem<?>) o;
            return selIcon == kShareVoiceTabItem.selIcon &&
                    norIcon == kShareVoiceTabItem.norIcon &&
                    selected == kShareVoiceTabItem.selected &&
                    Objects.equals(tabTitle, kShareVoiceTabItem.tabTitle) &&
                    Objects.equals(fragment, kShareVoiceTabItem.fragment);
        }

        @Override
        public int hashCode() {
            // Hashes the same fields equals compares, so the hash changes whenever selected or an
            // icon is changed on an existing item.
            return Objects.hash(tabTitle, fragment, selIcon, norIcon, selected);
        }
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_4;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setLightStatusBar(getActivity());
        // initView must come first, because initData uses viewPager and rlTab right away.
        initView(view);
        initData();
    }

    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);
        // navigation() returns Object, so the result is cast. The route's fragment gets the source
        // id with a suffix appended and two boolean flags, here false then true.
        LayoutBaseFragment audioNewFragment = (LayoutBaseFragment) ARouter.getInstance().
                build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.getConfig()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> audioNewTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), audioNewFragment);
        audioNewTab.selIcon = R.drawable.review4_topic_sel;
        audioNewTab.norIcon = R.drawable.review4_topic_nor;
        tabs.add(audioNewTab);
        // The news tab is added only if neither check holds, so the bar has four tabs or three.
        if (!DeviceChannelChecker.isBrandGroupThree(getContext()) && !isKsdjZiXunHideChannel()) {
            TabItem news = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment4.newInstance());
            news.selIcon = R.drawable.review4_new_sel;
            news.norIcon = R.drawable.review4_new_nor;
            tabs.add(news);
        }
        LayoutBaseFragment reviewTextTextFragment = (LayoutBaseFragment) ARouter.getInstance().
                build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.getConfig()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .navigation();
        TabItem<LayoutBaseFragment> text = new TabItem<LayoutBaseFragment>(StringDecoder.decode(new byte[]{}, new byte[]{}), reviewTextTextFragment);
        text.selIcon = R.drawable.review4_text_sel;
        text.norIcon = R.drawable.review4_text_nor;
        tabs.add(text);
        // Same route pattern as the two pages above, but with the two boolean flags in the
        // opposite order, true then false.
        LayoutBaseFragment audioMeFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.getConfig()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
                .navigation();
        TabItem<LayoutBaseFragment> me = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), audioMeFragment);
        me.selIcon = R.drawable.review4_mine_sel;
        me.norIcon = R.drawable.review4_mine_nor;
        tabs.add(me);
        // Span count equals the tab count, so every tab gets an equal column in one row; with four
        // tabs the grid has four columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Passing the tabs list itself means the adapter and this fragment see the same TabItem
        // objects, so flag changes made in refreshTabUI show up in the next bind.
        tabAdapter.setNewDiffData(new BaseQuickDiffCallback<TabItem<LayoutBaseFragment>>(tabs) {
            @Override
            public boolean areItemsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull TabItem<LayoutBaseFragment> oldItem, @NonNull TabItem<LayoutBaseFragment> newItem) {
                return oldItem.equals(newItem);
            }
        });
        // Handing over the same list keeps page positions aligned with tab positions.
        CommonFragmentAdapter fragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of size minus one keeps every page alive once created; with four tabs, three
        // pages stay offscreen and none is destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The swipe path: a page settling on a new position moves the highlight to the
                // matching tab.
                refreshTabUI(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tap path: a tab at position p opens page p, because both adapters share one
                // list order.
                setCurrentItem(position);
            }
        });
        // No flag is true before this call, so it gives the first tab its highlight.
        setCurrentItem(0);
    }

    private void initView(View view) {
        viewPager = view.findViewById(R.id.viewPager);
        rlTab = view.findViewById(R.id.rl_tab);
    }

    // The news tab is hidden for this product on certain device groups
    private boolean isKsdjZiXunHideChannel() {
        return ConfigConstants.productName.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && (DeviceChannelChecker.isBrandGroupTwo(getContext())
                || DeviceChannelChecker.isBrandGroupThree(getContext())
                || DeviceChannelChecker.isBrandGroupFour(getContext())
                || DeviceChannelChecker.isBrandGroupOne(getContext()));
    }

    /**
     * Walks every tab and notifies only those whose flag actually changes. For example, moving
     * from 0 to 2 flips and redraws tabs 0 and 2 and leaves the others alone. An index outside the
     * list leaves every tab unselected.
     */
    private void refreshTabUI(int currentIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentIndex) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    tabAdapter.notifyItemChanged(i, null);
                }
            } else {
                if (tabs.get(i).selected) {
                    tabs.get(i).selected = false;
                    tabAdapter.notifyItemChanged(i, null);
                }
            }
        }
    }

    private void setCurrentItem(int index) {
        // Calls refreshTabUI directly instead of waiting for onPageSelected, so the bar is updated
        // even if no page-selected event fires. When the listener also fires, the second pass
        // finds the flags already set and notifies nothing.
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }
}
