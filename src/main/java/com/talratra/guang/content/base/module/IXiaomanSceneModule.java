/*
 * Defines how a Xiaoman scene is obtained: loadEntrance gives an entrance for a scene string, and
 * loadFragment gives the scene fragment for an Activity, scene, package name and entrance id.
 * DefaultModule logs ERROR_MSG on each call and returns a newly created FunctionXiaomanEntrance or
 * SimpleXiaomanFragment whatever the arguments, so callers always get a non-null result.
 */
package com.talratra.guang.content.base.module;

import android.app.Activity;

import androidx.annotation.Keep;

import com.talratra.guang.content.base.scene.xiaoman.XiaomanEntrance;
import com.talratra.guang.content.base.scene.xiaoman.XiaomanFragment;

import unnamed.AdInitializer;
import unnamed.Logger;
import unnamed.StringDecoder;

/**
 * 小满场景
 *
 */
@Keep
public interface IXiaomanSceneModule extends AdInitializer {

    /**
     * 加载入口
     *
     * @param scene 小满 SCENE
     * @return 入口
     */
    XiaomanEntrance loadEntrance(String scene);

    /**
     * 加载场景
     *
     * @param activity   Activity
     * @param scene      scene
     * @param pkg        应用包名
     * @param entranceId entranceId
     * @return 场景 fragment
     */
    XiaomanFragment loadFragment(Activity activity, String scene, String pkg, String entranceId);

    @Keep
    final class DefaultModule extends DefaultAdInitializer implements IXiaomanSceneModule {

        /**
         * Decoded once when the class is initialised and reused by both methods.
         */
        private static final String ERROR_MSG = StringDecoder.decode(new byte[]{}, new byte[]{});

        @Override
        public XiaomanEntrance loadEntrance(String scene) {
            long startTime = System.currentTimeMillis();

            Logger.logInfoAndSave(ERROR_MSG);
            // The scene is not read, and every call returns a separate instance, so results are
            // neither cached nor shared.
            XiaomanEntrance res = new XiaomanEntrance.FunctionXiaomanEntrance();

            long sysTime = System.currentTimeMillis() - startTime;
            // This prints only when the elapsed time exceeds the fixed threshold.
            if (sysTime > 1709279399684L) {

                System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;

        }

        @Override
        public XiaomanFragment loadFragment(Activity activity, String scene, String pkg, String entranceId) {
            long startTime = System.currentTimeMillis();

            Logger.logInfoAndSave(ERROR_MSG);
            // None of activity, scene, pkg or entranceId reaches the fragment.
            XiaomanFragment res = new XiaomanFragment.SimpleXiaomanFragment();

            long sysTime = System.currentTimeMillis() - startTime;
            if (sysTime > 1709279399684L) {

                System.out.println(sysTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;

        }
    }
}
