package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/** A task run for a loader of a position (reporting its load, bidding or fallback). */
public interface AdTask {
    void execute(AdPositionSnapshot snapshot, AdLoader loader);
}
