/*
 * Finds one privacy category in a JSON asset and stores an HTML string built from it in MMKV.
 * Nothing happens if the policy was rejected or the category is empty; otherwise the asset read,
 * parse and write run inside a task posted to TaskExecutor.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

public class PrivacyTextCache {

    public static void cachePrivacyCategory(String categoryIn) {
        if (PrivacyPolicyManager.getInstance().isPolicyRejected() || TextUtils.isEmpty(categoryIn)) {
            return;
        }
        TaskExecutor.post(() -> {
            String content = ResourceUtils.readAssets2String(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));

            // A null read skips the work, and nothing is stored.
            if (content != null) {
                try {
                    // Parse failures land in the catch below and nothing is stored.
                    List<PrivacyConfigBean> list = JSON.parseArray(content, PrivacyConfigBean.class);
                    for (PrivacyConfigBean p : list) {
                        if (p != null) {
                            // The first matching entry wins; the return stops the loop, so later
                            // duplicates are ignored.
                            if (categoryIn.equals(p.categoryIn)) {
                                // The format fills its two slots with categoryOut first, then
                                // content.
                                String html = String.format(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ), p.categoryOut, p.content);
                                // Store and key come from the same arguments on every call, so
                                // caching a new category replaces the text cached before.
                                MmkvProvider.getMmkv(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                )
                                ).encode(StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}
                                ), html);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
