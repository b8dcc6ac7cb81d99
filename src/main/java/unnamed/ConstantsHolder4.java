/*
 * Holds shared constants: three groups of strings decoded at run time from byte arrays, and four
 * fixed integer codes.
 */
package unnamed;

public interface ConstantsHolder4 {
    /**
     * Twenty-five strings whose initializers are method calls, so they are not compile-time
     * constants: each decode runs once, when StringKeysA is first initialized, and callers read
     * the field at run time rather than an inlined copy.
     */
    interface StringKeysA {
        String STRING_01 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_02 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_03 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_04 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_05 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_06 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_07 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_08 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_09 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_10 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_11 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_12 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_13 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_14 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_15 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_16 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_17 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_18 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_19 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_20 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_21 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_22 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_23 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_24 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_25 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Ten more decoded strings, initialized independently: reading a field of one nested interface
     * does not initialize the others, so each group pays its decode cost only on first use.
     */
    interface StringKeysB {
        String STRING_A1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A3 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A4 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A5 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A6 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A7 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A8 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A9 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_A10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Three decoded strings, with the same lazy, once-per-interface initialization as the other
     * two groups.
     */
    interface StringKeysC {
        String STRING_B1 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_B2 = StringDecoder.decode(new byte[]{}, new byte[]{});

        String STRING_B3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Plain int literals, so unlike the strings these are compile-time constants copied into
     * calling classes; changing a value requires recompiling every class that uses it.
     */
    interface IntCodes {
        /**
         * Codes run from 1 to 4 in steps of one, and no value 0 is defined.
         */
        int TYPE_ONE = 1;

        int TYPE_TWO = 2;

        int TYPE_THREE = 3;

        int TYPE_FOUR = 4;
    }
}
