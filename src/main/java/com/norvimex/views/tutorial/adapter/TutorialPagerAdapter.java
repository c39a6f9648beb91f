/*
 * Supplies the pager with three tutorial pages and builds a fresh fragment for each index.
 * FragmentPagerAdapter asks getItem only when its manager holds no fragment for that position. The
 * page count here has to agree with the presenter, which treats index 2 as the last page.
 */
package com.norvimex.views.tutorial.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.norvimex.views.tutorial.fragments.FirstPageFragment;
import com.norvimex.views.tutorial.fragments.SecondPageFragment;
import com.norvimex.views.tutorial.fragments.ThirdPageFragment;

public final class TutorialPagerAdapter extends FragmentPagerAdapter {

    public TutorialPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment fragment;

        switch (position) {
            case 0:
                fragment = new FirstPageFragment();
                break;
            case 1:
                fragment = new SecondPageFragment();
                break;
            case 2:
                fragment = new ThirdPageFragment();
                break;
            // An index outside 0 to 2 falls back to the first page, so the method never returns
            // null.
            default:
                fragment = new FirstPageFragment();
                break;
        }

        return fragment;
    }

    @Override
    public final int getCount() {
        // The page count is 3, so the indexes run 0 to 2, which matches both the cases above and
        // the presenter's switch.
        return 3;
    }
}
