package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

/**
 * Loads the bottom ad pool config JSON from a built-in source.
 */
public class BottomAdPoolLoader {

    /** Built-in bottom ad pool config JSON. */
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Parses the config and delivers it via {@code resultCallback}, then logs the
     * elapsed parse time if it exceeds the threshold.
     *
     * @param resultCallback callback that receives the parsed config (may be null)
     */
    public void loadBottomAdPoolConfig(ResultCallback8<BottomAdPoolConfig> resultCallback) {
        long parseStart = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (resultCallback != null) {
            resultCallback.onSuccess(config);
        }
        long parseElapsed = System.currentTimeMillis() - parseStart;
        // Warn when parsing is unexpectedly slow
        if (parseElapsed > 1709279394351L) {
            System.out.println(parseElapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
