package unnamed;

import android.widget.TextView;

/**
 * An interstitial-style ad view with a countdown: {@link #setIndicatorLevel(int)} receives the seconds left.
 */
public interface AdView2 extends AdResult {

    default TextView getCountdownView() {
        return null;
    }

    default TextView getCountdownText() {
        return null;
    }

    default TextView getCountDownView() {
        return null;
    }

    default TextView getCountdownTextView() {
        return null;
    }

    default TextView getTitleView2() {
        return null;
    }

    default void setIndicatorLevel(int secondsLeft) {
    }
}
