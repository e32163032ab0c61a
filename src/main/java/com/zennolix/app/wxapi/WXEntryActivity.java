/*
 * Adds no code: WeChat callback handling comes entirely from the inherited WXCallbackActivity.
 */
package com.zennolix.app.wxapi;

import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity implements IWXAPIEventHandler {

}
