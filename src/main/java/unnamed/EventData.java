package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Callback that UserManager.whenUserReady holds until the user info has come or its request failed. */
public interface EventData {
    void onUserInfo(UserInfo userInfo);

    void onFailure(String message);
}
