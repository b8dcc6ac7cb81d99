/*
 * Maps an ad loader to one of five cached AdChannel instances. It compares the loader source's ad
 * type against four decoded names, and every other type falls to a default channel. Each channel
 * is built once by a nested strategy: the strategy creates a ChannelAd, reads a priority from the
 * parallel waterfall config, and applies it as the channel's max size. The five strategies differ
 * only in which priority field they read, and all of them fall back to DEFAULT_PRIORITY when no
 * config is loaded.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdSourceSelector {

    /**
     * Channel for any ad type that matches none of the four names; it is built by FirstStrategy,
     * so its size comes from firstPriority.
     */
    private AdChannel firstSession;
    /**
     * Built by FourthStrategy, so its size comes from fourthPriority rather than secondPriority.
     */
    private AdChannel secondSession;
    /**
     * Built by SecondStrategy, so its size comes from secondPriority.
     */
    private AdChannel thirdSession;
    /**
     * Built by ThirdStrategy, so its size comes from thirdPriority.
     */
    private AdChannel fourthSession;
    /**
     * Built by FifthStrategy, so its size comes from fifthPriority.
     */
    private AdChannel fifthSession;

    // Picks the channel for the loader's name, creating it lazily on first use.
    public AdChannel selectSource(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The source's ad type is the lookup key, and the branches are tested in order. If two
        // decoded names were equal, only the earlier branch could ever match.
        String waterfallName = adLoader.getSource().getAdType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(waterfallName)) {
            // The channel is built only on the first match and reused afterwards, so the priority
            // read at creation stays fixed even if the config later changes.
            if (fifthSession == null) {
                fifthSession = new FifthStrategy().createSession(waterfallName);
            }
            AdChannel result = fifthSession;
            long endTime = System.currentTimeMillis();
            // The elapsed milliseconds are printed only when they exceed this fixed threshold; the
            // result is returned the same way in both cases.
            if (endTime - startTime > 1709279394377L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(waterfallName)) {
            if (secondSession == null) {
                secondSession = new FourthStrategy().createSession(waterfallName);
            }
            AdChannel result = secondSession;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394377L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(waterfallName)) {
            if (thirdSession == null) {
                thirdSession = new SecondStrategy().createSession(waterfallName);
            }
            AdChannel result = thirdSession;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394377L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(waterfallName)) {
            if (fourthSession == null) {
                fourthSession = new ThirdStrategy().createSession(waterfallName);
            }
            AdChannel result = fourthSession;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394377L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            if (firstSession == null) {
                // Unlike the other branches, this channel is named with a decoded string instead
                // of the loader's ad type, so every unmatched type shares one channel under that
                // single name.
                firstSession = new FirstStrategy().createSession(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AdChannel result = firstSession;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394377L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Strategy for the default channel; it reads firstPriority.
     */
    public static final class FirstStrategy extends AbstractSessionStrategy {

        /**
         * The constructor is private, so only AdSourceSelector and its nested classes can create
         * strategies.
         */
        private FirstStrategy() {
        }

        @Override
        public int getPriority(String waterfallName) {
            long startTime = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getActiveConfig();
            // A missing config yields DEFAULT_PRIORITY. A present config's field is used as is,
            // including zero or a negative value.
            int result = config != null ? config.firstPriority : DEFAULT_PRIORITY;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394376L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Strategy used for the third channel field; it reads secondPriority.
     */
    public static final class SecondStrategy extends AbstractSessionStrategy {

        private SecondStrategy() {
        }

        @Override
        public int getPriority(String waterfallName) {
            long startTime = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getActiveConfig();
            int result = config != null ? config.secondPriority : DEFAULT_PRIORITY;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394376L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Strategy used for the fourth channel field; it reads thirdPriority.
     */
    public static final class ThirdStrategy extends AbstractSessionStrategy {

        private ThirdStrategy() {
        }

        @Override
        public int getPriority(String waterfallName) {
            long startTime = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getActiveConfig();
            int result = config != null ? config.thirdPriority : DEFAULT_PRIORITY;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394375L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Strategy used for the second channel field; it reads fourthPriority.
     */
    public static final class FourthStrategy extends AbstractSessionStrategy {

        private FourthStrategy() {
        }

        @Override
        public int getPriority(String waterfallName) {
            long startTime = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getActiveConfig();
            int result = config != null ? config.fourthPriority : DEFAULT_PRIORITY;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394376L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Strategy used for the fifth channel field; it reads fifthPriority.
     */
    public static final class FifthStrategy extends AbstractSessionStrategy {

        private FifthStrategy() {
        }

        @Override
        public int getPriority(String waterfallName) {
            long startTime = System.currentTimeMillis();
            AdConfig2.WaterfallParallelConfig config = getActiveConfig();
            int result = config != null ? config.fifthPriority : DEFAULT_PRIORITY;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394376L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Shared base for the five strategies: it resolves the active config and builds channels, and
     * subclasses supply only getPriority.
     */
    public static abstract class AbstractSessionStrategy implements AdStrategy {
        /**
         * Priority used whenever no parallel config is available, so a channel then gets a max
         * size of 1.
         */
        public static final int DEFAULT_PRIORITY = 1;

        /**
         * This constructor is private, which leaves the nested subclasses as the only ones able to
         * extend the base.
         */
        private AbstractSessionStrategy() {
        }

        public AdConfig2.WaterfallParallelConfig getActiveConfig() {
            long startTime = System.currentTimeMillis();
            // The config is loaded again through PositionConfigProvider on every call, so each
            // priority lookup sees the current config.
            AdConfig2 adConfig = PositionConfigProvider.loadAdSourceList();
            // This returns null when either the whole config or its parallel section is missing,
            // and each getPriority checks for that null before reading a field.
            if (adConfig != null && adConfig.parallelConfig != null) {
                AdConfig2.WaterfallParallelConfig result = adConfig.parallelConfig;
                long endTime = System.currentTimeMillis();
                if (endTime - startTime > 1709279394376L) {
                    System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394376L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        @Override
        public AdChannel createSession(String waterfallName) {
            long startTime = System.currentTimeMillis();
            AdChannel session = new ChannelAd(waterfallName);
            // The priority is read after the channel exists and becomes its max size. For example,
            // with fourthPriority set to 3, a channel made by FourthStrategy gets max size 3; with
            // no config loaded it gets 1.
            int priority = getPriority(waterfallName);
            session.setMaxSize(priority);
            // Logs the channel name together with the priority that was applied.
            Logger.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + waterfallName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1709279394376L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return session;
        }
    }
}
