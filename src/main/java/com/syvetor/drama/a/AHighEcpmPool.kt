/*
 * Keeps one shared group of four ad wrappers and passes each wrapper's load event to every
 * registered callback. It can also start all loads at once or gather their cached entries. The
 * first getInstance call builds the pool and its wrappers. Callbacks added later still get events,
 * because every wrapper holds the same dispatch lambda, which reads the live list when it runs.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.StringDecoder
import unnamed.TreeSets

class AHighEcpmPool private constructor() {

    private val dramaAds = ArrayList<AHighEcpmDramaA>()
    private val callbacks = ArrayList<(AHighEcpmDramaA) -> Unit>()
    /**
     * Iterates the list at call time, so a callback must not add or remove callbacks while it is
     * being called: forEach over an ArrayList would throw ConcurrentModificationException.
     */
    private val onAdLoadedCallback: (AHighEcpmDramaA) -> Unit = { ecpmDramaA ->
        callbacks.forEach {
            it(ecpmDramaA)
        }
    }

    init {
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
        dramaAds.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), onAdLoadedCallback))
    }

    /**
     * Removal uses equality, and lambdas compare by identity, so the caller must pass the same
     * function instance it added.
     */
    fun removeCallback(callback: (AHighEcpmDramaA) -> Unit) {
        callbacks.remove(callback)
    }

    fun addCallback(callback: (AHighEcpmDramaA) -> Unit) {
        // Duplicates are kept, so adding one function twice makes it run twice for each load.
        callbacks.add(callback)
    }

    fun loadAll() {
        dramaAds.forEach {
            it.loadAd()
        }
    }

    /**
     * Asks the service for each wrapper's unit with argument 6 and merges the results into one
     * set, so an entry returned for several units appears once.
     */
    fun getValidCaches(): Set<ValidCache> {
        val validSet = TreeSets.newTreeSet<ValidCache>()
        dramaAds.forEach {
            val caches = ComponentManager.getInstance().getSyhService()
                .getValidCaches(it.adUnitId, 6)
            if (!caches.isEmpty()) {
                validSet.addAll(caches)
            }
        }
        return validSet
    }

    companion object {
        /**
         * Kotlin's lazy is synchronized by default, so concurrent first calls still create a
         * single pool.
         */
        private val INSTANCE by lazy { AHighEcpmPool() }
        fun getInstance() = INSTANCE
    }
}
