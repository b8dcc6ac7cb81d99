// Stand-in for the MSA device-identifier SDK (not served by any registry; the real one needs the phone maker's service).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(boolean isSupport, IdSupplier supplier);
}
