/*
 * Builds a fresh list of Size2 rows each time loadPermissions is called and publishes it through
 * items. The first row is always added. The next row depends on one PermissionChecker.check
 * result, and the usage row is added at most once because its checks form an if/else-if chain.
 * Each call replaces the whole previous list.
 */
package com.weldeza.stepcount.wp.permission

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldeza.common_data.viewmodel.BaseViewModel
import kotlinx.coroutines.launch
import app.core.feature.AppScopes as AppContext
import app.helper.core.PermissionChecker
import app.analytics.params.keys.StringDecoder
import app.home.adapter2.Size2
import app.res2.ViewIds

class PermissionManagerViewModel : BaseViewModel() {

    val items = MutableLiveData<List<Size2>>()

    fun loadPermissions() {
        viewModelScope.launch {
            val items = ArrayList<Size2>()
            items.add(Size2(ViewIds.titleLocation, ViewIds.descLocation))

            if (PermissionChecker.check(
                    AppContext.context,
                    StringDecoder.decode("")
                )
            ) {
                items.add(Size2(ViewIds.textCancel, ViewIds.titleBattery))
            }

            if (PermissionChecker.check(
                    AppContext.context,
                    StringDecoder.decode("")
                )
            ) {
                val item = Size2(ViewIds.titleUsage, ViewIds.textAccept)
                items.add(item)
            } else if (PermissionChecker.check(
                    AppContext.context,
                    StringDecoder.decode("")
                )
            ) {
                val item = Size2(ViewIds.titleUsage, ViewIds.textAccept)
                items.add(item)
            }

            // Setting value directly requires the main thread, and viewModelScope's default
            // dispatcher provides it; observers receive the complete new list in one update.
            this@PermissionManagerViewModel.items.value = items
        }
    }

}
