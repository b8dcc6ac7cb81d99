package com.syvetor.basis;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.AppPrefs;
import unnamed.AppStartConfig;
import unnamed.PolicyListener;
import unnamed.PrivacyPolicyManager;

/**
 * The launcher: the basis start's first step. It is handed the app's launch config (onAppLaunch) and opens its main
 * screen once the user has agreed to the privacy policy (at once when the agreement is stored); a refusal ends it.
 */
public class LaunchActivity extends Activity {

    private static AppStartConfig launchConfig;

    public static void setLaunchConfig(AppStartConfig config) {
        launchConfig = config;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (AppPrefs.getInstance().isAgreedStored()) {
            startMain();
            return;
        }
        PrivacyPolicyManager.getInstance().checkPolicy(this, new PolicyListener() {
            @Override
            public void onStep(int step) {
                if (step == 2) {
                    startMain();
                }
            }

            @Override
            public void onFinish() {
                finish();
            }
        });
    }

    private void startMain() {
        startActivity(new Intent(this, launchConfig.mainActivityClass));
        finish();
    }
}
