package app.widget

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.util.ToastDisplay
import com.weldeza.stepcount.mine.api.VipGoods
import com.weldeza.stepcount.mine.mine.MineVipViewModel
import core.base.lifecycle.viewmodel.DaoHolder

/**
 * The VIP screen: the goods of the membership service, each bought by WeChat Pay (channel 43) or Alipay;
 * after a payment MineVipViewModel polls the user's rights.
 */
class VipActivity : AppCompatActivity() {
    val viewModel: MineVipViewModel by viewModels { DaoHolder.factory(this) }
    lateinit var list: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        viewModel.goodsLiveData.observe(this) { showGoods(it) }
        viewModel.errorLiveData.observe(this) { if (it) ToastDisplay.show(this, getString(app.R.string.vip_no_goods)) }
        viewModel.payErrorLiveData.observe(this) { if (it) ToastDisplay.show(this, getString(app.R.string.vip_unpaid)) }
        viewModel.rightLiveData.observe(this) { if (it) ToastDisplay.show(this, getString(app.R.string.vip_name)) }
        viewModel.loadGoodsList()
    }

    private fun showGoods(goods: List<VipGoods>) {
        list.removeAllViews()
        for (item in goods) {
            list.addView(TextView(this).apply { text = item.goodsName + "  " + item.price })
            list.addView(Button(this).apply {
                setText(app.R.string.vip_wechat_pay)
                setOnClickListener { viewModel.buy(this@VipActivity, CHANNEL_WECHAT, item.goodsId) }
            })
            list.addView(Button(this).apply {
                setText(app.R.string.vip_alipay)
                setOnClickListener { viewModel.buy(this@VipActivity, CHANNEL_ALIPAY, item.goodsId) }
            })
        }
    }

    companion object {
        const val CHANNEL_WECHAT = 43
        const val CHANNEL_ALIPAY = 42

        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, VipActivity::class.java)
    }
}
