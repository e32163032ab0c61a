/*
 * Starts a uni mini-program from a wgt resource through the DCloud uni-MP SDK. openWgtApp builds a
 * JSON of cloud id, sign key and server URL chosen by the host type, then launches the app with
 * MySplashView. releaseAndOpenWgt first extracts the wgt from a file path and calls openWgtApp
 * once the SDK reports success.
 */
package com.galderel.uniapp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.commonlib.manager.HostManager;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.DCUniMPSDK;

import org.json.JSONObject;

public class UniAppUtil {

    public static void openWgtApp(final Context context, String wgtId, String openPageUrl) {
        try {
            // Every ".wgt" is removed, so "demo.wgt" gives app id "demo" and a bare id passes
            // unchanged.
            String appId = wgtId.replace(".wgt", "");
            // Host type "RELEASE" selects the release values here and on the next two lines; any
            // other type picks the debug ones, with the URL taken from the configured host.
            String cloudId = TextUtils.equals("RELEASE", HostManager.getInstance().getHostEntity().getType()) ? "YOUR_RELEASE_CLOUD_ID" : "YOUR_DEBUG_CLOUD_ID";
            String sign_key = TextUtils.equals("RELEASE", HostManager.getInstance().getHostEntity().getType()) ? "YOUR_RELEASE_SIGN_KEY" : "YOUR_DEBUG_SIGN_KEY";
            String url = TextUtils.equals("RELEASE", HostManager.getInstance().getHostEntity().getType()) ? "https://api.example" : HostManager.getInstance().getHostEntity().getHost();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cloudid", cloudId);
            jsonObject.put("sign_key", sign_key);
            jsonObject.put("url", url);
            DCUniMPSDK.getInstance().startApp(context, appId, MySplashView.class, openPageUrl, jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void releaseAndOpenWgt(final Context context, String path, final String wgtId, final String openPageUrl) {
        try {
            final String appId = wgtId.replace(".wgt", "");
            DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appId, path, new ICallBack() {
                @Override
                public Object onCallBack(int code, Object pArgs) {
                    // Code 1 means the release worked; otherwise a short toast appears and nothing
                    // opens.
                    if (code == 1) {

                       openWgtApp(context,appId,openPageUrl);
                    } else {
                        Toast.makeText(context, "资源释放失败", Toast.LENGTH_SHORT).show();

                    }
                    return null;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
