/*
 * Adds nothing of its own; all behavior comes from the inherited DCloud Weixin payment base
 * activity.
 */
package com.zallaro.mm.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {}
