/*
 * Defines the contract for a JuXiangWan scene: a caller chooses the module to show, registers a
 * SceneListener and starts the SDK from an Activity with a SceneConfig. DefaultModule implements
 * it by ignoring every argument, and each of its methods only passes ERROR_MSG to
 * Logger.logInfoAndSave, so nothing is shown, started or called back.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.model.SceneConfig;
import com.talratra.guang.content.base.scene.integral.jxw.JuXiangWanLabel;

import unnamed.SceneListener;
import unnamed.AdInitializer;
import unnamed.Logger;
import unnamed.StringDecoder;

@Keep
public interface IJuXiangWanSceneModule extends AdInitializer {

    /**
     * 设置聚享玩模块
     *
     * @param moduleLabel JuXiangWanLabel
     */
    void setShowModule(JuXiangWanLabel moduleLabel);

    /**
     * 启动聚享玩 SDK
     *
     * @param activity Activity
     * @param config   SceneConfig
     */
    void startSdk(Activity activity, SceneConfig config);

    /**
     * 设置监听器
     *
     * @param listener 监听器
     */
    void setListener(SceneListener listener);

    /**
     * AdInitializer behaviour comes from DefaultAdInitializer; only the three scene methods are
     * defined here.
     */
    @Keep
    final class DefaultModule extends DefaultAdInitializer implements IJuXiangWanSceneModule {

        /**
         * Decoded once when the class is initialised and shared as the log message of all three
         * methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public void setShowModule(JuXiangWanLabel moduleLabel) {
            // The elapsed milliseconds around the log call are printed only if they exceed the
            // fixed threshold below.
            long startTime = System.currentTimeMillis();

            Logger.logInfoAndSave(ERROR_MSG);

            long sysTime = System.currentTimeMillis() - startTime;
            if (sysTime > 1709279399683L) {

                System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void startSdk(Activity activity, SceneConfig config) {
            long startTime = System.currentTimeMillis();

            // The activity and config are never read, so this call leaves the activity untouched.
            Logger.logInfoAndSave(ERROR_MSG);

            long sysTime = System.currentTimeMillis() - startTime;
            if (sysTime > 1709279399683L) {

                System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        @Override
        public void setListener(SceneListener listener) {
            long startTime = System.currentTimeMillis();

            // The listener is not stored, so no callback can come from this class.
            Logger.logInfoAndSave(ERROR_MSG);

            long sysTime = System.currentTimeMillis() - startTime;
            if (sysTime > 1709279399683L) {

                System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
