/*
 * Ad loader that only reports the type name given to its constructor. Loading does nothing, and
 * both code checks always return false, so it never claims any code.
 */
package unnamed;

import android.content.Context;

public class SimpleAdSource extends AdLoaderBase {
	/**
	 * Returned unchanged by getAdType.
	 */
	private String sourceName;

	public SimpleAdSource(String str) {
		this.sourceName = str;
	}

	@Override
	public void doLoad(Context context, AdConfig4 adConfig4) {
		long currentTimeMillis = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394378L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
	}

	@Override
	public boolean checkCode(int i) {
		long currentTimeMillis = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394378L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return false;
	}

	@Override
	public String getAdType() {
		long currentTimeMillis = System.currentTimeMillis();
		String str = this.sourceName;
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394378L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return str;
	}

	@Override
	public boolean canHandle(int i) {
		long currentTimeMillis = System.currentTimeMillis();
		long duration = System.currentTimeMillis() - currentTimeMillis;
		if (duration > 1709279394378L) {
			System.out.println(duration + StringDecoder.decode(new byte[0], new byte[0]));
		}
		return false;
	}
}
