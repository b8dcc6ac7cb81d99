package com.syvetor.basis.componentprovider.push;

/** Push messaging; the account binds its user to it. */
public interface IPushService {

    /** Hands the push channel the device's current state. */
    void syncState();
}
