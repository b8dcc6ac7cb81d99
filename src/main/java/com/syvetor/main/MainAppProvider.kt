package com.syvetor.main

import com.syvetor.basis.componentprovider.app.IAppProvider
import unnamed.AppInitializer
import unnamed.AppStartConfig

/** The app's [IAppProvider]: this app forces no feature switch and no environment check, so the user's stored choice and the channel decide. */
class MainAppProvider : IAppProvider {
    override fun getFeatureOverride(): Boolean? = null

    override fun getCheckOverride(): Boolean? = null

    override fun shouldSkipResumePage(): Boolean = false

    // the app itself keeps no state across foreground and background
    override fun onAppForeground() {}

    override fun onAppBackground() {}

    override fun setStartConfig(config: AppStartConfig) {
        AppInitializer.getInstance().launch(config)
    }

    // the app shows its ICP filing number under the home grid
    override fun isCaseNumberEnabled(): Boolean = true

    // the main screen is the drama main fragment's tabs (main_tab_routes)
    override fun isMainTabMode(): Boolean = true
}
