package unnamed;

/** One ad source (platform SDK) the app registers: its names, ids, classes, preload count and SDK version. */
public class AdSourceConfig {
    public String name;
    public String sourceId;
    public String sourceKey;
    public String sourceName;
    public String adapterClass;
    public String loaderFactoryClass;
    public int preloadCount;
    public int targetCode;
    public String targetName;
}
