package app.widget

import android.view.View
import app.ads.di.AbstractConverter
import app.analytics.events.ServiceProvider

class NavClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ServiceProvider.get(
            AbstractConverter::class.java
        ).navigate(activity)
    }
}
