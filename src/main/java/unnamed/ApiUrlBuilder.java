/*
 * Holds eight string values that are set only through the nested Builder, and turns each value
 * into a looked-up string by asking the ApiService singleton. newBuilder() hands out an empty
 * Builder, the with-methods fill it, and build() copies every value into a new instance through
 * the static setters. After that, each fetch method passes exactly one stored field as the third
 * argument to an ApiService lookup and returns whatever that lookup returns. The lookups are
 * getAppSecureKey, getAppPartner, getAppKey or getAppId, and nothing is cached between calls.
 */
package unnamed;

public final class ApiUrlBuilder
{
    /**
     * Outside the constructor, these fields are written only by the static setters below, which
     * build() calls once each. Nothing checks them, so a field stays null when its with-method was
     * never called on the Builder.
     */
    private String pathPrefix;
    private String userKey;
    private String deviceId;
    private String appVersion;
    private String sessionToken;
    private String region;
    private String locale;
    private String channel;

    /**
     * Private, so code outside this class can get an instance only through newBuilder() and then
     * build().
     */
    private ApiUrlBuilder()
    {
    }

    /**
     * Entry point for callers, because the Builder constructor is private. Every call returns a
     * new Builder with all eight fields null.
     */
    public static Builder newBuilder()
    {
        long start = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }

    /**
     * A static setter that takes its target explicitly, so the nested Builder can fill a new
     * instance field by field. It returns the value it stored, but build() ignores that value. A
     * null target throws NullPointerException when the field is assigned.
     */
    public static String setPathPrefix(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.pathPrefix = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Same pattern as setPathPrefix: it overwrites one field on target and returns the value
     * passed in.
     */
    public static String setUserKey(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.userKey = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    public static String setDeviceId(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.deviceId = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    public static String setAppVersion(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.appVersion = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Overwrites any earlier token on target and does not check it; passing null stores null.
     */
    public static String setSessionToken(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.sessionToken = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    public static String setRegion(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.region = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    public static String setLocale(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.locale = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    public static String setChannel(ApiUrlBuilder target, String string)
    {
        long start = System.currentTimeMillis();
        target.channel = string;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Asks getAppSecureKey with userKey as its third argument and returns the answer unchanged. A
     * null userKey is passed along as null.
     */
    public String fetchUserKey()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), userKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * The only method here that uses getAppPartner. It passes pathPrefix as the third argument.
     */
    public String fetchPathPrefix()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppPartner(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), pathPrefix);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Uses the same getAppSecureKey lookup as fetchUserKey and fetchAppVersion, but passes channel
     * as the third argument.
     */
    public String fetchChannel()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), channel);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * One of the three methods that use getAppKey; this one passes sessionToken.
     */
    public String fetchSessionToken()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), sessionToken);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Also uses getAppKey, with locale as the third argument. Every call goes to the service
     * again.
     */
    public String fetchLocale()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), locale);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Also uses getAppKey, with region as the third argument.
     */
    public String fetchRegion()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), region);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * The only method here that uses getAppId. It passes deviceId as the third argument.
     */
    public String fetchDeviceId()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppId(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), deviceId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * Uses getAppSecureKey with appVersion as the third argument.
     */
    public String fetchAppVersion()
    {
        long start = System.currentTimeMillis();
        String string = ApiService.getInstance().getAppSecureKey(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), appVersion);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return string;
    }

    /**
     * A mutable holder that mirrors the eight outer fields. Each with-method overwrites one field
     * and returns this so calls can be chained, and calling the same with-method twice keeps the
     * last value. build() copies references, so later with-calls do not change an instance that
     * was already built.
     */
    public static class Builder
    {
        private String pathPrefix;
        private String userKey;
        private String deviceId;
        private String appVersion;
        private String sessionToken;
        private String region;
        private String locale;
        private String channel;

        /**
         * Stores the region without checking it and returns the same Builder for chaining.
         */
        public Builder withRegion(String string)
        {
            long start = System.currentTimeMillis();
            this.region = string;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder withDeviceId(String string)
        {
            long start = System.currentTimeMillis();
            this.deviceId = string;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder withLocale(String string)
        {
            long start = System.currentTimeMillis();
            this.locale = string;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder withChannel(String string)
        {
            long start = System.currentTimeMillis();
            this.channel = string;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder withUserKey(String string)
        {
            long start = System.currentTimeMillis();
            this.userKey = string;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * The parameter shadows the field, so the this. prefix is what makes the assignment reach
         * the Builder's field.
         */
        public Builder withPathPrefix(String pathPrefix)
        {
            long start = System.currentTimeMillis();
            this.pathPrefix = pathPrefix;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder withAppVersion(String appVersion)
        {
            long start = System.currentTimeMillis();
            this.appVersion = appVersion;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder withSessionToken(String sessionToken)
        {
            long start = System.currentTimeMillis();
            this.sessionToken = sessionToken;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Creates a new instance and copies all eight values through the static setters. Each
         * setter touches a different field, so the order of the calls does not change the result.
         * Calling build() more than once gives separate instances that hold the same references.
         */
        public ApiUrlBuilder build()
        {
            long start = System.currentTimeMillis();
            ApiUrlBuilder result = new ApiUrlBuilder();
            ApiUrlBuilder.setLocale(result, locale);
            ApiUrlBuilder.setUserKey(result, userKey);
            ApiUrlBuilder.setSessionToken(result, sessionToken);
            ApiUrlBuilder.setAppVersion(result, appVersion);
            ApiUrlBuilder.setPathPrefix(result, pathPrefix);
            ApiUrlBuilder.setDeviceId(result, deviceId);
            ApiUrlBuilder.setChannel(result, channel);
            ApiUrlBuilder.setRegion(result, region);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709279399675L) {System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return result;
        }

        /**
         * Private, but the enclosing class can still call it; within this class, only newBuilder()
         * does.
         */
        private Builder()
        {
        }
    }
}
