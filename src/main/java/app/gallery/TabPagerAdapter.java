package app.gallery;

import androidx.fragment.app.E_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

public class TabPagerAdapter extends E_2 {
    /**
     * fragments and titles are parallel lists. addFragment appends to both, so index i of one
     * always matches index i of the other.
     */
    private final List fragments = new ArrayList();
    private final List titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public int h() {
        return this.fragments.size();
    }

    public CharSequence j(int position) {
        return (CharSequence) this.titles.get(position);
    }

    public Fragment v(int position) {
        return (Fragment) this.fragments.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        this.fragments.add(fragment);
        this.titles.add(title);
    }
}
