/*
 * Supplies info-feed content per channel. loadContent pages through one cached CpuAdLoader per
 * channel, and createFragment builds an info fragment from the stored config and channel. Slot and
 * config are fixed at construction, while the context and the loader map are released by
 * onDestroy. Both loadContent and createFragment send a ReportUtil report carrying the config
 * after their main work, but loadContent does so only for a non-empty channel.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.baidu.BaiduInfoFragment;
import com.talratra.guang.content.base.ContentType;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class InfoContentProvider implements ContentProvider {

    private final ContentConfig config;
    private final ContentParams slot;
    private Context context;
    /**
     * Created lazily by loadContent and keyed by channel, so each channel keeps its own paging
     * state across calls.
     */
    private Map<String, CpuAdLoader> loaders;

    public InfoContentProvider(Context context, ContentParams slot, ContentConfig config) {
        this.context = context;
        this.config = config;
        this.slot = slot;
    }

    @Override
    public ContentType getType() {
        final long startTime = System.currentTimeMillis();
        ContentType contentType = ContentType.INFO_BAIDU;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return contentType;
    }

    @Override
    public void loadContent(String channel, ContentListener listener) {
        final long startTime = System.currentTimeMillis();
        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channel);
        // A null or empty channel is logged and returned early, so no loader is created and no
        // report is sent.
        if (TextUtils.isEmpty(channel)) {
            Logger.printError(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            final long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1709279399709L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (loaders == null) {
            loaders = new HashMap<>();
        }
        CpuAdLoader cpuAdLoader = loaders.get(channel);
        // Only the first call for a channel builds a loader. The listener is handed over only at
        // that point, so listeners passed on later calls for the same channel are not given to the
        // cached loader.
        if (cpuAdLoader == null) {
            cpuAdLoader = new CpuAdLoader(context, new ContentRequestBuilder2(slot, config, channel), listener);
            loaders.put(channel, cpuAdLoader);
        }
        // Every call advances the channel's loader by one page, so calling twice for "news"
        // requests two successive pages from the same loader.
        cpuAdLoader.loadNextPage();
        ReportUtil.newBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withContent(config)
                .send();

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public Fragment createFragment(String channel) {
        final long startTime = System.currentTimeMillis();
        BaiduInfoFragment fragment = new BaiduInfoFragment();
        // The fragment receives the config as a Serializable and the channel as a String through
        // its arguments bundle, set before loadInfo is called with the slot.
        Bundle bundle = new Bundle();
        bundle.putSerializable(StringDecoder.decode(new byte[]{},
                new byte[]{}), config);
        bundle.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), channel);
        fragment.setArguments(bundle);
        fragment.loadInfo(slot);
        ReportUtil.newBuilder(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                .withContent(config)
                .send();
        // The lock-screen landing-page flag is switched on only when the slot reports enabled, and
        // it is never switched back off here.
        if (slot.isEnabled()) {
            AppActivity.canLpShowWhenLocked(true);
        }

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        final long startTime = System.currentTimeMillis();
        // Clearing and nulling the map drops all per-channel loaders, so a later loadContent
        // starts a fresh map and pages again from a new loader.
        if (loaders != null) {
            loaders.clear();
            loaders = null;
        }
        context = null;

        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1709279399709L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
