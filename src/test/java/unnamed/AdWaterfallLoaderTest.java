package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdWaterfallLoaderTest {

    @Test
    // The dispatcher's wait for its loaders runs out and bidding starts: the bidding's answer still moves the
    // position on (here no config came: it falls back and bids).
    public void biddingAnswerAfterTheLoaderWaitTimeoutIsHeard() {
        Application app = RuntimeEnvironment.getApplication();
        AdSourceConfigCache.reload(app); // the SDK start does it
        AdRequestBuilder2 builder = new AdRequestBuilder2();
        builder.setData(new AdRequestManager2(app, new StringHolder("32")));
        builder.setTitle("32");
        builder.setContext(app);
        builder.setEntry(new AdRequestBuilder2.Entry());
        BiddingLoadListener dispatcher = new BiddingLoadListener(builder);
        AdWaterfallLoader task = new AdWaterfallLoader(dispatcher);
        task.getTimeoutTask().run();
        task.onConfigLoaded(null);
        assertTrue(dispatcher.fallbackEnabled);
    }
}
