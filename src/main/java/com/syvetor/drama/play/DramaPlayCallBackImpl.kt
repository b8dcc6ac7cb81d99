/*
 * Routes playback events from DramaPlayActivity into the activity, its DramaPlayPresenter,
 * DataCenter and the default EventBus. The shared field activity.onVideoStatus links the methods.
 * Episode changes reset it to 0, and volume or progress changes set it to 1. onPlayStarted then
 * reads it to choose which DramaEvent to post. Locked or selected episodes first refresh
 * DataCenter data and branch on the result, while page selection may grant a new-user award.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.UserUtil
import org.greenrobot.eventbus.EventBus
import unnamed.AmplitudeMonitor
import unnamed.DramaEvent
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.StringDecoder

/**
 * @ClassName DramaPlayCallBackImpl.kt
 * @Description 供播放切片的回调实现
 */
class DramaPlayCallBackImpl(private val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayCallback {
    override fun onEpisodeChanged(position: Int) {
        // Shows the lock icon and resets the status to 0, so the next onPlayStarted posts
        // DramaEvent(1) unless volume or progress changes first.
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun closeOnClick() {
        activity.onBackPressed()
    }

    override fun onEpisodeLocked(episode: DramaItem.Episode) {
        // A true refresh result delivers the reward at once; a false one shows loading and has the
        // presenter request a movie ticket for this episode.
        DataCenter.getInstance().refreshAllData {
            if (it) {
                activity.dramaRewardArrived(episode, null)
            } else {
                activity.showLoading("")
                (activity.presenter as DramaPlayPresenter).requestUserMovieTicket(episode, null)
            }
        }
    }

    override fun onPlayStarted() {
        // Status 0 posts DramaEvent(1); status 1 posts DramaEvent(0) and calls showAOnPause; any
        // other value does nothing.
        when(activity.onVideoStatus) {
            0 -> EventBus.getDefault().post(DramaEvent(1))
            1 -> {
                EventBus.getDefault().post(DramaEvent(0))
                (activity.presenter as DramaPlayPresenter).showAOnPause(activity)
            }
        }
    }

    override fun onPageSelected(position: Int) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { lotteryType, versionType ->
            UserUtil.needShowNewUserRedPocket { show, type ->
                if (show) {
                    // The award is given only when needShowNewUserRedPocket reports show and the
                    // activity holds a dramaItem; the selected position becomes the award's
                    // episode index.
                    activity.dramaItem?.let { dramaItem ->
                        val episodeIndex = position
                        // If permission is granted for the returned type, the award waits for the
                        // volume listener's code; otherwise it is received at once without a code.
                        // Both paths clear newUserFlag first.
                        if (AmplitudeMonitor.Factory.create().checkUserPermission(type)) {
                            AmplitudeMonitor.Factory.create()
                                    .setVolumeListener { code ->
                                        UserUtil.newUserFlag = false
                                        (activity.presenter as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex, code)
                                    }
                        } else {
                            UserUtil.newUserFlag = false
                            (activity.presenter as DramaPlayPresenter).receiveAward(dramaItem, episodeIndex)
                        }
                    }
                }
            }
        }
    }

    override fun onVideoResume() {
        activity.resumeScanRedPacked()
    }

    override fun onVolumeChanged(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // Hides the lock icon and sets status 1, so the next onPlayStarted posts DramaEvent(0) and
        // calls showAOnPause.
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        // Only tracked when the configured play type is 0
        if (DataCenter.getInstance().getAppConfig()?.playConfig?.type == 0) {
            DramaTracker.trackEpisodePlay(activity.dramaItem)
        }
    }

    override fun onDramaLoaded(dramaItem: DramaItem) {
        DataCenter.getInstance().checkDramaOver {
            showDramaOverDialog(activity)
        }
    }

    override fun onEpisodeSelected(episode: DramaItem.Episode) {
        // Follows the same refresh branch as onEpisodeLocked, but on false it pauses red-packet
        // scanning and checks the movie ticket instead of requesting one.
        DataCenter.getInstance().refreshAllData {
            if (it) {
                activity.dramaRewardArrived(episode, null)
            } else {
                activity.pauseScanRedPacked()
                activity.checkUseMovieTicket(episode)
            }
        }
    }

    override fun onVideoContinue() {
        activity.resumeScanRedPacked()
    }

    override fun onProgressChanged(position: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onPlayPaused() {
        activity.pauseScanRedPacked()
    }

    override fun onDramaSwitched(dramaItem: DramaItem) {
        // Later callbacks, such as onPageSelected and onVolumeChanged, read this stored dramaItem.
        activity.dramaItem = dramaItem
    }

    companion object {
        private fun onOverDialogClose() {
            EventBus.getDefault().post(DramaEvent(1))
        }

        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            EventBus.getDefault().post(DramaEvent(0))
            // Both runnables are assigned before show(), so the dialog already holds them when it
            // appears.
            activity.dramaOverDramaDialog.closeRunnable = Runnable { onOverDialogClose() }
            activity.dramaOverDramaDialog.openRunnable = Runnable { onOverDialogOpen(activity) }
            activity.dramaOverDramaDialog.show()
        }

        private fun onOverDialogOpen(activity: DramaPlayActivity) {
            ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
            // Finishing after navigation removes the play activity from the back stack.
            activity.finish()
        }
    }

}
