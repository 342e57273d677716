/*
 * A plain stand-in for the Alipay SDK (billing) for this project. Payment can't be had here, so
 * pay() always answers unpaid: the result string the SDK returns when the user leaves the cashier
 * without paying (resultStatus 6001). No setting makes it pay.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** The SDK's status for a payment the user cancelled. */
    private static final String STATUS_USER_CANCEL = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Runs the payment for orderInfo and blocks until it ends (callers run it off the main thread).
     * Answers in the SDK's form "resultStatus={..};memo={..};result={..}", here always unpaid.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS_USER_CANCEL + "};memo={用户中途取消};result={}";
    }
}
