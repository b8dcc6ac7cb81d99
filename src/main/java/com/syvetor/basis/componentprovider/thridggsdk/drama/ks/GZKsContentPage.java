package com.syvetor.basis.componentprovider.thridggsdk.drama.ks;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import unnamed.DramaDetail;
import unnamed.TubeInfo;

/**
 * The Kuaishou drama page: loads the content page of a drama ({@link TubeInfo}) and controls its playback. The page
 * reports to the listeners below with the drama and episode it is on ({@link DramaDetail}).
 */
public interface GZKsContentPage {

    ContentPage loadContentPage(TubeInfo tubeInfo, PageListener pageListener, VideoListener videoListener,
                                InteractListener interactListener);

    void pauseVideo();

    void resumeVideo();

    void release();

    /** A loaded page: the fragment that shows it. */
    interface ContentPage {
        Fragment getFragment();
    }

    /** A page created by the content SDK. */
    interface PageHolder extends ContentPage {
    }

    interface PageListener {
        void onPageEnter(DramaDetail dramaDetail);

        void onPageResume(DramaDetail dramaDetail);

        void onPagePause(DramaDetail dramaDetail);

        void onPageLeave(DramaDetail dramaDetail);
    }

    interface VideoListener {
        void onVideoPlayStart(DramaDetail dramaDetail);

        void onVideoPlayPaused(DramaDetail dramaDetail);

        void onVideoPlayResume(DramaDetail dramaDetail);

        void onVideoPlayCompleted(DramaDetail dramaDetail);

        default void onVideoPlayError(DramaDetail dramaDetail, int what, int extra) {
        }

        default void onEpisodeChanged(DramaDetail dramaDetail, int preIndex, int curIndex) {
        }
    }

    /** Decides whether an episode is locked behind a rewarded ad, and shows it. */
    interface InteractListener {
        boolean shouldShowAd(DramaDetail dramaDetail);

        void showAdIfNeeded(Activity activity, DramaDetail dramaDetail, RewardCallback callback);

        interface RewardCallback {
            void onRewardArrived();

            void onRewardFail(int code);
        }
    }

    /** The page listener of a drama's feed page. */
    interface FeedAdConfig extends PageListener {
    }

    /** The video listener of a drama's (tube's) page. */
    interface TubeNaviConfig extends VideoListener {
    }

    /** Hears the drama (tube) list page: a drama was tapped. */
    interface TubePageCallback {
        void onTubeClick(TubeInfo tubeInfo);
    }

    interface TubeListener extends TubePageCallback {
    }

    interface FeedAdInteractionListener extends TubeListener {
    }
}
