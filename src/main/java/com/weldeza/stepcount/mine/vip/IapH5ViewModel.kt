/*
 * Loads pages of VIP orders and submits refund requests, running repository calls on the IO
 * dispatcher and publishing results through LiveData once back on the main thread. Screens observe
 * orderList and refundResult, and can patch one order in the loaded list without refetching.
 */
package com.weldeza.stepcount.mine.vip

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.weldeza.stepcount.mine.api.VipOrder
import com.weldeza.stepcount.mine.api.VipRepo
import com.weldeza.stepcount.mine.net.DataException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IapH5ViewModel : ViewModel() {
    val orderList = MutableLiveData<List<VipOrder>>()
    val refundResult = MutableLiveData<Boolean>()

    /**
     * Set before the request starts, so it holds the last requested page even when that request
     * fails.
     */
    var page = 1
        private set

    fun loadOrderList(page: Int) {
        this.page = page
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    // Each load asks for 30 orders and replaces the whole list rather than
                    // appending to it.
                    VipRepo.getOrders(page, 30)
                }
                // A null response leaves the list unchanged.
                result ?: return@launch
                orderList.value = result.items
            } catch (t: DataException) {
                t.printStackTrace()
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
    }

    fun refundOrder(vipOrder: VipOrder, userName: String, phone: String, appName: String, refundReason: Int, suggest: String) {
        viewModelScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    VipRepo.refund(vipOrder, userName, phone, appName, refundReason, suggest)
                }
                result ?: return@launch
                refundResult.value = result.success
            } catch (t: DataException) {
                t.printStackTrace()
            } catch (t: Exception) {
                t.printStackTrace()
            }
        }
    }

    /** The page reported a change of [order]: its state and payment time are taken over into the list. */
    fun applyOrder(order: VipOrder, status: String, payCode: String, paidAt: String, amount: Int, updatedAt: String) {
        // Does nothing while no list has been loaded; a status of "x" keeps the old orderStatus.
        orderList.value = orderList.value?.map {
            if (it.orderId != order.orderId) it
            else it.copy(orderStatus = status.toIntOrNull() ?: it.orderStatus, payTime = paidAt.toLongOrNull() ?: it.payTime)
        }
    }
}
