/*
 * Holds the Mine screen's WeChat binding state. bindWechat starts a login and, on success, records
 * the binding and posts true; a failed login leaves wechatBound unchanged.
 */
package com.weldeza.stepcount.mine.mine

import app.account.user.info.AccountHelper
import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.ads.di.ServiceLocator
import app.ads.di.AbstractConverter
import com.weldeza.common_data.viewmodel.BaseViewModel

class MineViewModel : BaseViewModel() {

    val wechatBound = MutableLiveData<Boolean>()
    fun bindWechat(activity: Activity) {
        ServiceLocator.INSTANCE.get(AbstractConverter::class.java).login(activity) {
            if (it) {
                AccountHelper.onWechatBound(activity)
                wechatBound.value = true
            }
        }
    }
}
