package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/** Login by a named way (implementation: LoginManager). */
public interface LoginEntry {
    void login(String way, Context context, LoginCallback callback);
}
