package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** Receives the end of an Alipay authorisation. */
public interface AlipayAuthListener {
    void onSuccess(AlipayAuthBean bean);

    void onError(String message);

    void onCancel();
}
