/*
 * Declares fifty-eight string values, constant01 through constant58, each computed by a
 * StringDecoder.decode call on a pair of byte arrays. None is a compile-time constant, so every
 * decode runs once, in declaration order, when the interface is first initialized. That happens on
 * the first read of any of these fields. Classes that read them get the value at runtime rather
 * than a copy inlined when they are compiled.
 */
package unnamed;

/**
 * Decoded string constants.
 */
public interface StringConstants {

    /**
     * Interface fields are implicitly public, static and final, so this value is fixed once
     * initialization finishes, and any implementing class can refer to it by its simple name.
     */
    String constant01 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant02 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant03 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant04 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant05 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant06 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant07 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant08 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant09 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * The byte arrays passed here are new arrays created inside the initializer; the interface
     * keeps no reference to them after the call returns.
     */
    String constant10 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant11 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant12 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant13 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant14 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant15 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant16 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant17 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant18 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant19 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * If any decode call throws, initialization of the whole interface fails with
     * ExceptionInInitializerError, and later reads of any field here fail with
     * NoClassDefFoundError.
     */
    String constant20 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant21 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant22 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant23 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant24 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant25 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant26 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant27 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant28 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant29 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant30 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant31 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant32 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant33 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant34 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant35 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant36 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant37 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Changing a value here needs only this interface recompiled, because readers look the field
     * up at runtime instead of inlining it.
     */
    String constant38 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant39 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant40 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant41 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant42 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant43 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant44 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant45 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant46 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant47 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant48 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant49 = StringDecoder.decode(new byte[]{}, new byte[]{});
    String constant50 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant51 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant52 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant53 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant54 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant55 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant56 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String constant57 = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Being last, this is the final decode to run during initialization; each field added below it
     * lengthens that one-time startup work.
     */
    String constant58 = StringDecoder.decode(new byte[]{},
            new byte[]{});

}
