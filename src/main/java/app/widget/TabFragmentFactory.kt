package app.widget

import androidx.fragment.app.Fragment
import app.ads.di.AbstractConverter
import app.ads.page.FeatureModule
import app.analytics.events.AppContext
import app.network.upload.SettingsFragment
import com.weldeza.stepcount.home.HomeFragment

object TabFragmentFactory : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> AppContext.get(
            FeatureModule::class.java
        ).createPage()
        2 -> AppContext.get(
            AbstractConverter::class.java
        ).createFragment()
        else -> SettingsFragment()
    }
}
