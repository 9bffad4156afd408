/*
 * Lists 20 stickers in one horizontally scrolling row and forwards the drawable id of a tapped
 * sticker to a registered StickerListener. When the view is created, the fragment builds the item
 * list, wraps it in a StickerAdapter and names itself as that adapter's click listener. Each tap
 * arrives in onStickerSelected and is relayed to the listener, which StickerPagerAdapter assigns
 * through setListener before the fragment is displayed.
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

public class ButterflyStickerFragment extends Fragment implements StickerAdapter.OnStickerClickListener {

    RecyclerView recyclerView;
    ArrayList stickerList;
    StickerListener listener;

    public ButterflyStickerFragment() {
    }

    // drawable resource ids of the stickers
    public ArrayList buildStickerList() {
        ArrayList list = new ArrayList<>();
        list.add(new StickerItem(2131231038));
        list.add(new StickerItem(2131231049));
        list.add(new StickerItem(2131231051));
        list.add(new StickerItem(2131231052));
        list.add(new StickerItem(2131231053));
        list.add(new StickerItem(2131231054));
        list.add(new StickerItem(2131231055));
        list.add(new StickerItem(2131231056));
        list.add(new StickerItem(2131231057));
        list.add(new StickerItem(2131231039));
        list.add(new StickerItem(2131231040));
        list.add(new StickerItem(2131231041));
        list.add(new StickerItem(2131231042));
        list.add(new StickerItem(2131231043));
        list.add(new StickerItem(2131231044));
        list.add(new StickerItem(2131231045));
        list.add(new StickerItem(2131231046));
        list.add(new StickerItem(2131231047));
        list.add(new StickerItem(2131231048));
        list.add(new StickerItem(2131231050));

        return list;
    }

    /**
     * The listener is held only in this field, so a fragment instance that never received
     * setListener has no one to report to.
     */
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
        // The inflated layout must contain a RecyclerView with id rcStickerTab; otherwise the cast
        // or the setLayoutManager call fails.
        View root = inflater.inflate(2131558502, container, false);
        recyclerView = (RecyclerView) root.findViewById(R.id.rcStickerTab);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.HORIZONTAL, false));
        // The list is rebuilt whenever the view is recreated, so the adapter never shares a list
        // with an earlier view.
        stickerList = buildStickerList();
        // With this fragment as the third argument, clicks in the adapter reach onStickerSelected.
        StickerAdapter adapter = new StickerAdapter(stickerList, getContext(), this);
        recyclerView.setAdapter(adapter);
        return root;
    }
}
