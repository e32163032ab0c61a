// Stand-in for the DCloud uni mini-program SDK (see README); tests read what it started.
package io.dcloud.feature.sdk;

import android.content.Context;
import android.view.View;

import io.dcloud.common.DHInterface.ICallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

import org.json.JSONObject;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.zip.*;

public class DCUniMPSDK {

    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private final File runPath = new File(System.getProperty("java.io.tmpdir"), "unimp" + System.nanoTime());

    public String appId;
    public String page;
    public JSONObject arguments;
    public View splashView;
    public final Map<String, Object> events = new HashMap<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    /** Unzips the wgt into runPath/appid/www, then calls back 1, or -1 on failure. */
    public void releaseWgtToRunPathFromePath(String appid, String wgtPath, ICallBack callBack) {
        int code = 1;
        try (ZipFile zip = new ZipFile(wgtPath)) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                File file = new File(runPath, appid + "/www/" + entry.getName());
                file.getParentFile().mkdirs();
                if (!entry.isDirectory()) {
                    Files.copy(zip.getInputStream(entry), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (IOException e) {
            code = -1;
        }
        callBack.onCallBack(code, null);
    }

    /**
     * Launches nothing, unlike DCloud's SDK, which opens the mini-program; it only records the
     * appid, page, arguments and splash view.
     */
    public void startApp(Context context, String appid, Class<? extends IDCUniMPAppSplashView> splashClass,
            String redirectPath, JSONObject arguments) throws Exception {
        if (!new File(runPath, appid + "/www").isDirectory()) {
            throw new IllegalStateException(appid + " not released");
        }
        splashView = splashClass.newInstance().getSplashView(context, appid);
        appId = appid;
        page = redirectPath;
        this.arguments = arguments;
    }

    /**
     * Only stores the latest data per event, whereas the real SDK delivers it to the running
     * mini-program.
     */
    public void sendUniMPEvent(String event, Object data) {
        events.put(event, data);
    }
}
