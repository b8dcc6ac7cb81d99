package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Joins the series page's user actions to the page callback and the loader that opened it. */
class TubePageInteractListener(
    val callback: GZKsContentPage.TubePageCallback,
    val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {

    /** A series on the page was tapped: the callback gets it as the app's series (TubeInfo). */
    override fun onTubeClick(tubeData: KSTubeChannelData) {
        callback.onTubeClick(DramaKSLoader.convertChannelData(tubeData))
    }
}
