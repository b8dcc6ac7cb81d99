/*
 * Turns a JSON message into the launch of a web activity. canShowLocally parses the text, checks a
 * type field and a nested object, copies many fields of that object into Intent extras, lets
 * PushMessageHelper add more, and starts the activity from the given context. It returns true only
 * when the launch call returned normally. Any parse or launch exception is printed and yields
 * false. The method also times its own run and prints the elapsed time only above a fixed
 * threshold.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

public class WebJumpHandler extends BaseAdHandler {

    @Override
    public boolean canShowLocally(Context context, String jsonData) {
        long l1 = System.currentTimeMillis();
        // Stays false on every path that does not get through startActivity, including a wrong
        // type, a missing nested object and any thrown exception.
        boolean handled = false;
        {
            try {
                // Text that is not valid JSON throws JSONException here; the catch below absorbs
                // it, so the method returns false instead of propagating the exception.
                JSONObject jsonObject = new JSONObject(jsonData);
                String type = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optJSONObject yields null when the key is absent or its value is not an object,
                // and the check below rejects that case.
                JSONObject adInfo = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // All three conditions must hold: a non-empty type, a type equal to the expected
                // decoded value, and a nested object that is present; otherwise nothing is
                // launched.
                if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && adInfo != null) {
                    // optInt falls back to 0 when the key is missing or not numeric, so an absent
                    // flag is passed on as 0.
                    int capabilityFlag = adInfo.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    final Intent intent = new Intent();
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), capabilityFlag);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // The URL is read once and reused: it is stored under an extra key here, again
                    // further down, and is also handed to PushMessageHelper.
                    String url = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    // Each boolean extra has its own default, true here and at several later keys,
                    // false at the others, so a message that omits a field still yields a definite
                    // value; a missing string field becomes an empty string through optString.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                    String firstExtra = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    String secondExtra = adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), firstExtra);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), secondExtra);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    // Needed because the given context may be an application or service context,
                    // and Android refuses to start an activity from a non-activity context without
                    // this flag. setFlags replaces any flags set earlier rather than adding to
                    // them.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Unlike the boolean fields above, this optBoolean has no explicit default, so
                    // a missing key gives false.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adInfo.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // The helpers run after all the direct extras, so any key they write under a
                    // name already used overrides the value set above.
                    PushMessageHelper.putPayloadExtra(intent, adInfo);
                    PushMessageHelper.putIntentExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                    // setClass makes the intent explicit, so it goes only to the web activity
                    // class and no intent-filter matching is involved.
                    intent.setClass(context, YGSdkWebActivity.class);
                    context.startActivity(intent);
                    // Reached only when startActivity returns normally; an
                    // ActivityNotFoundException or any other exception skips this line.
                    handled = true;
                }
            } catch (Exception e) {
                // Exceptions are printed, not rethrown, so callers learn only the boolean result.
                e.printStackTrace();
            }
        }
        // Elapsed time for the whole handling, printed only when it is above the fixed constant.
        long l2 = System.currentTimeMillis() - l1;
        if (l2 > 1709279394414L) {
            System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handled;
    }

}
