package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.syvetor.basis.componentprovider.BasisServices
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.SyhInnerBuyServiceStandIn
import com.syvetor.basis.componentprovider.syh.SyhServiceStandIn
import com.syvetor.basis.componentprovider.withdraw.WithdrawService
import unnamed.AccountManager
import unnamed.AppConfigImpl
import unnamed.AppHolder
import unnamed.ClassMappingRegistry
import unnamed.ClassRegistrar
import unnamed.CrashReportInitializer
import unnamed.MainAppInitializer

/** The app's Application: starts the program's own initialisers and services. */
class MainApplication : Application() {
    /** Kept here: the preferences hold their change listener weakly. */
    private val crashReports = CrashReportInitializer()

    override fun onCreate() {
        super.onCreate()
        // utilcodex's provider does this before onCreate on a device; a host that starts no manifest providers needs it here
        Utils.init(this)
        AppHolder.init(this, AppConfigImpl(this))
        crashReports.init(this)
        AppRoutes.addRoutes()
        ARouter.init(this)
        ComponentManager.getInstance().register(MainAppProvider())
        ComponentManager.getInstance().register(SyhServiceStandIn())
        ComponentManager.getInstance().register(SyhInnerBuyServiceStandIn())
        ComponentManager.getInstance().register(BasisServices())
        ComponentManager.getInstance().register(AccountManager.getInstance())
        ComponentManager.getInstance().register(WithdrawService())
        AppRoutes.registerProviders(ComponentManager.getInstance())
        ClassMappingRegistry.registerAll()
        ClassRegistrar.registerAll()
        MainAppInitializer(this).initialize()
    }
}
