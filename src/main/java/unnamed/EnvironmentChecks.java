/*
 * Provides static environment checks. isSuspicious decides from a provider override, or failing
 * that the install channel, whether to report the environment. isPackageFlagged compares a
 * configured value against a candidate list. getKnownPackages builds a fixed list of decoded
 * strings.
 */
package unnamed;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class EnvironmentChecks {
    /**
     * Only when the app provider gives no override is the channel looked up; a non-null override
     * is returned as is. The channel is compared against four decoded strings in turn and the
     * first match returns true. Because the decoded string is the receiver of equals, a null
     * channel simply fails every comparison and yields false.
     */
    public static boolean isSuspicious() {
        // An explicitly configured value takes precedence over the channel check
        Boolean override = ComponentManager.Companion.getInstance().getAppProvider().getCheckOverride();
        if (override != null) {
            return override;
        } else {
            String channel = ChannelUtil.getChannel(AppUtils2.getApplication());
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel)) {
                return true;
            } else {
                return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(channel);
            }
        }
    }

    /**
     * Each candidate is compared with ConfigConstants.configValue44: the first match returns false
     * at once, and finishing the list without a match returns true.
     */
    public static boolean isPackageFlagged() {
        String current = ConfigConstants.configValue44;
        Iterator iterator = Arrays.asList(new String[]{}).iterator();

        while (iterator.hasNext()) {
            String candidate = (String) iterator.next();
            if (current.equals(candidate)) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{});
                return false;
            }
        }

        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{});
        return true;
    }

    /**
     * A new mutable list is built on every call, so a caller may change it without affecting later
     * calls; it holds four decoded entries in fixed order.
     */
    public static List<String> getKnownPackages() {
        ArrayList<String> list = new ArrayList<>();
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        list.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return list;
    }
}
