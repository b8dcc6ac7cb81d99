package com.syvetor.drama.main

import unnamed.AdLoader3
import unnamed.UserInfo2

/** Starts loading the new-user splash ad once the fast-ad config is known (its timeout runs from that config). */
class LoadNewUserInnerScreenAdFallback(private val loader: AdLoader3) : (UserInfo2.FastAdConfig?) -> Unit {
    override fun invoke(config: UserInfo2.FastAdConfig?) {
        loader.load()
    }
}
