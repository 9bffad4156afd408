/*
 * Shows five radio buttons for how many seconds each photo is shown, and reports the user's choice
 * to the hosting VideoPreviewActivity. On startup it checks the button that matches the value
 * stored in the MainApplication instance. onCreateView inflates the layout, binds the view fields
 * through ButterKnife and then calls setupSecondsPerPhoto, which needs those fields filled;
 * onDestroyView releases the bindings. The stored value is only read here; new values go back
 * through the activity's setter, so the host must be a VideoPreviewActivity or the cast throws
 * ClassCastException.
 */
package com.valnolor.testing.UYTHEECA;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnolor.testing.VideoPreviewActivity;
import com.valnolor.testing.MainApplication;
import com.valnolor.testing.R;

public class FrameRateFragment extends Fragment {

    View rootView;
    @BindView(R.id.rad0)
    RadioButton rad0;
    @BindView(R.id.rad1)
    RadioButton rad1;
    @BindView(R.id.rad2)
    RadioButton rad2;
    @BindView(R.id.rad3)
    RadioButton rad3;
    @BindView(R.id.radioGroup1)
    RadioGroup radioGroup1;
    @BindView(R.id.rad4)
    RadioButton rad4;
    private Unbinder unbinder;
    private MainApplication prefs;

    private void setupSecondsPerPhoto() {
        prefs = MainApplication.getInstance();
        // The float is matched as text: String.valueOf(4.5f) gives "4.5", which checks rad3. A
        // stored value other than these five leaves no button checked.
        switch (String.valueOf(prefs.getSecondsPerPhoto())) {
            case "5.0":
                rad4.setChecked(true);
                break;
            case "4.5":
                rad3.setChecked(true);
                break;
            case "4.0":
                rad2.setChecked(true);
                break;
            case "3.5":
                rad1.setChecked(true);
                break;
            case "3.0":
                rad0.setChecked(true);
                break;
        }
        // The listener is attached after the preselection, so restoring the stored value does not
        // send it back to the activity.
        radioGroup1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Pass the value of the checked button on to the hosting activity.
                switch (group.getCheckedRadioButtonId()) {
                    // The buttons map to 3.0 through 5.0 seconds in half-second steps, with rad0
                    // the lowest. The id comes from the group rather than checkedId, and any other
                    // id is ignored.
                    case R.id.rad4:
                        ((VideoPreviewActivity) getActivity()).setSecondsPerPhoto(5.0f);
                        break;
                    case R.id.rad3:
                        ((VideoPreviewActivity) getActivity()).setSecondsPerPhoto(4.5f);
                        break;
                    case R.id.rad2:
                        ((VideoPreviewActivity) getActivity()).setSecondsPerPhoto(4.0f);
                        break;
                    case R.id.rad1:
                        ((VideoPreviewActivity) getActivity()).setSecondsPerPhoto(3.5f);
                        break;
                    case R.id.rad0:
                        ((VideoPreviewActivity) getActivity()).setSecondsPerPhoto(3.0f);
                        break;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields; each onCreateView creates a fresh unbinder, so this must run
        // once per view.
        unbinder.unbind();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.frag_layout_select_screen_one, container, false);
        // Binding must come before setupSecondsPerPhoto, which uses the bound buttons.
        this.unbinder = ButterKnife.bind(this, rootView);
        setupSecondsPerPhoto();

        return rootView;
    }

}
