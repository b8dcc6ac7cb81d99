/*
 * Pretty-prints JSON text and reads optional string values from an org.json JSONObject. formatJson
 * walks the input one character at a time and inserts a newline plus tab indentation after opening
 * braces and brackets, before closing ones, and after commas, but only outside string literals.
 * appendIndent supplies the tabs for each new line. Each method also measures its own elapsed
 * milliseconds and prints them only when they exceed a fixed threshold constant.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将JSON文本进行格式化的方法
 */
public class JsonUtils2 {
    /**
     * 格式化JSON字符串
     * 该方法旨在将无格式的JSON字符串转换为带有缩进和换行的可读格式
     *
     * @param jsonStr 待格式化的JSON字符串
     * @return 输出格式化后的JSON字符串
     */
    public static String formatJson(String jsonStr) {
        long time = System.currentTimeMillis();
        // Null and empty input return an empty string without any scanning.
        if (null == jsonStr || "".equals(jsonStr)) {
            // 耗时超过阈值时输出耗时
            long differTimeByMillis = System.currentTimeMillis()-time;
            if(differTimeByMillis>1709279394798L){
                System.out.println(differTimeByMillis+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
        try {
            StringBuilder sb = new StringBuilder();
            // last holds the previous character so that a quote preceded by a backslash does not
            // toggle the string state; both start at 0, which never matches a backslash.
            char last = 0;
            char current = 0;
            int indent = 0;
            boolean isInQuotationMarks = false; // 是否处于引号内部

            // Input whitespace is copied as is, so already formatted text gains extra line breaks.
            // Example: {"a":1,"b":[2]} comes out on six lines: {, then tab "a":1, then tab "b":[,
            // then two tabs 2, then tab ], then }.
            for (int i = 0; i < jsonStr.length(); i++) {
                last = current;
                current = jsonStr.charAt(i);

                switch (current) {
                    case '"':
                        if (last != '\\') {
                            isInQuotationMarks = !isInQuotationMarks;
                        }
                        sb.append(current);
                        break;

                    case '{':
                    case '[':
                        sb.append(current);
                        // Braces and brackets inside a string literal are copied with no line
                        // break and leave the indent level unchanged.
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            indent++;
                            appendIndent(sb, indent);
                        }
                        break;

                    case '}':
                    case ']':
                        if (!isInQuotationMarks) {
                            sb.append('\n');
                            // Indent drops before the tabs are written, so the closer sits at the
                            // level of the line holding its opener. Unbalanced closers can push it
                            // below zero, and appendIndent then writes no tabs.
                            indent--;
                            appendIndent(sb, indent);
                        }
                        sb.append(current);
                        break;

                    case ',':
                        sb.append(current);
                        // A comma right after a backslash, or inside a string literal, gets no
                        // line break.
                        if (last != '\\' && !isInQuotationMarks) {
                            sb.append('\n');
                            appendIndent(sb, indent);
                        }
                        break;

                    default:
                        sb.append(current);
                }
            }

            long differTimeByMillis = System.currentTimeMillis()-time;
            if(differTimeByMillis>1709279394798L){
                System.out.println(differTimeByMillis+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return sb.toString();
        } catch (Exception e) {
            long differTimeByMillis = System.currentTimeMillis()-time;
            if(differTimeByMillis>1709279394798L){
                System.out.println(differTimeByMillis+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return "";
        }
    }

    /**
     * 根据给定的键从JSON对象中获取字符串值，如果键不存在或值为null，
     * 则返回null而不是抛出异常。如果键存在且值不为null，则返回对应的字符串值。
     *
     * @param obj JSON对象，用于在其中搜索键值对
     * @param key 要搜索的键
     * @return String 给定键对应的字符串值，如果不存在或为null则返回null
     * @throws JSONException 如果读取对应的值失败时抛出此异常
     */
    public static String getStringOrNull(JSONObject obj, String key) throws JSONException {
        // obj must be non-null or has throws. An absent key and an explicit JSON null both give
        // null. Any other value goes through getString, which may throw JSONException as declared.
        long time = System.currentTimeMillis();
        // 检查JSON对象中是否包含指定的键，并且对应的值不为null
        if (obj.has(key) && !obj.isNull(key)) {
            // 如果键存在且值不为null，返回对应的字符串值
            String ret = obj.getString(key);
            long differTimeByMillis = System.currentTimeMillis()-time;
            if(differTimeByMillis>1709279394798L){
                System.out.println(differTimeByMillis+ StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return ret;
        }
        // 如果键不存在或值为null，返回null
        long differTimeByMillis = System.currentTimeMillis()-time;
        if(differTimeByMillis>1709279394798L){
            System.out.println(differTimeByMillis+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return null;
    }

    /**
     * 在StringBuilder中追加缩进
     * 该方法根据指定的缩进级别在StringBuilder中添加相应数量的制表符（\t），用于格式化输出
     *
     * @param sb 字符串构建器对象，用于构建输出文本的容器
     * @param indent 缩进级别，表示需要添加的制表符数量
     */
    private static void appendIndent(StringBuilder sb, int indent) {
        long time = System.currentTimeMillis();
        // 使用for循环为StringBuilder追加指定数量的制表符，以实现缩进效果
        try {
            // One tab per level; zero or negative levels append nothing.
            for (int i = 0; i < indent; i++) {
                sb.append('\t');
            }
        }catch (Exception e){

        }
        long differTimeByMillis = System.currentTimeMillis()-time;
        if(differTimeByMillis>1709279394798L){
            System.out.println(differTimeByMillis+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
