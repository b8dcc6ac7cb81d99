package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou drama content page opened from the loader's own scene; shows the page's fragment. */
class ContentPageHolder(private val page: KsContentPage?) : GZKsContentPage.PageHolder {
    override fun getFragment(): Fragment = page?.fragment ?: Fragment()
}
