package com.syvetor.main

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$arouter`
import com.syvetor.basis.componentprovider.ComponentManager

/**
 * The route table of the app's `@Route` classes, kept by hand as arouter-compiler would generate it (the compiler sees
 * no Kotlin sources, and ARouter finds no generated tables outside an APK's dex), added through ARouter's own
 * [LogisticsCenter]; each provider route is then built through ARouter and registered with [ComponentManager].
 */
object AppRoutes {

    private class Route(val path: String, val type: RouteType, val className: String)

    // path, type and class as in each class's @Route annotation
    private val ROUTES = listOf(
        Route("/Drama/DramaMainFragment", RouteType.FRAGMENT, "com.syvetor.drama.main.DramaMainFragment"),
        Route("/Drama/DramaPlayActivity", RouteType.ACTIVITY, "com.syvetor.drama.play.DramaPlayActivity"),
        Route("/Drama/CSJDramaPlayFragment", RouteType.FRAGMENT, "com.syvetor.drama.play.csj.CSJDramaPlayFragment"),
        Route("/Drama/KSDramaPlayFragment", RouteType.FRAGMENT, "com.syvetor.drama.play.ks.KSDramaPlayFragment"),
        Route("/Drama/DramaInnerBuyActivity", RouteType.ACTIVITY, "com.syvetor.drama.innerbuy.DramaInnerBuyActivity"),
        Route("/Drama/DramaInnerBuyFragment", RouteType.FRAGMENT, "com.syvetor.drama.innerbuy.DramaInnerBuyFragment"),
        Route("/Drama/DramaInnerBuyFragmentB", RouteType.FRAGMENT, "com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB"),
        Route("/Drama/ReviewFragment", RouteType.FRAGMENT, "com.syvetor.drama.review.ReviewFragment"),
        Route("/Drama/ReviewFragment2", RouteType.FRAGMENT, "com.syvetor.drama.review.ReviewFragment2"),
        Route("/Drama/ReviewFragment3", RouteType.FRAGMENT, "com.syvetor.drama.review.ReviewFragment3"),
        Route("/Drama/ReviewFragment4", RouteType.FRAGMENT, "com.syvetor.drama.review.ReviewFragment4"),
        Route("/Drama/CSJVideoFragment", RouteType.FRAGMENT, "com.syvetor.drama.review.CSJVideoFragment"),
        Route("/main_business/service/main", RouteType.PROVIDER, "com.syvetor.drama.router.DramaMainBusinessService"),
        Route("/thridAd/provider/thridAdSdk", RouteType.PROVIDER, "com.hh.pangle.provider.ThirdGGSdkService"),
    )

    private var providerPaths = emptyList<String>()

    /**
     * Adds ARouter's own services (autowiring, interceptors) and the routes whose classes are in this build to
     * ARouter's route table; runs before `ARouter.init`, which then finds its interceptor service.
     */
    fun addRoutes() {
        LogisticsCenter.addRouteGroupDynamic("arouter", `ARouter$$Group$$arouter`())
        val metas = ROUTES.mapNotNull { route ->
            // a class still left out of the build (build/excluded-sources.txt) has no route yet
            val destination = try {
                Class.forName(route.className)
            } catch (e: ClassNotFoundException) {
                null
            }
            destination?.let { RouteMeta.build(route.type, it, route.path, groupOf(route.path), -1, Int.MIN_VALUE) }
        }
        for ((group, routes) in metas.groupBy { it.group }) {
            LogisticsCenter.addRouteGroupDynamic(group, IRouteGroup { atlas -> routes.forEach { atlas[it.path] = it } })
        }
        providerPaths = metas.filter { it.type == RouteType.PROVIDER }.map { it.path }
    }

    /** Builds each provider route through ARouter (after `ARouter.init`) and registers its service. */
    fun registerProviders(componentManager: ComponentManager) {
        for (path in providerPaths) {
            (ARouter.getInstance().build(path).navigation() as? IProvider)?.let { componentManager.register(it) }
        }
        componentManager.navigator.onRoutesReady()
    }

    private fun groupOf(path: String): String = path.substring(1, path.indexOf('/', 1))
}
