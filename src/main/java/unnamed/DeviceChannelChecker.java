package unnamed;

import android.content.Context;
import android.os.Build;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the current device channel against the channel groups
 * and build variants known to this app.
 */
public class DeviceChannelChecker {

    /**
     * The channel identifier expected for this app build.
     */
    public static final String expectedChannel = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Secondary channel identifier.
     */
    public static final String altChannel = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Reserved channel identifier.
     */
    public static final String reservedChannel = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Channel identifiers that are always treated as blocked.
     */
    private static final List<String> knownChannels = new ArrayList<>();

    static {
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        knownChannels.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Check if the current device channel belongs to the first brand group.
     *
     * @param context application context
     * @return true if the current channel matches any first-group entry
     */
    public static boolean isBrandGroupOne(Context context) {
        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Check if the current channel is the reserved channel identifier.
     *
     * @param context application context
     * @return true if channel equals the reserved value
     */
    public static boolean isReservedChannel(Context context) {
        return reservedChannel.equals(ChannelUtil.getChannel(context));
    }

    /**
     * Check if the current channel matches the expected channel for this build.
     *
     * @param context application context
     * @return true if this is the expected distribution channel
     */
    public static boolean isExpectedChannel(Context context) {
        return ChannelUtil.getChannel(context).equals(expectedChannel);
    }

    /**
     * Check if the current channel belongs to the second brand group.
     *
     * @param context application context
     * @return true if channel matches brand group two
     */
    public static boolean isBrandGroupTwo(Context context) {
        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Check if the current channel belongs to the third brand group.
     *
     * @param context application context
     * @return true if channel matches brand group three
     */
    public static boolean isBrandGroupThree(Context context) {
        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Resolve the channel identifier from the build variant.
     *
     * @param context application context
     * @return the resolved channel identifier string
     */
    public static String resolveChannel(Context context) {
        String variant = ConfigConstants.buildVariant;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Default
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Check if the current channel is in the block list or any brand group.
     *
     * @param context application context
     * @return true if the channel is on the block list
     */
    public static boolean isBlockedChannel(Context context) {
        if (knownChannels.contains(ChannelUtil.getChannel(context))) {
            return true;
        }

        if (isBrandGroupTwo(context)) return true;
        if (isBrandGroupFour(context)) return true;
        if (isBrandGroupOne(context)) return true;
        if (isBrandGroupThree(context)) return true;
        if (isBrandGroupFive(context)) return true;

        return false;
    }

    /**
     * Check if the device is in a restricted compatibility environment.
     * Combines brand variant, consent, channel group and manufacturer conditions.
     *
     * @param context application context
     * @return true if the device matches all restricted-environment criteria
     */
    public static boolean isRestrictedEnvironment(Context context) {
        boolean consentGiven = AppPrefs.getInstance().isAgreedStored();

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + isKnownBrand()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + consentGiven
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isBrandGroupFour(context)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + isManufacturerMatch();

        return isKnownBrand() && consentGiven
                && isBrandGroupFour(context) && isManufacturerMatch();
    }

    /**
     * Check if the current channel matches the secondary/alternative channel.
     *
     * @param context application context
     * @return true if channel matches the alt identifier
     */
    public static boolean isSecondaryChannel(Context context) {
        return altChannel.equals(ChannelUtil.getChannel(context));
    }

    /**
     * Read a boolean switch from the component manager's configuration.
     *
     * @return true if the switch is on
     */
    public static boolean isRemoteFlagEnabled() {
        return ComponentManager.Companion.getInstance().getConfigProvider().isSwitchOn();
    }

    /**
     * Check if the current channel belongs to the fourth brand group.
     *
     * @param context application context
     * @return true if channel matches brand group four
     */
    public static boolean isBrandGroupFour(Context context) {
        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Check if the current channel belongs to the fifth brand group.
     *
     * @param context application context
     * @return true if channel matches brand group five
     */
    public static boolean isBrandGroupFive(Context context) {
        String channel = ChannelUtil.getChannel(context);

        if (channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || channel.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + channel;
            return true;
        }

        return false;
    }

    /**
     * Resolve the brand-specific channel string from the build variant.
     *
     * @return brand channel identifier string
     */
    public static String resolveBrandChannel() {
        String variant = ConfigConstants.buildVariant;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // Default fallback
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Check if the device manufacturer matches the expected value.
     *
     * @return true if the manufacturer matches
     */
    public static boolean isManufacturerMatch() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MANUFACTURER);
    }

    /**
     * Build a list holding the resolved channel and the expected channel.
     *
     * @return list of channel strings
     */
    public static List<String> buildChannelList() {
        List<String> channels = new ArrayList<>();
        channels.add(resolveChannel(AppUtils2.getApplication()));
        channels.add(expectedChannel);
        return channels;
    }

    /**
     * Check if the build variant is one of the known brand variants.
     *
     * @return true if this is a known brand variant
     */
    public static boolean isKnownBrand() {
        String variant = ConfigConstants.buildVariant;

        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) return true;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant)) return true;
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(variant);
    }
}
