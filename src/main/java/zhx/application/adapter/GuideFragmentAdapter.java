/*
 * Provides the two guide pages to a ViewPager: position 0 creates GuideFirstFragment and position
 * 1 creates GuideSecondFragment.
 */
package zhx.application.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import zhx.application.fragment.GuideFirstFragment;
import zhx.application.fragment.GuideSecondFragment;

public class GuideFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Page count; it must match the cases in getItem, so the pager never reaches the null default.
     */
    private static final int NUM = 2;

    public GuideFragmentAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new GuideFirstFragment();
            case 1:
                return new GuideSecondFragment();
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return NUM;
    }
}
