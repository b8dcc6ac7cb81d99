package com.syvetor.basis.componentprovider.content

import android.content.Context
import androidx.fragment.app.Fragment
import unnamed.ContentParams
import unnamed.ContentProvider
import unnamed.ContentRefreshListener
import unnamed.ContentRequest
import unnamed.ContentView
import unnamed.SdkInitializer

/**
 * [IContentProvider] through the content SDK's own entry ([SdkInitializer.getConfig]): the SDK loads the position's
 * content config and answers with the platform's provider and its channels; the provider makes a channel's page.
 */
class ContentSdkProvider : IContentProvider {

    override fun loadChannels(context: Context, request: ContentRequest, callback: (List<String>) -> Unit) {
        load(context, request.posName) { _, channels -> callback(channels) }
    }

    override fun loadContentFragment(
        context: Context,
        posId: String?,
        channel: String,
        refresh: Boolean,
        type: Int,
        callback: (Fragment, Runnable) -> Unit
    ) {
        load(context, posId) { provider, _ ->
            val page = provider.createFragment(channel)
            callback(page, Runnable { (page as? ContentView)?.requestData() })
        }
    }

    private fun load(context: Context, key: String?, onLoaded: (ContentProvider, List<String>) -> Unit) {
        val params = ContentParams.createBuilder(key).setOptions(object : ContentRefreshListener {
            override fun onLoaded(provider: ContentProvider, channels: List<String>) = onLoaded(provider, channels)

            // the page stays empty; the SDK has logged the failure
            override fun onLoadedError(message: String?) {}
        }).build()
        SdkInitializer.getConfig().onPageAttached(context, params)
    }
}
