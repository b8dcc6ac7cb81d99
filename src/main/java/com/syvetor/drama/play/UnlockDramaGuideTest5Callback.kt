/*
 * Sets up the handlers behind the two unlock dialogs, unlockDramaDialog2 and unlockDramaDialog3,
 * once it is given two ecpm values. It first reports a popup record and parks it on the activity.
 * Whichever button handler runs first reports that record again with a source name and then clears
 * it. The open and double handlers are swapped between the two dialogs. The open handler reads a
 * BooleanRef that is also handed to GuideTest5Handler, and uses it to pick video unlock or splash
 * (KP) unlock. The close handler picks between going back and KP unlock, based on how many tickets
 * the user has added.
 */
package com.syvetor.drama.play

import com.talratra.guang.adcore.global.AdSourceType
import com.syvetor.drama.datacenter.DataCenter
import kotlin.jvm.internal.Ref
import unnamed.DramaItem
import unnamed.PrefsStore
import unnamed.SensorsTracker2
import unnamed.StringDecoder

/**
 * Runs with kpEcpm (splash) and jlEcpm (reward) values, then copies them into both dialogs and
 * attaches the runnables built below.
 */
class UnlockDramaGuideTest5Callback(private val activity: DramaPlayActivity, private val unLockEpisode: DramaItem.Episode): Function2<Double, Double, Unit> {
    override fun invoke(kpEcpm: Double, jlEcpm: Double) {
        //弹窗变体A数据
        val popupTrackData = SensorsTracker2.TrackData()

        // The cached index can be null, and so can its statistics, so totalAddTicketTimes may be
        // null.
        val dramaIndex = DataCenter.instance.getDramaIndexByCache()
        val totalAddTicketTimes: Int? = dramaIndex?.userStatisticalData?.totalAddTicketTimes
        popupTrackData.dramaItem = activity.dramaItem
        popupTrackData.moduleName = activity.moduleName
        popupTrackData.moduleOrder = activity.moduleOrder
        popupTrackData.searchKeywords = activity.searchKeywords
        popupTrackData.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        popupTrackData.ecpm = ""
        popupTrackData.isFree = false
        // A missing count counts as 1, so ranking is 2. A count of 3 gives 4.
        popupTrackData.ranking = 1 + (totalAddTicketTimes ?: 1)
        // Kept on the activity so the first button tap can send it as popup data. Each handler
        // clears it after sending, so it is reported once per invoke.
        activity.lastUnlockDramaDialog2ShowTrack50Data = popupTrackData

        //弹窗变体A的展示数据
        var trackData: SensorsTracker2.TrackData? = popupTrackData
        trackData?.let {
            SensorsTracker2.trackTrackDataBasic(it)
        }

        // Both dialogs get the same ecpm pair, whichever one is shown.
        activity.unlockDramaDialog2.kpEcpm = kpEcpm
        activity.unlockDramaDialog2.jlEcpm = jlEcpm
        activity.unlockDramaDialog3.kpEcpm = kpEcpm
        activity.unlockDramaDialog3.jlEcpm = jlEcpm
        var doubleRunnable = Runnable {
            // This null check, together with the reset below, stops a second tap or the other
            // dialog from reporting the popup again.
            if (activity.lastUnlockDramaDialog2ShowTrack50Data != null) {

                //所有库页面数据
                val trackDataWithSource = SensorsTracker2.TrackDataWithSource(
                    activity.lastUnlockDramaDialog2ShowTrack50Data!!
                )
                trackDataWithSource.sourceName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                SensorsTracker2.trackPopupData(trackDataWithSource)

                activity.lastUnlockDramaDialog2ShowTrack50Data = null
            }
            // The video unlock runs even when the record was already sent and cleared.
            CanNotUserTicketStatisticsCallback.watchVideoUnlock(activity, unLockEpisode)
        }
        // Dialog2's double button and dialog3's open button share this video-unlock handler. The
        // mirror pairing is set at the assignments to openRunnable further down.
        activity.unlockDramaDialog2.doubleRunnable = doubleRunnable
        activity.unlockDramaDialog3.openRunnable = doubleRunnable

        //快速广告配置
        val checkWatchVideo = Ref.BooleanRef()
        // checkWatchVideo starts false and is the same object given to GuideTest5Handler below.
        // This handler reads its value only when it runs, not when it is built.
        var openRunnable = Runnable {
            // The fast ad config is fetched again on each tap. Its result is ignored, and only the
            // shared flag decides the branch.
            DataCenter.instance.fastAdConfig({ _ ->
                if (checkWatchVideo.element) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    //视频弹窗
                    if (activity.lastUnlockDramaDialog2ShowTrack50Data != null) {
                        //所有库页面数据
                        val trackDataWithSource =
                            SensorsTracker2.TrackDataWithSource(
                                activity.lastUnlockDramaDialog2ShowTrack50Data!!
                            )
                        trackDataWithSource.sourceName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        SensorsTracker2.trackPopupData(trackDataWithSource)

                        activity.lastUnlockDramaDialog2ShowTrack50Data = null
                    }
                    //观看视频解锁
                    CanNotUserTicketStatisticsCallback.watchVideoUnlock(activity, unLockEpisode)
                } else {
                    // When the flag is false, the same one-time report runs, followed by KP unlock
                    // at the current kpEcpm.
                    if (activity.lastUnlockDramaDialog2ShowTrack50Data != null) {

                        //所有库页面数据
                        val trackDataWithSource =
                            SensorsTracker2.TrackDataWithSource(
                                activity.lastUnlockDramaDialog2ShowTrack50Data!!
                            )
                        trackDataWithSource.sourceName = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        SensorsTracker2.trackPopupData(trackDataWithSource)

                        activity.lastUnlockDramaDialog2ShowTrack50Data = null
                    }
                    //观看K屏解锁
                    UnlockDramaGuideTest5Callback.watchKPUnlock(activity, kpEcpm, unLockEpisode)
                }
            })
        }
        activity.unlockDramaDialog2.openRunnable = openRunnable
        // Dialog2's open button and dialog3's double button share this flag-driven handler.
        activity.unlockDramaDialog3.doubleRunnable = openRunnable

        //关闭回调（变体A变体B）

        var closeRunnable = Runnable {
            //非第一集
            if (!(unLockEpisode.episodeIndex != null && unLockEpisode.episodeIndex == 1)) {
                // For any episode that is not 1, including a null index, fresh statistics are
                // requested. A count of at least 1, or a missing count, leads to back navigation.
                // A count of 0 or less leads to KP unlock.
                DataCenter.instance.requestUserStatisticalData {
                    var ticketTimes = it?.totalAddTicketTimes
                    if (ticketTimes != null) {
                        if (ticketTimes >= 1) {
                            activity.onBackPressed()
                        } else {
                            watchKPUnlock(activity, kpEcpm, unLockEpisode)
                        }
                    } else {
                        activity.onBackPressed()
                    }
                }
            } else {
                //第一集：缓存中没有统计数据时按0处理
                val cachedIndex = DataCenter.instance.getDramaIndexByCache()
                // Episode 1 uses only the cache, and a missing count counts as 0. For example, no
                // cached stats leads to KP unlock, while a count of 2 leads to back.
                val addTicketTimes = cachedIndex?.userStatisticalData?.totalAddTicketTimes ?: 0
                if (addTicketTimes == 0) {
                    watchKPUnlock(activity, kpEcpm, unLockEpisode)
                } else {
                    activity.onBackPressed()
                }
            }
        }
        activity.unlockDramaDialog2.closeRunnable = closeRunnable
        activity.unlockDramaDialog3.closeRunnable = closeRunnable

        // The runnables are already attached before this request starts, so a tap that comes while
        // the config is still loading finds them set.
        DataCenter.instance.fastAdConfig(
            GuideTest5Handler(
                checkWatchVideo,
                activity,
                unLockEpisode
            )
        )

    }

    companion object {
        /**
         * Does nothing when activity.dramaItem is null. Otherwise it shows loading and bumps the
         * PrefsStore count. A positive kpEcpm adds a ticket straight away, with kpEcpm as a string
         * and the splash source type. Zero or a negative value asks for the minimum ecpm first,
         * and KpUnlockTicketHandler carries on from there. The positive branch needs a non-null
         * episodeIndex.
         */
        private fun watchKPUnlock(
            activity: DramaPlayActivity,
            kpEcpm: Double,
            unLockEpisode: DramaItem.Episode
        ) {
            val dramaItem = activity.dramaItem
            dramaItem?.let {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val adType = AdSourceType.SPLASH
                val viewNameFormat = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + kpEcpm + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + adType + ""
                val actionNameFormat = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())

                val prefsStore = PrefsStore
                // Counts KP unlock attempts. WatchVideoUnlockCallback resets this count on
                // success.
                prefsStore.incrementCount()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val viewNameFormat2 : String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + prefsStore.getCountValue()

                activity.showLoading("")
                // For example, kpEcpm 0.0 goes to requestMinEcpm rather than addMovieTicket5.
                if (kpEcpm > 0) {
                    (activity.presenter as DramaPlayPresenter).addMovieTicket5(
                        dramaItem, it.totalEpisodes(), unLockEpisode.episodeIndex!!,
                        kpEcpm.toString(), adType.type,
                        KpUnlockResultHandler(activity)
                    )
                } else {
                    DataCenter.instance.requestMinEcpm(
                        KpUnlockTicketHandler(activity, it, unLockEpisode)
                    )
                }
            }
        }
    }
}
