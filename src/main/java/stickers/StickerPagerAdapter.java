/*
 * Supplies the five sticker tabs to a ViewPager and funnels a tap from any of them into a single
 * callback. The constructor creates all five fragments up front and registers itself as each
 * fragment's StickerListener. As a result, onStickerPicked receives drawable ids from every tab
 * and hands them to the OnPageSelectedListener passed in. getItem returns those prebuilt
 * instances, and getPageTitle labels them by the same index.
 */
package stickers;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import listeners.StickerListener;

public class StickerPagerAdapter extends FragmentPagerAdapter implements StickerListener {

    /**
     * The five fragments are built once in the constructor and reused for the lifetime of this
     * adapter.
     */
    private Fragment[] fragments;
    private Context context;
    OnPageSelectedListener listener;

    public StickerPagerAdapter(FragmentManager fm, Context context, OnPageSelectedListener listener) {
        super(fm);
        SummerStickerFragment summerStickerFragment = new SummerStickerFragment();
        summerStickerFragment.setListener(this);
        HeartStickerFragment heartStickerFragment = new HeartStickerFragment();
        heartStickerFragment.setListener(this);
        ChristmasStickerFragment christmasStickerFragment = new ChristmasStickerFragment();
        christmasStickerFragment.setListener(this);
        BirthdayStickerFragment birthdayStickerFragment = new BirthdayStickerFragment();
        birthdayStickerFragment.setListener(this);
        ButterflyStickerFragment butterflyStickerFragment = new ButterflyStickerFragment();
        butterflyStickerFragment.setListener(this);
        // Array order fixes tab order: index 0 is the summer fragment and index 4 the butterfly
        // one, matching the cases in getPageTitle.
        fragments = new Fragment[]{summerStickerFragment, heartStickerFragment,
                christmasStickerFragment, birthdayStickerFragment, butterflyStickerFragment};
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void onStickerPicked(int resource) {
        // Despite its name, onPageSelected receives a sticker's drawable id here, not a page
        // index.
        listener.onPageSelected(resource);
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions outside 0 to 4 fall through the switch and get an empty title.
        String title = "";
        switch (position) {
            case 0:
                title = "Summer";
                break;
            case 1:
                title = "Heart";
                break;
            case 2:
                title = "Chistmas";
                break;
            case 3:
                title = "Birthday";
                break;
            case 4:
                title = "Butterfly";
                break;
        }
        return title;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        // The same instance is returned for a position every time. A position below 0 or above 4
        // throws ArrayIndexOutOfBoundsException.
        return fragments[position];
    }

    public interface OnPageSelectedListener {
        void onPageSelected(int resource);
    }
}
