/*
 * Turns the items of a position config into ad candidates, sorts them by eCPM from highest to
 * lowest, gives them dense ranks and keeps only those for which a loader could be created. loadAds
 * hands loadAndDeliver to ThreadUtils2.execute, and loadAndDeliver runs buildCandidates,
 * sortCandidates, assignRanks and filterAndLoad in that order before posting the result to the
 * callback. The instance state is the config, the owning AdLoaderGroup and the log tag and prefix,
 * so setPositionConfig and setLogInfo must run before loadAds for their values to take effect.
 * Every method times itself in wall-clock milliseconds and prints the cost only above a fixed
 * threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Turns the items of a position config into ranked candidates and creates a loader for each one.
 */
public class AdPositionLoader implements AdLoadProcessor {
    /**
     * Copied into the request's bidMode by buildRequestParams.
     */
    public boolean isPreload;
    /**
     * Read by buildCandidates for the items and by buildRequestParams for the request, and
     * replaced by setPositionConfig.
     */
    public PositionConfigBean positionConfig;
    /**
     * Supplies the placement id, context, pool, settings, priority level and group id, and
     * receives every loader that filterAndLoad creates.
     */
    public AdLoaderGroup loaderGroup;
    /**
     * Null until setLogInfo runs; Java string concatenation then puts the text "null" at the start
     * of each log line.
     */
    public String logPrefix;
    public String logTag;
    public AdRequestBuilder2 adSource;
    /**
     * Leaves the log tag and prefix unset, so call setLogInfo before loading if the log lines
     * should carry them.
     */
    public AdPositionLoader(AdLoaderGroup adLoaderGroup, PositionConfigBean positionConfig, AdRequestBuilder2 adSource, boolean isPreload) {
        this.isPreload = isPreload;
        this.positionConfig = positionConfig;
        this.loaderGroup = adLoaderGroup;
        this.adSource = adSource;
    }

    private void loadAndDeliver(AdResultCallback<List<AdItem>> callback) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The order matters: assignRanks compares each price with the one before it, so it only
        // gives correct ranks on a sorted list, and filterAndLoad copies those ranks into the
        // loaders.
        List<AdItem> allCandidates = buildCandidates();
        Comparator<AdItem> comparator = new EcpmComparator();
        List<AdItem> sortedCandidates = sortCandidates(allCandidates, comparator);
        sortedCandidates = assignRanks(sortedCandidates);
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + sortedCandidates.size());
        List<AdItem> finalCandidates = filterAndLoad(sortedCandidates);
        // the callback is delivered on the main thread
        ThreadUtils2.postToMain(() -> {
            // Times only the callback itself, on the thread that ThreadUtils2.postToMain runs it
            // on, and separately from the background work.
            long startTimeMain = System.currentTimeMillis();
            callback.onResult(finalCandidates);
            long endTimeMain = System.currentTimeMillis();
            long costTimeMain = endTimeMain - startTimeMain;
            if (costTimeMain > 1709279394351L) {
                System.out.println(costTimeMain + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        // Measures only up to posting the callback, not the callback's own run.
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by filterAndLoad with the unmodifiable result, after the per-candidate info lines.
     */
    public void logLoadedAds(List<AdItem> candidates) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Candidates with the same eCPM share a rank; the rank goes up each time the eCPM changes.
     */
    @Override
    public List<AdItem> assignRanks(List<AdItem> sortedCandidates) {
        long startTime = System.currentTimeMillis();
        int rank = 0;
        // Starting from -999 means that a first candidate with any other price moves rank from 0
        // to 1.
        double prevEcpm = -999;
        for (AdItem data : sortedCandidates) {
            double currentEcpm = data.item.getEcpmPrice();
            // Exact double comparison: sorted prices 50, 50, 30, 10 give ranks 1, 1, 2, 3, so
            // equal prices share a rank and no rank number is skipped.
            if (prevEcpm != currentEcpm) {
                rank++;
            }
            data.rank = rank;
            if (Logger.isEnabled()) {
                Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEcpm + StringDecoder.decode(new byte[]{}, new byte[]{}) + rank);
            }
            prevEcpm = currentEcpm;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sortedCandidates;
    }

    /**
     * Makes one AdItem per config item, in config order, with duplicates kept. A null or empty
     * config list gives an empty mutable list, and everything after that step then runs on
     * nothing.
     */
    @Override
    public List<AdItem> buildCandidates() {
        long startTime = System.currentTimeMillis();
        List<AdItem> allCandidates = new ArrayList<>();
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = positionConfig.getAdConfig();
        if (adConfigList != null && adConfigList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem item : adConfigList) {
                AdItem data = new AdItem();
                data.item = item;
                allCandidates.add(data);
            }
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return allCandidates;
    }

    /**
     * Only swaps the field; candidates or loaders already built keep the old config.
     */
    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = config;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param candidate
     * @param loader
     */
    public void bindLoader(AdItem candidate, AdLoader loader) {
        // Copies the candidate's rank into the loader, so assignRanks must run first or the loader
        // gets whatever rank the candidate held before, and it links the loader back to the
        // candidate for the later logging.
        long startTime = System.currentTimeMillis();
        loader.ecpmRank = candidate.rank;
        candidate.loader = loader;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets both values that are put in front of every debug and info line this class writes.
     */
    @Override
    public void setLogInfo(String tag, String logPrefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = logPrefix;
        this.logTag = tag;
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to AdLoaderHelper.loadSingleItem and returns its result unchanged on both paths; a
     * null loader only adds a log line, and only when the helper gave a non-empty message.
     */
    public AdLoaderHelper.ItemResult requestSingleAd(PositionConfigBean.PositionConfigItem item,
                                        AdConfig2.AdSettingsSnapshot settings,
                                        AdLoaderHelper.AdRequest loadParams,
                                        @Nullable AdFilterStrategy listener) {
        long startTime = System.currentTimeMillis();
        AdLoaderHelper.ItemResult loadResult = AdLoaderHelper.loadSingleItem(loadParams, item, settings, listener);
        if (loadResult.loader == null) {
            if (!TextUtils.isEmpty(loadResult.message)) {
                Logger.debugChunked(logTag, logPrefix + loadResult.message);
            }
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709279394351L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loadResult;
        }
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadResult;

    }

    /**
     * @param callback
     */
    @Override
    public void loadAds(@MainThread AdResultCallback<List<AdItem>> callback) {
        // Returns once the work is handed to ThreadUtils2.execute; the result arrives later
        // through the callback.
        long startTime = System.currentTimeMillis();
        ThreadUtils2.execute(() -> loadAndDeliver(callback));
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Built once per filterAndLoad run and shared by every candidate's request; requestTime and
     * listener come from the group's settings as they are at that moment.
     */
    public AdLoaderHelper.AdRequest buildRequestParams() {
        long startTime = System.currentTimeMillis();
        AdLoaderHelper.AdRequest loadParams = new AdLoaderHelper.AdRequest();
        loadParams.requestId = loaderGroup.placementId;
        loadParams.bidMode = isPreload;
        loadParams.context = loaderGroup.context;
        loadParams.positionConfig = positionConfig;
        loadParams.adSlot = loaderGroup.pool;
        loadParams.listener = loaderGroup.settings.getKey();
        loadParams.requestTime = loaderGroup.settings.getTimestamp();
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadParams;
    }

    /**
     * @param sortedCandidates
     * @return the candidates for which a loader was created, unmodifiable
     */
    @Override
    public List<AdItem> filterAndLoad(List<AdItem> sortedCandidates) {
        long startTime = System.currentTimeMillis();
        Logger.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));

        List<AdItem> loaderCandidates = new ArrayList<>();
        // One settings snapshot, chosen by the group's priority level, serves every candidate in
        // this pass.
        AdConfig2.AdSettingsSnapshot snapshot = AdConfigManager.getInstance().getSource(this.loaderGroup.getPriorityLevel());
        // The filter strategy exists only when debug mode is on; otherwise null goes to
        // loadSingleItem as the listener.
        AdFilterStrategy recorder = AppContext2.isDebugEnabled() ? new AdPlatformFilter() : null;
        AdLoadReporter reporter = new AdLoadReporter(loaderGroup.getGroupId());
        AdLoaderHelper.AdRequest loadParams = buildRequestParams();
        // OR-ed over all results, so any number of skipped items leads to a single toast after the
        // loop.
        boolean suppressAd = false;
        for (AdItem candidate : sortedCandidates) {
            AdLoaderHelper.ItemResult loadResult = requestSingleAd(candidate.item, snapshot, loadParams, recorder);
            suppressAd |= loadResult.skipped;
            AdLoader loader = loadResult.loader;
            // Candidates with no loader are left out of the result but have still added their
            // skipped flag.
            if (loader == null) {
                continue;
            }
            //couple loader and candidate
            bindLoader(candidate, loader);
            // build loader candidate
            loaderCandidates.add(candidate);
            // bind loader to reporter
            reporter.bindLoader(loader);
            loaderGroup.addLoader(loader);
        }
        // Toast.makeText uses the application context so that no Activity is needed.
        if (suppressAd) {
            Toast.makeText(AppContext2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        if (Logger.isEnabled() && loaderCandidates.size() > 0) {
            for (AdItem loaded : loaderCandidates) {
                Logger.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.item.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.loader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaded.loader.ecpmRank + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }


        // A read-only view over a list that nothing else here holds, so callers cannot add or
        // remove candidates; order stays the sorted eCPM order.
        List<AdItem> result = Collections.unmodifiableList(loaderCandidates);

        logLoadedAds(result);
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Sorts by eCPM, highest first; the given comparator is not used.
     *
     * @param candidates
     * @param comparator
     * @return
     */
    @Override
    public List<AdItem> sortCandidates(List<AdItem> candidates, Comparator<AdItem> comparator) {
        long startTime = System.currentTimeMillis();
        // Collections.sort is stable, so candidates with equal eCPM keep their config order.
        Collections.sort(candidates, new EcpmComparator());
        long endTime = System.currentTimeMillis();
        long costTime = endTime - startTime;
        if (costTime > 1709279394351L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return candidates;
    }
    /**
     * Orders AdItem by the eCPM of its config item in descending order; it is stateless, so a new
     * instance per sort is harmless.
     */
    public static final class EcpmComparator implements Comparator<AdItem> {
        @Override
        public int compare(AdItem o1, AdItem o2) {
            long startTime = System.currentTimeMillis();
            int compareResult = compareByEcpm(o1, o2);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709279394351L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compareResult;
        }

        /**
         * Example: prices 12.0 and 8.5 give -1, so 12.0 sorts first; equal prices give 0.
         */
        public int compareByEcpm(AdItem o1, AdItem o2) {
            long startTime = System.currentTimeMillis();
            double ecpm1 = o1.item.getEcpmPrice();
            double ecpm2 = o2.item.getEcpmPrice();
            // Both prices are read before this check, so o1 and o2 and their items must be
            // non-null even when they are the same object.
            if (o1 == o2) {
                long endTime = System.currentTimeMillis();
                long costTime = endTime - startTime;
                if (costTime > 1709279394351L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            int result = ecpm1 > ecpm2 ? -1 : (ecpm1 < ecpm2 ? 1 : 0);
            long endTime = System.currentTimeMillis();
            long costTime = endTime - startTime;
            if (costTime > 1709279394351L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }


}
