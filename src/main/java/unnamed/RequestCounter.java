package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * A revenue/ecpm task the loader manager runs: registered once, then handed each loaded loader; it reports the value it
 * keeps through an EcpmCallback. The implementers name their steps differently; each default hands on to them.
 */
public interface RequestCounter {
    default int getType() {
        return getPriority();
    }

    default int getPriority() {
        return getOrder();
    }

    default int getOrder() {
        return getPriceType();
    }

    default int getPriceType() {
        return 0;
    }

    /** Registers the task; it reports its current value to the callback. */
    default void registerCallback(EcpmCallback callback) {
        onRegister(callback);
        refresh(callback);
        flush(callback);
        reportLoadFinished(callback);
    }

    default void onRegister(EcpmCallback callback) {
    }

    default void refresh(EcpmCallback callback) {
    }

    default void flush(EcpmCallback callback) {
    }

    default void reportLoadFinished(EcpmCallback callback) {
    }

    /** Hands the task a loaded loader; it reports its new value to the callback. */
    default void processLoader(AdLoader loader, EcpmCallback callback) {
        incrementAndReport(loader, callback);
        onAdLoaded(loader, callback);
        reportLoad(loader, callback);
        requestPrice(loader, callback);
    }

    default void incrementAndReport(AdLoader loader, EcpmCallback callback) {
    }

    default void onAdLoaded(AdLoader loader, EcpmCallback callback) {
    }

    default void reportLoad(AdLoader loader, EcpmCallback callback) {
    }

    default void requestPrice(AdLoader loader, EcpmCallback callback) {
    }

    /** Told a task's value; the callers use one of the names. */
    interface EcpmCallback {
        default void onEcpm(String value) {
        }

        default void onEcpmChanged(String value) {
            onEcpm(value);
        }

        default void onEcpmReceived(String value) {
            onEcpm(value);
        }

        default void onResult(String value) {
            onEcpm(value);
        }
    }
}
