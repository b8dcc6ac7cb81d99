package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/** Loads an automatic-strategy position: builds its candidates, ranks and sorts them, and loads the chosen ones. */
public interface AdLoadProcessor {
    void setPositionConfig(PositionConfigBean config);

    void setLogInfo(String tag, String logPrefix);

    List<AdItem> buildCandidates();

    List<AdItem> sortCandidates(List<AdItem> candidates, Comparator<AdItem> comparator);

    List<AdItem> assignRanks(List<AdItem> sortedCandidates);

    List<AdItem> filterAndLoad(List<AdItem> sortedCandidates);

    void loadAds(AdResultCallback<List<AdItem>> callback);
}
