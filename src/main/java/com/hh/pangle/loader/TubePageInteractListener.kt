package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Joins the series page's user actions to the page callback and the loader that opened it. */
class TubePageInteractListener(
    val callback: GZKsContentPage.TubePageCallback,
    val loader: DramaKSLoader
) : KsTubePage.PageInteractListener
