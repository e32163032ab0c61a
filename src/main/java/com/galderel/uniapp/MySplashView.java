/*
 * Builds the splash view for a starting uni mini-program, a blue TextView showing the app id in
 * white. The SDK is handed this class, not an instance, so it keeps the implicit no-argument
 * constructor.
 */
package com.galderel.uniapp;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

/** Placeholder splash. */
public class MySplashView implements IDCUniMPAppSplashView {

    @Override
    public View getSplashView(Context context, String appid) {
        TextView view = new TextView(context);
        view.setText(appid);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.BLUE);
        return view;
    }
}
