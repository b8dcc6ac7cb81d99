package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** A Kuaishou drama content page opened for a context's tube page; shows the page's fragment. */
class ContextContentPageHolder(private val page: KsContentPage?) : GZKsContentPage.PageHolder {
    override fun getFragment(): Fragment = page?.fragment ?: Fragment()
}
