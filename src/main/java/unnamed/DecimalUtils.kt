/*
 * Does exact decimal arithmetic on each argument's toString() as a BigDecimal. add and multiply
 * return BigDecimal, subtract returns plain text, and division and formatting go to DecimalMath.
 */
package unnamed

import java.math.BigDecimal

/** Exact decimal arithmetic on amounts given as numbers or numeric strings (over DecimalMath). */
object DecimalUtils {
    /**
     * A Double such as 0.1 passes through its short text, so it becomes exactly 0.1. Non-numeric
     * text throws NumberFormatException.
     */
    private fun dec(value: Any): BigDecimal = BigDecimal(value.toString())

    @JvmStatic
    fun add(a: Any, b: Any): BigDecimal = dec(a).add(dec(b))

    @JvmStatic
    fun subtract(a: Any, b: Any): String = dec(a).subtract(dec(b)).toPlainString()

    @JvmStatic
    fun multiply(a: Any, b: Any): BigDecimal = dec(a).multiply(dec(b))

    @JvmStatic
    fun divide(a: Any, b: Any): String = DecimalMath.divideStrings(a.toString(), b.toString())

    @JvmStatic
    fun divideDoubles(a: Double, b: Double): Double = DecimalMath.divideDoubles(a, b)

    @JvmStatic
    fun formatAmount(amount: String): String = DecimalMath.formatNumberString(amount)
}
