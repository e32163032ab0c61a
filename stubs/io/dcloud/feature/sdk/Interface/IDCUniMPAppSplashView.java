// Stand-in for the DCloud uni mini-program SDK (see README).
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;

public interface IDCUniMPAppSplashView {

    View getSplashView(Context context, String appid);
}
