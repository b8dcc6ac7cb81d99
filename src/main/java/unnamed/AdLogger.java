/*
 * Writes an ad SDK's state and diagnostic messages to a logger, and every public method first
 * returns at once unless SdkManager.isLogEnabled() reports logging on. Most methods build one
 * message from decoded text pieces and the caller's arguments, then choose Logger.logInfo or
 * Logger.logWarn from a flag, a lookup or a comparison. reportState also reads device and Android
 * IDs, compares the current Android ID with a saved one, and schedules two delayed main-thread
 * checks. reportUnique alone keeps state between calls: a static set of describe() strings,
 * created lazily, so a given loader description is logged at most once per process.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 状态日志输出，仅在日志开关打开时输出
 */
public class AdLogger {

    /**
     * 已输出过的 id，同一个 id 只输出一次
     */
    public static HashSet<String> reportedIds;

    /**
     * Logs the config's mode and enabled flags, the config name with the device ID, the active
     * flag and the Android ID comparison, then queues two later checks. A null config ends the
     * call after the log-switch test, so nothing is logged and nothing is scheduled.
     */
    public static void reportState(AdConfig4 config) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        if (config == null) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        String stateStr=StringDecoder.decode(new byte[]{},new byte[]{})
                +(config.getMode()==1?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{}))
                +(config.isEnabled()?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{}));
        // Only the combination mode 1 with enabled false is logged at info level; any other pair,
        // for example mode 1 with enabled true or mode 0 with enabled false, becomes a warning
        // with an extra suffix appended to the same state text.
        if (config.getMode()==1 && !config.isEnabled()) {
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),stateStr);
        }else {
            Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),stateStr+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        String deviceId= SdkManager.getDeviceId();
        // The trailing piece is added only when the device ID differs from a decoded constant;
        // when it matches, an empty string is appended instead.
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+config.getName()+StringDecoder.decode(new byte[]{},new byte[]{})+deviceId+(StringDecoder.decode(new byte[]{},new byte[]{}).equals(deviceId)?"":StringDecoder.decode(new byte[]{},new byte[]{})));
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+(config.isActive()?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{})));
        // The Android ID read now is compared with the one DeviceInfo2 has saved for the same
        // application context, and the result decides the log level below.
        String androidId = SdkManager.getAndroidId(SdkManager.getApplication());
        String previousAndroidId= DeviceInfo2.getSavedAndroidId(SdkManager.getApplication());
        // A mismatch is a warning that shows both the current and the saved value; a match logs
        // only the current value at info level.
        if (!androidId.equals(previousAndroidId)) {
            Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+androidId+StringDecoder.decode(new byte[]{},new byte[]{})+previousAndroidId+StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+androidId);
        }
        // After 5000 ms on the main thread this warns if agreement 0 is not confirmed. The check
        // runs when the task fires, so a confirmation made within those five seconds suppresses
        // the warning. The task does not test the log switch again.
        ThreadUtils2.postMainDelayed(()->{
            long taskStartTime=System.currentTimeMillis();
            if (!AgreementManager.isConfirmed(0)) {
                Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            long taskEndTime=System.currentTimeMillis();
if(taskEndTime-taskStartTime>1709279394434L){
System.out.println((taskEndTime-taskStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
        },5000L);
        // After 60000 ms on the main thread this warns if the PoolManager instance has not
        // started. Every call to reportState queues another pair of these tasks, so repeated calls
        // lead to repeated checks and warnings.
        ThreadUtils2.postMainDelayed(()->{
            long taskStartTime=System.currentTimeMillis();
            if (!PoolManager.getInstance().isStarted()) {
                Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            long taskEndTime=System.currentTimeMillis();
if(taskEndTime-taskStartTime>1709279394434L){
System.out.println((taskEndTime-taskStartTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
        },60000L);
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Logs an error code with its message, and adds an explanation for two specific codes. For
     * example, code 500 with msg "x" logs prefix + 500 + separator + "x" with nothing appended,
     * because append stays empty.
     */
    public static void reportErrorCode(int code,String msg){
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        String append="";
        if (code == 183002) {
            // For 183002 the explanation depends on the mode of SdkManager.getConfig(), read when
            // the log is written, with mode 1 choosing one text and any other mode the other.
            append=StringDecoder.decode(new byte[]{},new byte[]{})+(SdkManager.getConfig().getMode()==1?StringDecoder.decode(new byte[]{},new byte[]{}):StringDecoder.decode(new byte[]{},new byte[]{}))+StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (code == 183004) {
            append=StringDecoder.decode(new byte[]{},new byte[]{});
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})
                +code+StringDecoder.decode(new byte[]{},new byte[]{})+msg+append);
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Wraps the message between two decoded pieces in a single info line; a null message is
     * printed as "null" by string concatenation.
     */
    public static void reportMessage(String message) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+message+StringDecoder.decode(new byte[]{},new byte[]{}));
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Logs at info level when b is true or privacy has been agreed, otherwise warns. Because of
     * short-circuit evaluation, PrivacyPolicyManager is consulted only when b is false.
     */
    public static void reportPrivacy(boolean b) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        if (b || PrivacyPolicyManager.getInstance().isPrivacyAgreed()) {
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Logs the id, and the ad source name only when both the loader and its ad info are non-null.
     * A null loader still produces the line, just without the source part.
     */
    public static void reportLoader(String id,AdLoader adLoader) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        String message=StringDecoder.decode(new byte[]{},new byte[]{})+id+StringDecoder.decode(new byte[]{},new byte[]{});
        if (adLoader!=null && adLoader.getAdInfo()!=null){
            message=message+StringDecoder.decode(new byte[]{},new byte[]{})+adLoader.getAdInfo().getSourceName();
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),message);
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Logs a loader the first time its describe() string is seen; later calls with an equal
     * description return without logging. A null loader logs nothing, but the set is still
     * created.
     */
    public static void reportUnique(AdLoaderBase adLoaderBase){
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        if (reportedIds==null) {
            reportedIds=new HashSet<>();
        }
        if (adLoaderBase!=null) {
            // Deduplication is keyed only on describe(), so two different loader objects with
            // equal descriptions count as the same entry.
            if (reportedIds.contains(adLoaderBase.describe())) {
                long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
            }else {
                // The description is recorded before the message is built, so it stays marked even
                // if the steps below fail to produce a log line.
                reportedIds.add(adLoaderBase.describe());
                AdVersionRegistry.VersionInfo versionInfo = AdVersionRegistry.resolveInfo(adLoaderBase.describe());
                // The label comes from the version registry's target name when resolveInfo finds
                // an entry, and falls back to the loader's own tag when it returns null.
                String message=StringDecoder.decode(new byte[]{},new byte[]{})+adLoaderBase.describe()+StringDecoder.decode(new byte[]{},new byte[]{})+(versionInfo!=null? versionInfo.getTargetName():adLoaderBase.getTag());
                Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),message);
            }
        }
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Logs str, followed by the value's level and tag only when value is non-null; a null value
     * appends an empty string.
     */
    public static void reportSource(String str,TaggedValue value) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+str+StringDecoder.decode(new byte[]{},new byte[]{})+(value!=null?(StringDecoder.decode(new byte[]{},new byte[]{})+value.getLevel()+StringDecoder.decode(new byte[]{},new byte[]{})+value.getTag()):""));
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Logs the id inside fixed text as one info line.
     */
    public static void reportSimple(String id) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+id+StringDecoder.decode(new byte[]{},new byte[]{}));
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Uses the same layout of prefix, id and suffix for both outcomes; isValid chooses info or
     * warning, and each branch decodes its own text pieces.
     */
    public static void reportByFlag(String id,boolean isValid) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        if (isValid) {
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+id+StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+id+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * When valid, the user ID is read through SdkManager.getUserInfo().getUserInfo() at log time;
     * when not valid, only a fixed warning is written and user info is never touched.
     */
    public static void reportUserId(boolean isValid) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        if (isValid) {
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+ SdkManager.getUserInfo().getUserInfo().getUserId());
        }else {
            Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Writes a single fixed info line.
     */
    public static void reportStart(){
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{}));
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Logs a status code with an optional description and the message. Codes 5, 6, 7, 10, 10029
     * and 10030 get a decoded description; any other code gets an empty one.
     */
    public static void reportStatusCode(int code, String msg,boolean isEnd,boolean isStart) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        String codeInfo="";
        if (5 == code) {
            codeInfo=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (6 == code) {
            codeInfo=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (7 == code) {
            codeInfo=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (10 == code) {
            codeInfo=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (10029 == code) {
            codeInfo=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (10030 == code) {
            codeInfo=StringDecoder.decode(new byte[]{},new byte[]{});
        }
        // isEnd is tested first, so isEnd true gives a warning even when isStart is also true;
        // only isStart alone gives info, and both false gives a warning. For example, code 6 with
        // isEnd false and isStart true logs at info level with code 6's description.
        if (isEnd) {
            Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+code+codeInfo+StringDecoder.decode(new byte[]{},new byte[]{})+msg+StringDecoder.decode(new byte[]{},new byte[]{}));
        }else if (isStart) {
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+code+codeInfo+StringDecoder.decode(new byte[]{},new byte[]{})+msg+StringDecoder.decode(new byte[]{},new byte[]{}));
        }else {
            Logger.logWarn(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+code+codeInfo+StringDecoder.decode(new byte[]{},new byte[]{})+msg+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * Builds a line from the position id, the strategy id when a position config exists for that
     * id, and postType, then adds a category suffix. postType must be non-null because contains is
     * called on it.
     */
    public static void reportPosition(String id, String postType) {
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        String stringSb=StringDecoder.decode(new byte[]{},new byte[]{})+id+StringDecoder.decode(new byte[]{},new byte[]{});
        // A missing position config only leaves out the strategy-id part; the rest of the message
        // is still built and logged.
        PositionConfigBean configBean = PositionConfigProvider.getPositionConfig(id);
        if (configBean != null) {
            stringSb+=StringDecoder.decode(new byte[]{},new byte[]{})+configBean.getStgId();
        }
        stringSb+=StringDecoder.decode(new byte[]{},new byte[]{})+postType;
        // The substring tests run in order and the first match wins, so a postType that contains
        // tokens from two groups gets the earlier group's suffix. If nothing matches, no suffix is
        // added.
        if (postType.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            stringSb+=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (postType.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || postType.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || postType.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
            stringSb+=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if(postType.contains(StringDecoder.decode(new byte[]{},new byte[]{})) || postType.contains(StringDecoder.decode(new byte[]{},new byte[]{}))){
            stringSb+=StringDecoder.decode(new byte[]{},new byte[]{});
        }else if (postType.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            stringSb+=StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),stringSb);
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }

    /**
     * The two parts are independent: the text line is written only when message is non-empty
     * (TextUtils.isEmpty treats null and "" alike), and the event line only when event is
     * non-null. A call can therefore log two lines, one line or nothing.
     */
    public static void reportEvent(AdEvent event,String message){
        long startTime=System.currentTimeMillis();
        if (!SdkManager.isLogEnabled()) {
            long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
return;
        }
        if (!TextUtils.isEmpty(message)) {
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+message);
        }
        if (event != null) {
            // Prints the event's source, type, code and message fields, in that order, in one info
            // line.
            Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+event.eventSource+StringDecoder.decode(new byte[]{},new byte[]{})+event.eventType+StringDecoder.decode(new byte[]{},new byte[]{})+event.code+StringDecoder.decode(new byte[]{},new byte[]{})+event.message);
        }
        long endTime=System.currentTimeMillis();
if(endTime-startTime>1709279394434L){
System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{},new byte[]{}));
};
    }
}
