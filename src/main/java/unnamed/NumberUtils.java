/*
 * Static, stateless helpers that format doubles with decoded patterns, scale a size by powers of
 * 1024 into a suffixed string, test a string for all-digit content, find an array maximum and
 * round to one decimal. Rounding goes through BigDecimal with mode 4, which is ROUND_HALF_UP. Each
 * method wraps its work in the same elapsed-time check, which prints only when the millisecond
 * difference exceeds a fixed constant.
 */
package unnamed;

import java.math.BigDecimal;

 public  class NumberUtils {

     public static  String  formatDouble(double number) {
         long start = System.currentTimeMillis();
        // The pattern comes from StringCodec.decode, and String.format applies the JVM default
        // locale, so separators in the output can follow that locale.
        String text = String.format(StringCodec.decode(new byte[]{}, new byte[]{}), number);
         long end = System.currentTimeMillis();
         if (end - start > 1709279394426L) {
             System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
         return text;
     }

     /**
      * Divides by 1024 up to four times and stops at the first level whose next division would
      * fall below 1, rounding that level to scale places half up. For example, with scale 1, the
      * size 1536 gives current 1.5 and next about 0.0015, so the result is 1.5 followed by the
      * second decoded suffix.
      */
     public static String  formatSize(double size, int scale) {
         long start = System.currentTimeMillis();
         double current = size / 1024.0D;
         // Values under 1024, including zero and negatives, skip rounding entirely. For example,
         // 500 becomes 500.0 through String.valueOf, and scale is ignored.
         if (current < 1.0D) {
             String text = String.valueOf(size);
             long end = System.currentTimeMillis();
             if (end - start > 1709279394426L) {
                 System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
             }
             return text + StringCodec.decode(new byte[]{}, new byte[]{});
         } else {
             double next = current / 1024.0D;
             String number;
             StringBuilder builder;
             if (next < 1.0D) {
                 // Double.toString gives the shortest decimal form, so BigDecimal rounds that text
                 // rather than the binary expansion of current.
                 number = (new BigDecimal(Double.toString(current))).setScale(scale, 4).toPlainString();
                 builder = new StringBuilder();
                 long end = System.currentTimeMillis();
                 if (end -start > 1709279394426L) {
                     System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
                 }
                 return builder.append(number).append(StringCodec.decode(new byte[]{}, new byte[]{})).toString();
             } else {
                 current = next / 1024.0D;
                 if (current < 1.0D) {
                     // The number shown here is next, two divisions down. For example, 3145728
                     // gives current 3072 and next 3.0, and the next quotient is below 1, so scale
                     // 1 yields 3.0.
                     number = (new BigDecimal(Double.toString(next))).setScale(scale, 4).toPlainString();
                     builder = new StringBuilder();
                     long end = System.currentTimeMillis();
                     if (end - start > 1709279394426L) {
                         System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
                     }
                     return builder.append(number).append(StringCodec.decode(new byte[]{}, new byte[]{})).toString();
                 } else {
                     next = current / 1024.0D;
                     if (next < 1.0D) {
                         number = (new BigDecimal(Double.toString(current))).setScale(scale, 4).toPlainString();
                         builder = new StringBuilder();
                         long end = System.currentTimeMillis();
                         if (end - start > 1709279394426L) {
                             System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
                         }
                         return builder.append(number).append(StringCodec.decode(new byte[]{}, new byte[]{})).toString();
                     } else {
                         // No further check is made at this fourth level, so very large sizes stay
                         // in this unit. This branch builds the BigDecimal from the double itself,
                         // and NaN or infinite input reaches it and makes the constructor throw
                         // NumberFormatException.
                         number = (new BigDecimal(next)).setScale(scale, 4).toPlainString();
                         builder = new StringBuilder();
                         long end = System.currentTimeMillis();
                         if (end - start > 1709279394426L) {
                             System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
                         }
                         return  builder.append(number).append(StringCodec.decode(new byte[]{}, new byte[]{})).toString();
                     }
                 }
             }
         }
     }

     /**
      * An empty string passes, since the loop never runs and true is returned. A sign or a decimal
      * point fails, so "-1" and "1.5" give false. Character.isDigit also accepts non-ASCII Unicode
      * digits.
      */
     public static boolean  isNumeric(String text) {
         long start = System.currentTimeMillis();
         if (text == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1709279394426L) {
                System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         } else {
             for(int i = 0; i < text.length(); ++i) {
                 if (!Character.isDigit(text.charAt(i))) {
                     long end = System.currentTimeMillis();
                     if (end - start > 1709279394426L) {
                         System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
                     }
                     return false;
                 }
             }
             long end = System.currentTimeMillis();
             if (end - start > 1709279394426L) {
                 System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
             }
             return true;
         }
     }

     public static String  formatDoubleText(double number) {
         long start = System.currentTimeMillis();
         String text = String.format(StringCodec.decode(new byte[]{}, new byte[]{}), number);
         long end = System.currentTimeMillis();
         if (end - start > 1709279394426L) {
          System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
            return text;}

     public static String  formatDoubleLabel(double number) {
         long start = System.currentTimeMillis();
         String text = String.format(StringCodec.decode(new byte[]{}, new byte[]{}), number);
         long end = System.currentTimeMillis();
         if (end - start > 1709279394426L) {
             System.out.println(end -start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
            return text;
     }

     public static int  maxOf(int[] values) {
         long start = System.currentTimeMillis();
         // Seeding with values[0] means an empty array throws ArrayIndexOutOfBoundsException and a
         // null array throws NullPointerException. The loop then visits index 0 again, which
         // cannot change max. For example, {3, 9, 2} returns 9.
         int max = values[0];
         int[] array = values;
         int length = values.length;

         for(int i = 0; i < length; ++i) {
             int item = array[i];
             if (item > max) {
                 max = item;
             }
         }
         long end = System.currentTimeMillis();
         if (end - start > 1709279394426L) {
             System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
         return max;
     }

     public  static  double  roundToOneDecimal(double number) {
         long start = System.currentTimeMillis();
         // new BigDecimal(double) keeps the exact binary value before rounding, so 0.25 becomes
         // 0.3, but 0.15, stored slightly below 0.15, becomes 0.1.
         double rounded = (new BigDecimal(number)).setScale(1, 4).doubleValue();
         long end = System.currentTimeMillis();
         if (end - start > 1709279394426L) {
             System.out.println(end - start + StringCodec.decode(new byte[]{}, new byte[]{}));
         }
         return  rounded;
     }
}
