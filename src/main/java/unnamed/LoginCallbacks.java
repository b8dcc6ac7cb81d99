/*
 * Sends a login result to registered callbacks through one of two dispatchers: one notifies only a
 * list, the other notifies a primary callback first and then the list. A null result becomes a
 * failure result with retry count -1. A result is passed on at once unless retry is disabled and
 * it is not enabled. In that case UserService refreshes user info first, then dispatches either
 * the original result or one built from the error. Each result dispatch empties the list, while
 * onResp leaves it intact.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

public class LoginCallbacks {

	/**
	 * Both dispatchers are built once and keep the caller's lists by reference, so clearing inside
	 * a dispatcher empties the caller's lists too.
	 */
	private final ResultCallback7 chainCallback, listCallback;

	public LoginCallbacks(List<ResultCallback7> callbacks, List<ResultCallback7> chained, ResultCallback7 callback) {
		listCallback = new ListCallback(chained);
		chainCallback = new ChainedCallback(callback, callbacks);
	}

	/**
	 * Type 2 picks the chained dispatcher; 1 and any other value, such as 0, fall back to the
	 * list-only one.
	 */
	public ResultCallback7 getCallback(int chainType){
		if (chainType == 1) return listCallback;
		else if (chainType == 2) return chainCallback;
		return listCallback;
	}

	public final static class ChainedCallback implements ResultCallback7 {

		private final List<ResultCallback7> callbacks;

		/**
		 * Never cleared, so it still gets results after the list has been emptied.
		 */
		private ResultCallback7 primary;

		public ChainedCallback(ResultCallback7 callback, List<ResultCallback7> callbacks) {
			this.callbacks = callbacks;
			this.primary = callback;
		}

		@Override
		public void onResult(ConnectionSettings result) {
			// Only a non-null result with retry disabled and not enabled goes to the refresh; all
			// others, null included after substitution, are dispatched here.
			if (result == null || !result.isRetryDisabled()) {
				if (result == null) {
					result = new ConnectionSettings();
					result.setRetryCount(-1);
					result.setPassword(StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				dispatchResult(result);
			} else {
				if (result.isEnabled()) {
					dispatchResult(result);
				} else {
					UserService service = ModuleRegistry.get(UserService.class);
					final ConnectionSettings data = result;
					service.refreshUserInfo(result,
							it -> onLoginSuccess(data, it),
							this::onError
					);
				}
			}
		}

		@Override
		public void onUserInfo(UserInfo userInfo) {
			// Nothing to do.
		}

		/**
		 * A server error supplies its error code as the retry count, any other error gives -1, and
		 * the error message goes into the password field.
		 */
		private void onError(VolleyError error) {
			ConnectionSettings settings = new ConnectionSettings();
			if (error instanceof YGServerError) {
				settings.setRetryCount(((YGServerError) error).getErrorCode());
			} else {
				settings.setRetryCount(- 1);
			}
			settings.setPassword(error.getMessage());
			dispatchResult(settings);
		}

		private void onLoginSuccess(ConnectionSettings data, UserInfo userInfo) {
			Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
			dispatchResult(data);
		}

		private void dispatchResult(ConnectionSettings result) {
			if (primary != null) {
				primary.onResult(result);
			}
			// Null entries are skipped, and the clear below means a second result reaches only the
			// primary.
			for (ResultCallback7 callback : callbacks) {
				if (callback != null) {
					callback.onResult(result);
				}
			}
			callbacks.clear();
		}

		@Override
		public void onResp(BaseResp resp) {
			if (primary != null) {
				primary.onResp(resp);
			}
			for (ResultCallback7 callback : callbacks) {
				if (callback != null) {
					callback.onResp(resp);
				}
			}
		}
	}

	/**
	 * Handles results like the chained dispatcher but has no primary, so results after the first
	 * dispatch reach nobody.
	 */
	public final static class ListCallback implements ResultCallback7 {
		private final List<ResultCallback7> callbacks;

		public ListCallback(List<ResultCallback7> callbacks) {
			this.callbacks = callbacks;
		}

		@Override
		public void onResult(ConnectionSettings result) {
			if (result == null || !result.isRetryDisabled()) {
				if (result == null) {
					result = new ConnectionSettings();
					result.setRetryCount(-1);
					result.setPassword(StringDecoder.decode(new byte[]{}, new byte[]{}));
				}
				dispatchResult(result);
			} else {
				if (result.isEnabled()) {
					dispatchResult(result);
				} else {
					UserService service = ModuleRegistry.get(UserService.class);
					final ConnectionSettings data = result;
					service.refreshUserInfo(result,
							it -> onLoginSuccess(data, it),
							this::onError
					);
				}
			}
		}

		@Override
		public void onUserInfo(UserInfo userInfo) {
			// Nothing to do.
		}

		private void onError(VolleyError error) {
			ConnectionSettings settings = new ConnectionSettings();
			if (error instanceof YGServerError) {
				settings.setRetryCount(((YGServerError) error).getErrorCode());
			} else {
				settings.setRetryCount(- 1);
			}
			settings.setPassword(error.getMessage());
			dispatchResult(settings);
		}

		private void onLoginSuccess(ConnectionSettings data, UserInfo userInfo) {
			Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + userInfo);
			dispatchResult(data);
		}

		private void dispatchResult(ConnectionSettings result) {
			for (ResultCallback7 callback : callbacks) {
				if (callback != null) {
					callback.onResult(result);
				}
			}
			callbacks.clear();
		}

		@Override
		public void onResp(BaseResp resp) {
			for (ResultCallback7 callback : callbacks) {
				if (callback != null) {
					callback.onResp(resp);
				}
			}
		}
	}

}
