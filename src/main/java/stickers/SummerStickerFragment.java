/*
 * Fills a horizontal row with 20 stickers and sends the drawable id of a tapped sticker to a
 * StickerListener. In onCreateView the fragment builds its StickerItem list and binds it through a
 * StickerAdapter that calls back into onStickerSelected. That method relays the id, unchanged, to
 * the listener installed by setListener. StickerPagerAdapter installs the listener and places this
 * fragment at tab index 0.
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

public class SummerStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {

    RecyclerView recyclerView;
    ArrayList stickerList;
    StickerListener listener;

    public SummerStickerFragment() {
    }

    // drawable resource ids of the stickers
    public ArrayList buildStickerList() {
        ArrayList list = new ArrayList<>();
        list.add(new StickerItem(2131231531));
        list.add(new StickerItem(2131231542));
        list.add(new StickerItem(2131231544));
        list.add(new StickerItem(2131231545));
        list.add(new StickerItem(2131231546));
        list.add(new StickerItem(2131231547));
        list.add(new StickerItem(2131231548));
        list.add(new StickerItem(2131231549));
        list.add(new StickerItem(2131231550));
        list.add(new StickerItem(2131231532));
        list.add(new StickerItem(2131231533));
        list.add(new StickerItem(2131231534));
        list.add(new StickerItem(2131231535));
        list.add(new StickerItem(2131231536));
        list.add(new StickerItem(2131231537));
        list.add(new StickerItem(2131231538));
        list.add(new StickerItem(2131231539));
        list.add(new StickerItem(2131231540));
        list.add(new StickerItem(2131231541));
        list.add(new StickerItem(2131231543));

        return list;
    }

    /**
     * A single listener is stored, and a later call replaces an earlier one.
     */
    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStickerSelected(int imageId) {
        // Without a stored listener the tap is simply ignored.
        if (listener != null) {
            listener.onStickerPicked(imageId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A RecyclerView with id rcStickerTab must exist in the inflated layout for the cast and
        // setup below.
        View root = inflater.inflate(2131558502, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.rcStickerTab);
        // The row is horizontal and not reversed, so the first item added appears at the start.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        stickerList = buildStickerList();
        // This fragment acts as the adapter's click listener, which is how taps reach
        // onStickerSelected.
        StickerAdapter adapter = new StickerAdapter(stickerList, getContext(), this);
        recyclerView.setAdapter(adapter);
        return root;
    }
}
