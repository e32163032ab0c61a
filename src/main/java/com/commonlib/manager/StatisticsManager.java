/*
 * Static hooks that forward a page's start and end, keyed by page name, to Umeng MobclickAgent
 * page tracking.
 */
package com.commonlib.manager;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class StatisticsManager {

    public static void onPageStart(Context context, String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPageEnd(Context context, String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }
}
