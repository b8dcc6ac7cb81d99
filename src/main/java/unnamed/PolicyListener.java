package unnamed;

/** Follows the privacy-policy check: each step the user takes, then its end. */
public interface PolicyListener extends AdShowListener {
    /** 0 dialog shown, 1 disagreed, 2 agreed. */
    void onStep(int step);

    void onFinish();
}
