/*
 * Each call returns a new fragment for a tab position. Position 0 gives a HomeFragment, 1 and 2
 * come from services looked up in ServiceLocator, and any other index, 3 included, yields a
 * SettingsFragment.
 */
package app.widget

import androidx.fragment.app.Fragment
import app.ads.di.AbstractConverter
import app.ads.di.ServiceLocator
import app.ads.page.FeatureModule
import app.network.upload.SettingsFragment
import com.weldeza.stepcount.home.HomeFragment

object TabFragmentFactory : (Int) -> Fragment {
    override fun invoke(position: Int): Fragment = when (position) {
        0 -> HomeFragment()
        1 -> ServiceLocator.INSTANCE.get(
            FeatureModule::class.java
        ).getPageFragment()
        2 -> ServiceLocator.INSTANCE.get(
            AbstractConverter::class.java
        ).createFragment()
        else -> SettingsFragment()
    }
}
