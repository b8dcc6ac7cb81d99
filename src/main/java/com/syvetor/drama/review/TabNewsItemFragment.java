/*
 * Shows one channel's content by asking the drama provider for a content fragment and embedding it
 * in this fragment. newInstance stores the channel and a refresh flag in the arguments.
 * onViewCreated reads them back and calls openContentFragment with the channel and a default
 * ContentConfig, then receives the resulting fragment through a callback. showDpFragment binds
 * that fragment with the refresh flag and swaps it into the id_dp_content container, but only
 * while this fragment is still added to its host.
 */
package com.syvetor.drama.review;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;

import com.talratra.guang.content.base.model.ContentConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.StringDecoder;

public class TabNewsItemFragment extends LayoutBaseFragment {
    /**
     * Argument keys shared by newInstance and onViewCreated. Both sides must use these constants
     * for the values to be found again.
     */
    private static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String NEED_REFRESH = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Copied from the arguments in onViewCreated and read later in showDpFragment, which runs from
     * the provider's callback.
     */
    private boolean needRefresh;
    private int retryCount;
    private boolean hasDoneReplaceDpRefresh;

    @Override
    public int layoutResID() {
        return R.layout.video_tabs_news_view_item_fragment_layout;
    }

    /**
     * channle and needRefresh go into the arguments rather than fields, so they survive the
     * fragment being recreated by the framework.
     */
    public static TabNewsItemFragment newInstance(String channle, boolean needRefresh) {
        Bundle bundle = new Bundle();
        bundle.putString(CHANNEL, channle);
        bundle.putBoolean(NEED_REFRESH, needRefresh);
        TabNewsItemFragment fragment = new TabNewsItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments there is no channel to request. Nothing is loaded and the content
        // container stays empty.
        if (getArguments() == null) {
            return;
        }
        final String channel = getArguments().getString(CHANNEL);
        this.needRefresh = getArguments().getBoolean(NEED_REFRESH);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getView() == null);
        sb.toString();
        // The page comes back through the callback rather than as a return value. invoke may
        // therefore run after this fragment is no longer added, which is why showDpFragment checks
        // isAdded before touching the child fragment manager.
        ComponentManager.Companion.getInstance().getDramaProvider().openContentFragment(getContext(), channel, new ContentConfig(), new Function1<Fragment, Unit>() {
            @Override
            public Unit invoke(Fragment fragment) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = TabNewsItemFragment.this + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
                TabNewsItemFragment.this.showDpFragment(fragment);
                return null;
            }
        });
    }

    /**
     * Embeds the provider's fragment when this fragment is attached. Otherwise it neither binds
     * nor shows it.
     */
    private void showDpFragment(Fragment dpFragment) {
        // getChildFragmentManager throws if this fragment has no host, so the bind and transaction
        // run only while it is added.
        if (isAdded()) {
            try {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringBuilder sb2 = new StringBuilder();
                sb2.append(this);
                sb2.append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString();
                // Binding runs before the replace, so the content fragment already carries the
                // needRefresh setting when the transaction attaches it.
                ComponentManager.Companion.getInstance().getDramaProvider().bindFragment(dpFragment, this.needRefresh, 1);
                // replace removes any fragment already in id_dp_content. The commit runs
                // synchronously and does not throw if the host's state was already saved, at the
                // cost that this change can be missing after a state restore.
                getChildFragmentManager().beginTransaction().replace(R.id.id_dp_content, dpFragment).commitNowAllowingStateLoss();
                byte[] encoded = new byte[6];
                encoded[0] = -56;
                encoded[1] = -88;
                encoded[2] = -120;
                encoded[3] = -44;
                encoded[4] = -81;
                encoded[5] = -89;
                byte[] key = new byte[10];
                key[0] = 45;
                key[1] = 51;
                key[2] = 50;
                key[3] = 51;
                key[4] = 51;
                key[5] = 56;
                key[6] = 50;
                key[7] = 53;
                key[8] = 48;
                key[9] = 56;
                StringDecoder.decode(encoded, key);
                StringBuilder sb3 = new StringBuilder();
                sb3.append(this);
                byte[] encodedSuffix = new byte[44];
                encodedSuffix[0] = 121;
                encodedSuffix[1] = 82;
                encodedSuffix[2] = 80;
                encodedSuffix[3] = 125;
                encodedSuffix[4] = 86;
                encodedSuffix[5] = 79;
                encodedSuffix[6] = 65;
                encodedSuffix[7] = 124;
                encodedSuffix[8] = 68;
                encodedSuffix[9] = 93;
                encodedSuffix[10] = 64;
                encodedSuffix[11] = 117;
                encodedSuffix[12] = 64;
                encodedSuffix[13] = 82;
                encodedSuffix[14] = 84;
                encodedSuffix[15] = 85;
                encodedSuffix[16] = 87;
                encodedSuffix[17] = 91;
                encodedSuffix[18] = 68;
                encodedSuffix[19] = 24;
                encodedSuffix[20] = 76;
                encodedSuffix[21] = 87;
                encodedSuffix[22] = 86;
                encodedSuffix[23] = 19;
                encodedSuffix[24] = 64;
                encodedSuffix[25] = 80;
                encodedSuffix[26] = 93;
                encodedSuffix[27] = 66;
                encodedSuffix[28] = 116;
                encodedSuffix[29] = 72;
                encodedSuffix[30] = 107;
                encodedSuffix[31] = 65;
                encodedSuffix[32] = 83;
                encodedSuffix[33] = 84;
                encodedSuffix[34] = 94;
                encodedSuffix[35] = 93;
                encodedSuffix[36] = 92;
                encodedSuffix[37] = 65;
                encodedSuffix[38] = 16;
                encodedSuffix[39] = 92;
                encodedSuffix[40] = 66;
                encodedSuffix[41] = 93;
                encodedSuffix[42] = 87;
                encodedSuffix[43] = 29;
                byte[] suffixKey = new byte[10];
                suffixKey[0] = 45;
                suffixKey[1] = 51;
                suffixKey[2] = 50;
                suffixKey[3] = 51;
                suffixKey[4] = 51;
                suffixKey[5] = 56;
                suffixKey[6] = 50;
                suffixKey[7] = 53;
                suffixKey[8] = 48;
                suffixKey[9] = 56;
                sb3.append(StringDecoder.decode(encodedSuffix, suffixKey)).toString();
            } catch (Exception e) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            // In this branch the content fragment is dropped. The method returns early if a view
            // still exists and otherwise takes no action on it.
            if (getView() != null) {
                return;
            }
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = this + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * The empty body ignores any saved state handed in before the fragment is added, including
     * what FragmentStatePagerAdapter passes when it re-creates a page. Each page therefore starts
     * without restored state and loads its content again in onViewCreated.
     */
    @Override
    public void setInitialSavedState(@Nullable Fragment.SavedState state) {
    }
}
