package com.syvetor.main

import android.app.Application
import unnamed.AppConfigImpl
import unnamed.AppHolder

/** The app's Application: starts the program's own initialisers and services. */
class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppHolder.init(this, AppConfigImpl(this))
    }
}
