/*
 * Displays 12 stickers in a sideways-scrolling row and passes the drawable id of the tapped one to
 * a StickerListener. onCreateView builds the items and connects a StickerAdapter that calls back
 * into onStickerSelected, which relays the id to the listener set through setListener.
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

public class ChristmasStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {

    RecyclerView recyclerView;
    ArrayList stickerList;
    StickerListener listener;

    public ChristmasStickerFragment() {
    }

    // drawable resource ids of the stickers
    public ArrayList buildStickerList() {
        ArrayList list = new ArrayList<>();
        list.add(new StickerItem(2131231701));
        list.add(new StickerItem(2131231705));
        list.add(new StickerItem(2131231706));
        list.add(new StickerItem(2131231707));
        list.add(new StickerItem(2131231708));
        list.add(new StickerItem(2131231709));
        list.add(new StickerItem(2131231710));
        list.add(new StickerItem(2131231711));
        list.add(new StickerItem(2131231712));
        list.add(new StickerItem(2131231702));
        list.add(new StickerItem(2131231703));
        list.add(new StickerItem(2131231704));
        return list;
    }

    /**
     * StickerPagerAdapter supplies the listener right after creating this fragment.
     */
    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStickerSelected(int imageId) {
        // If setListener was never called on this instance, the tap is ignored instead of
        // throwing.
        if (listener != null) {
            listener.onStickerPicked(imageId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout needs a RecyclerView with id rcStickerTab; otherwise the cast or the next
        // call fails.
        View root = inflater.inflate(2131558502, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.rcStickerTab);
        // With a horizontal, unreversed layout, the first item is leftmost in left-to-right
        // layouts.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        stickerList = buildStickerList();
        // This fragment is the adapter's click target, which closes the loop back to
        // onStickerSelected.
        StickerAdapter adapter = new StickerAdapter(stickerList, getContext(), this);
        recyclerView.setAdapter(adapter);
        return root;
    }
}
