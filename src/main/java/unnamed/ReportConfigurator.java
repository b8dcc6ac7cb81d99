/*
 * Fills a ReportUtil.ReportBuilder with report parameters taken from a ContentConfig, a
 * SceneConfig, or the running device and host app, and also builds request ids. Every member is
 * static, and the private constructor throws, so the class cannot be instantiated. Each add method
 * writes into the builder the caller passes in and returns nothing. Callers combine them by
 * handing the same builder to several methods, and no state is kept between calls. Each method
 * also times itself with the wall clock and prints the elapsed milliseconds only when they exceed
 * a fixed constant.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.SceneConfig;

import java.util.UUID;

/**
 * 上报参数配置器
 * /上报参数配置器/
 */
public final class ReportConfigurator {

    /**
     * 禁止创建
     * /禁止创建/
     */
    private ReportConfigurator() {
        // sdk不提供创建实例方式
        throw new RuntimeException(ReportConfigurator.class.getSimpleName() + StringDecoder.getPublicStringDecrypt(new byte[]{},
                new byte[]{}));
    }

    /**
     * 添加内容上报配置
     * /添加内容上报配置/
     *
     * @param reportBuilder 上报构造器 /上报构造器/
     * @param contentConfig 内容配置 /内容配置/
     */
    public static void addContentParams(ReportUtil.ReportBuilder reportBuilder, ContentConfig contentConfig) {
        // The start time is read before any put, so the measured span covers every field read and
        // put below.
        long beginTime = System.currentTimeMillis();
        // Each put returns the builder, so the whole chain writes into one builder. The first
        // put's arguments are evaluated before it runs, so a null contentConfig throws before
        // anything is added. Only the channel id is turned into a String, through String.valueOf;
        // the other fields go in as they are.
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                contentConfig.contentPosId)
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        contentConfig.contentPosName)
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        contentConfig.type)
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        contentConfig.stgId)
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        contentConfig.platform)
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        contentConfig.sourceId)
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        String.valueOf(contentConfig.getChannelId()))
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        contentConfig.adPosId)
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        contentConfig.getSessionId());
        // currentTimeMillis follows the wall clock, so a clock change during the call can make
        // this span negative or very large.
        long luaTime = System.currentTimeMillis() - beginTime;
        // Output happens only above this constant; otherwise the timing is discarded.
        if (luaTime > 1709279399692L) {
            System.out.println(luaTime + StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加设备相关信息
     * /添加设备相关信息/
     *
     * @param reportBuilder 上报构造器 /上报构造器/
     */
    public static void addDeviceParams(ReportUtil.ReportBuilder reportBuilder) {
        // Builds the device part of the report: app id, SDK version, fixed values, OS release,
        // model, network name, brand, host app version, screen size and, when present, the Android
        // id.
        long beginTime = System.currentTimeMillis();
        // 获取上下文属性 /获取上下文属性/
        Context context = SdkManager.getApplication();
        // The application context read just above is the one used for the network, package,
        // display and Android id lookups below.
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), SdkManager.getAppId());
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), ModuleRegistry.getModule(AdSdkConfig.class).getSdkVersion());
        // The integer 3001 is put as a number, not a string, and the same constant is put again
        // further down.
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), 3001);
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        // TextUtils.isEmpty covers both null and empty, so either case gets the fixed fallback
        // from StringDecoder; non-empty release and model strings are trimmed.
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.VERSION.RELEASE) ? StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}) : Build.VERSION.RELEASE.trim());
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), TextUtils.isEmpty(Build.MODEL) ? StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}) : Build.MODEL.trim());
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkName(context));
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), 3001);
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), Boolean.TRUE);
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), AnalyticsHelper.getManufacturerBrand());
        try {
            // Flag 0 asks only for basic package data, which already includes versionCode and
            // versionName.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
            // If the lookup throws, both version puts are skipped together because they come after
            // the failing call, and the rest of the report still gets built.
            Logger.logThrowableWarning(e);
        }
        // resolution 屏幕分辨率
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // These defaults come from the resources' DisplayMetrics and are the values used if the
        // real-size lookup below is skipped or fails.
        int w = displayMetrics.widthPixels;
        int h = displayMetrics.heightPixels;
        try {
            // A null service result throws on the next line and sends control to the catch, which
            // puts the plain width and height instead of the two derived values.
            WindowManager windowManager = (WindowManager) context.getSystemService(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists only from API 17 (JELLY_BEAN_MR1), so older devices keep the
            // DisplayMetrics size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Point point = new Point();
                display.getRealSize(point);
                w = point.x;
                h = point.y;
            }
            // Both values come from AnalyticsHelper, given the rotation and the same w and h. If
            // the second call throws after the first put, the builder ends up with the first value
            // plus the fallback pair.
            reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{85, 94, 109, 64, 80, 74, 87, 80, 94, 103, 90, 90, 86, 71, 91}, new byte[]{}), AnalyticsHelper.selectOffMode(rotation, w, h));
            reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{85, 94, 109, 64, 80, 74, 87, 80, 94, 103, 69, 86, 91, 84, 91, 76}, new byte[]{}), AnalyticsHelper.selectOnMode(rotation, w, h));
        } catch (Exception e) {
            // w and h may already hold the real size here, when the failure came after
            // getRealSize.
            reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), w);
            reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), h);
        }
        // The Android id is added only when it is non-empty, so reports from devices without one
        // simply lack this entry.
        String androidId = DeviceInfo2.getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}), androidId);
        }
        // Same timing check as in the other methods.
        long luaTime = System.currentTimeMillis() - beginTime;
        if (luaTime > 1709279399692L) {
            System.out.println(luaTime + StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 添加场景相关参数
     * /添加场景相关参数/
     *
     * @param reportBuilder 上报构建器 /上报构建器/
     * @param sceneConfig   场景配置 /场景配置/
     */
    public static void addSceneParams(ReportUtil.ReportBuilder reportBuilder, SceneConfig sceneConfig) {
        // Copies six identifiers from the scene config into the builder in one chain; as in
        // addContentParams, a null sceneConfig throws before any put.
        long beginTime = System.currentTimeMillis();
        reportBuilder.put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                sceneConfig.getId())
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        sceneConfig.getSceneId())
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        sceneConfig.getPlaceId())
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        sceneConfig.getAdId())
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        sceneConfig.getAdInsertId())
                .put(StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}),
                        sceneConfig.getPlatformName());
        // Same timing check as in the other methods.
        long luaTime = System.currentTimeMillis() - beginTime;
        if (luaTime > 1709279399692L) {
            System.out.println(luaTime + StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建请求id
     * /创建请求id/
     *
     * @return 字符串 /字符串/
     */
    public static String createRequestId() {
        long beginTime = System.currentTimeMillis();
        // Joins the Android id, a random UUID, the wall-clock millis and the nanoseconds since
        // boot. String concatenation turns a null Android id into the text "null", so an id is
        // still built. The UUID keeps two calls made in the same instant apart.
        String hashKey = DeviceInfo2.getAndroidId(SdkManager.getApplication())
                + UUID.randomUUID()
                + System.currentTimeMillis()
                + SystemClock.elapsedRealtimeNanos();
        // The id returned is the HashUtils hash of the joined text, so its length and format are
        // whatever computeStringHash produces.
        String requestId = HashUtils.computeStringHash(hashKey);
        long luaTime = System.currentTimeMillis() - beginTime;
        if (luaTime > 1709279399692L) {
            System.out.println(luaTime + StringDecoder.getPublicStringDecrypt(new byte[]{}, new byte[]{}));
        }
        return requestId;
    }
}
