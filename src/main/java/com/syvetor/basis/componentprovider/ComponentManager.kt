package com.syvetor.basis.componentprovider

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.account.IAccountService
import com.syvetor.basis.componentprovider.app.IAppProvider
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.syh.ISyhService
import com.syvetor.basis.componentprovider.thridggsdk.IThirdGGSdkService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage
import com.syvetor.basis.componentprovider.withdraw.IWithdrawService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import unnamed.AppPrefs

/**
 * The registry through which the modules reach each other's services. The Application registers each service
 * implementation once ([register]); a service is then found under every interface it implements.
 */
class ComponentManager private constructor() {

    private val services = ConcurrentHashMap<Class<*>, Any>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val mainExecutor = Executor { command ->
        if (Looper.myLooper() == Looper.getMainLooper()) command.run() else mainHandler.post(command)
    }
    private val backgroundExecutor: ExecutorService = Executors.newCachedThreadPool()

    /** Registers [service] under each interface of its class and superclasses. */
    fun register(service: Any) {
        var type: Class<*>? = service.javaClass
        while (type != null) {
            registerInterfaces(type, service)
            type = type.superclass
        }
    }

    private fun registerInterfaces(type: Class<*>, service: Any) {
        for (iface in type.interfaces) {
            services[iface] = service
            registerInterfaces(iface, service)
        }
    }

    /** The registered implementation of [type], or null if none is registered. */
    fun <T> findService(type: Class<T>): T? = type.cast(services[type])

    private fun <T> service(type: Class<T>): T =
        findService(type) ?: throw IllegalStateException("No service registered for " + type.name)

    /** Runs tasks on the main thread (at once when called there). */
    fun main(): Executor = mainExecutor

    /** Runs tasks on a background thread. */
    fun executor(): Executor = backgroundExecutor

    /** The business the main screen hosts. */
    fun getMainService(): IMainBusinessService = service(IMainBusinessService::class.java)

    fun getAccountService(): IAccountService = service(IAccountService::class.java)

    /** The host app's information service, which the SDK keeps in its ModuleRegistry. */
    fun getAppInfoProvider(): unnamed.AppInfoProvider? = unnamed.ModuleRegistry.getModule(unnamed.AppInfoProvider::class.java)

    fun getPushService(): IPushService? = findService(IPushService::class.java)

    fun getSyhService(): ISyhService = service(ISyhService::class.java)

    fun getSyhInnerBuyService(): ISyhInnerBuyService = service(ISyhInnerBuyService::class.java)

    /** The Kuaishou drama page being played. */
    fun getKsContentPage(): GZKsContentPage = service(GZKsContentPage::class.java)

    fun getWithdrawService(): IWithdrawService = service(IWithdrawService::class.java)

    /** The content SDK's drama, Kuaishou drama and draw-video services (one [IThirdGGSdkService] provider). */
    fun getDramaService(): IThirdGGSdkService.DramaService = service(IThirdGGSdkService.DramaService::class.java)

    fun getDramaKSService(): IThirdGGSdkService.DramaKSService = service(IThirdGGSdkService.DramaKSService::class.java)

    fun getDrawService(): IThirdGGSdkService.DrawService = service(IThirdGGSdkService.DrawService::class.java)

    /** The content SDK's news feed pages (the [IThirdGGSdkService] provider). */
    fun getDramaProvider(): IThirdGGSdkService.NewsService = service(IThirdGGSdkService.NewsService::class.java)

    private val contentProviderInstance by lazy { com.syvetor.basis.componentprovider.content.ContentSdkProvider() }

    /** The content SDK's channel pages (Baidu news). */
    fun getContentProvider(): com.syvetor.basis.componentprovider.content.IContentProvider = contentProviderInstance

    /** The third-party content SDK's provider (its [IThirdGGSdkService] route). */
    fun getThirdPartyService(): IThirdGGSdkService = service(IThirdGGSdkService::class.java)

    /** The registry itself, as the provider the third-party SDK components start in. */
    val provider: ComponentManager
        get() = this

    private val thirdSdkComponents = ConcurrentHashMap.newKeySet<Int>()

    /** Records that the third-party SDK component [id] has started in [provider]; false if it already had. */
    fun initComponentByThirdSdkId(provider: ComponentManager, id: Int): Boolean = provider.thirdSdkComponents.add(id)

    private val initProvider = InitProvider()

    /** Gates the third-party SDK starts on the user's privacy agreement. */
    fun getInitProvider(): InitProvider = initProvider

    class InitProvider internal constructor() {
        fun isInitAllowed(): Boolean = AppPrefs.getInstance().isAgreedStored()

        /** Runs [action] now if the user has agreed; a later start is retried by its caller. */
        fun runWhenInitAllowed(context: Context, action: () -> Unit) {
            if (isInitAllowed()) action()
        }
    }

    private val adProviderInstance by lazy { unnamed.AdProvider() }

    /** The ad service: makes the ad components of the app's ad positions. */
    fun getAdProvider(): unnamed.AdProvider = adProviderInstance

    /** The basis module's app-start services (registered by the Application). */
    fun getReportService(): ReportService = service(ReportService::class.java)

    fun getBaseService(): BaseService = service(BaseService::class.java)

    fun getStatService(): StatService = service(StatService::class.java)

    fun getSdkService(): SdkService = service(SdkService::class.java)

    fun getStartupService(): StartupService = service(StartupService::class.java)

    fun getUpdateService(): UpdateService = service(UpdateService::class.java)

    fun getPageProvider(): PageProvider = service(PageProvider::class.java)

    fun getAppInfoService(): AppInfoService = service(AppInfoService::class.java)

    fun getConfigProvider(): ConfigProvider = service(ConfigProvider::class.java)

    /** Reports the app's start and its activation to the business server. */
    interface ReportService {
        fun openApp()
        fun reportActivation()
    }

    /** The basis SDK: its version, and the start-up steps it takes with the app's [unnamed.AppStartConfig]. */
    interface BaseService {
        fun getSDKVersionCode(): Int
        fun getSDKVersionName(): String
        fun configure(application: Application, launching: Boolean)
        fun onAppInit(application: Application, config: unnamed.AppStartConfig)
        fun onAppLaunch(application: Application, config: unnamed.AppStartConfig)
        fun setDebugDeviceId(deviceId: String)
    }

    /** App statistics, sent in batches. */
    interface StatService {
        fun init(application: Application)
        fun trackEvent(eventName: String, params: org.json.JSONObject)
        fun commit()
    }

    interface SdkService {
        fun init()
    }

    interface StartupService {
        fun start(application: Application)
    }

    interface UpdateService {
        fun check()
    }

    /** What the basis module knows of the installed app: its channel and the key it was activated with. */
    interface AppInfoService {
        fun prepare()
        fun getChannel(): String?
        fun getActivationKey(): String?
    }

    /** The switches of the app's remote configuration. */
    interface ConfigProvider {
        fun isSwitchOn(): Boolean
        fun isEnabled(key: String): Boolean
    }

    /** The page (activity) the user is on. */
    interface PageProvider {
        fun getCurrentPageName(): String?
    }

    /** The host app's own settings (registered by the Application). */
    fun getAppProvider(): IAppProvider = service(IAppProvider::class.java)

    /** The app's switches of the shared screens (the app provider answers them). */
    val switchConfig: IAppProvider
        get() = getAppProvider()

    /** Relays a page's resume to the statistics. */
    val statisticsRelay = StatisticsRelay()

    class StatisticsRelay {
        /** Runs the page's resume [tracking]. */
        fun onResume(tracking: () -> Unit) = tracking()
    }

    /** Runs navigation work once the routes are registered. */
    val navigator = Navigator()

    /** Runs work on a background thread once the app's routes and providers are registered (as [navigator] does). */
    val globalProvider = Executor { navigator.navigateAsync(it) }

    inner class Navigator {
        @Volatile
        private var ready = false
        private val pending = mutableListOf<Runnable>()

        /** Runs [action] on a background thread, once the routes are ready. */
        fun navigateAsync(action: Runnable) {
            synchronized(pending) {
                if (!ready) {
                    pending.add(action)
                    return
                }
            }
            backgroundExecutor.execute(action)
        }

        /** Called when the app's routes are registered: runs the waiting navigations. */
        fun onRoutesReady() {
            val waiting = synchronized(pending) {
                ready = true
                pending.toList().also { pending.clear() }
            }
            waiting.forEach { backgroundExecutor.execute(it) }
        }
    }

    companion object {
        private val INSTANCE by lazy { ComponentManager() }

        @JvmStatic
        fun getInstance(): ComponentManager = INSTANCE

        val instance: ComponentManager
            @JvmName("instance") get() = INSTANCE
    }
}
