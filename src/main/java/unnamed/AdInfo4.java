package unnamed;

/** The ad figures the cached drama index carries for the trackers: the rank, the price, the ad, and its shows and clicks. */
public class AdInfo4 {
    public int rank;
    public AdPrice price;
    public AdDetail adDetail;
    public int showCount;
    public int clickCount;

    public static class AdPrice {
        public double ecpm;
        public String price;
    }

    public static class AdDetail {
        public String adId;
        public String adName;
    }
}
