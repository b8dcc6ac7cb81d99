/*
 * Fills title, url and content by scanning a string map once and matching each key against three
 * decoded names; toString then joins these fields between decoded text pieces.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;

/**
 * 从键值对中读取的配置
 */
public class KeyValueConfig {
    private String url;
    private String title;
    private String content;

    /**
     * A null map returns early and leaves all three fields null, and keys matching none of the
     * names are ignored.
     */
    public KeyValueConfig(Map<String, String> itemMap){
        if(itemMap == null){
            return;
        }
        for (Map.Entry<String, String> entry : itemMap.entrySet()) {
            // TextUtils.equals tolerates null keys. Because of the else-if chain, each entry sets
            // at most one field, and a repeated match overwrites that field with the later value.
            if(TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))){
                title = entry.getValue();
            }else if(TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))){
                url = entry.getValue();
            }else if(TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{} ))){
                content = entry.getValue();
            }
        }
    }

    public String getUrl(){
        return url;
    }

    public String getTitle(){
        return title;
    }

    public String getContent(){
        return content;
    }

    @Override
    public String toString() {
        // String concatenation writes any unset field as the text "null".
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + content +
                 StringDecoder.decode(new byte[]{}, new byte[]{}) + url +
                StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
