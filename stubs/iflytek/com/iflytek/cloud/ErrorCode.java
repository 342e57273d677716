/*
 * A plain stand-in for the iFlytek speech SDK (ErrorCode) for this project: the codes its callbacks
 * carry.
 */
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The speech engine (a cloud service) can't be reached. */
    public static final int ERROR_NO_NETWORK = 20001;
}
