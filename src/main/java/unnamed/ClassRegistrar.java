package unnamed;

/**
 * 类注册器，用于统一管理模块的类注册
 * This class is responsible for registering classes.
 */
public class ClassRegistrar {
    
    /**
     * 注册模块类
     * @param moduleClass 模块类的Class对象
     * @param implClass 模块类的实现类的Class对象
     */
    private static void registerPair(Class<?> moduleClass, Class<?> implClass) {
        String simpleName = moduleClass.getCanonicalName();
        implClass.getCanonicalName();
        ModuleRegistry.registerModule(simpleName, implClass);
    }
    
    /**
     * 注册所有类
     */
    public static void registerAll() {
        // 注册认证服务
        registerPair(AuthActionListener.class, AlipayLoginManager.class);
        // 注册内购服务
        registerPair(InnerBuyService2.class, InnerBuyServiceWrapper.class);
        // 注册广告契约
        registerPair(AppAdContract.class, BaseApplicationHolderImpl.class);
        // 注册广告生命周期监听器
        registerPair(AdLifecycleListener.class, AdLauncher.class);
        // 注册微信操作
        registerPair(WxAction.class, WxApiHandler.class);
    }
    
}
