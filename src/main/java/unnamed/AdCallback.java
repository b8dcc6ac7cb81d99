package unnamed;

/** An AdListener that also takes the failure with its error event and the final result of the ad. */
public interface AdCallback extends AdListener {
    default void onAdFailedWithError(AdEvent event) {
        onAdFailed(event != null ? event.message : null);
    }

    default void onAdResult(boolean success) {
    }
}
