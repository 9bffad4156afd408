/*
 * Hosts the sticker tabs and turns a picked sticker into a Bitmap for its own listener.
 * onCreateView gives a StickerPagerAdapter to the ViewPager and links the TabLayout to it, so the
 * tab labels come from the adapter's page titles. When a sticker is tapped, the anonymous callback
 * decodes the drawable id into a Bitmap and passes it to the OnBitmapListener set by
 * setBitmapListener.
 */
package stickers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.valnolor.testing.photoeditingmodel.R;
import com.google.android.material.tabs.TabLayout;

public class StickerTabFragment extends Fragment {
    TabLayout tabLayout;
    ViewPager viewPager;
    OnBitmapListener bitmapListener;

    public void setBitmapListener(OnBitmapListener bitmapListener) {
        this.bitmapListener = bitmapListener;
    }

    public StickerTabFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(2131558497, container, false);
        tabLayout = (TabLayout) root.findViewById(R.id.sticker_tab);
        viewPager = (ViewPager) root.findViewById(R.id.sticker_view_pager);
        // The child fragment manager makes the five sticker fragments children of this fragment,
        // tied to its lifecycle.
        viewPager.setAdapter(new StickerPagerAdapter(getChildFragmentManager(),
                getContext(), new StickerPagerAdapter.OnPageSelectedListener() {
            @Override
            public void onPageSelected(int resource) {
                // With no bitmap listener set, the id is dropped and nothing is decoded.
                if (bitmapListener != null) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resource);
                    bitmapListener.onBitmapReady(bitmap);
                }
            }
        }));
        // Tabs are created from the adapter's titles, so for example tab 3 reads Birthday.
        tabLayout.setupWithViewPager(viewPager);
        return root;
    }

    public interface OnBitmapListener{
        void onBitmapReady(Bitmap bitmap);
    }
}
