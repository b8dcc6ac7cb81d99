package unnamed;

import com.talratra.guang.content.base.ContentAdType;

/** Receives the load and ad events of a content page. */
public interface ContentTarget extends LoadErrorListener {

    String getSourceName();

    void onLoaded();

    void onAdRequested(ContentAdType adType);

    void onAdShown(ContentAdType adType);

    void onAdClicked(ContentAdType adType);

    void onAdClosed();

    void onAdError(ContentAdType adType, String error);
}
