package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A drama player widget of the content SDK, as the play page drives it: its fragment, the episode shown, seeking and
 * refreshing. The SDK widget reports no playback clock, so duration and position default to 0.
 */
public interface DpWidgetDetail {

    Fragment getFragment();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    void seekTo(int dramaIndex, long position);

    void refresh();

    void backRefresh();

    void scrollToTop();

    boolean canBackPress();

    void destroy();

    default long getVideoDuration(int dramaIndex) {
        return 0L;
    }

    default long getCurrentPosition(int dramaIndex) {
        return 0L;
    }
}
