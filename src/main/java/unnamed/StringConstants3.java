/*
 * Holds ninety-two public string fields whose values are worked out when the class is initialized,
 * each by passing two byte arrays to StringDecoder.decode and storing the string it returns. The
 * JVM runs these initializers once, in the order the fields are declared, on the first active use
 * of the class, such as the first read of any of its fields. Because each value comes from a
 * method call rather than a literal, none of the fields is a compile-time constant. Other classes
 * therefore read the field at run time instead of copying its text into their own bytecode.
 */
package unnamed;

/**
 * The class declares only static fields and no constructor, so Java supplies a public no-argument
 * one. An instance would hold no state of its own, and callers reach every value through the class
 * name.
 */
public class StringConstants3 {
    /**
     * Each initializer creates two new arrays just for this call and hands them to decode. The
     * class keeps no reference to either array, so the returned string is the only thing this
     * field holds on to.
     */
    final public static String stringConstant01 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * If decode throws while any field is being initialized, initialization of the whole class
     * stops at that field and every field after it stays unassigned. The first access then raises
     * ExceptionInInitializerError, and every later attempt to use the class in the same JVM raises
     * NoClassDefFoundError.
     */
    final public static String stringConstant02 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant03 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant04 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant05 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant06 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant07 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * The JVM guards class initialization with a per-class lock. A second thread that touches any
     * field while the initializers are still running waits until all ninety-two have finished, and
     * then sees every assigned value.
     */
    final public static String stringConstant08 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant09 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant10 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant11 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant12 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant13 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant14 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant15 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant16 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * A read made from the initializing thread itself during initialization does not wait. For
     * example, if decode read stringConstant50 while stringConstant10 was being computed, it would
     * get null, because fields declared later still hold their default value at that point.
     */
    final public static String stringConstant17 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant18 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant19 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant20 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant21 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant22 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant23 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant24 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant25 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant26 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant27 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant28 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * The calls to decode happen strictly in declaration order, first stringConstant01 and last
     * stringConstant92. Moving a declaration therefore changes when its call runs relative to the
     * others, and changes which fields are already set if a call reads this class.
     */
    final public static String stringConstant29 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant30 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant31 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant32 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant33 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant34 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant35 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant36 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant37 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant38 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant39 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant40 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant41 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant42 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant43 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant44 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant45 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant46 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant47 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant48 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant49 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * A read such as StringConstants3.stringConstant50 in another class compiles to a field access
     * on this class rather than an inlined copy. Changing an initializer's arguments or the
     * decoding takes effect without recompiling the callers, though each caller only sees the
     * value this class computed.
     */
    final public static String stringConstant50 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant51 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant52 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant53 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant54 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant55 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant56 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant57 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant58 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant59 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant60 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * Each field is final and its String value cannot be altered in place, so the text a caller
     * reads stays the same for the life of the loaded class.
     */
    final public static String stringConstant61 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant62 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant63 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant64 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant65 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant66 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant67 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant68 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant69 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant70 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant71 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant72 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant73 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * Every initializer has the same shape, a decode call with two array literals. Adding a field
     * means adding another declaration of this form, and its call runs after those declared above
     * it.
     */
    final public static String stringConstant74 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant75 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant76 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant77 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant78 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant79 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant80 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant81 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant82 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant83 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant84 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant85 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant86 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant87 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant88 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant89 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant90 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    final public static String stringConstant91 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
    /**
     * This is the last initializer to run. Once its decode call returns and the field is assigned,
     * class initialization is complete, and threads that were waiting on the class may read any of
     * the fields.
     */
    final public static String stringConstant92 = StringDecoder.decode(
        new byte[] {
        },
        new byte[] {
        }
    );
}
