// Stand-in for the "syh" ad SDK module's ISyhService (the module is not part of this program): it keeps no ad cache,
// so no position has valid cached ads; the device's MSA ids are read through the MSA SDK (MdidSdkHelper), and the
// device id is encrypted with the program's own device-id encryptor (AESUtils), as DeviceInfoHelper does elsewhere.
package com.syvetor.basis.componentprovider.syh;

import com.android.encode.encode24.AESUtils;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.Collections;
import java.util.List;

import unnamed.AppUtils2;

public class SyhServiceStandIn implements ISyhService {

    private MdidInfoBean mdidInfo;

    @Override
    public List<ValidCache> getValidCaches(String adUnitId, int count) {
        return Collections.emptyList();
    }

    @Override
    public synchronized MdidInfoBean getMdidInfo() {
        if (mdidInfo == null) {
            MdidInfoBean[] read = {new MdidInfoBean(null, null)};
            MdidSdkHelper.InitSdk(AppUtils2.getApplication(), false, (isSupport, supplier) -> {
                if (isSupport && supplier != null) {
                    read[0] = new MdidInfoBean(supplier.getOAID(), null);
                }
            });
            mdidInfo = read[0];
        }
        return mdidInfo;
    }

    @Override
    public String encryptId(String deviceId) {
        return AESUtils.encrypt(deviceId);
    }
}
