/*
 * Shows one fragment per tab slot in a single container. onTabSelected hides the current fragment
 * and reuses a cached one or gets one from ensureFragment, which checks the FragmentManager by tag
 * before calling the factory. All of this goes into one transaction. setFactory must come before
 * selecting a tab whose fragment the manager doesn't hold, or the null factory throws.
 */
package app.ui.pager.switcher;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.widget.TabBarView;

import app.analytics.params.keys.StringDecoder;

import app.ui.lazy.PreloadFragment;

import kotlin.jvm.functions.Function1;

public final class FragmentSwitcher implements TabBarView.OnTabSelectedListener {
    public FragmentManager fragmentManager;
    // -1 表示尚未选中任何页
    public int selectedIndex = -1;
    public Fragment[] fragments;
    @IdRes
    public int containerId;
    public FragmentTransaction currentTransaction;
    public Function1<? super Integer, ? extends Fragment> factory;

    public FragmentSwitcher(FragmentActivity activity, @IdRes int layoutId, int count) {
        super();
        this.fragmentManager = activity.getSupportFragmentManager();
        containerId = layoutId;
        fragments = new Fragment[count];
    }

    @Override
    public void onTabSelected(int newIndex) {
        // Reselecting the current tab does nothing, so no transaction is begun.
        if (newIndex == selectedIndex) {
            return;
        }
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        Fragment newFragment;
        if (selectedIndex != -1) {
            Fragment currentFragment = fragments[selectedIndex];
            if (currentFragment != null) {
                currentFragment.setMenuVisibility(false);
                currentFragment.setUserVisibleHint(false);
                if (currentTransaction != null) {
                    currentTransaction.hide(currentFragment);
                }
            }
        }
        newFragment = fragments[newIndex];
        if (newFragment == null) {
            // Not in the array yet. ensureFragment adds or shows it in this same transaction, so
            // it isn't shown again here.
            newFragment = ensureFragment(newIndex);
            fragments[newIndex] = newFragment;
        } else {
            if (currentTransaction != null) {
                currentTransaction.show(newFragment);
            }
        }
        if (newFragment != null) {
            newFragment.setMenuVisibility(true);
        }
        newFragment.setUserVisibleHint(true);
        selectedIndex = newIndex;
        if (currentTransaction != null) {
            // Committed synchronously, so an added fragment's view exists before this returns.
            // State loss is tolerated if the activity state was already saved.
            currentTransaction.commitNowAllowingStateLoss();
        }
        currentTransaction = null;
    }

    public final void setFactory(Function1<? super Integer, ? extends Fragment> callback2) {
        this.factory = callback2;
    }

    public final Fragment ensureFragment(int newIndex) {
        if (currentTransaction == null) {
            currentTransaction = fragmentManager.beginTransaction();
        }
        String tag = makeTag(containerId, newIndex);
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        // A fragment found by tag, such as one the FragmentManager restored, is shown and asked to
        // preload instead of being added twice.
        if (fragment == null) {
            fragment = createFragment(newIndex);
            if (currentTransaction != null) {
                currentTransaction.add(containerId, fragment, tag);
            }
        } else {
            if (currentTransaction != null) {
                currentTransaction.show(fragment);
            }
            if (fragment instanceof PreloadFragment) {
                ((PreloadFragment) fragment).requestPreload();
            }
        }
        return fragment;
    }

    public final Fragment createFragment(int newIndex) {
        return getFactory().invoke(newIndex);
    }

    public final Function1<Integer, Fragment> getFactory() {
        return (Function1<Integer, Fragment>) factory;
    }

    public final String makeTag(int viewId, long index) {
        // The tag is StringDecoder's output followed by the container id, a colon and the index.
        // For example, id 100 and index 2 end in "100:2".
        return StringDecoder.decode("") + viewId + ":" + index;
    }
}
