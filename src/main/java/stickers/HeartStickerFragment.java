/*
 * Presents 15 stickers in a horizontal RecyclerView and relays the drawable id of a tapped sticker
 * to a StickerListener. The item list is created in onCreateView and handed to a StickerAdapter
 * with this fragment as click handler. The adapter calls onStickerSelected, which forwards the id
 * untouched. The listener must come from setListener, which StickerPagerAdapter calls when it
 * builds the tabs.
 */
package stickers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.photoeditingmodel.R;

import java.util.ArrayList;

import listeners.StickerListener;
import models.StickerItem;

public class HeartStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener{

    RecyclerView recyclerView;
    ArrayList stickerList;
    StickerListener listener;

    public HeartStickerFragment() {
    }

    // drawable resource ids of the stickers
    private ArrayList buildStickerList(){
        ArrayList list = new ArrayList<>();
        list.add(new StickerItem(2131231272));
        list.add(new StickerItem(2131231280));
        list.add(new StickerItem(2131231281));
        list.add(new StickerItem(2131231283));
        list.add(new StickerItem(2131231284));
        list.add(new StickerItem(2131231285));
        list.add(new StickerItem(2131231286));
        list.add(new StickerItem(2131231287));
        list.add(new StickerItem(2131231273));
        list.add(new StickerItem(2131231274));
        list.add(new StickerItem(2131231275));
        list.add(new StickerItem(2131231276));
        list.add(new StickerItem(2131231277));
        list.add(new StickerItem(2131231278));
        list.add(new StickerItem(2131231279));

        return list;
    }

    //add listener
    public void setListener(StickerListener listener) {
        // The last call wins; only one listener is kept.
        this.listener = listener;
    }

    @Override
    public void onStickerSelected(int imageId) {
        // A missing listener makes the tap a no-op rather than a NullPointerException.
        if (listener != null) {
            listener.onStickerPicked(imageId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must provide a RecyclerView with id rcStickerTab for the cast and
        // the setup below.
        View root = inflater.inflate(2131558502, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.rcStickerTab);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // stickerList is replaced with a fresh list each time the view is created.
        stickerList = buildStickerList();
        // Passing this lets the adapter call back into onStickerSelected on a tap.
        StickerAdapter adapter = new StickerAdapter(stickerList, getContext(), this);
        recyclerView.setAdapter(adapter);
        return root;
    }
}
