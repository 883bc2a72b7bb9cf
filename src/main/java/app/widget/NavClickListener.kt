/*
 * On each floating-button click, the AbstractConverter is looked up in ServiceLocator and asked to
 * navigate from the main activity.
 */
package app.widget

import android.view.View
import app.ads.di.AbstractConverter
import app.ads.di.ServiceLocator

class NavClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        ServiceLocator.INSTANCE.get(
            AbstractConverter::class.java
        ).navigate(activity)
    }
}
