/*
 * Holds one video ad play record for fastjson: start and end times plus the returned price.
 * toString builds a readable summary of it.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoAdRecord {
    @JSONField(name = "startVideoTimes")
    // 开始播放时间
    public long startVideoTimes;

    @JSONField(name = "endVideoTimes")
    // 结束播放时间
    public long endVideoTimes;

    // 广告返回价格
    @JSONField(name = "ecpm")
    public String ecpm;

    /**
     * Concatenates decoded labels with the three fields; a null ecpm prints as the text null.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                startVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + '\'' +
                '}';
    }
}
