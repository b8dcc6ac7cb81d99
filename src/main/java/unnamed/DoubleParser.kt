package unnamed

/**
 * 分段解析 Double 的工具类
 */
object DoubleParser {

    /**
     * 解析字符串中指定段的数值
     *
     * @param multiplierStr 原始字符串
     * @param type          段索引（0=第一段，1=第二段...）
     * @return 解析后的数值，参数无效或解析失败返回默认值 1.0
     */
    fun parseSegment(multiplierStr: String?, type: Int): Double {
        if (multiplierStr.isNullOrEmpty() || type < 0) {
            return 1.0
        }

        return try {
            // 分割字符串
            val segments = multiplierStr.split(*emptyArray<String>())

            // 处理单段数据（直接解析全部）
            if (segments.size == 1 && type == 0) {
                return multiplierStr.toDouble()
            }

            // 处理分段数据
            segments[type].toDouble()

        } catch (e: Exception) {
            e.printStackTrace()
            1.0
        }
    }
}
