package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** Collects the loaders made for one placement request and reports the request when its chain is bound. */
public class AdLoadReporter {
    private final String placementId;
    private final List<AdLoader> loaders = new ArrayList<>();

    public AdLoadReporter(String placementId) {
        this.placementId = placementId;
    }

    public void bindLoader(AdLoader loader) {
        if (loader != null) {
            loaders.add(loader);
        }
    }

    public List<AdLoader> getLoaders() {
        return loaders;
    }

    /** The request's chain is built: report how many loaders it holds. */
    public void bindChain(AbstractAdDispatcher dispatcher, String placementId) {
        EventReporter3.dispatch(EventReporter3.EVENT_AD_REQUEST, EventReporter3.props(
                StringDecoder.decode(new byte[]{}, new byte[]{}), placementId != null ? placementId : this.placementId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), loaders.size(),
                StringDecoder.decode(new byte[]{}, new byte[]{}), dispatcher != null));
    }
}
