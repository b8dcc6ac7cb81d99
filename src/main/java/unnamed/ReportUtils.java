package unnamed;

import android.os.Build;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/** Fills the content reports: a request id, and the device, scene and content fields of a report. */
public final class ReportUtils {

    private ReportUtils() {
    }

    /** A new random id for one request or session. */
    public static String createRequestId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static void addDeviceParams(ReportUtil.ReportBuilder builder) {
        builder.put("model", Build.MODEL);
        builder.put("osVersion", Build.VERSION.RELEASE);
    }

    public static void addSceneParams(ReportUtil.ReportBuilder builder, SceneConfig scene) {
        builder.put("id", scene.getId());
        builder.put("sceneId", scene.getSceneId());
        builder.put("placeId", scene.getPlaceId());
        builder.put("platformName", scene.getPlatformName());
    }

    public static void addContentParams(ReportUtil.ReportBuilder builder, ContentConfig content) {
        builder.put("type", content.type);
        builder.put("style", content.style);
        builder.put("sourceId", content.sourceId);
        builder.put("platform", content.platform);
        builder.put("contentPosId", content.contentPosId);
        builder.put("sessionId", content.getSessionId());
    }
}
