/*
 * Declares an initializer set up with an Application and a Settings3 that reports a context, a
 * code name and an integer code, with a nested default implementation.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AdInitializer {

    // 初始化
    void init(Application application, Settings3 siteInitializer);

    // 获取应用 Context
    Context getApplicationContent();

    // 获取 Code 名称
    String codeName();

    // 获取 Code
    int getCode();

    /**
     * Builds on BaseContentInitializer and overrides only the two code accessors.
     */
    class DefaultAdInitializer extends BaseContentInitializer {

        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            String name = StringDecoder.decode(new byte[]{},new byte[]{});
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279399683L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return name;
        }

        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            // Uses Integer.MAX_VALUE, the largest int, as the code.
            int i = Integer.MAX_VALUE;
            long endTime = System.currentTimeMillis();
            long maxExecutionTime = 1709279399683L;
            long executionTime = endTime - startTime;
            if (executionTime > maxExecutionTime) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return i;
        }
    }
}
