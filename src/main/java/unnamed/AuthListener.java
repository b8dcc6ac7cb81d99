/*
 * Callback for an authorization flow: result, cancel, or error message.
 */
package unnamed;

public interface AuthListener {

    String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    void onResult(AccountInfo2 wbAuthListener);

    void onCancel();

    void onError(String errorMessage);

}
