package unnamed;

import com.talratra.guang.debugtools.model.IDebugModelItemSetting;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

/**
 * A factory for creating DebugModelItem objects.
 * @param <T> the generic type
 */
public abstract class DebugItemFactory<T extends IDebugModelItemSetting> {

	/**
	 * Builds the item.
	 *
	 * @param setting the setting
	 * @return the debug model item
	 */
	public DebugModelItem buildItem(T setting) {
		long remoteProfileClassLoader = System.currentTimeMillis();
		DebugModelItem<T> ret = createItem(setting);
		ret.setIDebugModelItemSetting(setting);
		long localClassLoader = System.currentTimeMillis() - remoteProfileClassLoader;
		if (localClassLoader > 1709279395210L) {
			System.out.println(localClassLoader + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return ret;
	}

	/**
	 * Creates the item.
	 *
	 * @param setting the setting
	 * @return the debug model item
	 */
	public abstract DebugModelItem<T> createItem(T setting);
}
