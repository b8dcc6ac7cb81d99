/*
 * Static helpers that log the state of ad loaders and, when the primary loader reports it is
 * prepared, first attach a second loader to it. logLoaderStatus picks a fallback, preferring bak2
 * over loader1, and passes it to linkNextLoader. logLoaderPair passes a partner to linkPairLoader,
 * using the primary itself when no partner is given. Neither method keeps state between calls.
 * Each logs under LOG_TAG and wraps its body in the same elapsed-time check.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载工具类 - 提供广告加载相关的公共方法
 */
public class AdLoadHelper {

    /**
     * Tag used by every Logger.info call in both methods.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String SUMMARY_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 打印加载器状态；loader 就绪时先把回退加载器交给它
     *
     * @param loader  当前加载器，为null时只打印日志
     * @param loader1 回退加载器
     * @param bak2    备用加载器，不为null时代替loader1
     */
    public static void logLoaderStatus(AdLoader loader, AdLoader loader1, AdLoader bak2) {
        // Start of the elapsed-time check that is repeated on every exit path. The difference in
        // milliseconds is printed only when it exceeds the constant it is compared with.
        long startTime = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 处理loader为null的情况
        if (loader == null) {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            if (duration > 1709279394346L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 确定回退加载器
        AdLoader fallbackLoader = bak2 != null ? bak2 : loader1;

        // Linking happens only on a prepared loader. An unprepared one is only logged, so the
        // chosen fallback is not attached during this call. If both bak2 and loader1 are null,
        // linkNextLoader receives null.
        if (loader.isPrepared()) {
            loader.linkNextLoader(fallbackLoader);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getResultState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // Logs the same three values as the prepared branch (source name, load state and
            // result state), without linking.
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoaderSource().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getLoadState() + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getResultState() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394346L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打印日志；beforeReplay 就绪时先把 afterReplay 交给它
     *
     * @param beforeReplay 主加载器，为null时直接返回
     * @param afterReplay  配对加载器，为null时使用beforeReplay
     */
    public static void logLoaderPair(AdLoader beforeReplay, AdLoader afterReplay) {
        long startTime = System.currentTimeMillis();
        Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 处理beforeReplay为null的情况
        if (beforeReplay == null) {
            long finishTime = System.currentTimeMillis();
            long duration = finishTime - startTime;
            if (duration > 1709279394346L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With no partner given, the loader is paired with itself, so linkPairLoader never
        // receives null from this method.
        if (afterReplay == null) {
            afterReplay = beforeReplay;
        }

        // As in logLoaderStatus, the pair is linked only when the primary is prepared. Otherwise
        // the call only logs.
        if (beforeReplay.isPrepared()) {
            beforeReplay.linkPairLoader(afterReplay);
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long finishTime = System.currentTimeMillis();
        long duration = finishTime - startTime;
        if (duration > 1709279394346L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
