/*
 * Holds an enabled flag and an ApiUrlBuilder that can only be set through a Builder, whose setters
 * return the builder so calls can be chained. Every method wraps its single step in the same
 * elapsed-time check and print used in ApkUtils.
 */
package unnamed;

public final class Settings3 {
    private boolean enabled;
    private ApiUrlBuilder callback;

    private Settings3() {
    }

    /**
     * Its private constructor means builder() is the only way to get one. Unset values default to
     * false and null.
     */
    public static class Builder {
        private boolean enabled;
        private ApiUrlBuilder callback;

        private Builder() {
        }

        /**
         * Returns this, so calls can be chained, for example
         * builder().setEnabled(true).setCallback(b).build().
         */
        public Builder setEnabled(boolean enabled) {
            long curr = System.currentTimeMillis();
            this.enabled = enabled;
            long delta = System.currentTimeMillis() - curr;
            if (delta > 1709279399676L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCallback(ApiUrlBuilder callback) {
            long curr = System.currentTimeMillis();
            this.callback = callback;
            long delta = System.currentTimeMillis() - curr;
            if (delta > 1709279399676L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Copies the builder's current values into a new object. Later setter calls do not change
         * instances already built, so one builder can produce several independent Settings3
         * objects.
         */
        public Settings3 build() {
            long curr = System.currentTimeMillis();
            Settings3 request = new Settings3();
            request.callback = this.callback;
            request.enabled = this.enabled;
            long delta = System.currentTimeMillis() - curr;
            if (delta > 1709279399676L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }
    }

    public static Builder builder() {
        long curr = System.currentTimeMillis();
        Builder result = new Builder();
        long delta = System.currentTimeMillis() - curr;
        if (delta > 1709279399676L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public boolean isEnabled() {
        long curr = System.currentTimeMillis();
        boolean result = this.enabled;
        long delta = System.currentTimeMillis() - curr;
        if (delta > 1709279399676L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * May return null if setCallback was never called before build.
     */
    public ApiUrlBuilder getCallback() {
        long curr = System.currentTimeMillis();
        ApiUrlBuilder result = this.callback;
        long delta = System.currentTimeMillis() - curr;
        if (delta > 1709279399676L) {
            System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
