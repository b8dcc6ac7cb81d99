/*
 * Maps string keys to views through weak references, so cached views can still be garbage
 * collected. get returns null for a missing key or a collected view. A clear() on a non-empty
 * cache nulls the map, after which get returns null and put does nothing. Each method measures its
 * own run time and prints only when the time exceeds a fixed threshold.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

public class ViewCache {

	/**
	 * Keys are held strongly and values weakly; entries for collected views stay until overwritten
	 * or cleared.
	 */
	private Map<String, WeakReference<? extends View>> views = new HashMap<>();

	public void clear() {
		long cur = System.currentTimeMillis();
		// An empty map is left in place, so clearing an empty cache keeps it usable; only clearing
		// a non-empty cache disables it.
		if (views == null || views.isEmpty()) {
			long cost = System.currentTimeMillis() - cur;
			if (cost > 1709279394185L) {
				System.out.println(cost +
						StringDecoder.decode(new byte[]{},
								new byte[]{}));
			}
			return;
		}
		Iterator<Entry<String, WeakReference<? extends View>>> iterator = views
				.entrySet().iterator();
		while (iterator.hasNext()) {
			Entry<String, WeakReference<? extends View>> next = iterator
					.next();
			WeakReference<? extends View> value = next.getValue();
			if (value != null) {
				// Clearing a reference only drops the link to the view; the view itself is
				// untouched.
				value.clear();
			}
		}
		views.clear();
		// From here on, get returns null and put is ignored for this instance.
		views = null;
		long cost = System.currentTimeMillis() - cur;
		if (cost > 1709279394185L) {
			System.out.println(cost +
					StringDecoder.decode(new byte[]{},
							new byte[]{}));
		}
	}

	public View get(String key) {
		long cur = System.currentTimeMillis();
		if (views == null) {
			long cost = System.currentTimeMillis() - cur;
			if (cost > 1709279394185L) {
				System.out.println(cost +
						StringDecoder.decode(new byte[]{},
								new byte[]{}));
			}
			return null;
		}
		WeakReference<? extends View> weakReference = views.get(key);
		// Null both when the key is absent and when its view has been collected.
		View view = weakReference == null ? null : weakReference.get();
		long cost = System.currentTimeMillis() - cur;
		if (cost > 1709279394185L) {
			System.out.println(cost +
					StringDecoder.decode(new byte[]{},
							new byte[]{}));
		}
		return view;
	}

	public <T extends View> void put(String key, T view) {
		long cur = System.currentTimeMillis();
		if (views == null) {
			long cost = System.currentTimeMillis() - cur;
			if (cost > 1709279394185L) {
				System.out.println(cost +
						StringDecoder.decode(new byte[]{},
								new byte[]{}));
			}
			return;
		}
		WeakReference<? extends View> get = views.get(key);
		// A new reference is stored when there is no entry or its view was collected.
		if (get == null || get.get() == null) {
			WeakReference<T> put = new WeakReference<>(view);
			views.put(key, put);
		} else {
			View wview = get.get();
			// This is an identity check: the same instance keeps its existing reference, and a
			// different instance replaces it.
			if (wview != view) {
				WeakReference<T> put = new WeakReference<>(view);
				views.put(key, put);
			}
		}
		long cost = System.currentTimeMillis() - cur;
		if (cost > 1709279394185L) {
			System.out.println(cost +
					StringDecoder.decode(new byte[]{},
							new byte[]{}));
		}
	}
}
