package com.syvetor.basis.base.fragment;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. Lazy loading: {@link #lazyFetchData()} runs once, the first time the fragment is
 * resumed, i.e. when its page is first shown (pager adapters resume only the current page).
 */
public abstract class BaseFragment extends Fragment {

    private boolean dataFetched;

    @Override
    public void onResume() {
        super.onResume();
        if (!dataFetched) {
            dataFetched = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataFetched = false;
    }

    /** Loads the page's data the first time the page is shown. */
    protected void lazyFetchData() {
    }
}
