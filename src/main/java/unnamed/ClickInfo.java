/*
 * Holds one ad click: the advertised app's package name, the click time in epoch milliseconds, and
 * a source label, with an expiry check built on the click time. Gson maps adAppPackageName and
 * clickTime from JSON keys of the same names, and clickSource carries no annotation, so Gson uses
 * its field name. The accessors only read or write their field. isClickExpired compares clickTime
 * with System.currentTimeMillis, so clickTime must be set in that same epoch-millisecond base.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class ClickInfo {
    @SerializedName("adAppPackageName")
    private String adAppPackageName;
    @SerializedName("clickTime")
    private long clickTime;
    private String clickSource;

    public String getAdAppPackageName() {
        long currentTimeMillis = System.currentTimeMillis();
        String adAppPackageName = this.adAppPackageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return adAppPackageName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        long currentTimeMillis = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long clickTime = this.clickTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return clickTime;
    }

    public void setClickTime(long clickTime) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickTime = clickTime;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports expired once at least three days have passed since clickTime, and the boundary
     * counts as expired. If the click was 100,000,000 ms ago, 100,000,000 < 259,200,000 and the
     * result is false. If clickTime was never set it is 0, so the difference is the whole current
     * epoch time and the result is true. A clickTime in the future gives a negative difference and
     * is never expired.
     */
    public boolean isClickExpired() {
        long currentTimeMillis = System.currentTimeMillis();
        // 3 days in milliseconds
        long expireMillis = 259200000L;
        boolean expired = System.currentTimeMillis() - this.clickTime >= expireMillis;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    public String getClickSource() {
        long currentTimeMillis = System.currentTimeMillis();
        String clickSource = this.clickSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return clickSource;
    }

    public void setClickSource(String clickSource) {
        long currentTimeMillis = System.currentTimeMillis();
        this.clickSource = clickSource;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only adAppPackageName and clickTime go into the text, and clickSource is left out. A
        // null package name is appended as the word null, and the text closes with '}'.
        StringBuilder stringBuilder = new StringBuilder(StringFog.decrypt(new byte[]{}, new byte[]{}));
        stringBuilder.append(adAppPackageName).append("'").append(StringFog.decrypt(new byte[]{}, new byte[]{})).append(clickTime).append('}');
        String s = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394307L) {
            System.out.println(elapsed
                    + StringFog.decrypt(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
