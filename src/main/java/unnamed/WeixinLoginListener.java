package unnamed;

/** An AuthListener whose answers do nothing by default: a WeChat login handler overrides the ones it needs. */
public abstract class WeixinLoginListener implements AuthListener {
    @Override
    public void onResult(AccountInfo2 accountInfo) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String errorMessage) {
    }
}
