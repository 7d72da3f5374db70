// Stand-in for the Fragmentation library (me.yokeyword:fragmentation): the members this project calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Fragment operations of a SupportFragment on its child fragments (e.g. the tabs of a home
 * fragment): several roots in one container, one of them shown.
 */
public class SupportFragmentDelegate {

    private final SupportFragment mFragment;

    SupportFragmentDelegate(SupportFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Adds all fragments to the container and shows only the one at showPosition. Fragments that
     * are already added (e.g. restored after recreation) are left as they are.
     */
    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        FragmentManager fm = mFragment.getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < toFragments.length; i++) {
            Fragment to = (Fragment) toFragments[i];
            if (to.isAdded()) {
                continue;
            }
            ft.add(containerId, to, to.getClass().getName());
            if (i != showPosition) {
                ft.hide(to);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /**
     * Shows showFragment and hides hideFragment; the same fragment for both only shows it.
     */
    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentTransaction ft = mFragment.getChildFragmentManager().beginTransaction()
                .show((Fragment) showFragment);
        if (hideFragment != null && hideFragment != showFragment) {
            ft.hide((Fragment) hideFragment);
        }
        ft.commitAllowingStateLoss();
    }
}
