/*
 * Checks whether the app may post notifications and opens a system settings screen for it.
 * areNotificationsEnabled3 picks one of three strategies by SDK level. openNotificationSettings
 * builds an intent whose action, extras or data depend on isSpecificModel and the SDK level, then
 * starts it in a new task. The reflection names that the middle strategy uses are held in two
 * static string fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtil {
	
	/**
	 * Below KitKat it returns true without checking. From KitKat up to before N it reflects on
	 * AppOpsManager: it looks up a method taking (int, int, String) and a declared field, reads
	 * that field's int value as the op code, and invokes the method with that op, the app uid and
	 * the package. The result counts as enabled only when it equals MODE_ALLOWED. Any reflection
	 * failure is printed and yields false. On N and later it defers to NotificationManagerCompat.
	 */
	@SuppressLint("NewApi")
	public static boolean areNotificationsEnabled3(Context context){
		long t = System.currentTimeMillis();
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
			long time = System.currentTimeMillis() - t;
			if (time > 1709279394427L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return true;
		}else if(Build.VERSION.SDK_INT < Build.VERSION_CODES.N){
			AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
			ApplicationInfo appInfo = context.getApplicationInfo();
			String pkg = context.getApplicationContext().getPackageName();
			int uid = appInfo.uid;
			int mode;
	        try{
	        	Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
	        	Method checkOpNoThrowMethod = appOpsClass.getMethod(opMethodName, int.class, int.class, String.class);
	        	Field opPostNotificationValue = appOpsClass.getDeclaredField(opModeFieldName);
	        	int value = (Integer)opPostNotificationValue.get(Integer.class);
	        	mode = (Integer)checkOpNoThrowMethod.invoke(appOpsManager, value, uid, pkg);
	        }catch (Exception e){
				e.printStackTrace();
				long time = System.currentTimeMillis() - t;
				if (time > 1709279394427L) {
					System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return false;
			}
			boolean allowed = mode == AppOpsManager.MODE_ALLOWED;
			long time = System.currentTimeMillis() - t;
			if (time > 1709279394427L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return allowed;
		}else {
			boolean e = NotificationManagerCompat.from(context).areNotificationsEnabled();
			long time = System.currentTimeMillis() - t;
			if (time > 1709279394427L) {
				System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return e;
		}
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK lets startActivity work from a non-Activity context. The model check
	 * takes priority over the SDK branches. On O and later, and on levels above Lollipop up to
	 * before O, the package name and uid go in as extras. Otherwise a URI built from the package
	 * name is attached. For example, API 22 takes the middle branch, while API 21 (Lollipop
	 * itself) fails the strict greater-than test and takes the last branch.
	 */
	public static void openNotificationSettings(Context context) {
		long t = System.currentTimeMillis();
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if(isSpecificModel()){
			intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
			Uri uri = Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null);
			intent.setData(uri);
		}else{
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
				intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
			}else if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
				intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName());
				intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getApplicationInfo().uid);
			}else {
				intent.setAction(StringDecoder.decode(new byte[]{}, new byte[]{}));
				intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), context.getPackageName(), null));
			}
		}
		context.startActivity(intent);
		long time = System.currentTimeMillis() - t;
		if (time > 1709279394427L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	/**
	 * Names of the AppOpsManager method and field that areNotificationsEnabled3 looks up by
	 * reflection.
	 */
	private static final String opMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
	private static final String opModeFieldName = StringDecoder.decode(new byte[]{}, new byte[]{});
	/**
	 * Compares Build.MODEL exactly, with case counting, against one fixed string. A match sends
	 * openNotificationSettings to the package-URI branch regardless of SDK level.
	 */
	public static boolean isSpecificModel(){
		long t = System.currentTimeMillis();
		boolean e = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Build.MODEL);
		long time = System.currentTimeMillis() - t;
		if (time > 1709279394427L) {
			System.out.println(time + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return e;
	}
}
