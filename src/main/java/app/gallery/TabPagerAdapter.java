/*
 * Pairs page fragments with tab titles in two parallel lists for a FragmentPagerAdapter.
 * addFragment appends to both, so index n in each list describes the same page.
 */
package app.gallery;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int getCount() {
        return this.fragments.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position that was never added.
     */
    public CharSequence getPageTitle(int position) {
        return (CharSequence) this.titles.get(position);
    }

    public Fragment getItem(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
