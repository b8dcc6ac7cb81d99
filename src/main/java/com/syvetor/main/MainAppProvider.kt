package com.syvetor.main

import com.syvetor.basis.componentprovider.app.IAppProvider

/** The app's [IAppProvider]: this app forces no feature switch, so the user's stored choice decides. */
class MainAppProvider : IAppProvider {
    override fun getFeatureOverride(): Boolean? = null
}
