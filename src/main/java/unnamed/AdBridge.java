package unnamed;

/** Service key under which {@link ClassMappingRegistry} registers the SDK's remote-config bridge ({@link SdkProxy}). */
public interface AdBridge {
}
