package unnamed;

/** An ad listener that is also told when a reward video fails to play or to reward. */
public interface RewardAdListener extends AdListener2 {

    void onVideoPlayFailed(TaggedValue error);

    void onRewardFailed(TaggedValue error);
}
