package unnamed;

/**
 * The bidding strategy of the app, read from the global config's bid type (AdConfigManager.getBidType, 1 when unset):
 * 1 default, 2 price cap, 3 fallback, 4 price threshold. The splash handler names the same four as modes.
 */
public final class BidConfig {
    public static final int DEFAULT = 1;
    public static final int PRICE_CAP = 2;
    public static final int FALLBACK = 3;
    public static final int PRICE_THRESHOLD = 4;

    private BidConfig() {
    }

    private static int type() {
        return AdConfigManager.getInstance().getBidType();
    }

    public static boolean isDefaultStrategy() {
        return type() == DEFAULT;
    }

    public static boolean isPriceCapStrategy() {
        return type() == PRICE_CAP;
    }

    public static boolean isFallbackStrategy() {
        return type() == FALLBACK;
    }

    public static boolean isPriceThresholdStrategy() {
        return type() == PRICE_THRESHOLD;
    }

    public static boolean isPrimaryMode() {
        return isDefaultStrategy();
    }

    public static boolean isSecondaryMode() {
        return isPriceCapStrategy();
    }

    public static boolean isTertiaryMode() {
        return isFallbackStrategy();
    }

    public static boolean isAlternatePrefixMode() {
        return isPriceThresholdStrategy();
    }

    /** The highest ecpm a bid may win with under the price-cap strategy: the config's ecpm floor. */
    public static Double getPriceCap() {
        return AdConfigManager.getEcpmFloor();
    }

    /** The ecpm a bid must stay under in the threshold strategy: the config's risk ecpm. */
    public static Double getPriceThreshold() {
        AdConfig2.RiskShowConfig config = AdConfigManager.getInstance().getSwitchConfig();
        return config == null ? null : config.riskEcpm;
    }
}
