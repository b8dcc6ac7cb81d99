package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderChooserTest {

    private static AdLoader loader(Context context, String adId, boolean loaded) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        AdLoader loader = new PositionAdWrapper(context, new EmptyAdSource("CSJ"), item, null, new ViewState(), "6001");
        loader.setEcpm(5.0);
        loader.setLoaded(loaded);
        return loader;
    }

    @Test
    // The position's current loader is not ready yet; the bottom pool holds a ready loader of the same eCPM: it is taken.
    public void readyPoolLoaderWinsAnEcpmTieWithANotReadyCurrentLoader() {
        Context app = RuntimeEnvironment.getApplication();
        AdRequestManager2 manager = new AdRequestManager2(app, new StringHolder("6001"));
        AdLoader current = loader(app, "slot-a", false);
        AdLoader pooled = loader(app, "slot-b", true);
        AdLoaderPool.getDefaultLoaderCache2().setLoader(manager.getSourcePosition(), pooled);

        assertSame(pooled, AdLoaderChooser.fetchBestLoader("6001", manager, current, false, true));
    }

    @Test
    // Two pooled sources bid the same eCPM: the comparator that sorts the chooser's source list holds them equal, both ways.
    public void sourcesOfEqualEcpmCompareEqual() {
        Context app = RuntimeEnvironment.getApplication();
        AdSourceInfo first = new AdSourceInfo(loader(app, "slot-a", true));
        AdSourceInfo second = new AdSourceInfo(loader(app, "slot-b", true));
        EcpmComparator comparator = new EcpmComparator();
        assertEquals(0, comparator.compare(first, second));
        assertEquals(0, comparator.compare(second, first));
    }
}
