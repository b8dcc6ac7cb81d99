package unnamed;

/** Told a bid price. */
public interface BidCallback {
    void onPrice(String price);
}
