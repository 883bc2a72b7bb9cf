package app.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.popup2.VipGoodsAdapter
import app.ui.popup2.VipGoodsPopup
import app.util.ToastDisplay
import com.weldeza.stepcount.mine.mine.MineVipViewModel
import core.base.lifecycle.viewmodel.DaoHolder
import core.base.ui.main.account.AccountManager

/**
 * The VIP screen: the goods of the membership service (VipGoodsAdapter, a tap selects one), bought by WeChat Pay
 * (channel 43) or Alipay, each confirmed in the purchase popup (VipGoodsPopup); after a payment MineVipViewModel polls the user's rights.
 */
class VipActivity : AppCompatActivity() {
    val viewModel: MineVipViewModel by viewModels { DaoHolder.factory(this) }
    val adapter = VipGoodsAdapter(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(app.R.layout.vip_activity)
        findViewById<RecyclerView>(app.R.id.vip_goods_list)!!.adapter = adapter
        adapter.setOnItemClickListener { _, _, position -> adapter.setSelectedPosition(position) }
        findViewById<View>(app.R.id.vip_pay_wechat)!!.setOnClickListener { buy(CHANNEL_WECHAT) }
        findViewById<View>(app.R.id.vip_pay_alipay)!!.setOnClickListener { buy(CHANNEL_ALIPAY) }
        viewModel.goodsLiveData.observe(this) { adapter.setList(it) }
        viewModel.errorLiveData.observe(this) { if (it) ToastDisplay.show(this, getString(app.R.string.vip_no_goods)) }
        viewModel.payErrorLiveData.observe(this) { if (it) ToastDisplay.show(this, getString(app.R.string.vip_unpaid)) }
        viewModel.rightLiveData.observe(this) { if (it) ToastDisplay.show(this, getString(app.R.string.vip_name)) }
        viewModel.loadGoodsList()
    }

    private fun buy(channel: Int) {
        val goods = adapter.data.getOrNull(adapter.selectedPosition) ?: return
        // the purchase popup: the order starts once the agreement is ticked and the purchase confirmed
        VipGoodsPopup(this, goods, { viewModel.buy(this, channel, goods.goodsId) }, {}, AccountManager.isVip()).show()
    }

    companion object {
        const val CHANNEL_WECHAT = 43
        const val CHANNEL_ALIPAY = 42

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, VipActivity::class.java)
    }
}
