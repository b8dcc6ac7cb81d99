package unnamed;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the last bid price (ecpm) won per ad source and hands it to the revenue tasks that ask for it. */
public class BidManager {
    private static final BidManager INSTANCE = new BidManager();

    private final Map<String, BigDecimal> ecpmBySource = new ConcurrentHashMap<>();

    public interface EcpmListener {
        void onEcpm(BigDecimal ecpm);
    }

    public static BidManager getInstance() {
        return INSTANCE;
    }

    public void recordEcpm(AdLoaderBase source, double ecpm) {
        if (source != null) {
            ecpmBySource.put(source.getAdType(), BigDecimal.valueOf(ecpm));
        }
    }

    /** Calls back with the last price recorded for the source, zero when none is. */
    public void fetchEcpm(AdLoaderBase source, EcpmListener listener) {
        BigDecimal ecpm = source == null ? null : ecpmBySource.get(source.getAdType());
        listener.onEcpm(ecpm == null ? BigDecimal.ZERO : ecpm);
    }
}
