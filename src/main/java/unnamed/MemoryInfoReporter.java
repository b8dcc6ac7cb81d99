/*
 * Collects memory figures for the current process and formats them into one text report. The
 * constructor gets the ActivityManager service and the current pid, and by reflection looks up a
 * method taking an int array on a class loaded by name. readMemoryInfo invokes that method on the
 * manager and takes the first Debug.MemoryInfo. describeMemory appends Dalvik, native and other
 * PSS and dirty counts, Java heap totals from Runtime and native heap sizes from Debug. A separate
 * static helper works on an activity's InputMethodManager by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Debug;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class MemoryInfoReporter {

    private Method memoryInfoMethod = null;
    private ActivityManager activityManager = null;
    private int[] processIds = null;

    @SuppressWarnings("unchecked")
    public MemoryInfoReporter(Context ctx){
        try {
            activityManager = (ActivityManager) ctx.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This array holds only this process's pid, so index 0 of the reflected result is this
            // process's entry.
            processIds = new int[]{android.os.Process.myPid()};
            Class clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            memoryInfoMethod = clazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{int[].class});
        } catch (Exception e) {
        }
    }

    // 反射调用 InputMethodManager 的方法并清空其字段，最多尝试 4 次
    public static void hideSoftInput(Activity activity) {
        if (activity == null) {
            return;
        }
        int count = 0;
        // Pre-incrementing against 5 allows attempts with count 1 to 4. An exception in one
        // attempt only moves on to the next, and a null manager also just loops. The method
        // returns only after both the invoke and the field reset have run.
        while (++count != 5) {
            try {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        activity.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (inputMethodManager != null) {
                    Method m = InputMethodManager.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{IBinder.class});
                    if (m != null) {
                        // Passes the decor view's window token as the single IBinder argument.
                        m.invoke(inputMethodManager, activity.getWindow().getDecorView().getWindowToken());
                    }
                    Field fld = InputMethodManager.class.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (fld != null) {
                        // getDeclaredField also finds non-public fields, so access must be opened
                        // before the field on this manager instance is set to null.
                        fld.setAccessible(true);
                        fld.set(inputMethodManager, null);
                        return;
                    }
                }
            } catch (Exception e) {
            }
        }

    }

    private Debug.MemoryInfo readMemoryInfo(){
        if (null != memoryInfoMethod){
            try {
                // The int array is wrapped in an Object[] so that it arrives as the single
                // parameter. An exception from the call, including an empty result array, falls
                // through to null.
                return ((Debug.MemoryInfo[])memoryInfoMethod.invoke(activityManager, new Object[]{processIds}))[0];
            } catch (Exception e) {
            }
        }
        return null;
    }

    public String describeMemory(){
        // Stays null when no MemoryInfo could be read, so callers get null instead of a partial
        // report.
        String debugString = null;
        Debug.MemoryInfo memoryInfo = readMemoryInfo();
        if (null != memoryInfo){
            debugString = "";
            debugString += StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.dalvikPrivateDirty;
            debugString += StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativeSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.nativePrivateDirty;
            debugString += StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPss + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherSharedDirty + StringDecoder.decode(new byte[]{}, new byte[]{}) + memoryInfo.otherPrivateDirty + StringDecoder.decode(new byte[]{}, new byte[]{});

            //具体计算方式
            long totalMemory = Runtime.getRuntime().totalMemory();//总计内存
            long freeMemory = Runtime.getRuntime().freeMemory();//剩余内存

            //计算方式: 应用当前运行内存 = 已经分配的内存（totalMemory）- 之前已经分配的内存中的剩余空间（freeMemory）
            debugString += StringDecoder.decode(new byte[]{}, new byte[]{}) + totalMemory / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
            debugString += StringDecoder.decode(new byte[]{}, new byte[]{}) + (totalMemory - freeMemory) / 1024f / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
            // freeMemory is divided by 1024 only once, so this figure is in kilobytes, unlike the
            // two above.
            debugString += StringDecoder.decode(new byte[]{}, new byte[]{}) + freeMemory / 1024f + StringDecoder.decode(new byte[]{}, new byte[]{});
            //计算Native内存使用
            long nativeHeapSize = Debug.getNativeHeapSize() >> 10;//已申请的heap大小
            long nativeHeapAllocatedSize =((Debug.getNativeHeapAllocatedSize() >> 10));//已用heap大小
            long nativeHeapFreeSize = Debug.getNativeHeapFreeSize() >> 10;//当前可用heap大小
            debugString += StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapAllocatedSize + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeHeapFreeSize + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return debugString;
    }
}
