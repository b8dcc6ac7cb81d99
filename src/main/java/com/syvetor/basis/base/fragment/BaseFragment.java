package com.syvetor.basis.base.fragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's fragments. A fragment opened through a route gets its route arguments injected
 * ({@code @Autowired} fields) when it is created. Lazy loading: {@link #lazyFetchData()} runs once, the first time the fragment is
 * resumed, i.e. when its page is first shown (pager adapters resume only the current page).
 */
public abstract class BaseFragment extends Fragment {

    private boolean dataFetched;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
    }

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
