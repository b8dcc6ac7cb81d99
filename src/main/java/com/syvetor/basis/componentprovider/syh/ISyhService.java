package com.syvetor.basis.componentprovider.syh;

import com.syvetor.basis.componentprovider.syh.bean.MdidInfoBean;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import java.util.List;

/** The ad cache: the still-valid loaded ads of an ad position. */
public interface ISyhService {

    /** @return at most {@code count} valid cached ads of {@code adUnitId}, highest eCPM first. */
    List<ValidCache> getValidCaches(String adUnitId, int count);

    /** The device's MSA ids as read by the SDK (its fields are null until read). */
    MdidInfoBean getMdidInfo();

    /** {@code deviceId} encrypted for the server's device fields. */
    String encryptId(String deviceId);
}
