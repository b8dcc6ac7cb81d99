/*
 * Builds a screen with a horizontal row of tab buttons (a RecyclerView) above a ViewPager of child
 * fragments, both driven by the same tabs list, where list index equals page index equals row
 * index. onViewCreated finds the views first and only then calls initData, which builds the tabs,
 * binds both adapters and selects tab 0. A tab click goes through setCurrentItem, which moves the
 * pager and then flips the selected flags so only the changed rows are rebound. The tab highlight
 * changes only through setCurrentItem.
 */
package com.syvetor.drama.review;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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

import unnamed.AppContextHolder;
import unnamed.DeviceInfoHelper;
import unnamed.FragmentTab;
import unnamed.GlobalConfig;
import unnamed.NetworkUtils;
import unnamed.StatusBarHelper;
import unnamed.StringDecoder;

@Route(path = "/Drama/ReviewFragment3")
public class ReviewFragment3 extends LayoutBaseFragment {
  @Override
  public int layoutResID() {
    return R.layout.video_fragment_audit_review_3;
  }

  /**
   * Shared by the tab adapter's diff data, the pager adapter and refreshTabUI, so its order sets
   * both page order and button order.
   */
  private List<TabItem<LayoutBaseFragment>> tabs = new ArrayList<>();
  private AsyncListDiffer<TabItem<LayoutBaseFragment>> diffUtil;

  private ViewPager viewPager;
  private RecyclerView rlTab;
  private TabAdapter tabAdapter;

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    StatusBarHelper.setLightStatusBar(getActivity());
    initView(view);
    initData();
  }

  private void initView(View view) {
    viewPager = view.findViewById(R.id.viewPager);
    rlTab = view.findViewById(R.id.rl_tab);
  }

  private void initData() {
    // The field copy is the one refreshTabUI uses later.
    TabAdapter tabAdapter = this.tabAdapter = new TabAdapter();
    rlTab.setAdapter(tabAdapter);

    // navigation() returns the routed fragment instance, and the cast throws ClassCastException if
    // the route resolves to another type. The id string is the device source id with a suffix
    // appended, followed by two flags; this tab passes false then true, while the later tabs pass
    // true then false.
    LayoutBaseFragment hotList = (LayoutBaseFragment) ARouter.getInstance()
            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(AppContextHolder.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
            .navigation();
    TabItem<LayoutBaseFragment> hotListTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), hotList);
    hotListTab.selectedIconRes = R.drawable.review2_tab_look_tq_select;
    hotListTab.unselectedIconRes = R.drawable.review2_tab_look_tq_unselect;
    tabs.add(hotListTab);

    LayoutBaseFragment videoList = (LayoutBaseFragment) ARouter.getInstance()
            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(AppContextHolder.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
            .navigation();
    TabItem<LayoutBaseFragment> hotSoonVideoTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), videoList);
    hotSoonVideoTab.selectedIconRes = R.drawable.review2_tab_look_ys_select;
    hotSoonVideoTab.unselectedIconRes = R.drawable.review2_tab_look_ys_unselect;
    tabs.add(hotSoonVideoTab);

    // This tab is added only when the config is non-empty and the device reports being online or
    // on wifi, so there are four or five tabs and every later tab's index shifts by one.
    if (!TextUtils.isEmpty(GlobalConfig.baiduNewsConfig)){
      //打开百度新闻插件
      if (NetworkUtils.isOnline(getContext())||NetworkUtils.isWifi(getContext())) {
      // Built with the raw TabItem type so it can be added to the typed list.
      TabItem baiduNews = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), TabBaiduNewsFragment.newInstance(true));
      baiduNews.selectedIconRes = R.drawable.review2_tab_look_sj_select;
      baiduNews.unselectedIconRes = R.drawable.review2_tab_look_sj_unselect;
      tabs.add(baiduNews);
    }
    }

    LayoutBaseFragment novelHotWords = (LayoutBaseFragment) ARouter.getInstance()
            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(AppContextHolder.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
            .navigation();
    TabItem<LayoutBaseFragment> hotNovel = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), novelHotWords);
    hotNovel.selectedIconRes = R.drawable.review2_tab_look_mw_select;
    hotNovel.unselectedIconRes = R.drawable.review2_tab_look_mw_unselect;
    tabs.add(hotNovel);


    LayoutBaseFragment novelKeyBook = (LayoutBaseFragment) ARouter.getInstance()
            .build(StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withString(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getSourceId(AppContextHolder.getInstance()) + StringDecoder.decode(new byte[]{}, new byte[]{}))
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true)
            .withBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false)
            .navigation();
    TabItem<LayoutBaseFragment> keyBoolTab = new TabItem<>(StringDecoder.decode(new byte[]{}, new byte[]{}), novelKeyBook);
    keyBoolTab.selectedIconRes = R.drawable.review2_tab_look_wd_select;
    keyBoolTab.unselectedIconRes = R.drawable.review2_tab_look_wd_unselect;
    tabs.add(keyBoolTab);

    // One grid column per tab keeps every button in a single row, for example five tabs give five
    // columns; this needs every tab to be added first.
    rlTab.setLayoutManager(new GridLayoutManager(getContext(), tabs.size()));
    // Both callbacks compare with equals, which includes the mutable selected flag, so a selection
    // change counts as a different item.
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

    // Uses the child fragment manager so the pages are owned by this fragment.
    CommonFragmentAdapter<TabItem<LayoutBaseFragment>> commonFragmentAdapter = new CommonFragmentAdapter<>(getChildFragmentManager(), tabs);
    viewPager.setAdapter(commonFragmentAdapter);

    // Keeps every other page alive off screen, for example four pages for five tabs, so switching
    // tabs never recreates a page.
    viewPager.setOffscreenPageLimit(tabs.size() - 1);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {

      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });

    tabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        setCurrentItem(position);
      }
    });

    // Tabs start with selected false, so this call is what marks the first tab and shows page 0.
    setCurrentItem(0);
  }

  /**
   * Renders one tab button: the title, a text colour picked by the selected flag, and the matching
   * icon.
   */
  public static final class TabAdapter extends BaseQuickAdapter<TabItem<LayoutBaseFragment>, BaseViewHolder> {
    public TabAdapter() {
      super(R.layout.video_fragment_audit_review_3_tab, new ArrayList<>());
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TabItem item) {
      helper.setText(R.id.tv_tab_text, item.title);
      // Color.parseColor throws IllegalArgumentException if the decoded text is not a valid colour
      // string.
      helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
      helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
    }

    /**
     * Repeats the full bind after the base call, so a partial rebind shows the same state as
     * convert.
     */
    @Override
    public void convertPayloads(@NonNull BaseViewHolder helper, TabItem<LayoutBaseFragment> item, @NonNull List<Object> payloads) {
      super.convertPayloads(helper, item, payloads);
      helper.setText(R.id.tv_tab_text, item.title);
      helper.setTextColor(R.id.tv_tab_text, Color.parseColor(item.selected ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
      helper.setImageResource(R.id.iv_tab_icon, item.selected ? item.selectedIconRes : item.unselectedIconRes);
    }
  }

  /**
   * Moves the pager first and then refreshes the buttons; the two are not linked in any other way.
   */
  private void setCurrentItem(int position) {
    viewPager.setCurrentItem(position);
    refreshTabUI(position);
  }

  /**
   * Notifies only the rows whose flag flips: going from tab 0 to tab 2 rebinds rows 0 and 2 and
   * leaves the rest alone. A position outside the list clears every flag, and tabAdapter must
   * already be set by initData.
   */
  private void refreshTabUI(int position) {
    for (int i = 0; i < tabs.size(); i++) {
      if (i == position) {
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

  /**
   * Pairs a page fragment with its button title, its two icon resources and the mutable selected
   * state, and exposes the fragment and title through FragmentTab for the pager adapter.
   */
  public static final class TabItem<T extends BaseFragment> implements FragmentTab {
    public final String title;
    private final T fragment;

    @DrawableRes
    public int selectedIconRes;
    @DrawableRes
    public int unselectedIconRes;

    public boolean selected;

    public TabItem(String title, T fragment) {
      this.title = title;
      this.fragment = fragment;
    }

    /**
     * Compares every field, including selected, so an item stops being equal to a copy of itself
     * once its selection flips.
     */
    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      TabItem<?> tabItem = (TabItem<?>) o;
      return selectedIconRes == tabItem.selectedIconRes &&
        unselectedIconRes == tabItem.unselectedIconRes &&
        selected == tabItem.selected &&
        Objects.equals(title, tabItem.title) &&
        Objects.equals(fragment, tabItem.fragment);
    }

    /**
     * Hashes the same fields as equals, so the hash changes whenever selected changes.
     */
    @Override
    public int hashCode() {
      return Objects.hash(title, fragment, selectedIconRes, unselectedIconRes, selected);
    }

    /**
     * Returns the fragment given to the constructor, which is the pager page for this tab.
     */
    @Override
    public Fragment getFragment() {
      return fragment;
    }

    @Override
    public String title() {
      return title;
    }
  }
}
