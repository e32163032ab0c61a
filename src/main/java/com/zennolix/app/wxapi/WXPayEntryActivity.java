/*
 * Receives WeChat Pay results. onCreate builds the WeChat API object with the pay app id and hands
 * it the launching intent, and onNewIntent does the same for later intents. onResp maps a pay
 * response to 1 for success, -1 for cancel or 0 for the common error. It reports that status both
 * to UniAppManager and as a PayResultMsg on the event bus, then finishes. onResume and onPause
 * bracket the page statistics.
 */
package com.zennolix.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.entity.eventbus.PayResultMsg;
import com.commonlib.manager.EventBusManager;
import com.commonlib.manager.PayManager;
import com.commonlib.manager.StatisticsManager;
import com.commonlib.util.LogUtils;
import com.galderel.uniapp.UniAppManager;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Set in onCreate; onNewIntent reuses it to route further intents to this handler.
     */
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            api = WXAPIFactory.createWXAPI(this, PayManager.WX_APP_ID);
            api.handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }


    @Override
    public void onResp(BaseResp resp) {
        String msg = resp.errStr;
        LogUtils.d("jjjjjjjjjonResp==" + msg + ",," + resp.transaction + ",," + resp.errCode);
        // Only pay-type responses reach the switch, and only its three cases finish the activity.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            switch (resp.errCode) {
                // The common error sends status 0 with the SDK's error string as the message,
                // whereas cancel and success send fixed texts.
                case BaseResp.ErrCode.ERR_COMM:
                    UniAppManager.notifyPayResult(0);
                    EventBusManager.getInstance().post(new PayResultMsg(0, msg));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    UniAppManager.notifyPayResult(-1);
                    EventBusManager.getInstance().post(new PayResultMsg(-1, "支付取消"));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    UniAppManager.notifyPayResult(1);
                    EventBusManager.getInstance().post(new PayResultMsg(1, "支付成功"));
                    finish();
                    break;
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        StatisticsManager.onPageStart(this,"WXPayEntryActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisticsManager.onPageEnd(this,"WXPayEntryActivity");
    }

}
