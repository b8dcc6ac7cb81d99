/*
 * Hosts a tab strip over a ViewPager of per-channel content pages. The constructor fills
 * GREEN_TABS with eleven title and channel pairs. onViewCreated copies them into SHOW_TABS,
 * attaches a new TabNewsItemFragment to each, and hands SHOW_TABS to TabPagerAdapter, which the
 * TabLayout then mirrors for its tab titles. An optional boolean argument set by newInstance
 * decides whether a status-bar spacer view is resized to the device's status bar height.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.drama.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

public class TabNewsFragment extends LayoutBaseFragment {
    /**
     * Fixed channel catalogue, built once in the constructor and only read afterwards, as the
     * source for SHOW_TABS.
     */
    private final List<TabItem> GREEN_TABS = new ArrayList();
    /**
     * List the pager actually shows. It is rebuilt from GREEN_TABS on each view creation and
     * shared by reference with the adapter, so any later change to it changes what the pager
     * reports.
     */
    private final List<TabItem> SHOW_TABS = new ArrayList();
    private TabLayout newTopTab;
    private ViewPager viewPager;

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_fragment_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The default variant leaves the status-bar spacer at the height given in the layout.
     */
    public static TabNewsFragment newInstance() {
        return newInstance(false);
    }

    public static TabNewsFragment newInstance(boolean withMarginStatusBar) {
        TabNewsFragment fragment = new TabNewsFragment();
        Bundle bundle = new Bundle();
        // The flag travels in the arguments, which the framework restores with the fragment, so it
        // is still there if the system recreates this fragment.
        bundle.putBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), withMarginStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads count, page fragment and title straight from the TabItem list it was given and keeps
     * no copy, so that list must not shrink while the pager is using it, or position lookups would
     * run past its end.
     */
    public static class TabPagerAdapter extends FragmentStatePagerAdapter {
        private final List<TabItem> tabs;

        public TabPagerAdapter(@NonNull Fragment fragment, List<TabItem> tabs) {
            // The child fragment manager ties the page fragments to this fragment's lifecycle
            // rather than to the activity's.
            super(fragment.getChildFragmentManager());
            this.tabs = tabs;
        }

        @Override
        public int getCount() {
            return this.tabs.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            // Relies on onViewCreated having set each TabItem.fragment before the adapter was
            // attached to the pager.
            return this.tabs.get(position).fragment;
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            return this.tabs.get(position).title;
        }

        public List<TabItem> getTabs() {
            return this.tabs;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewPager = view.findViewById(R.id.tab_news_view_pager);
        this.newTopTab = view.findViewById(R.id.news_top_tab);
        View vDivider = view.findViewById(R.id.v_divider);
        Bundle arguments = getArguments();
        // The spacer is resized only when arguments exist and the flag is true. A missing bundle
        // or a false flag keeps the layout's own height.
        if (!(arguments == null || !getArguments().getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false))) {
            View statusView = view.findViewById(R.id.status_bar);
            statusView.getLayoutParams().height = StatusBarHelper.getStatusBarHeight(getActivity());
        }
        vDivider.setBackgroundColor(getResources().getColor(R.color.color_cccccc));

        // Clearing first stops a second onViewCreated, after the view was destroyed while the
        // fragment lived on, from appending the eleven tabs again.
        this.SHOW_TABS.clear();
        this.SHOW_TABS.addAll(this.GREEN_TABS);
        for (int i = 0; i < this.SHOW_TABS.size(); i++) {
            TabItem tabItem = this.SHOW_TABS.get(i);
            // A new page fragment is created on each pass, replacing any left from an earlier
            // view, and each one is asked to refresh.
            tabItem.fragment = TabNewsItemFragment.newInstance(tabItem.channel, true);
        }
        TabPagerAdapter adapter = new TabPagerAdapter(this, this.SHOW_TABS);
        this.viewPager.setAdapter(adapter);
        // Must follow setAdapter, because the TabLayout builds its tabs from the adapter's count
        // and getPageTitle values.
        this.newTopTab.setupWithViewPager(this.viewPager);
    }

    /**
     * Mutable holder pairing a display title with a channel value. fragment starts null and is
     * filled in by onViewCreated.
     */
    public static class TabItem {
        public String channel;
        public Fragment fragment;
        public String title;

        public TabItem(String title, String channel) {
            this.title = title;
            this.channel = channel;
        }
    }

    /**
     * Because the tabs are built here, every instance, including one the system recreates, starts
     * with the same eleven entries.
     */
    public TabNewsFragment() {
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        this.GREEN_TABS.add(new TabItem(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }
}
