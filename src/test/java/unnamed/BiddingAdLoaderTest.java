package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BiddingAdLoaderTest {

    @Test
    // A bid lost to a price with cents, at the default price ratio of 1: the loss price is that price in cents.
    public void lossPriceKeepsTheCents() {
        BiddingAdLoader loader = new BiddingAdLoader(null, null, null, null, null, "t") {
            @Override
            public void onComplete() {
            }

            @Override
            public void onLose() {
            }

            @Override
            public void onWin() {
            }
        };
        assertEquals(1234, loader.computeLossPrice(12.34d));
    }
}
