/*
 * Holds a configuration entry made of a key, an optional value, a default flag and route options.
 * Code outside the class cannot call the constructor, so instances come from newBuilder and
 * Builder.build. The builder starts in the default state, and supplying a value switches it out of
 * that state. build copies the builder's fields into a new instance through the public static
 * setters, which other code can also use to change an existing instance.
 */
package unnamed;

/**
 * 内容配置
 */
public final class ContentConfig2 {
    private String key;

    private ContentTarget target;

    /**
     * True when no value was supplied through the builder's withValue.
     */
    private boolean isDefault;

    private String value;

    private RouteOptions options;


    /**
     * Each call returns an independent builder whose key is fixed for its lifetime, because the
     * builder's key field is final.
     */
    public static Builder newBuilder(String targetKey) {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return new Builder(targetKey);
        }
    }


    public String getKey() {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return key;
        }
    }

    public ContentTarget getTarget() {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return target;
        }
    }

    public boolean isDefault() {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isDefault;
        }
    }

    public String getValue() {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return value;
        }
    }

    public RouteOptions getOptions() {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return options;
        }
    }

    /**
     * Can be built more than once; each build takes a snapshot of the current fields into a new
     * instance. The RouteOptions reference is shared with the built instance, not copied.
     */
    public static class Builder {

        private final String key;

        private String value;

        private boolean isDefault;

        private RouteOptions options;


        private Builder(String key) {
            // Starting as default means newBuilder("k").build() yields isDefault true and value
            // null.
            isDefault = true;
            this.key = key;
        }

        public Builder withValue(String value) {
            long _st = System.currentTimeMillis();
            long _et;
            this.value = value;
            // Any call clears the default flag, even withValue(null), which gives value null and
            // isDefault false.
            isDefault = false;
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399692L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }


        /**
         * Does not touch isDefault; options and value are independent.
         */
        public Builder withOptions(RouteOptions options){
            long _st = System.currentTimeMillis();
            long _et;
            this.options = options;
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399692L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * The four setters write separate fields, so their order does not change the result; a new
         * instance is created on every call.
         */
        public ContentConfig2 build() {
            long _st = System.currentTimeMillis();
            long _et;
            ContentConfig2 instance = new ContentConfig2();
            setOptions(instance,options);
            setKey(instance, key);
            setValue(instance, value);
            setDefault(instance, this.isDefault);
            {
                _et = System.currentTimeMillis() - _st;
                if(_et> 1709279399692L){
                    System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return instance;
            }
        }

    }

    /**
     * Each static setter returns the value it just assigned. A null item throws
     * NullPointerException.
     */
    public static String setKey(ContentConfig2 item, String value) {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item.key = value;
        }
    }

    public static String setValue(ContentConfig2 item, String value) {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item.value = value;
        }
    }

    public static boolean setDefault(ContentConfig2 item, boolean value) {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item.isDefault = value;
        }
    }
    public static RouteOptions setOptions(ContentConfig2 item, RouteOptions routeOptions) {
        long _st = System.currentTimeMillis();
        long _et;
        {
            _et = System.currentTimeMillis() - _st;
            if(_et> 1709279399693L){
                System.out.println(_et + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return item.options = routeOptions;
        }
    }

    /**
     * Private so that instances come only from the builder.
     */
    private ContentConfig2() {
    }
}
