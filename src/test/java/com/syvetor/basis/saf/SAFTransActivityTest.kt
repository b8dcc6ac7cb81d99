/*
 * Checks that SAFTransActivity, started with a RecoverableSecurityException, asks the user through
 * the exception's action. The waiting action runs only when the answer is RESULT_OK, and the
 * activity finishes either way. askUser builds a platform RemoteAction around an empty
 * PendingIntent and starts the activity through startIntentSenderForResult. It then builds the
 * activity from the started intent, so each test can hand back a result.
 */
package com.syvetor.basis.saf

import android.app.Activity
import android.app.PendingIntent
import android.app.RecoverableSecurityException
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SAFTransActivityTest {

    private fun askUser(onGranted: Runnable): SAFTransActivity {
        val app = RuntimeEnvironment.getApplication()
        // RecoverableSecurityException requires a user action; its icon, titles and intent only
        // need to exist here, since the test answers in place of the user.
        val action = RemoteAction(
            Icon.createWithResource(app, android.R.drawable.ic_delete), "delete", "delete",
            PendingIntent.getActivity(app, 0, Intent(), PendingIntent.FLAG_IMMUTABLE)
        )
        SAFTransActivity.startIntentSenderForResult(app, RecoverableSecurityException(SecurityException(), "", action), onGranted)
        val started = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(SAFTransActivity::class.java, started).setup().get()
    }

    @Test
    fun grantedRunsTheWaitingAction() {
        val ran = mutableListOf<String>()
        val activity = askUser { ran.add("deleted") }
        // The result is sent back for the very intent the activity started for a result, as the
        // system would answer it.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(listOf("deleted"), ran)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedLeavesTheActionUndone() {
        val ran = mutableListOf<String>()
        val activity = askUser { ran.add("deleted") }
        // RESULT_CANCELED stands for the user refusing: the runnable must stay unrun, yet the
        // activity still closes.
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        assertEquals(emptyList<String>(), ran)
        assertTrue(activity.isFinishing)
    }
}
