package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** The Kuaishou series (tube) page; shows the page's fragment. */
class TubePageHolder(private val page: KsTubePage?) : GZKsContentPage.PageHolder {
    override fun getFragment(): Fragment = page?.fragment ?: Fragment()
}
