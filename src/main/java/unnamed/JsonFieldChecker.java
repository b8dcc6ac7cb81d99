/*
 * Parses the ad configuration string as JSON and reports whether one field's value equals an
 * expected string. Both the field name and the expected value come from StringDecoder, and any
 * parse failure yields false.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFieldChecker extends BaseAdHandler {
  @Override
  public boolean canShowLocally(Context context, String adConfig) {
    long currentTimeMillis = System.currentTimeMillis();
    boolean result = false;

    try {
      // optString returns an empty string when the key is missing, so the isEmpty check below
      // treats an absent field like a mismatch.
      String optString = (new JSONObject(adConfig))
          .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (!TextUtils.isEmpty(optString) && optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
        result = true;
      }
    } catch (Exception e) {
      // A malformed or null adConfig lands here and leaves result false.
      e.printStackTrace();
    }

    // Elapsed-time check; the threshold is far beyond any real duration
    long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
    if (elapsedTime > 1709279394414L) {
      System.out
          .println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return result;
  }

}
