/*
 * Describes one feed item for the list pages. Implementers must supply the title, label,
 * app-download details, author, counts, update time, video length, the two type fields and an
 * impression hook. The other members default to a no-op click, to null, zero or false, or to
 * another accessor's value.
 */
package unnamed;

import android.view.View;

import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.info.InfoType;

import java.util.List;

/** One item of a content (news/info) feed, as the list pages show it. */
public interface ContentDataModel {

    String getTitle();

    String getLabel();

    String getAppPackageName();

    String getAppPermissionUrl();

    String getAppPrivacyUrl();

    String getAppPublisher();

    String getAppVersion();

    String getAuthor();

    int getCommentCount();

    String getUpdateTime();

    int getVideoDuration();

    ContentType getType();

    InfoType getInfoType();

    void onImpression(View view);

    default void onClick(View view) {
    }

    default String getContentId() {
        return null;
    }

    default String getDescription() {
        return null;
    }

    default String getCoverUrl() {
        return null;
    }

    default String getShareUrl() {
        return null;
    }

    default List<String> getImages() {
        return null;
    }

    /**
     * Falls back to getImages, so an item that overrides only getImages serves both; an item that
     * overrides only this one still returns null from getImages.
     */
    default List<String> getImageUrls() {
        return getImages();
    }

    default List<String> getKeywords() {
        return null;
    }

    default int getLikeCount() {
        return 0;
    }

    default long getPublishTime() {
        return 0L;
    }

    default boolean isOriginal() {
        return false;
    }

    default boolean isSticky() {
        return false;
    }

    default int getClickCount() {
        return 0;
    }

    /**
     * Forwards to getPublishTime, so both read 0 when an item overrides neither.
     */
    default long getPublishTimestamp() {
        return getPublishTime();
    }

    /**
     * Keywords serve as tags unless this is overridden.
     */
    default List<String> getTags() {
        return getKeywords();
    }

    default String getSourceId() {
        return null;
    }

    /**
     * The share link is used as the detail link unless an item overrides this.
     */
    default String getDetailUrl() {
        return getShareUrl();
    }

    default String getHotWord() {
        return null;
    }

    default String getBrandName() {
        return null;
    }

    default List<String> getSmallImageUrls() {
        return null;
    }

    default String getThumbUrl() {
        return null;
    }

    default String getImageUrl() {
        return null;
    }

    default boolean isNeedDownloadApp() {
        return false;
    }

    default int getPlayCount() {
        return 0;
    }

    default long getScore() {
        return 0L;
    }
}
