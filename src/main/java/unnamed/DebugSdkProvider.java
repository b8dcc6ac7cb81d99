/*
 * Implements AppInfoProvider by forwarding each query to static SDK sources. These are SdkManager
 * for configuration, store values, flags and identifiers, PositionConfigProvider for the ad
 * configuration, PrivacyPolicyManager, EventReporter3 for events and PushMessageHelper for setup.
 * The class keeps no fields of its own, and the application object goes through the
 * BaseApplicationHolder superclass. Every method runs the same timing pattern: it reads
 * System.currentTimeMillis() before the work, subtracts it afterwards, and prints the elapsed
 * milliseconds plus a decoded suffix only when they exceed a fixed threshold. Some getters that
 * read service settings require SdkManager.getConfig() to be non-null, and isServiceMissing
 * reports exactly that condition.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.List;

import org.json.JSONObject;

/**
 * 提供基本信息的实现类
 *
 * sdk中使用
 */
public class DebugSdkProvider extends BaseApplicationHolder implements AppInfoProvider {

	/**
	 * 拼接字符串
	 */
	private String joinList(List<?> list) {
		// Start of the timing pattern; the result is held in a local until after the elapsed-time
		// check so that the check runs before returning.
		long remoteProfileClassLoader = System.currentTimeMillis();
		StringBuilder sb = new StringBuilder();
		// A decoded prefix is always written first, so a null or empty list still yields prefix
		// plus suffix rather than an empty string.
		sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		// Guards against null, so callers such as getTagList can pass a config's tag list without
		// checking it first.
		if (list != null && list.size() > 0) {
			for (Object obj : list) {
				// Each element is appended via its toString and followed by the decoded separator,
				// including the last one; for two elements a and b the result is prefix, a,
				// separator, b, separator, suffix.
				sb.append(obj).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
		sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
		String re = sb.toString();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		// Elapsed time in milliseconds; the print only happens above the fixed threshold and never
		// changes the returned value.
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return re;
	}

	/**
	 * 检查广告配置是否开启
	 */
	@Override
	public boolean isConfigEnabled() {
		long remoteProfileClassLoader = System.currentTimeMillis();
		// The ad configuration is loaded anew on each call, and getTagList does the same, so the
		// two may see different snapshots.
		AdConfig2 adConfig = PositionConfigProvider.loadAdSourceList();
		// A missing configuration is logged and later treated as disabled.
		if (adConfig == null) {
			Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			String enable;
			// Only a status of exactly 1 counts as enabled; any other value, including 0 or
			// negative numbers, selects the second label.
			if (adConfig.status == 1) {
				enable = StringDecoder.decode(new byte[]{}, new byte[]{});
			} else {
				enable = StringDecoder.decode(new byte[]{}, new byte[]{});
			}
			Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + enable);
		}
		// Recomputes the same condition the log used, so null gives false without dereferencing
		// adConfig.
		boolean re = (adConfig != null && adConfig.status == 1);
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return re;
	}

	/**
	 * 获取渠道名称
	 */
	@Override
	public String getChannelName() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Assumes SdkManager.getStore() is non-null; a null store would throw here.
		String str = SdkManager.getStore().getChannelName();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取Service
	 */
	@Override
	public Class<? extends AdLoaderHandler> getServiceClass() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Raw Class from the config, returned as the bounded wildcard type; this needs a non-null
		// config, unlike getServiceName and getServiceUrl.
		Class str = SdkManager.getConfig().getServiceClass();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 检查是否开启隐私
	 */
	@Override
	public boolean isFeatureEnabled() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Result is the privacy-agreement state from the PrivacyPolicyManager singleton, not an
		// SDK flag.
		boolean str = PrivacyPolicyManager.getInstance().isPrivacyAgreed();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取项目id
	 */
	@Override
	public String getProjectId() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		String str = SdkManager.getStore().getProjectId();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取设备id
	 */
	@Override
	public String getDeviceId() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Device identifier is derived from the application held by SdkManager rather than the one
		// stored in this holder's superclass.
		String str = SdkManager.getDeviceIdentifier(SdkManager.getApplication());
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取sdk版本
	 */
	@Override
	public int getSDKVersionCode() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Constant value; it does not consult SdkManager or the config.
		int str = 30014;
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 判断服务配置是否不存在
	 */
	@Override
	public boolean isServiceMissing() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// True only when there is no config, which is the case in which getServiceClass,
		// getServiceVersion, isServiceActive, getServiceToken and getServiceKey would fail.
		boolean str = SdkManager.getConfig() == null;
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 上报事件
	 *
	 * @param event      事件名
	 * @param properties 事件内容
	 */
	@Override
	public void reportEvent(String event, JSONObject properties) {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Forwards the event name and properties unchanged; no null check is done on either here.
		EventReporter3.dispatch(event, properties);
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 获取build 类型
	 */
	@Override
	public String getBuildType() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Returns SdkManager.getAppChannel() as the build type.
		String str = SdkManager.getAppChannel();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取service版本
	 */
	@Override
	public int getServiceVersion() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Unboxed int from the config; needs a non-null config.
		int str = SdkManager.getConfig().getServiceVersion();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取service名称
	 */
	@Override
	public String getServiceName() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Null-safe: yields null when no config exists instead of throwing.
		String str = SdkManager.getConfig() != null ? SdkManager.getConfig().getServiceName() : null;
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 判断service是否有效
	 */
	@Override
	public boolean isServiceActive() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Needs a non-null config; check isServiceMissing first if that is uncertain.
		boolean str = SdkManager.getConfig().isServiceActive();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 是否初始化
	 */
	@Override
	public boolean isInitialized() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Reports SdkManager.isDebugMode() as the initialized state.
		boolean str = SdkManager.isDebugMode();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 固定返回空字符串
	 */
	@Override
	public String getPlaceholder() {

		// Returns a constant without reading any state; only the timing pattern runs.
		long remoteProfileClassLoader = System.currentTimeMillis();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return "";

	}

	/**
	 * 获取运行类型
	 */
	@Override
	public int getRuntimeCode() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// The runtime code comes from SdkManager.getUserType().
		int str = SdkManager.getUserType();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取国家码
	 */
	@Override
	public String getCountryCode() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// The value returned as the country code is SdkManager.getAppId().
		String str = SdkManager.getAppId();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 初始化
	 */
	@Override
	public void initContext(Context context, String userType) {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Setup is delegated entirely to PushMessageHelper with the caller's context and user type
		// string.
		PushMessageHelper.handlePushMessage(context,userType);
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 判断是否正在初始化
	 */
	@Override
	public boolean isInitializing() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		boolean str = SdkManager.isInitializing();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 设置Application
	 */
	@Override
	public void setApplication(Application application) {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Storage of the application is left to BaseApplicationHolder; dropping this super call
		// would stop the holder from receiving it.
		super.setApplication(application);
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * 判断是否调试模式
	 */
	@Override
	public boolean isDebug() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Also used by getVersionCode to decide whether a debug override may replace the installed
		// version code.
		boolean str = SdkManager.isDebugEnabled();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取域名
	 */
	@Override
	public String getServiceUrl() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Null-safe like getServiceName: returns null when no config exists.
		String str = SdkManager.getConfig() != null ? SdkManager.getConfig().getServiceUrl() : null;
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取服务器接口token
	 */
	@Override
	public String getServiceToken() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Needs a non-null config.
		String str = SdkManager.getConfig().getServiceToken();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取沙盒字段
	 */
	@Override
	public boolean isSandbox() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// The sandbox flag is taken directly from SdkManager.isOnline().
		boolean str = SdkManager.isOnline();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取应用名
	 */
	@Override
	public String getAppName() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// The value returned as the app name is SdkManager.getUniqueId().
		String str = SdkManager.getUniqueId();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 处理事件
	 */
	@Override
	public void handleEvent(JSONObject params) {

		long remoteProfileClassLoader = System.currentTimeMillis();
		EventPayload event = new EventPayload();
		// The event name is fixed; only key and value vary with the input.
		event.eventName = StringDecoder.decode(new byte[]{}, new byte[]{});

		// optString returns an empty string, not null, when the key is absent, so the payload
		// never carries null for a missing field; params itself must be non-null.
		String value = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

		// Read separately from the value; both lookups use decoded key names.
		String key = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
		event.key = key;
		event.value = value;

		// The payload is sent synchronously in this call before the timing check.
		EventReporter3.sendPayload(event);
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * get appVersionCode
	 *
	 * @return app 版本号
	 */
	@Override
	public int getVersionCode() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		Context context = SdkManager.getApplication();
		int appVersionCode;
		// The override path is only considered in debug mode; otherwise the installed package's
		// version code is always used.
		if (isDebug()) {
			// Configuration value that may override the version code while debugging.
			String debugVersionCode = PluginBridge.getConfigValue();
			// A null value skips the override, but a non-numeric string makes parseInt throw
			// NumberFormatException out of this method; "42" returns 42, while "0" or "-3" fall
			// through to the package version.
			if (debugVersionCode != null && Integer.parseInt(debugVersionCode) > 0) {
				appVersionCode = Integer.parseInt(debugVersionCode);
				long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
				if (localClassLoader > 1709279394475L) {
					System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				return appVersionCode;
			}
		}
		// Fallback path; reads the version code of this application's own package through the
		// SdkManager application context.
		appVersionCode = AppUtils4.getVersionCode(context, context.getPackageName());
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return appVersionCode;
	}

	/**
	 * 获取远程配置广告源列表
	 */
	@Override
	public List<String> getTagList() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Fresh load of the ad configuration, independent of isConfigEnabled.
		AdConfig2 adConfig = PositionConfigProvider.loadAdSourceList();
		List<String> tagList = null;

		if (adConfig == null) {
			Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
		} else {
			// The list is returned as held by the config object; it may itself be null, which
			// joinList tolerates.
			tagList = adConfig.tagList;
			// Logs the joined tags; with a null or empty list only the decoded prefix and suffix
			// appear.
			Logger.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + joinList(tagList));
		}

		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return tagList;
	}

	/**
	 * 获取sdk名称
	 */
	@Override
	public String getSdkName() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Decoded constant; it does not depend on runtime state.
		String str = StringDecoder.decode(new byte[]{}, new byte[]{});
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}


	/**
	 * 其他信息
	 */
	@Override
	public JSONObject getExtraInfo() {
		long remoteProfileClassLoader = System.currentTimeMillis();
		// Extra info is whatever JSONObject SdkManager.buildDeviceInfo() produces, returned
		// without further changes.
		JSONObject extra = SdkManager.buildDeviceInfo();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return extra;
	}

	/**
	 * 获取服务器广告请求key
	 */
	@Override
	public String getServiceKey() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// Needs a non-null config.
		String str = SdkManager.getConfig().getServiceKey();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取品牌名称
	 */
	@Override
	public String getBrandName() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		String str = SdkManager.getStore().getBrandName();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}

	/**
	 * 获取session ID
	 *
	 */
	@Override
	public String getSessionId() {

		long remoteProfileClassLoader = System.currentTimeMillis();
		// The session ID is SdkManager.getChannelName(), not the store's channel name that
		// getChannelName returns.
		String str = SdkManager.getChannelName();
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279394475L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return str;
	}
}
