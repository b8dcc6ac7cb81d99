package unnamed;

/**
 * One ad source (platform SDK) an initializer registers: its key, id and name, the classes of its source (adapter)
 * and of its loader factory, how many ads to preload, and the SDK version it targets.
 */
public class AdSourceConfig {
    public String sourceKey;
    public int sourceId;
    public String sourceName;
    public Class<? extends AdLoaderBase> adapterClass;
    public Class<? extends AdLoaderProvider> loaderFactoryClass;
    public int preloadCount;
    public int targetCode;
    public String targetName;
}
