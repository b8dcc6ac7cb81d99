/*
 * Static pass-throughs to the CallbackDispatcher singleton; each method forwards its arguments
 * unchanged and adds no state or checks of its own. The method names don't match the dispatcher
 * calls they make, so when tracing behaviour, follow the forwarded call rather than the name.
 */
package unnamed;

import java.util.List;

public class TimedStore {

	/**
	 * Returns whatever queryFirstResult gives for the same five arguments.
	 */
	public static int queryCount(String str, String str2, String str3, boolean z, boolean z2) {
		long currentTimeMillis = System.currentTimeMillis();
		int queryFirstResult = CallbackDispatcher.getInstance().queryFirstResult(str, str2, str3, z, z2);
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394308L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return queryFirstResult;
	}

	/**
	 * Forwards to dispatchEvent, despite the name.
	 */
	public static void saveEntry(String str, String str2, String str3) {
		long currentTimeMillis = System.currentTimeMillis();
		CallbackDispatcher.getInstance().dispatchEvent(str, str2, str3);
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394308L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	/**
	 * Forwards to dispatchConfig, passing the list as given.
	 */
	public static void removeEntries(int i, int i2, int i3, List<String> list) {
		long currentTimeMillis = System.currentTimeMillis();
		CallbackDispatcher.getInstance().dispatchConfig(i, i2, i3, list);
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394308L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	/**
	 * Forwards to dispatchReport with all five arguments in the same order.
	 */
	public static void updateEntry(String str, String str2, String str3, int i, String str4) {
		long currentTimeMillis = System.currentTimeMillis();
		CallbackDispatcher.getInstance().dispatchReport(str, str2, str3, i, str4);
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394308L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}
}
