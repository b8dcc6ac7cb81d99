package com.syvetor.main

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager

/** The app's Application: starts the program's own initialisers and services. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        AppRoutes.register(ComponentManager.getInstance())
    }
}
