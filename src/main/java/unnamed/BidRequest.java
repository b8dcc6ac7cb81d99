/*
 * Holds an outgoing bid request as nested public classes with no logic. Each field is tied by
 * fastjson's JSONField annotation to the short key it takes in the JSON body, so serializing the
 * root object writes the app, the impression list, the device and the extension data under those
 * keys. Fields marked Nullable may be left unset. Primitive int fields always carry a value, 0 if
 * never assigned.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Root object of the request; requestId goes under "id" and each nested object sits under its own
 * short key.
 */
public class BidRequest {

    @JSONField(name = "id")
    public String requestId;

    @JSONField(name = "app")
    public App app;

    /**
     * One Imp entry per ad slot being requested, written as the "imp" array.
     */
    @JSONField(name = "imp")
    public List<Imp> impressions;

    @JSONField(name = "device")
    public Device device;

    @JSONField(name = "ext")
    public ExtInfo extInfo;

    /**
     * Currency list under "cur"; marked Nullable, so it may be left unset.
     */
    @JSONField(name = "cur")
    @Nullable
    public List<String> currencies;


    /**
     * The requesting app; only appName is marked Nullable, while the id and bundle fields carry no
     * such mark.
     */
    public static class App {
        @JSONField(name = "id")
        public String appId;
        @JSONField(name = "bundle")
        public String bundle;
        @JSONField(name = "name")
        @Nullable
        public String appName;
    }

    /**
     * A single impression; video is Nullable, so an impression may carry no video block at all.
     */
    public static class Imp {
        @JSONField(name = "id")
        public String impId;
        @JSONField(name = "tagid")
        public String tagId;
        @JSONField(name = "video")
        @Nullable
        public Video video;
        @JSONField(name = "bidfloorcur")
        public String bidFloorCurrency;

        /**
         * Durations are boxed Integer so they can stay unset, while width and height are int and
         * always hold a number, 0 when never assigned.
         */
        public static class Video {
            @JSONField(name = "minduration")
            @Nullable
            public Integer minDuration;
            @JSONField(name = "maxduration")
            @Nullable
            public Integer maxDuration;
            @JSONField(name = "w")
            public int width;
            @JSONField(name = "h")
            public int height;
        }
    }

    /**
     * Device and network details sent under "device".
     */
    public static class Device {
        @JSONField(name = "os")
        @Nullable
        public String operatingSystem = StringDecoder.decode(new byte[]{}, new byte[]{});
        @JSONField(name = "make")
        @Nullable
        public String make;
        @JSONField(name = "model")
        @Nullable
        public String model;
        @JSONField(name = "osv")
        @Nullable
        public String osVersion;
        @JSONField(name = "ip")
        public String ipAddress;
        @JSONField(name = "ifa")
        public String advertisingId;
        @JSONField(name = "didmd5")
        public String didMd5;
        @JSONField(name = "ipv6")
        public String ipv6Address;
        @JSONField(name = "ua")
        public String userAgent;
        @JSONField(name = "geo")
        @Nullable
        public Geo geo;
        @JSONField(name = "language")
        @Nullable
        public String language;
        @JSONField(name = "devicetype")
        @Nullable
        public String deviceType;
        /**
         * connectionType, width and height are primitives, so each holds 0 unless assigned.
         */
        @JSONField(name = "connectiontype")
        public int connectionType;
        @JSONField(name = "w")
        public int width;
        @JSONField(name = "h")
        public int height;
        @JSONField(name = "ext")
        public DeviceExt deviceExt;

        /**
         * Latitude and longitude are kept as strings, not numbers, under the keys "lat" and
         * "long".
         */
        public static class Geo {
            @JSONField(name = "country")
            public String country;
            @JSONField(name = "lat")
            public String latitude;
            @JSONField(name = "long")
            public String longitude;
        }

        /**
         * Device extension data under the device's own "ext" key, holding android_id, oaid and an
         * optional time zone.
         */
        public static class DeviceExt {
            @JSONField(name = "android_id")
            public String androidId;
            @JSONField(name = "oaid")
            public String oaid;
            @JSONField(name = "time_zone")
            @Nullable
            public String timeZone;
        }
    }

    /**
     * Top-level extension flags; the Boolean fields are boxed, so each can be true, false or left
     * unset.
     */
    public static class ExtInfo {
        @JSONField(name = "support_h265")
        @Nullable
        public Boolean supportH265;

        @JSONField(name = "opensdk_ver")
        @Nullable
        public String openSdkVersion;

        @JSONField(name = "support_splash_zoomout")
        @Nullable
        public Boolean splashZoomOut;

        @JSONField(name = "wx_installed")
        @Nullable
        public Boolean wxInstalled;

        @JSONField(name = "buyer_id")
        public String buyerId;

    }
}
