package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import unnamed.FragmentTab;

/**
 * A pager adapter over a list of pages ({@link FragmentTab}: a fragment with a title). Only the current page is resumed, so the pages
 * load lazily ({@code BaseFragment.lazyFetchData}).
 */
public class CommonFragmentAdapter<T extends FragmentTab> extends FragmentPagerAdapter {

    private final List<T> pages;

    public CommonFragmentAdapter(@NonNull FragmentManager fragmentManager, @NonNull List<T> pages) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).title();
    }
}
