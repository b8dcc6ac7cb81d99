/*
 * Converts an AdAutoStrategyResponse protobuf into a Catalog tree. Each AdAutoStrategy becomes a
 * Volume, each of its tables becomes a Batch, and each table detail becomes a Dimensions, through
 * parseResponse, convertTables and convertDetails in that order. The first strategy list fills the
 * catalog's archived list and the V2 list fills its volumes list, both with the same field
 * mapping. format reads a finished Catalog back out as a one-line summary of volume count and
 * titles. Each method prints its elapsed time only when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategy;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyDetail;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyResponse;
import com.talratra.guang.adcore.ad.data.pb.AdAutoStrategyProto.AdAutoStrategyTable;

import java.util.ArrayList;
import java.util.List;

public class AutoStrategyMapper2 {


    /**
     * A null or empty table list yields null rather than an empty list, so a Volume's batches can
     * be null.
     */
    @Nullable
    private static ArrayList<Catalog.Batch> convertTables(@Nullable List<AdAutoStrategyTable> adAutoStrategyTables) {
        long start = System.currentTimeMillis();
        try {
            if (adAutoStrategyTables == null || adAutoStrategyTables.size() <= 0) {
                return null;
            }
            ArrayList<Catalog.Batch> batchList = new ArrayList<>();

            for (AdAutoStrategyTable adAutoStrategyTable : adAutoStrategyTables) {
                Catalog.Batch batch = new Catalog.Batch();
                // Fields map by position, not by name: abscissa to rank, high bid price to count,
                // low bid price to priority. The int casts drop any fractional part or
                // out-of-range bits.
                batch.setRank(adAutoStrategyTable.getAbscissa());
                batch.setCount((int) adAutoStrategyTable.getBidPriceHigh());
                batch.setPriority((int) adAutoStrategyTable.getBidPriceLow());
                batch.setItems(convertDetails(adAutoStrategyTable.getAutoStrategyDetailsList()));
                // The proto's platform list is handed to the batch as is.
                batch.setTags(adAutoStrategyTable.getAdPlatformsList());
                batchList.add(batch);
            }
            return batchList;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394209L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * A null or empty detail list yields null, so a Batch's items can be null.
     */
    @Nullable
    private static ArrayList<Catalog.Dimensions> convertDetails(@Nullable List<AdAutoStrategyDetail> detailList) {
        long start = System.currentTimeMillis();
        try {
            if (detailList == null || detailList.size() <= 0) {
                return null;
            }
            ArrayList<Catalog.Dimensions> pointList = new ArrayList<>();

            for (AdAutoStrategyDetail detail : detailList) {
                Catalog.Dimensions dimensions = new Catalog.Dimensions();
                // The high eCPM gap goes to depth and the low gap to width, both narrowed by an
                // int cast. Ordinate and probability go to height and weight without a cast.
                dimensions.setDepth((int) detail.getEcpmGapHigh());
                dimensions.setWidth((int) detail.getEcpmGapLow());
                dimensions.setHeight(detail.getOrdinate());
                dimensions.setWeight(detail.getProbability());
                pointList.add(dimensions);
            }
            return pointList;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394209L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

    }

    @NonNull
    public static Catalog parseResponse(@NonNull AdAutoStrategyResponse response) {
        long start = System.currentTimeMillis();
        try {
            Catalog catalog = new Catalog();
            List<AdAutoStrategy> autoStrategyList = response.getAutoStrategiesList();

            if (autoStrategyList != null) {
                ArrayList<Catalog.Volume> volumes = new ArrayList<>();
                catalog.setArchived(volumes);

                for (AdAutoStrategy autoStrategy : autoStrategyList) {
                    Catalog.Volume volume = new Catalog.Volume();
                    volume.setTitle(autoStrategy.getAutoStrategyId());
                    volume.setYear(autoStrategy.getAdPositionType());
                    volume.setBatches(convertTables(autoStrategy.getAdAutoStrategyTablesList()));
                    volumes.add(volume);
                }
            }

            // The V2 list is converted per entry by convertV2Strategy, which applies the same
            // mapping as the loop above.
            autoStrategyList = response.getAutoV2StrategiesList();

            if (autoStrategyList != null) {
                ArrayList<Catalog.Volume> volumes = new ArrayList<>();
                catalog.setVolumes(volumes);

                for (AdAutoStrategy autoStrategy : autoStrategyList) {

                    volumes.add(convertV2Strategy(autoStrategy));
                }
            }
            return catalog;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394209L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }

    }

    @NonNull
    public static Catalog.Volume convertV2Strategy(@NonNull AdAutoStrategy autoStrategy) {
        long start = System.currentTimeMillis();
        try {
            Catalog.Volume catalogVolume = new Catalog.Volume();
            catalogVolume.setTitle(autoStrategy.getAutoStrategyId());
            catalogVolume.setYear(autoStrategy.getAdPositionType());
            catalogVolume.setBatches(convertTables(autoStrategy.getAdAutoStrategyTablesList()));
            return catalogVolume;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394209L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * 格式化成字符串
     *
     * @param catalog AD策略Catalog
     * @return 格式化字符串
     */
    @NonNull
    public static String format(@NonNull Catalog catalog) {
        long start = System.currentTimeMillis();
        try {
            // Either list can be null. For the count, a null list counts as zero.
            ArrayList<Catalog.Volume> archived = catalog.getArchived();
            ArrayList<Catalog.Volume> volumes = catalog.getVolumes();
            StringBuilder logBuffer = new StringBuilder();
            ArrayList<Catalog.Volume> items = new ArrayList<>();
            int sum = 0;
            String archivedStr = "";
            if (archived != null) {
                sum = archived.size();
            }
            // Archived volumes join the listed items only when there is at least one.
            if (sum > 0) {
                archivedStr = StringCipher.decrypt(new byte[]{}, new byte[]{});
                items.addAll(archived);
            }
            // sum always covers both lists. For example, 2 archived and 3 V2 volumes give 5,
            // whichever list's titles are listed.
            sum += volumes != null ? volumes.size() : 0;
            // The V2 volumes are appended to the listed items only if archivedStr is still empty
            // after the archived branch above.
            if (TextUtils.isEmpty(archivedStr)) {
                archivedStr = StringCipher.decrypt(new byte[]{}, new byte[]{});
                items.addAll(volumes);
            }
            logBuffer.append(archivedStr);
            logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            logBuffer.append(sum);
            logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            // Titles are written only when the combined count is positive. Each title is followed
            // by the same separator, including the last one.
            if (sum > 0) {
                logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                for (Catalog.Volume volume : items) {
                    logBuffer.append(volume.getTitle());
                    logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                logBuffer.append(StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
            return logBuffer.toString();
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394209L) {
                System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{}));
            }
        }
    }
}
