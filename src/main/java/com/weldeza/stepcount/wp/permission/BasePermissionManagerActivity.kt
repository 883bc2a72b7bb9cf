/*
 * Shows a list screen whose rows come from PermissionManagerViewModel. onCreate inflates the
 * layout, makes the back image call onBackPressed, puts an ItemAdapter on the RecyclerView, and
 * then observes the view model's items LiveData so each new list replaces the adapter's rows.
 * Every onResume asks the view model to reload, so the rows are rebuilt when the screen comes back
 * into view, for example after the settings screen closes. Tapping any row opens the app-info
 * settings through AutoStartHelper.
 */
package com.weldeza.stepcount.wp.permission

import android.os.Bundle
import android.widget.ImageView
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.autostart.AutoStartHelper
import app.home.adapter2.ItemAdapter
import app.res2.IdRes2
import app.res2.ResourceIds
import app.ui.SecureActivity
import core.base.lifecycle.livedata.observe
import core.base.lifecycle.viewmodel.DaoHolder

open class BasePermissionManagerActivity : SecureActivity() {

    /**
     * 获取ViewModel
     */
    private val viewModel: PermissionManagerViewModel by ViewModelLazy(
        viewModelClass = PermissionManagerViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { DaoHolder.factory(this) }
    )

    /**
     * Stays null if the layout has no RecyclerView; the items observer then skips every update.
     */
    private var adapter: ItemAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(IdRes2.activityLayout)

        findViewById<ImageView>(ResourceIds.equityNameId)?.setOnClickListener {
            onBackPressed()
        }

        findViewById<RecyclerView>(ResourceIds.recyclerView)?.let { recyclerView ->
            val adapter = ItemAdapter().apply {
                setOnItemClickListener { adapter, _, _ ->
                    AutoStartHelper.instance.openApplicationInfoSettings(this@BasePermissionManagerActivity)
                }
            }
            this.adapter = adapter

            recyclerView.adapter = adapter
        }

        // 监听LiveData, 通知列表
        observe(viewModel.items) { items ->
            adapter?.setList(items)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.loadPermissions()
    }
}
