/*
 * A process-wide singleton that keeps a list of package names. The list is persisted in a
 * SharedPrefsStore as one delimited string. The constructor loads and splits that string.
 * updateKeys replaces the in-memory list and rewrites the stored string only when the contents
 * differ. findInstalledPackage returns the first listed package that is installed on the device.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class PackageListManager {
    private SharedPrefsStore store;
    /**
     * volatile makes the double-checked locking in getInstance work, so other threads never see a
     * partly built instance.
     */
    private static volatile PackageListManager instance;

    /**
     * The first call runs the constructor, which reads SdkManager.getApplication(), so the SDK
     * application must already be available.
     */
    public static PackageListManager getInstance() {
		long l = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (PackageListManager.class) {
                    if (instance == null) {
                        instance = new PackageListManager();
                    }
                }
            } catch (Throwable e) {
                long out = System.currentTimeMillis() - l;
                if (out > 1709279394435L) {
                    System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // A failure during construction is rethrown unchanged, and instance stays null so
                // a later call tries again.
                throw e;
            }
        }
		long out = System.currentTimeMillis() - l;
		if (out > 1709279394435L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return instance;
    }

    /**
     * Stays null until a non-empty stored value is loaded or updateKeys is called. A list loaded
     * at construction comes from Arrays.asList, so it is fixed-size.
     */
    private List<String> keys;

    public PackageListManager() {
        this.store = new SharedPrefsStore(SdkManager.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        final String pkg = this.store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty stored string leaves keys null.
        if (!TextUtils.isEmpty(pkg)) {
            this.keys = Arrays.asList(pkg.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }
    
    // Replaces the kept list and persists it; returns true when its contents changed.
    public boolean updateKeys(final List<String> list) {
		long l = System.currentTimeMillis();
        int size1 = 0;
        if (this.keys != null) {
            size1 = this.keys.size();
        }
        int size2 = 0;
        if (list != null) {
            size2 = list.size();
        }
        // Compares only when the sizes match. For keys [a,b] and list [b,a], every kept entry is
        // found, so differentTo stays true, nothing is saved and the method returns false.
        boolean differentTo = size1 == size2;
        if (differentTo && size1 > 0) {
            for (final String s : this.keys) {
                boolean b = false;
                // list is non-null here, because size2 equals size1 and size1 is greater than 0.
                final Iterator<String> iterator2 = list.iterator();
                while (iterator2.hasNext()) {
                    if (iterator2.next().equals(s)) {
                        b = true;
                        break;
                    }
                }
                if (!b) {
                    differentTo = false;
                    break;
                }
            }
        }
        // Holds the caller's list itself, even when nothing is persisted. For a null keys and an
        // empty list, both sizes are 0, so keys becomes the empty list without a save.
        this.keys = list;
        if (!differentTo) {
            final StringBuffer sb = new StringBuffer();
            // A null list is saved as an empty string, which the constructor later reads back as
            // null keys.
            if (list != null) {
                for (final String s2 : list) {
                    if (sb.length() > 0) {
                        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    sb.append(s2);
                }
            }
            this.store.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), sb.toString());
        }
        boolean b2 = !differentTo;
		long out = System.currentTimeMillis() - l;
		if (out > 1709279394435L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return b2;
    }
    
    public List<String> getKeys() {
        // The internal list is returned by reference and may be null.
        return keys;
    }

    // Returns the first kept package that is installed, or null.
    public String findInstalledPackage() {
		long l = System.currentTimeMillis();
        if (this.keys != null && this.keys.size() > 0) {
            for (final String s : this.keys) {
                // The list order decides the result. For keys [x,y] with both installed, x is
                // returned.
                if (AppUtils4.isPackageInstalled(SdkManager.getApplication(), s)) {
                    final String o = s;
					long out = System.currentTimeMillis() - l;
					if (out > 1709279394435L) {
						System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
					}
                    return o;
                }
            }
			long out = System.currentTimeMillis() - l;
			if (out > 1709279394435L) {
				System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
            return null;
        }
		long out = System.currentTimeMillis() - l;
		if (out > 1709279394435L) {
			System.out.println(out + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
        return null;
    }
}
