package unnamed;

/** Joins a server address of the network environment, a service path and a function path into one URL. */
public class UrlHelper {
    public static String buildUrl(String host, String servicePath, String functionPath) {
        return host + servicePath + functionPath;
    }
}
