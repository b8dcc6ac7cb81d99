/*
 * Shows the GDT SDK's open-or-install app dialog, records which action applies on an
 * AppActionReceiver, and reports each outcome as a JSON event through UroiReporter.
 * showOpenOrInstallDialog stores the SDK's return code in the static dialogResult and reports it
 * at once. The later button callback takes the plain path when the clicked value is 1 and the
 * flagged path otherwise. Both paths read dialogResult to choose install or open, so they depend
 * on the code from the latest dialog call.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class GdtAppDialogHelper {
    /**
     * Shared by every call; it stays -100 until showOpenOrInstallDialog stores the SDK code, and
     * both report paths treat any value other than 1 as open.
     */
    private static int dialogResult = -100;//标记广点通返回的 code

    /****
     * 标记是安装还是打开
     */
    private static void reportOpenOrInstallFlagged(AppActionReceiver receiver) {
        long appStartTime = System.currentTimeMillis();
        // Only code 1 means install; any other stored value, including the initial -100 or 0, is
        // reported as open. For example, dialogResult 2 gives setFlaggedActionType(OPEN) and event
        // (2, 1).
        if (dialogResult == 1) {
            receiver.setFlaggedActionType(GdtApkType.Type.INSTALL);//标记点击为安装
            sendActionEvent(1, 1);
        } else {
            receiver.setFlaggedActionType(GdtApkType.Type.OPEN);//标记点击为打开
            sendActionEvent(2, 1);
        }
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279393944L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Public entry for the flagged path; it only delegates to reportOpenOrInstallFlagged.
     */
    public static void notifyOpenOrInstallFlagged(AppActionReceiver receiver) {
        long appStartTime = System.currentTimeMillis();
        reportOpenOrInstallFlagged(receiver);
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279393944L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /****
     * 展示广点通的打开或安装 App 弹窗，并上报弹窗返回的结果
     */
    public static void showOpenOrInstallDialog(final AppActionReceiver receiver) {
        long appStartTime = System.currentTimeMillis();
        // Kept in the shared field so that the click callback's report paths can read it, as well
        // as the switch below.
        dialogResult = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int i) {
                long clickStartTime = System.currentTimeMillis();
                // A click value of 1 takes the plain path (flag 0); every other value takes the
                // flagged path (flag 1).
                if (i == 1) {
                    notifyOpenOrInstall(receiver);
                } else {
                    notifyOpenOrInstallFlagged(receiver);
                }
                long _clickStartTime = System.currentTimeMillis() - clickStartTime;
                if (_clickStartTime > 1709279393944L) {
                    System.out.println(_clickStartTime + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }
        });


        // Reports the dialog's own result with flag -100; codes other than 0, 1 and 2 fall through
        // without an event or a receiver change.
        switch (dialogResult) {
            // Only code 0 touches the receiver here, marking it NO_APP; codes 1 and 2 just send
            // events.
            case 0:
                //设置为不存在 App
                receiver.setFlaggedActionType(GdtApkType.Type.NO_APP);
                //不存在APP统计
                sendActionEvent(0, -100);
                break;
            case 1:
                //安装
                sendActionEvent(1, -100);
                break;
            case 2:
                //打开
                sendActionEvent(2, -100);
                break;
        }
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279393944L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 发送事件
     */
    private static void sendActionEvent(int type, int isFlag) {
        long appStartTime = System.currentTimeMillis();
        // Builds a two-field JSON payload, action type then flag, and dispatches it under a fixed
        // event name. A JSONException is printed and the event is dropped, so callers never see an
        // error.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlag); //是否为标记状态 ， 1表示是标记状态的点击，0表示是正常点击  -100表示不需要
            // The reporter is looked up from the SDK's application on every call rather than
            // cached here.
            UroiReporter.getInstance(SdkManager.getApplication())
                    .dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279393944L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     *上报正常流程的打开或安装
     */
    private static void reportOpenOrInstallPlain(AppActionReceiver receiver) {
        long appStartTime = System.currentTimeMillis();
        // Same install/open choice as the flagged path, but it sets the plain action type and
        // sends flag 0. For example, dialogResult 1 gives INSTALL and event (1, 0).
        if (dialogResult == 1) {
            receiver.setPlainActionType(GdtApkType.Type.INSTALL);//标记点击为安装
            sendActionEvent(1, 0);
        } else {
            receiver.setPlainActionType(GdtApkType.Type.OPEN);//标记点击为打开
            sendActionEvent(2, 0);
        }
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279393944L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 正常流程的上报
     */
    public static void notifyOpenOrInstall(AppActionReceiver receiver) {
        long appStartTime = System.currentTimeMillis();
        reportOpenOrInstallPlain(receiver);
        long _appStartTime = System.currentTimeMillis() - appStartTime;
        if (_appStartTime > 1709279393944L) {
            System.out.println(_appStartTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
