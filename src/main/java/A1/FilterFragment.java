package A1;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.ColorAdapter;

import com.valnolor.testing.R;
import com.valnolor.testing.VideoPreviewActivity;

/**
 * Filter tab of the preview: the colour overlays (ColorAdapter).
 */
public class FilterFragment extends Fragment {
    // Made once: a new adapter clears the pick, and the pager rebuilds this page's view.
    private ColorAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_horizontal_list, container, false);
        RecyclerView recyclerView = root.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        if (adapter == null) {
            adapter = new ColorAdapter((VideoPreviewActivity) getActivity());
        }
        recyclerView.setAdapter(adapter);
        return root;
    }
}
