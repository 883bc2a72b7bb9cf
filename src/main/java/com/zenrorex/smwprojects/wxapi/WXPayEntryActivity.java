/*
 * Places the WeChat pay result activity under this wxapi package without adding behavior.
 */
package com.zenrorex.smwprojects.wxapi;

import java.util.LinkedHashMap;

import app.pay.WechatPayResultActivity;

public final class WXPayEntryActivity extends WechatPayResultActivity {
   private final LinkedHashMap _$_findViewCache = new LinkedHashMap();
}
