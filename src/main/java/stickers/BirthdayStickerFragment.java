/*
 * Shows a fixed row of 23 stickers and reports which one the user tapped. onCreateView inflates
 * the row layout, builds a fresh list of StickerItem entries and gives it to a StickerAdapter,
 * with this fragment as the click target. A tap comes back through onStickerSelected, which passes
 * the drawable id on unchanged to the StickerListener stored by setListener. The list is rebuilt
 * every time the view is created.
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

public class BirthdayStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {
    RecyclerView recyclerView;
    ArrayList stickerList;
    StickerListener listener;

    public BirthdayStickerFragment() {
    }

    // drawable resource ids of the stickers
    private ArrayList buildStickerList() {
        ArrayList list = new ArrayList<>();
        list.add(new StickerItem(2131231010));
        list.add(new StickerItem(2131231011));
        list.add(new StickerItem(2131231012));
        list.add(new StickerItem(2131231013));
        list.add(new StickerItem(2131231015));
        list.add(new StickerItem(2131231017));
        list.add(new StickerItem(2131231018));
        list.add(new StickerItem(2131231019));
        list.add(new StickerItem(2131231020));
        list.add(new StickerItem(2131231005));
        list.add(new StickerItem(2131231016));
        list.add(new StickerItem(2131231014));
        list.add(new StickerItem(2131231021));
        list.add(new StickerItem(2131231022));
        list.add(new StickerItem(2131231023));
        list.add(new StickerItem(2131231024));
        list.add(new StickerItem(2131231025));
        list.add(new StickerItem(2131231026));
        list.add(new StickerItem(2131231027));
        list.add(new StickerItem(2131231006));
        list.add(new StickerItem(2131231007));
        list.add(new StickerItem(2131231008));
        list.add(new StickerItem(2131231009));
        return list;
    }

    //add listener
    public void setListener(StickerListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStickerSelected(int imageId) {
        // Without a listener, as after the framework recreates this fragment, the tap does nothing.
        if (listener != null) {
            listener.onStickerPicked(imageId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout must hold a RecyclerView with id rcStickerTab; otherwise the cast or
        // the setLayoutManager call below fails.
        View root = inflater.inflate(2131558502, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.rcStickerTab);
        // The layout is horizontal and not reversed, so item 0 sits at the start and the row
        // scrolls sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        stickerList = buildStickerList();
        // Passing this as the click listener is what routes a tap inside the adapter back to
        // onStickerSelected.
        StickerAdapter adapter = new StickerAdapter(stickerList, getContext(), this);
        recyclerView.setAdapter(adapter);
        return root;
    }
}
