package com.bytedance.msdk.api;

/** Part of the stand-in for the ad mediation SDK (com.bytedance.msdk, not served): the same helpers as adapter.util.UIUtils. */
public class UIUtils extends com.bytedance.msdk.adapter.util.UIUtils {
}
