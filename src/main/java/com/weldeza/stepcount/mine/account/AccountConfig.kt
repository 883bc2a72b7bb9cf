/*
 * Startup wiring: installs a JSON parameter supplier that fills a new JSONObject with device info
 * on each call, then initializes the SDK and refreshes ConfigHolder once it completes.
 */
package com.weldeza.stepcount.mine.account

import android.content.Context
import org.json.JSONException
import org.json.JSONObject
import app.http.client.util.config.ConfigHolder
import app.payment.device.DeviceInfo
import app.data.security.AbstractSorter as JsonRequest
import auth.session.SdkInitializer

object AccountConfig {

    fun init(context: Context) {

        //请求参数
        JsonRequest.jsonSupplier = {
            val jsonObject = JSONObject()
            try {
                // On JSONException the stack trace is printed and the partly filled object is
                // still returned.
                DeviceInfo.fillInfo(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            jsonObject
        }

        SdkInitializer.initSdk(context, object : SdkInitializer.Callback2 {
            override fun onComplete() {
                ConfigHolder.instance.refresh(true)
            }
        })

    }


}
