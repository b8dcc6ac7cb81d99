// Stand-in for the Kuaishou content SDK (not served by any registry): a plain content service that lets the app's code run.
// The play page of one series: a plain Fragment listing its episodes. When the page's view is created it enters
// the first episode and plays it (page enter, video start).
package com.kwad.sdk.api;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeData;

import java.util.ArrayList;

public class KsContentPage {

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public static class ContentItem {
        public long id;
        public int position;
        public long videoDuration;
        public KSTubeData tubeData;
    }

    private final KsPageFragment fragment;
    private final ContentItem first = new ContentItem();
    private PageListener pageListener;
    private VideoListener videoListener;

    KsContentPage(KSTubeChannelData channel) {
        ArrayList<String> lines = new ArrayList<>();
        for (int i = 1; channel != null && i <= channel.getTotalEpisodeCount(); i++) {
            lines.add(channel.getTubeName() + " " + i + "/" + channel.getTotalEpisodeCount());
        }
        if (channel != null) {
            first.id = channel.getTubeId();
            first.tubeData = new KSTubeData(channel, 1);
        }
        fragment = KsPageFragment.newInstance(lines);
        fragment.onShown = () -> {
            if (pageListener != null) {
                pageListener.onPageEnter(first);
            }
            if (videoListener != null) {
                videoListener.onVideoPlayStart(first);
            }
        };
    }

    public void setPageListener(PageListener listener) {
        this.pageListener = listener;
    }

    public void setVideoListener(VideoListener listener) {
        this.videoListener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
