package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Comparator;
import java.util.List;

/** Loads an automatic-strategy position: builds its candidates, ranks and sorts them, and loads the chosen ones. */
public interface AdLoadProcessor {
    void setPositionConfig(PositionConfigBean config);

    void setLogInfo(String tag, String logPrefix);

    List<AdCandidate> buildCandidates();

    List<AdCandidate> sortCandidates(List<AdCandidate> candidates, Comparator<AdCandidate> comparator);

    List<AdCandidate> assignRanks(List<AdCandidate> sortedCandidates);

    List<AdCandidate> filterAndLoad(List<AdCandidate> sortedCandidates);

    void loadAds(AdResultCallback<List<AdCandidate>> callback);
}
