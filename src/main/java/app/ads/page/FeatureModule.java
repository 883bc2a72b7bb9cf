/*
 * Service that supplies a Fragment to show as a page.
 */
package app.ads.page;

import androidx.fragment.app.Fragment;

import app.ads.di.NetBase;

public interface FeatureModule extends NetBase {
    Fragment getPageFragment();
}
