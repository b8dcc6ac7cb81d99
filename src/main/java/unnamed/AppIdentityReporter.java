package unnamed;

import android.content.Context;

/** Reports the device identity the ads are requested under: the cached one at preload, the primary one at show. */
public final class AppIdentityReporter {
    static final String EVENT = StringDecoder.decode(new byte[]{}, new byte[]{});

    private AppIdentityReporter() {
    }

    public static void reportCachedIdentity(Context context) {
        EventReporter3.dispatch(EVENT, EventReporter3.props(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdOrDefault(false)));
    }

    public static void reportPrimaryIdentity(Context context) {
        EventReporter3.dispatch(EVENT, EventReporter3.props(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfoHelper.getDeviceIdentifier(context)));
    }
}
