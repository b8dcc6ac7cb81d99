/*
 * Binds four key types to implementation classes in ModuleRegistry, using each key class's
 * canonical name as the lookup key. registerAll makes the four bindings in a fixed order through
 * the single helper registerMapping.
 */
package unnamed;

public class ClassMappingRegistry {

    private static void registerMapping(Class<?> keyClass, Class<?> implClass) {
        final long _t = System.currentTimeMillis();
        // Canonical names are null for anonymous and local classes, so each key class passed here
        // needs to be a named class or interface.
        String canonicalName = keyClass.getCanonicalName();
        implClass.getCanonicalName();
        ModuleRegistry.registerModule(canonicalName, implClass);
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394474L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void registerAll() {
        final long _t = System.currentTimeMillis();
        registerMapping(AppInfoProvider.class, DebugSdkProvider.class);
        registerMapping(AdSdkConfig.class, AdAppInitializer.class);
        registerMapping(AdBridge.class, SdkProxy.class);
        registerMapping(UserService.class, TimedUserBridge.class);
        final long _d = System.currentTimeMillis() - _t;
        if (_d > 1709279394474L) System.out.println(_d + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
