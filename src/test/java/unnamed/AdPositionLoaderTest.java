package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;

public class AdPositionLoaderTest {

    private static AdItem candidate(double ecpm) {
        AdItem item = new AdItem();
        item.item = new PositionConfigBean.PositionConfigItem();
        item.item.setThirdEcpm(ecpm);
        return item;
    }

    @Test
    // Two sources of a position config bid the same price: the ranking comparator holds them equal, both ways.
    public void candidatesOfEqualEcpmCompareEqual() {
        AdPositionLoader.EcpmComparator comparator = new AdPositionLoader.EcpmComparator();
        AdItem first = candidate(12.5);
        AdItem second = candidate(12.5);
        assertEquals(0, comparator.compare(first, second));
        assertEquals(0, comparator.compare(second, first));
    }
}
