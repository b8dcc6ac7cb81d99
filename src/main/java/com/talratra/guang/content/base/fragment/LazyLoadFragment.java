/*
 * Abstract fragment base that passes lifecycle and visibility events to a delegate, which calls
 * back the subclass's onVisible, onInvisible and lazyFetchData. Two flags record whether
 * onViewCreated and onActivityCreated have run, and whichever of the two runs second calls
 * markPrepared on the delegate. setUserVisibleHint and onResume forward visibility to the
 * delegate, and several lifecycle methods also report to FragmentTrackHelper. Each method times
 * its own body and prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyLoadFragmentDelegate;
import unnamed.StringDecoder;

public abstract class LazyLoadFragment extends Fragment {
    /**
     * True once onViewCreated has run; onActivityCreated reads it to tell whether it is the second
     * of the two callbacks.
     */
    private boolean mViewCreate = false;
    /**
     * True once onActivityCreated has run; onViewCreated reads it for the same pairing check.
     */
    private boolean mActivityCreate = false;

    /**
     * Delegate built around this fragment; its overrides send the callbacks it raises to the
     * subclass hooks, each wrapped in the same timing pattern as the lifecycle methods.
     */
    private LazyLoadFragmentDelegate lazyLoadProxyFragment = new LazyLoadFragmentDelegate(this) {

        @Override
        public void onVisible() {
            
            long beginTime = System.currentTimeMillis();

            // Qualified with LazyLoadFragment.this because the anonymous class also declares
            // onVisible; an unqualified call would recurse into this override.
            LazyLoadFragment.this.onVisible();

            long costTime = System.currentTimeMillis() - beginTime;

            // Prints the elapsed milliseconds and a decoded suffix only when they exceed the
            // constant; otherwise the timing has no effect.
            if(costTime > 1709279399677L) {
                
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onInvisible() {
            
            long beginTime = System.currentTimeMillis();

            LazyLoadFragment.this.onInvisible();

            long costTime = System.currentTimeMillis() - beginTime;

            if(costTime > 1709279399677L) {
                
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onLazyLoad() {
            
            long beginTime = System.currentTimeMillis();

            // The delegate's lazy-load callback lands in the subclass's lazyFetchData.
            LazyLoadFragment.this.lazyFetchData();

            long costTime = System.currentTimeMillis() - beginTime;

            if(costTime > 1709279399677L) {
                
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        
        long beginTime = System.currentTimeMillis();

        super.onActivityCreated(savedInstanceState);
        // Trace: if onViewCreated ran first, it set mViewCreate while this flag was still false
        // and did nothing; this call then sets mActivityCreate, sees mViewCreate and calls
        // markPrepared.
        mActivityCreate = true;
        if (mViewCreate) {
            lazyLoadProxyFragment.markPrepared();
        }

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399677L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        
        long beginTime = System.currentTimeMillis();

        super.onResume();
        // Resyncs the delegate with the visibility hint each time the fragment resumes, after
        // super.onResume.
        lazyLoadProxyFragment.syncUserVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399677L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        
        long beginTime = System.currentTimeMillis();

        super.onViewCreated(view, savedInstanceState);
        // Set before the check so that whichever of this method and onActivityCreated runs second
        // calls markPrepared.
        mViewCreate = true;
        if (mActivityCreate) {
            lazyLoadProxyFragment.markPrepared();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399677L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        
        long beginTime = System.currentTimeMillis();

        // super runs first so the fragment's stored hint already holds the new value when the
        // delegate is notified.
        super.setUserVisibleHint(isVisibleToUser);
        lazyLoadProxyFragment.onVisibilityChanged();

        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399677L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 懒加载时调用
     */
    @Keep
    public abstract void lazyFetchData();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        
        long beginTime = System.currentTimeMillis();

        super.onHiddenChanged(hidden);
        // Hidden changes go only to tracking; the delegate is not notified here.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399677L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 不可见
     */
    @Keep
    public abstract void onInvisible();

    /**
     * 可见
     */
    @Keep
    public abstract void onVisible();

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        
        long beginTime = System.currentTimeMillis();

        super.onPause();
        // Pause only reports to tracking; the delegate gets no call.
        FragmentTrackHelper.trackFragmentPause(this);

        long costTime = System.currentTimeMillis() - beginTime;

        if(costTime > 1709279399677L) {
            
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
