/*
 * Routes an unlock request for one episode by an integer method code. Method 5 sends status-2001
 * users to the guide test and shows every other user a base ad with
 * CanNotUserMovieTicketAdLoadCallback. Method 4 splits on the withdraw guide status. Statuses 5,
 * 7, 9, 11 and 12 take the guide test, and statuses 6, 8 and 10 consult the fast-ad config to
 * either unlock by watching video or show an ad whose close or failure adds a movie ticket. Every
 * other status, and every other code, gets the plain unlock dialog.
 */
package com.syvetor.drama.play

import com.talratra.guang.adcore.global.AdSourceType
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import unnamed.DramaItem
import unnamed.PrefsStore
import unnamed.StringDecoder
import unnamed.UserInfo2

internal class UnlockMethodHandler(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode,
) : (Int) -> Unit {
    override fun invoke(
        unlockMethod: Int,
    ) {
        if (unlockMethod == 5) {
            // The guide status is read fresh from DataCenter on each call, not cached.
            val guideStatus = DataCenter.getInstance().withdrawGuideStatus
            // Status 2001 skips the ad and goes straight to the guide test.
            if (UserUtil.isStatus2001(guideStatus)) {
                CanNotUserTicketStatisticsCallback.unLockDramaGuideTest5(activity, unLockEpisode)
            } else {
                // Loading is shown before the ad request; nothing in this method hides it on this
                // path.
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).showBaseAdWithCallback(
                    CanNotUserMovieTicketAdLoadCallback(activity, unLockEpisode)
                )
            }
        } else if (unlockMethod == 4) {
            // Check order matters: a status that passes both the 5/7/9/11/12 checks and the 6/8/10
            // checks takes the guide-test path.
            val code = DataCenter.getInstance().withdrawGuideStatus
            if (UserUtil.isStatus5(code) || UserUtil.isStatus7(code) || UserUtil.isStatus9(code) || UserUtil.isStatus11(
                    code
                ) || UserUtil.isStatus12(code)
            ) {
                CanNotUserTicketStatisticsCallback.unLockDramaGuideTest5(activity, unLockEpisode)
            } else if (!UserUtil.isStatus6(code) && !UserUtil.isStatus8(code) && !UserUtil.isStatus10(
                    code
                )
            ) {
                // Reached when the status passes none of the eight checks above.
                activity.unlockDramaDialogShow(unLockEpisode)
            } else {
                // Statuses 6, 8 and 10 leave the decision to the fast-ad config callback. A null
                // config goes straight to checkWatchVideo.
                DataCenter.getInstance()
                    .fastAdConfig(fun(fastAdConfig: UserInfo2.FastAdConfig?) {
                        if (CanNotUserTicketStatisticsCallback.checkWatchVideo(fastAdConfig)) {
                            val log_50Msg1 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            val log_50Msg2 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            // A true result unlocks through watchVideoUnlock directly, and no ad
                            // is shown on this path.
                            CanNotUserTicketStatisticsCallback.watchVideoUnlock(activity, unLockEpisode)
                        } else {
                            val log_50Msg12 =
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())

                            // Loading stays up until the ad either shows or fails.
                            activity.showLoading(log_50Msg12)
                            val dps =
                                activity.presenter as DramaPlayPresenter
                            dps.showUnLockShowKPA6(
                                activity,
                                object : CPOnSPage.DramaAdHolder() {
                                    // super runs first so the base DramaAdHolder behaviour happens
                                    // before loading is hidden.
                                    override fun onAdShowed() {
                                        super.onAdShowed()
                                        activity.hideLoading()
                                    }

                                    override fun onAdClosed() {
                                        super.onAdClosed()
                                        // A ticket is added only if the activity still has a drama
                                        // item and the holder has a dramaAd. Otherwise closing
                                        // does nothing more.
                                        activity.dramaItem?.let { dramaItem ->
                                            dramaAd?.let { ad ->
                                                val ecpm = ad.getAdInfo().ecpm
                                                // Falls back to 1 when the ad has no source type
                                                val ecpmLevel = (ad.getAdInfo().sourceType?.type
                                                    ?: 1)

                                                val log_50Msg6 =
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                val log_50Msg7 =
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                val log_50Msg8 =
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                val ecpmLog =
                                                    log_50Msg7 + ecpm + log_50Msg8 + ecpmLevel
                                                val prefs = PrefsStore
                                                // Each close increments the shared PrefsStore count
                                                // once, and so does each failure below.
                                                prefs.incrementCount()

                                                val log_50Msg4 =
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                val log_50Msg3 =
                                                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                                val unlockWatchVideoLog =
                                                    log_50Msg3 + prefs.getCountValue()

                                                // Loading is shown again while the ticket request
                                                // runs, and CanNotUserMovieTicketAdClosedCallback
                                                // receives its result.
                                                activity.showLoading(
                                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                                )
                                                val dps1 =
                                                    activity.presenter as DramaPlayPresenter
                                                // The ecpm goes out in its toString() form along
                                                // with the level. An ad that has no source type
                                                // sends level 1.
                                                dps1.addMovieTicket(
                                                    dramaItem,
                                                    dramaItem.totalEpisodes(),
                                                    unLockEpisode.episodeIndex.toInt(),
                                                    ecpm.toString(),
                                                    ecpmLevel,
                                                    CanNotUserMovieTicketAdClosedCallback(activity)
                                                )
                                            }
                                        }
                                    }

                                    // A failed ad still tries to grant a ticket: it hides loading,
                                    // bumps the count, and adds a ticket with an empty price and
                                    // the ERROR source type.
                                    override fun onAdFailed(reason: String?) {
                                        super.onAdFailed(reason)
                                        activity.hideLoading()

                                        val prefs = PrefsStore
                                        prefs.incrementCount()

                                        val log_50Msg10 =
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                        val log_50Msg11 =
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf())

                                        val log_50Msg = log_50Msg11 + prefs.getCountValue()

                                        // With no drama item, a failure only hides loading and
                                        // bumps the count.
                                        activity.dramaItem?.let { dramaItem ->
                                            val dps =
                                                activity.presenter as DramaPlayPresenter
                                            // The failure callback is passed as one shared
                                            // instance rather than built per call with the
                                            // activity.
                                            dps.addMovieTicket(
                                                dramaItem,
                                                dramaItem.totalEpisodes(),
                                                unLockEpisode.episodeIndex.toInt(),
                                                "",
                                                AdSourceType.ERROR.type,
                                                CanNotUserMovieTicketAdFailedCallback
                                            )
                                        }
                                    }
                                })
                        }
                    })
            }
        } else {
            // Any code other than 4 or 5, including zero or a negative value, shows the plain
            // unlock dialog.
            activity.unlockDramaDialogShow(unLockEpisode)
        }
    }
}
