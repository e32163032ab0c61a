/*
 * Sends a payment result code to the mini-program as event payResult.
 */
package com.galderel.uniapp;

import io.dcloud.feature.sdk.DCUniMPSDK;

public class UniAppManager {

    public static void notifyPayResult(int code) {
        DCUniMPSDK.getInstance().sendUniMPEvent("payResult", code);
    }
}
