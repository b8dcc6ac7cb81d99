package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import org.junit.Test;

/** The strategy fetch's answer, as it comes over the wire, becomes the catalog the strategy cache works on. */
public class AutoStrategyMapperTest {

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
    public void fileResponseKeepsInlineStrategiesAndListsFilesToFetch() throws Exception {
        byte[] wire = AdAutoStrategyFileProto.AdAutoStrategyFileResponse.newBuilder()
                .addAutoStrategies(strategy("s1"))
                .addAutoStrategyFiles(AdAutoStrategyFileProto.AdAutoStrategyFile.newBuilder()
                        .setAutoStrategyId("s2").setAdPositionType(5).setFileUrl("file-address"))
                .build().toByteArray();

        Catalog catalog = AutoStrategyMapper.fromResponse(
                AdAutoStrategyFileProto.AdAutoStrategyFileResponse.parseFrom(wire));

        Catalog.Volume kept = catalog.getArchived().get(0);
        assertEquals("s1", kept.getTitle());
        assertEquals(3, kept.getYear());
        Catalog.Batch batch = kept.getBatches().get(0);
        assertEquals(2, batch.getRank());
        assertEquals(90, batch.getCount());
        assertEquals(10, batch.getPriority());
        assertEquals("csj", batch.getTags().get(0));
        Catalog.Dimensions point = batch.getItems().get(0);
        assertEquals(5, point.getDepth());
        assertEquals(1, point.getWidth());
        assertEquals(7, point.getHeight());
        assertEquals(0.25, point.getWeight(), 0);

        Catalog.Volume toFetch = catalog.getVolumes().get(0);
        assertEquals("s2", toFetch.getTitle());
        assertEquals("file-address", toFetch.getAuthor());
        assertNull(toFetch.getBatches());
    }

    @Test
    public void strategyResponseSplitsOldAndV2Strategies() {
        AdAutoStrategyProto.AdAutoStrategyResponse response = AdAutoStrategyProto.AdAutoStrategyResponse.newBuilder()
                .addAutoStrategies(strategy("old"))
                .addAutoV2Strategies(strategy("v2"))
                .addAutoV2Strategies(AdAutoStrategyProto.AdAutoStrategy.newBuilder().setAutoStrategyId("empty"))
                .build();

        Catalog catalog = AutoStrategyMapper2.parseResponse(response);

        assertEquals("old", catalog.getArchived().get(0).getTitle());
        assertEquals(2, catalog.getVolumes().size());
        assertEquals(1, catalog.getVolumes().get(0).getBatches().size());
        assertNull(catalog.getVolumes().get(1).getBatches());
    }
}
