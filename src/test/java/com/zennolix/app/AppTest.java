/*
 * Robolectric tests for the WeChat pay callback and the wgt mini-program launch. The first feeds
 * WXPayEntryActivity hand-built PayResp intents and reads each relayed result from two places:
 * this class's EventBus subscription and the DCUniMPSDK singleton's events map. The second checks
 * that UniAppUtil starts a wgt only after releasing it, reading what the SDK recorded.
 */
package com.zennolix.app;

import static com.tencent.mm.opensdk.constants.ConstantsAPI.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import com.commonlib.entity.eventbus.PayResultMsg;
import com.galderel.uniapp.UniAppUtil;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zennolix.app.wxapi.WXPayEntryActivity;
import io.dcloud.feature.sdk.DCUniMPSDK;
import java.io.*;
import java.util.zip.*;
import org.greenrobot.eventbus.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final DCUniMPSDK sdk = DCUniMPSDK.getInstance();
    private PayResultMsg posted;

    @Subscribe
    public void onPayResult(PayResultMsg msg) {
        posted = msg;
    }

    @Test
    public void relaysPayResults() {
        // Registration makes onPayResult store each posted PayResultMsg; posted keeps only the
        // latest one, which assertRelayed reads.
        EventBus.getDefault().register(this);
        // Another code relays nothing; the next comes through onNewIntent.
        var controller = buildActivity(WXPayEntryActivity.class, pay(5)).setup();
        assertNull(posted);
        // An unrelayed code also leaves the activity open, so the same instance can take pay(0)
        // through newIntent.
        assertFalse(controller.get().isFinishing());
        // errCode 0 gives code 1 with the success text, -1 gives 0 with errStr, and -2 gives -1
        // with the cancel text.
        assertRelayed(controller.newIntent(pay(0)).get(), 1, "支付成功");
        assertRelayed(buildActivity(WXPayEntryActivity.class, pay(-1)).setup().get(), 0, "failed");
        assertRelayed(buildActivity(WXPayEntryActivity.class, pay(-2)).setup().get(), -1, "支付取消");
    }

    private void assertRelayed(WXPayEntryActivity activity, int code, String msg) {
        assertEquals(code, posted.code);
        assertEquals(msg, posted.msg);
        assertEquals(code, sdk.events.get("payResult"));
        assertTrue(activity.isFinishing());
    }

    private static Intent pay(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.errStr = "failed";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        // These extras let the WeChat SDK's handleIntent accept the intent as a response from
        // WeChat.
        extras.putString(Token.WX_TOKEN_KEY, Token.WX_TOKEN_VALUE_MSG);
        extras.putString(APP_PACKAGE, "com.tencent.mm");
        extras.putByteArray(CHECK_SUM, b.a(null, 0, "com.tencent.mm"));
        return new Intent().putExtras(extras);
    }

    @Test
    public void opensWgtOnlyOnceReleased() throws IOException {
        var context = RuntimeEnvironment.getApplication();
        UniAppUtil.openWgtApp(context, "demo.wgt", "pages/a");
        UniAppUtil.releaseAndOpenWgt(context, "none.wgt", "demo.wgt", "pages/a");
        assertEquals("资源释放失败", ShadowToast.getTextOfLatestToast());
        assertNull(sdk.appId);
        // One empty index.html entry is enough to create the released www folder; the appId below
        // shows that demo.wgt becomes demo.
        File wgt = File.createTempFile("demo", ".wgt");
        try (var zip = new ZipOutputStream(new FileOutputStream(wgt))) {
            zip.putNextEntry(new ZipEntry("index.html"));
        }
        UniAppUtil.releaseAndOpenWgt(context, wgt.getPath(), "demo.wgt", "pages/a");
        assertEquals("demo", sdk.appId);
        assertEquals("pages/a", sdk.page);
        // Slashes in the url show as \/ because org.json escapes them in toString.
        assertEquals("{\"cloudid\":\"YOUR_DEBUG_CLOUD_ID\",\"sign_key\":\"YOUR_DEBUG_SIGN_KEY\","
                + "\"url\":\"http:\\/\\/localhost:8080\"}", sdk.arguments.toString());
        assertEquals("demo", ((TextView) sdk.splashView).getText());
    }
}
