package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigStore {

    private final SharedPrefsStore storage;

    public JsonConfigStore() {
        storage =  new SharedPrefsStore(SdkManager.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public JSONObject loadJson() {
        long prevTimestamp = System.currentTimeMillis();

        String json = storage.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject object;
        if (TextUtils.isEmpty(json)) {
            object = new JSONObject();
        } else {
            try {
                object = new JSONObject(json);
            } catch (JSONException e) {
                e.printStackTrace();
                object = null;
            }
        }

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394514L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    public void saveJson(JSONObject object) {
        long prevTimestamp = System.currentTimeMillis();

        storage.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), object.toString());

        long timeSpent = System.currentTimeMillis() - prevTimestamp;
        if (timeSpent > 1709279394514L) {
            System.out.println(timeSpent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
