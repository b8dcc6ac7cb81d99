package unnamed;

/** Events of a content (info feed) page: content and ad impressions and clicks. */
public interface AdEventListener2 {

    void loadDataError(String message);

    void onContentImpression(String message);

    void onContentClick();

    void onAdImpression(String message);

    void onAdClick();
}
