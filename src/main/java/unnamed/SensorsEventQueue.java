/*
 * Event presenter whose only change to BaseAdPresenter is the request path: the host comes from
 * getHostXmsensors using a fixed key, while flush and enqueueEvent delegate to the parent
 * unchanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public final class SensorsEventQueue extends BaseAdPresenter {

    /**
     * Computed once when the class loads and shared by all instances.
     */
    private static final String hostXmsensorsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public SensorsEventQueue(Context context) {
        super(context);
    }

    @Override
    public String getRequestPath() {
        long aba = System.currentTimeMillis();
        // The host is looked up again on every call rather than cached.
        String hostXmsensors = getHostXmsensors(hostXmsensorsKey);
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394007l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return hostXmsensors;
    }

    @Override
    public void flush() {
        long aba = System.currentTimeMillis();
        super.flush();
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394007l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    @Override
    public void enqueueEvent(JSONObject event) {
        long aba = System.currentTimeMillis();
        super.enqueueEvent(event);
        long abb = System.currentTimeMillis();
        if (((abb - aba) > 1709279394007l)) {
            System.out.println(((abb - aba) + StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
}
