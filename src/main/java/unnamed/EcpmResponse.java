/*
 * Holds two fastjson-mapped lists of eCPM records: one keyed by series ad type, one keyed by ad
 * platform and code id. Each nested record type implements raw Comparable, so sorting orders first
 * by its key fields ascending, then by execTime with the newest first. The ecpm value is kept as a
 * String, exactly as it appears in the JSON.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 用于保存ecpm
 */
public class EcpmResponse {
    @JSONField(name= "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;

    @JSONField(name= "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;


    /**
     * Uses raw Comparable, so compareTo receives Object and casts it. Comparing with any other
     * type throws ClassCastException.
     */
    public static class SeriesEcpm implements Comparable{

        @JSONField(name= "adType")
        public int adType;

        @JSONField(name= "execTime")
        public long execTime;

        @JSONField(name= "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long start = System.currentTimeMillis();
            int result = compareByAdTypeThenExecTime((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394206L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Orders by adType ascending, then by execTime descending. For example, (1, 100) against
         * (1, 200) gives Long.compare(200, 100) = 1, so the record at 200 sorts first. Any adType
         * 2 record sorts after every adType 1 record.
         */
        public int compareByAdTypeThenExecTime(SeriesEcpm other) {
            long start = System.currentTimeMillis();
            // Identity shortcut; the same object always compares equal without reading its fields.
            if (this == other) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            if (this.adType != other.adType) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, other.adType);
            }
            // The arguments are swapped to get descending time order. Long.compare avoids the
            // overflow that subtracting two longs could cause.
            int compare = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394206L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }

    public static class AdIdEcpm implements Comparable{

        @JSONField(name= "adPlatform")
        public String adPlatform;

        @JSONField(name= "codeId")
        public String codeId;

        @JSONField(name= "execTime")
        public long execTime;

        @JSONField(name= "ecpm")
        public String ecpm;

        @Override
        public int compareTo(Object o) {
            long start = System.currentTimeMillis();
            int result = compareByPlatformCodeThenExecTime((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394206L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * Orders by adPlatform, then codeId, both lexicographically ascending, then by execTime
         * with the newest first. A null adPlatform or codeId on this record throws
         * NullPointerException from equals.
         */
        public int compareByPlatformCodeThenExecTime(AdIdEcpm other) {
            long start = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }

            if (!this.adPlatform.equals(other.adPlatform)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(other.adPlatform);
            }

            // This is reached only when both platforms are equal, so codeId breaks ties within one
            // platform.
            if (!this.codeId.equals(other.codeId)) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709279394206L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(other.codeId);
            }
            int compare = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279394206L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return compare;
        }
    }
}
