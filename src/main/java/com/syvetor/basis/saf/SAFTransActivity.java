/*
 * Runs a waiting action once the user grants what a RecoverableSecurityException asks for. The
 * static starter stores the action and launches this activity with the exception's IntentSender.
 * onCreate sends that sender for a result, and onActivityResult runs the action only on RESULT_OK,
 * then finishes. The action lives in a static field, so only one request can wait at a time.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * A transparent activity that asks the user to grant what a {@link RecoverableSecurityException} needs (e.g. deleting
 * a media file another app made); once the user agrees, the waiting action runs.
 */
@RequiresApi(Build.VERSION_CODES.Q)
public class SAFTransActivity extends Activity {

    private static final int REQUEST_CODE = 1;
    private static final String EXTRA_INTENT_SENDER = "intent_sender";
    /**
     * Shared by the starter and the activity; a second start before the result arrives replaces
     * the first action.
     */
    private static Runnable pendingAction;

    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception,
                                                  Runnable onGranted) {
        pendingAction = onGranted;
        Intent intent = new Intent(context, SAFTransActivity.class);
        intent.putExtra(EXTRA_INTENT_SENDER, exception.getUserAction().getActionIntent().getIntentSender());
        // A new task is needed when the context is not an activity, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the prompt has already been sent, so sending it again would show it
        // twice.
        if (savedInstanceState != null) {
            return;
        }
        IntentSender sender = getIntent().getParcelableExtra(EXTRA_INTENT_SENDER);
        try {
            startIntentSenderForResult(sender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            pendingAction = null;
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The action is taken and cleared before it runs, so a cancel, a wrong code or a later
        // result never runs it again.
        Runnable action = pendingAction;
        pendingAction = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && action != null) {
            action.run();
        }
        finish();
    }
}
