/*
 * Decides how to offer an episode unlock once the user's statistics and the Boolean from
 * UserUtil.isWithdrawGuideTestGroup are known. A pop-show is tracked for that flag when the user
 * has never added a ticket. Members get a tracked unlock dialog, while non-members go through the
 * operate mode into UnlockMethodHandler. The companion adds three helpers: a check on the ad
 * config for a forced video ad, a withdraw-amount query through the presenter, and the start of
 * the watch-video unlock ad.
 */
package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.PrefsStore
import unnamed.SensorsTracker2
import unnamed.StringDecoder
import unnamed.UserInfo2

class CanNotUserTicketStatisticsCallback(
    private val userStatisticalData: UserInfo2.UserStatistics,
    private val activity: DramaPlayActivity,
    private val isMemberUser: Boolean,
    private val unLockEpisode: DramaItem.Episode
) : Function1<Boolean, Unit> {

    override operator fun invoke(activeMember: Boolean) {
        if(activeMember && userStatisticalData.totalAddTicketTimes == 0){
            DramaTracker.trackPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem);
        }

        if(isMemberUser) {

            val trackData = SensorsTracker2.TrackData();
            // Falls back to 1 when the cache or its statistics are absent, so ranking becomes 2; a
            // cached 3 gives ranking 4.
            val currTotalAddTicketTimes = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1
        
            trackData.dramaItem = activity.dramaItem;
            trackData.moduleName = activity.moduleName;
            trackData.moduleOrder = activity.moduleOrder;
            trackData.searchKeywords = activity.searchKeywords;
            trackData.popButton = StringDecoder.decode(byteArrayOf(), byteArrayOf());
            trackData.ranking = currTotalAddTicketTimes+1;
            activity.lastUnlockDramaDialogShowTrack50Data = trackData;
            SensorsTracker2.trackTrackDataBasic(trackData);

            activity.unlockDramaDialog.show(activity.dramaItem, unLockEpisode, 3)
        }else{
            // Non-members get no dialog here; the unlock choice is left to UnlockMethodHandler
            // once the operate mode arrives.
            OperateModeUtil.getInstance().getOperateMode(UnlockMethodHandler(activity, unLockEpisode))
        }
    }

    companion object {
        /**
         * Returns false without config or interval. Example: cached times 4 give index 5; with a
         * start index of 3 and an interval of 2, the stored count must be at least 3 + 2 - 1 = 4.
         * A start index above 5 returns false at once.
         */
        internal fun checkWatchVideo(config: UserInfo2.FastAdConfig?): Boolean {
            if (config == null || config.forceViewAdIntervalTimes == null) {
                return false
            }
            val totalAddTicketTimes = DataCenter.getInstance().getDramaIndexByCache()?.userStatisticalData?.totalAddTicketTimes ?: 1
            val clickRedPacketInThisDrama = totalAddTicketTimes + 1
            return if (clickRedPacketInThisDrama < config.forceViewAdStartRedPacketIndex) {
                false
            } else PrefsStore.getCountValue() >= config.forceViewAdStartRedPacketIndex + config.forceViewAdIntervalTimes.toInt() - 1
        }

        /**
         * The presenter must be a DramaPlayPresenter, or the cast throws.
         */
        internal fun unLockDramaGuideTest5(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode) {
            (activity.presenter as DramaPlayPresenter).queryWithdrawAmounts(activity, UnlockDramaGuideTest5Callback(activity, unLockEpisode))
        }

        fun watchVideoUnlock(activity: DramaPlayActivity, unLockEpisode: DramaItem.Episode) {
            val dramaItem = activity.dramaItem
            // Does nothing without a drama item; otherwise it shows the loading animation and lets
            // WatchVideoUnlockCallback handle the ad result.
            if (null != dramaItem) {
                activity.showLoadingWithAni()
                (activity.presenter as DramaPlayPresenter).watchUnlockMovieSkitAd(dramaItem, dramaItem.totalEpisodes(), unLockEpisode, WatchVideoUnlockCallback(activity))
            }
        }
    }
}
