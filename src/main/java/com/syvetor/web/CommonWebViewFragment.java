/*
 * Creates one BaseWebView per fragment instance in onCreate and reuses it across view recreations,
 * so the page and its history survive when the fragment's view is torn down and rebuilt. The URL
 * comes from the fragment arguments and loads only once. Back presses walk the page's history, and
 * the web view is destroyed with the fragment.
 */
package com.syvetor.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.BaseWebView;

import unnamed.StringDecoder;

/** A page of the app that is a web page: a {@link BaseWebView} that loads the URL the fragment is given. */
public class CommonWebViewFragment extends LayoutBaseFragment {

    /** The argument that holds the URL to load. */
    public static final String KEY_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public BaseWebView mQuanWebView;

    private boolean mUrlLoaded;

    @Override
    public int layoutResID() {
        return 0;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mQuanWebView = new BaseWebView(requireContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The reused web view may still be attached to the old container. A view that has a parent
        // cannot be returned as new content, so it is detached first.
        if (mQuanWebView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mQuanWebView.getParent()).removeView(mQuanWebView);
        }
        return mQuanWebView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String url = getArguments() == null ? null : getArguments().getString(KEY_URL);
        // mUrlLoaded keeps a rebuilt view from loading the page again and losing its place. A
        // missing or empty URL loads nothing.
        if (!mUrlLoaded && !TextUtils.isEmpty(url)) {
            mQuanWebView.loadUrl(url);
            mUrlLoaded = true;
        }
    }

    /** Goes back in the page's history first. */
    @Override
    public boolean onBackPressed() {
        if (mQuanWebView != null && mQuanWebView.canGoBack()) {
            mQuanWebView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mQuanWebView.destroy();
    }
}
