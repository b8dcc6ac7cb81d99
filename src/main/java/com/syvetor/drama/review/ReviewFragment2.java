/*
 * Shows routed fragments in a ViewPager and draws its tab bar as a RecyclerView grid with one
 * column per tab. The same tabs list drives both: each TabItem holds a fragment, title, icons and
 * a mutable selected flag. The pager adapter reads it through FragmentTab, and TabAdapter binds it
 * into each tab cell. Clicks on a tab cell go through setCurrentItem, which resumes or pauses any
 * CSJVideoFragment tab, moves the pager and then flips the selected flags, rebinding only the
 * cells that changed. onViewCreated must bind the views before initData uses them.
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

import unnamed.DebugConfig;
import unnamed.DeviceInfoHelper;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;
import unnamed.FragmentTab;

/**
 * Registered under this path so ARouter can build and return it by route.
 */
@Route(path = "/Drama/ReviewFragment2")
public class ReviewFragment2 extends LayoutBaseFragment {
    private ViewPager viewPager;
    private RecyclerView rlTab;
    private TabAdapter tabAdapter;

    /**
     * Tab order here is the page order for both the grid and the pager; refreshTabUI and
     * setCurrentItem index into it.
     */
    private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
    private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

    /**
     * Builds a fixed list of two tabs, the video tab first and the mine tab second, then sets up
     * the grid, the pager and the click handling. It ends by selecting tab 0.
     */
    private void initData() {
        tabAdapter = new TabAdapter();
        rlTab.setAdapter(tabAdapter);

        // Routed with no extras; navigation() returns the fragment instance.
        LayoutBaseFragment fragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).navigation();
        TabItem<LayoutBaseFragment> csjVideoFragment = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), fragment);
        csjVideoFragment.selectedIconRes = R.drawable.review2_tab_look_sj_select;
        csjVideoFragment.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
        tabs.add(csjVideoFragment);
        // Carries a string extra, the debug-aware source id plus a decoded suffix, and one boolean
        // extra set to false.
        LayoutBaseFragment mineFragment = (LayoutBaseFragment) ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(DebugConfig.isDebugMode()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
                .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false).navigation();
        TabItem<LayoutBaseFragment> mineTabItem = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), mineFragment);
        mineTabItem.selectedIconRes = R.drawable.review2_tab_look_wd_select;
        mineTabItem.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
        tabs.add(mineTabItem);

        // A span count equal to the tab count puts all tabs in one row of equal cells; with 2 tabs
        // there are 2 columns.
        rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
        // Both callbacks use TabItem.equals, which compares all five fields including selected. So
        // a tab counts as the same item only if its selection state also matches.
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

        // Raw-typed adapter fed the same tabs list; each TabItem supplies its page fragment and
        // title through FragmentTab.
        CommonFragmentAdapter commonFragmentAdapter = new CommonFragmentAdapter(getChildFragmentManager(), tabs);
        viewPager.setAdapter(commonFragmentAdapter);
        // With 2 tabs the limit is 1, so both pages stay alive across switches.
        viewPager.setOffscreenPageLimit(tabs.size() - 1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Empty, so a swipe changes the page but not the tab highlight or video pause state;
            // only setCurrentItem updates those.
            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The clicked grid position equals the tab index, because the grid shows tabs in list
        // order.
        tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                setCurrentItem(position);
            }
        });
        // Runs after both adapters are set, so the pager move and the tab rebinds have something
        // to act on.
        setCurrentItem(0);
    }

    /**
     * Must run before initData, which uses both fields.
     */
    private void initView(View view) {
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        rlTab = (RecyclerView) view.findViewById(R.id.rl_tab);
    }

    /**
     * Flips selected only where it differs from the wanted state and notifies just those cells.
     * Example: going from tab 0 to tab 1 rebinds cells 0 and 1, and a repeat click on the current
     * tab rebinds nothing.
     */
    private void refreshTabUI(int currentIndex) {
        for (int i = 0; i < tabs.size(); i++) {
            if (i == currentIndex) {
                if (!tabs.get(i).selected) {
                    tabs.get(i).selected = true;
                    // A null payload asks for a full rebind of the cell, which redraws the text
                    // color and icon from the new flag.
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

    /**
     * Acts only on the first CSJVideoFragment in the list: it is resumed when its index matches
     * and paused otherwise. The pager then moves, and the tab highlight updates last.
     */
    private void setCurrentItem(int index) {
        // Resume the first video tab if it is selected, pause it otherwise
        for (int i = 0; i < tabs.size(); i++) {
            // The static accessor returns BaseFragment; the instanceof check below guards the
            // cast.
            LayoutBaseFragment baseFragment = (LayoutBaseFragment) TabItem.getFragment(tabs.get(i));
            if (baseFragment instanceof CSJVideoFragment) {
                if (index == i) {
                    ((CSJVideoFragment) baseFragment).onVideoResume();
                } else {
                    ((CSJVideoFragment) baseFragment).onVideoPause();
                }
                // Stops after the first video fragment, so any later ones keep their current
                // state.
                break;
            }
        }
        viewPager.setCurrentItem(index);
        refreshTabUI(index);
    }

    @Override
    public int layoutResID() {
        return R.layout.video_fragment_audit_review_2;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarHelper.setLightStatusBar(getActivity());
        initView(view);
        // Runs after super.onViewCreated and initView, so the view hierarchy and fields exist.
        initData();
    }

    /**
     * One tab's data. The fragment and title are fixed at construction, while the icon resources
     * and selected flag are set afterwards and mutated while the tab bar is in use.
     */
    public static final class TabItem<T extends BaseFragment> implements FragmentTab {
        public final String tabTitle;
        private final T fragment;
        @DrawableRes
        public int selectedIconRes;
        @DrawableRes
        public int unselectedIconRes;
        /**
         * Written only by refreshTabUI and read when a cell binds, to pick the text color and
         * icon.
         */
        public boolean selected;

        public TabItem(String tabTitle, T fragment) {
            this.tabTitle = tabTitle;
            this.fragment = fragment;
        }

        /**
         * Static form of the fragment getter, typed as BaseFragment, used by setCurrentItem.
         */
        public static BaseFragment getFragment(TabItem item) {
            return item.fragment;
        }

        /**
         * Compares every field, so toggling selected changes both equality and hashCode for the
         * same object.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            TabItem<?> tabItem = (TabItem<?>) o;
            return selectedIconRes == tabItem.selectedIconRes && unselectedIconRes == tabItem.unselectedIconRes && selected == tabItem.selected && Objects.equals(tabTitle, tabItem.tabTitle) && Objects.equals(fragment, tabItem.fragment);
        }

        @Override
        public int hashCode() {
            return Objects.hash(tabTitle, fragment, selectedIconRes, unselectedIconRes, selected);
        }

        /**
         * Satisfies FragmentTab, so the pager adapter can reach the page fragment.
         */
        @Override
        public Fragment getFragment() {
            return fragment;
        }

        @Override
        public String title() {
            return tabTitle;
        }
    }

    /**
     * Binds each TabItem into a tab cell built from the tab layout; it starts empty until
     * setNewDiffData supplies the tabs.
     */
    public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {

        public TabAdapter() {
            // Starts with an empty list; initData supplies the tabs through setNewDiffData.
            super(R.layout.video_fragment_audit_review_2_tab, new ArrayList<>());
        }

        /**
         * Runs the library's payload handling first, then redraws the title, color and icon the
         * same way convert does, whatever the payload holds.
         */
        @Override
        public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
            super.convertPayloads(helper, item, payloads);
            final int tabTitleTextId = R.id.tv_tab_text;
            helper.setText(tabTitleTextId, item.tabTitle);
            // The decoded color strings must be a format Color.parseColor accepts, or it throws
            // IllegalArgumentException while the cell binds.
            helper.setTextColor(tabTitleTextId, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }

        /**
         * Full bind path for a cell; it sets the same three view properties as convertPayloads, so
         * both paths draw a tab the same way.
         */
        @Override
        public void convert(@NonNull BaseViewHolder helper, TabItem item) {
            final int tabTitleTextId = R.id.tv_tab_text;
            helper.setText(tabTitleTextId, item.tabTitle);
            helper.setTextColor(tabTitleTextId, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
        }
    }
}
