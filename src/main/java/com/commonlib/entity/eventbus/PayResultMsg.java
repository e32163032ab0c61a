/*
 * Immutable payment result, a numeric code plus message, received through EventBus subscriptions.
 */
package com.commonlib.entity.eventbus;

public class PayResultMsg {

    public final int code;
    public final String msg;

    public PayResultMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
