/*
 * Data holder that fastjson fills through its two public fields, which are bound to the JSON keys
 * beyondPercent and recentTimes. toString writes recentTimes and then beyondPercent, each after a
 * decoded text piece, and ends with a quote and a closing brace.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RecentStats {
    @JSONField(name = "beyondPercent")
    public String beyondPercent;
    @JSONField(name = "recentTimes")
    public int recentTimes;

    public RecentStats() {
    }

    @Override
    public String toString() {
        StringBuilder localStringBuilder1 = new StringBuilder();
        localStringBuilder1.append(StringDecoder.decode(new byte[0], new byte[0]));
        localStringBuilder1.append(recentTimes);
        localStringBuilder1.append(StringDecoder.decode(new byte[0], new byte[0]));
        localStringBuilder1.append(beyondPercent);
        localStringBuilder1.append('\'');
        localStringBuilder1.append('}');
        return localStringBuilder1.toString();
    }
}
