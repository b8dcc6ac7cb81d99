/*
 * Builds a response with one old-style strategy, one filled v2 strategy and one bare v2 strategy,
 * runs it through AutoStrategyMapper2.parseResponse and checks where each lands: old strategies
 * become the catalog's archived entries, and v2 strategies become its volumes in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;

/** The strategy fetch's answer, as it comes over the wire, becomes the catalog the strategy cache works on. */
public class AutoStrategyMapperTest {

    /**
     * One table holding one detail row, so a volume mapped from this strategy should carry exactly
     * one batch.
     */
    private static AdAutoStrategyProto.AdAutoStrategy strategy(String id) {
        return AdAutoStrategyProto.AdAutoStrategy.newBuilder()
                .setAutoStrategyId(id)
                .setAdPositionType(3)
                .addAdAutoStrategyTables(AdAutoStrategyProto.AdAutoStrategyTable.newBuilder()
                        .setAbscissa(2).setBidPriceHigh(90.7).setBidPriceLow(10.2).addAdPlatforms("csj")
                        .addAutoStrategyDetails(AdAutoStrategyProto.AdAutoStrategyDetail.newBuilder()
                                .setEcpmGapHigh(5.9).setEcpmGapLow(1.1).setOrdinate(7).setProbability(0.25)))
                .build();
    }

    @Test
    public void strategyResponseSplitsOldAndV2Strategies() {
        AdAutoStrategyProto.AdAutoStrategyResponse response = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(strategy("old"))
                .addAutoV2Strategies(strategy("v2"))
                .addAutoV2Strategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("empty"))
                .build();

        Catalog catalog = AutoStrategyMapper2.parseResponse(response);

        // The old strategy's id comes back as the archived entry's title.
        assertEquals("old", catalog.getArchived().get(0).getTitle());
        assertEquals(2, catalog.getVolumes().size());
        assertEquals(1, catalog.getVolumes().get(0).getBatches().size());
        // The v2 strategy with no tables maps to null batches, not to an empty list.
        assertNull(catalog.getVolumes().get(1).getBatches());
    }
}
