/*
 * Adds nothing of its own; all behavior comes from the inherited DCloud Weixin OAuth base
 * activity.
 */
package com.zallaro.mm.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {}
