package unnamed;

import java.util.List;

/** Saved ad-source list of the position config, with its bidding switch. */
public class AdConfigHolder {
    public BidConfig bidConfig;
    public List<Object> settingsList;

    public static class BidConfig {
        /** 1 = bidding on. */
        public int state;
    }
}
