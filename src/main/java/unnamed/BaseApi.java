package unnamed;

import android.content.Context;

/**
 * Base of the business-server APIs. Each API names its service once, under one of
 * {@link #getServiceName()}, {@link #getModelName()}, {@link #getModuleName()}, {@link #getApiPath()} or {@link #getTag()};
 * the request builders read that name as {@link #getServicePath()}, {@link #getBaseUrl()}, {@link #getHost()},
 * {@link #getEndpoint()}, {@link #getAppKey()} or {@link #getServerUrl()}.
 */
public abstract class BaseApi {

    protected final Context context;
    /** The context the device-info helpers read (the application). */
    protected final Context remoteService;

    public BaseApi(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.remoteService = this.context;
    }

    public String getServiceName() {
        return null;
    }

    public String getModelName() {
        return null;
    }

    public String getModuleName() {
        return null;
    }

    public String getApiPath() {
        return null;
    }

    public String getTag() {
        return null;
    }

    /** The service name this API declares. */
    public String getServicePath() {
        String[] names = {getServiceName(), getModelName(), getModuleName(), getApiPath(), getTag()};
        for (String name : names) {
            if (name != null) {
                return name;
            }
        }
        return "";
    }

    public String getBaseUrl() {
        return getServicePath();
    }

    public String getHost() {
        return getServicePath();
    }

    public String getEndpoint() {
        return getServicePath();
    }

    public String getAppKey() {
        return getServicePath();
    }

    public String getServerUrl() {
        return getServicePath();
    }
}
