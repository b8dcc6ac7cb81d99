// Stand-in for the MSA device-identifier SDK (not served by any registry): the init result code that MiitHelper reads.
package com.bun.miitmdid.core;

public class ErrorCode {

    /** InitSdk accepted the call and will answer through the listener later. */
    public static final int INIT_ERROR_RESULT_DELAY = 1008614;
}
