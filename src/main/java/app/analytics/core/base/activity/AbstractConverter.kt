package app.analytics.core.base.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base activity of the result screens (CommonResultActivity): their layouts hold every view they look up.
 */
abstract class AbstractConverter : AppCompatActivity() {
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!
}
