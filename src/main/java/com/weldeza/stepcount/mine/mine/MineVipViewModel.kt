/*
 * Runs a VIP purchase screen. It loads goods and orders from VipRepo on the IO dispatcher and
 * publishes the results through LiveData. It creates an order and passes it to the WeChat or
 * Alipay helper, then polls the user's rights until the server reports them active. Payment
 * success posts a message with arg1 1000 to a main-looper Handler, which calls checkRights; each
 * failed check is re-posted by scheduleRetry with a growing delay tracked in pollState. goodsList
 * is cached by loadGoodsList, so hasGoods, getBindGoodId and findAvailableGood return false, empty
 * or null until a load succeeds.
 */
package com.weldeza.stepcount.mine.mine

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.feature.AppScopes as AppInfo
import app.analytics.params.keys.StringDecoder
import app.util.ToastDisplay
import app.http.client.util.StringIds
import app.data.security.AbstractSorter
import app.common.net.core.NetworkUtils as HttpClientHolder
import lib.sdk.base.vip.params.RequestParams
import app.payment.device.CodeTimestamp
import app.payment.device.DeviceInfo
import app.pay.AlipayHelper
import app.pay.ActionCallback as PayCallback
import app.pay.ResultListener
import app.pay.WechatPayHelper
import app.pay.WechatPayParams
import com.weldeza.bridge.paster.PasteManager
import com.weldeza.common_data.viewmodel.BaseViewModel
import com.weldeza.stepcount.mine.api.VipGoods
import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.api.VipRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject

class MineVipViewModel : BaseViewModel() {

    /**
     * Counts the delayed retries of the current polling chain, from 0 to 3; buy and a successful
     * rights check reset it to 0.
     */
    private  var pollState = 0
    /**
     * Set by checkExpire when rights run more than ten years; nothing in this class clears it, so
     * buy keeps refusing from then on.
     */
    private var isLongTermVip = false
    private var orders: List<VipOrder>? = null
    private var goodsList: List<VipGoods>? = null
    val errorLiveData = MutableLiveData<Boolean>()
    val goodsLiveData = MutableLiveData<List<VipGoods>>()
    val orderErrorLiveData = MutableLiveData<Boolean>()
    val orderLiveData = MutableLiveData<List<VipOrder>>()
    val vipLiveData = MutableLiveData<Boolean>()
    val payErrorLiveData = MutableLiveData<Boolean>()
    val rightLiveData = MutableLiveData<Boolean>()

    private var retryCount = 0

    /**
     * Uses arg1 as the message kind and arg2 as the poll mode; it runs on the main thread, so the
     * LiveData value assignments it triggers are allowed.
     */
    private val pollHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val what = msg.arg1
            if (what == 1000) {
                val pollMode = msg.arg2
                // Mode 1 comes from WeChat success or a retry started with isNeedJump true; mode 2
                // comes from Alipay success.
                if (pollMode == 1) {
                    checkRights(true)
                } else if (pollMode == 2) {
                    checkRights(false)
                }
            } else if (what == 2000) {
                // 超过五次后重新加载商品列表
                if (retryCount <= 5) {
                    // retryCount rises from 0 to 6 over the first six 2000 messages; from the
                    // seventh on, each one reloads the goods list, because the count is never
                    // reset.
                    retryCount++
                } else {
                    loadGoodsList()
                }
            }
        }
    }

    init {
        // The supplier builds a fresh JSONObject on every call; if filling it fails, the error is
        // logged and the possibly partial object is still returned.
        AbstractSorter.jsonSupplier = {
            val json = JSONObject()
            try {
                DeviceInfo.fillInfo(json)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            json
        }

        // Registered at construction, so the helper's callback refers to this instance; success
        // sets the refresh flag, queues an immediate mode-1 rights check, and signals vipLiveData.
        WechatPayHelper.setCallback(object : PayCallback {
            override fun onSuccess() {
                RequestParams.refresh = true
                val msg = Message.obtain()
                msg.arg1 = 1000
                msg.arg2 = 1
                pollHandler.sendMessage(msg)
                vipLiveData.value = true
            }

            override fun onFailure(errorMsg: String) {
                payErrorLiveData.value = true
            }

        })
    }


    /**
     * Uses only the first group from the repository; an empty outer list or an empty first group
     * reports errorLiveData, and so does any exception.
     */
    fun loadGoodsList() {
        viewModelScope.launch {
            try {
                val goodsList = withContext(Dispatchers.IO) {
                    VipRepo.loadGoodList()
                }
                if (goodsList.isEmpty() || goodsList[0].goods.isEmpty()) {
                    errorLiveData.value = true
                } else {
                    // The unfiltered list is cached, so the purchase lookups also see goods that
                    // the isHidden filter keeps off screen.
                    this@MineVipViewModel.goodsList = goodsList[0].goods
                    goodsLiveData.value =
                        goodsList[0].goods.filter { it.extra?.isHidden == StringDecoder.decode("") }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                errorLiveData.value = true
            }
        }
    }

    /**
     * The page size is fixed at 30; a null result and an exception both set orderErrorLiveData,
     * and each call replaces orders instead of appending.
     */
    fun getOrderList(page: Int) {
        viewModelScope.launch {
            try {
                val orderList = withContext(Dispatchers.IO) {
                    VipRepo.getOrders(page, 30)
                }
                if (orderList == null) {
                    orderErrorLiveData.value = true
                } else {
                    orderLiveData.value = orderList.items
                    orders = orderList.items
                }
            } catch (e: Exception) {
                e.printStackTrace()
                orderErrorLiveData.value = true
            }
        }
    }

    fun buy(context: Context, payChannel: Int, goodId: String) {
        if (isLongTermVip) {
            ToastDisplay.show(
                context,
                context.getString(StringIds.tipRes)
            )
            return
        }
        // True only when a cached good with this id has extra.payMode equal to the decoded value;
        // in that case cycleGoodId is its bind id, or "" when none is set.
        val canCyclePay = hasGoods(goodId)
        var cycleGoodId: String? = null
        if (canCyclePay) {
            cycleGoodId = getBindGoodId(goodId)
        }
        if (canCyclePay) {
            if (!cycleGoodId.isNullOrEmpty()) {
                // 周期

            }
        }

        viewModelScope.launch {
            try {

                // Connectivity is checked before any order is created, so an offline tap only
                // shows a toast.
                if (!HttpClientHolder.isNetworkAvailable(context)) {
                    ToastDisplay.show(
                        context,
                        context.getString(StringIds.tipRes)
                    )
                    return@launch
                }
                // Resets the backoff so polling after this purchase starts again at the 10-second
                // delay.
                pollState = 0
                val orderStr = withContext(Dispatchers.IO) {
                    // A null cycleGoodId is sent as an empty string.
                    VipRepo.createOrder(goodId, payChannel.toString(), canCyclePay, cycleGoodId ?: "")
                }
                if (orderStr.isNullOrEmpty()) {
                    ToastDisplay.show(
                        context,
                        context.getString(StringIds.payFailRes)
                    )
                    errorLiveData.value = true
                } else {
                    // Channel 43 selects WeChat; any other value goes to Alipay.
                    if (payChannel == 43) {
                        val params = WechatPayParams(
                            PasteManager.INSTANCE.wechatId,
                            PasteManager.INSTANCE.wechatSecret,
                            PasteManager.INSTANCE.wechatPartnerId,
                            orderStr, "", "", "", "", "", ""
                        )
                        WechatPayHelper.pay(
                            context, params,
                            object : ResultListener {
                                override fun onSuccess() {
                                    ToastDisplay.show(
                                        AppInfo.context,
                                        String.format(
                                            AppInfo.context.getString(StringIds.buySuccessTemplate),
                                            AppInfo.context.getString(StringIds.vipNameRes)
                                        )
                                    )
                                    errorLiveData.value = true
                                }

                                override fun onFailure() {
                                    errorLiveData.value = true
                                }
                            }
                        )
                    } else {
                        // The Alipay path needs an Activity; any other Context ends with
                        // errorLiveData set.
                        if (context is Activity) {
                            AlipayHelper.INSTANCE.pay(
                                context, orderStr,
                                {
                                    RequestParams.refresh = true
                                    val msg = Message.obtain()
                                    msg.arg1 = 1000
                                    msg.arg2 = 2
                                    // Mode 2 makes the handler call checkRights(false).
                                    pollHandler.sendMessage(msg)
                                    vipLiveData.value = true
                                },
                                {
                                    payErrorLiveData.value = true
                                },
                                { },
                            )
                        } else {
                            errorLiveData.value = true
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception in this coroutine only shows a toast; no LiveData is updated.
                ToastDisplay.show(
                    context,
                    AppInfo.context.getString(StringIds.payFailRes)
                )
            }
        }
    }

    private fun checkExpire(userRight: CodeTimestamp) {
        val map = HashMap<String, Int>()
        // 到期时间超过十年视为长期会员
        if (userRight.expireTime - System.currentTimeMillis() > 10L * 365 * 24 * 60 * 60 * 1000) {
            isLongTermVip = true
            map[StringDecoder.decode("")] = 1
        } else {
            map[StringDecoder.decode("")] = 0
        }
    }

    /**
     * Succeeds only with a non-null right whose status is 1; a null result, any other status, or
     * an exception schedules the next retry.
     */
    fun checkRights(isNeedJump: Boolean) {
        viewModelScope.launch {
            try {

                val userRight = withContext(Dispatchers.IO) {
                    VipRepo.getUserRight()
                }
                if (userRight != null && userRight.status == 1) {
                    checkExpire(userRight)
                    rightLiveData.value = true
                    pollState = 0
                } else {
                    scheduleRetry(isNeedJump)
                }
            } catch (e: Exception) {
                // 重新轮询
                scheduleRetry(isNeedJump)
            }
        }
    }

    /**
     * A failed check at state 0 is retried after 10 s, at state 1 after 30 s, and at state 2 after
     * 60 s. At state 3 the counter returns to 0 and nothing is posted, so a chain that keeps
     * failing checks at about 0, 10, 40 and 100 s, then stops.
     */
    private fun scheduleRetry(isNeedJump: Boolean) {
        val pollMsg = Message.obtain()
        pollMsg.arg1 = 1000
        pollMsg.arg2 = if (isNeedJump) 1 else 2
        // Each delay counts from when that failure is handled, not from the purchase.
        when (pollState) {
            0 -> {
                pollHandler.sendMessageDelayed(pollMsg, 10 * 1000)
                pollState++
            }

            1 -> {
                pollHandler.sendMessageDelayed(pollMsg, 30 * 1000)
                pollState++
            }

            2 -> {
                pollHandler.sendMessageDelayed(pollMsg, 60 * 1000)
                pollState++
            }

            else -> {
                pollState = 0
            }
        }
    }

    /**
     * 该商品是否可以支持周期支付
     */
    fun hasGoods(goodId: String): Boolean {
        // 首个
        goodsList?.forEach { item ->
            if (item.goodsId == goodId) {
                // Returns true at the first matching item whose payMode matches; a match with
                // another payMode keeps the scan going over later items with the same id.
                item.extra?.let {
                    if (it.payMode == StringDecoder.decode("")) {
                        return true
                    }
                }
            }
        }

        return false
    }

    fun getBindGoodId(goodId: String): String {
        // 首个
        goodsList?.forEach { item ->
            if (item.goodsId == goodId) {
                item.extra?.let {
                    // The first matching item with non-null extra decides the result, even when
                    // its bind id is null and "" is returned.
                    return it.bindGoodsId ?: ""
                }
            }
        }

        return ""
    }

    /**
     * Later qualifying goods overwrite result, so the last good with cycle pay and a non-empty
     * bind id wins; each item rescans the whole list through hasGoods and getBindGoodId.
     */
    fun findAvailableGood(): VipGoods? {
        var result: VipGoods? = null
        goodsList?.forEach { item ->
            val canCyclePay = hasGoods(item.goodsId)
            var cycleGoodId: String? = null
            if (canCyclePay) {
                cycleGoodId = getBindGoodId(item.goodsId)
            }
            if (canCyclePay) {
                if (!cycleGoodId.isNullOrEmpty()) {
                    result = item
                }
            }

        }

        return result
    }

    companion object
}
