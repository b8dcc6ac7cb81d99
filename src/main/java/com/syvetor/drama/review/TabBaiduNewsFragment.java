/*
 * Builds a tabbed news screen. Once the view exists, it asks the shared content provider for the
 * channel list. When that list reaches onChannelsLoaded, each item that contains a decoded
 * separator becomes a title/channel tab, backed by its own TabBaiduNewsItemFragment. The tabs live
 * in SHOW_TABS, which the pager adapter reads by reference. The TabLayout is bound to the
 * ViewPager only after the adapter is set. An argument flag set through newInstance stretches a
 * placeholder view to the real status bar height.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AppHolder;
import unnamed.ChannelsCallback;
import unnamed.ContentRequest;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

public class TabBaiduNewsFragment extends LayoutBaseFragment {


    private ViewPager viewPager;
    private TabLayout newTopTab;

    //保存所有的TabItem
    private final List<TabInfo> SHOW_TABS = new ArrayList<TabInfo>();


    /**
     * 新闻Tab信息。
     */
    public static class TabInfo {
        public String title;
        /**
         * Holds the part after the separator; the item fragment is given the whole unsplit item
         * string, not this value.
         */
        public String channel;
        /**
         * Prebuilt page fragment that TabPagerAdapter.getItem returns as-is.
         */
        public Fragment fragment;

        public TabInfo(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }

    }

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both views must be assigned here before setupTabs runs, since setupTabs uses them
        // without a null check.
        viewPager = view.findViewById(R.id.tab_news_view_pager);
        newTopTab = view.findViewById(R.id.news_top_tab);

        View vDivider = view.findViewById(R.id.v_divider);
        // The flag key is decoded here and must match the key written in newInstance; with no
        // arguments or a false flag, the placeholder keeps its layout height.
        if (getArguments() != null && getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)) {
            View statusBar = view.findViewById(R.id.status_bar);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            layoutParams.height = StatusBarHelper.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        //请求频道
        ContentRequest contentRequest = new ContentRequest();
        contentRequest.posName = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The request pairs a decoded position name with the channel id from the app config held
        // by AppHolder.
        contentRequest.channelId = AppHolder.getInstance().getConfig().getChannel();
        // The pager stays empty until a channel list reaches setupTabs through onChannelsLoaded.
        ComponentManager.Companion.getInstance().getContentProvider().loadChannels(getContext(), contentRequest, new ChannelsCallback(this));
    }

    private Unit setupTabs(List<String> channels) {
        // A null list leaves the pager untouched, with no adapter at all if this is the first
        // result.
        if (channels != null) {
            // Clearing first makes a repeated result replace the tabs instead of adding to them.
            SHOW_TABS.clear();
            for (String channelItem : channels) {
                // Items without the separator are skipped, so the tab count can be lower than
                // channels.size().
                if (channelItem.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    String[] tabItem = channelItem.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Index 0 becomes the tab title and index 1 the channel, so each matching item
                    // must split into at least two parts.
                    TabInfo tabInfo = new TabInfo(tabItem[0], tabItem[1]);
                    //获取到频道以后，需要拿当前的频道去请求接口，进行数据显示
                    TabBaiduNewsItemFragment fragment = TabBaiduNewsItemFragment.newInstance(channelItem, true, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Each page fragment gets the whole item string with needRefresh true; it is
                    // created once here and reused by the adapter.
                    tabInfo.fragment = fragment;
                    SHOW_TABS.add(tabInfo);
                }
            }

            TabPagerAdapter pagerAdapter = new TabPagerAdapter(this, SHOW_TABS);
            viewPager.setAdapter(pagerAdapter);
            // The limit counts the raw list, including skipped items, so every page stays alive: 5
            // channels with 4 matching give a limit of 4 for 4 pages. ViewPager raises any value
            // below 1 to 1.
            viewPager.setOffscreenPageLimit(channels.size() - 1);
            // Binding after setAdapter lets TabLayout build one tab per page from getPageTitle.
            newTopTab.setupWithViewPager(viewPager);
        }
        // Returns null in place of Kotlin's Unit instance, so callers get no value.
        return null;
    }

    /**
     * State pager on the child fragment manager, so pages are nested in this fragment rather than
     * in the activity.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabInfo> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabInfo> tabs) {
            super(fragment.getChildFragmentManager());

            this.tabs = tabs;
        }

        public List<TabInfo> getTabs() {
            return tabs;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating one, so each position maps to the
            // fragment built in setupTabs.
            return tabs.get(position).fragment;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).title;
        }
    }


    public static TabBaiduNewsFragment newInstance() {
        // Defaults to no status bar padding.
        return newInstance(false);
    }

    public static TabBaiduNewsFragment newInstance(boolean useStatusBar) {
        TabBaiduNewsFragment tabBaiduNewsFragment = new TabBaiduNewsFragment();
        Bundle bundle = new Bundle();
        // Same decoded key that onViewCreated reads back.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), useStatusBar);
        tabBaiduNewsFragment.setArguments(bundle);
        return tabBaiduNewsFragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public Unit onChannelsLoaded(List value) {
        // Hands the raw List to setupTabs, which reads its elements as strings.
        setupTabs(value);
        return null;
    }
}
