package com.syvetor.drama.play

import android.animation.AnimatorSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView

// The radar red-packet view's parts, as its step classes (ClickFanliViewListener, StartRadarDialogSetup, ...) reach them.

internal fun getDoubleItDialogOf(host: RadarRedPacketsView): DoubleItRedEnvelopeView2Dialog = host.doubleItDialog

internal fun getBigViewDialogOf(host: RadarRedPacketsView): RadarRedPacketsBigViewDialog = host.radarBigViewDialog

/** The dialog that shows the amount a watched video brought. */
internal fun getBalanceNumTextOf(host: RadarRedPacketsView): FanliSuccessRedEnvelopeViewDialog = host.fanliSuccessDialog

internal fun getAniContainerOf(host: RadarRedPacketsView): ViewGroup = host.aniContainer

internal fun getRotateAnimatorSetOf(host: RadarRedPacketsView): AnimatorSet? = host.rotateAnimatorSet

internal fun getMainAnimatorSetOf(host: RadarRedPacketsView): AnimatorSet? = host.mainAnimatorSet

internal fun getLottieViewOf(host: RadarRedPacketsView): LottieAnimationView? = host.lottieView

internal fun getBigLightViewOf(host: RadarRedPacketsView): ImageView? = host.lightView

internal fun getRedPocketViewOf(host: RadarRedPacketsView): ImageView? = host.bigRedPocketView

/** The red-packet icon, where the added balance starts to fly from. */
internal fun getBoundsViewOf(host: RadarRedPacketsView): View = host.redPocketIcon

internal fun pauseCirqueOf(host: RadarRedPacketsView) = host.pauseCirqueAndPost()

internal fun resumeCirqueOf(host: RadarRedPacketsView) = host.resumeCirqueAndPost()

internal fun startRadarAnimationOf(
    host: RadarRedPacketsView,
    isBig: Boolean,
    onDialogSetup: (IntArray, () -> Unit, () -> Unit) -> Unit,
    onDismissCallback: () -> Unit
) = host.startRadarRedPacketAni(isBig, onDialogSetup, onDismissCallback)

internal fun getShowAddBalanceAnimationOf(
    host: RadarRedPacketsView,
    price: String,
    add: String,
    bounds: IntArray?,
    moveDistance: Float
) = host.showBalanceAddAni(price, add, bounds, moveDistance)
