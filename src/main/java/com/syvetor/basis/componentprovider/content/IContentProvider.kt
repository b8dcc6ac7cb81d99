package com.syvetor.basis.componentprovider.content

import android.content.Context
import androidx.fragment.app.Fragment
import unnamed.ContentRequest

/** The content SDK's news pages for the app's screens: the channels of a content position, and a channel's page. */
interface IContentProvider {

    /** Hands [callback] the channels of the content position that [request] names. */
    fun loadChannels(context: Context, request: ContentRequest, callback: (List<String>) -> Unit)

    /** Hands [callback] the page of [channel] of the content position [posId], and the task that reloads it. */
    fun loadContentFragment(
        context: Context,
        posId: String?,
        channel: String,
        refresh: Boolean,
        type: Int,
        callback: (Fragment, Runnable) -> Unit
    )
}
