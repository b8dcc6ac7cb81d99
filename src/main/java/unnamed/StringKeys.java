/*
 * Groups four string constants. Each one is decoded by StringDecoder when its own interface is
 * first initialized.
 */
package unnamed;

public interface StringKeys {


    interface Primary {

        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        /**
         * Nested interfaces initialize on their own, apart from their enclosing interface.
         */
        interface Nested {
            String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        }


    }

    interface Secondary {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

        interface Inner {
            String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
            
        }


    }


}
