/*
 * Two animated text buttons each open a music-picking screen, started through the hosting activity
 * with request code 100, so the result goes to the activity's onActivityResult. onCreateView binds
 * the views before setupClickListeners uses them, and onDestroyView releases them. For each button
 * the target screen is the same whatever the selection mode: txt_local opens MusicListActivity2
 * and txt_music opens DefaultMusicActivity.
 */
package com.valnolor.testing.UYTHEECA;

import com.thekhaeng.pushdownanim.PushDownAnim;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.valnolor.testing.DefaultMusicActivity;
import com.valnolor.testing.MusicListActivity2;
import com.valnolor.testing.NetworkCheckFragment;
import com.valnolor.testing.R;

import state.SelectionState;

public class ModeSelectFragment extends NetworkCheckFragment {

    View rootView;
    @BindView(R.id.txt_music)
    TextView txtMusic;
    @BindView(R.id.txt_local)
    TextView txtLocal;
    private Unbinder unbinder;
    // 0 opens the music list, 1 the default music screen.
    private int selectedType;

    private void setupClickListeners() {
        // Both views shrink to 80% on press, with 50 ms push and release animations, and share one
        // listener that tells them apart by view id.
        PushDownAnim.setPushDownAnimTo(txtLocal, txtMusic)
                .setScale(0.8f)
                .setDurationPush(50)
                .setDurationRelease(50)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.txt_local:
                                // When SelectionState.selectionMode is 1, the choice is stored in
                                // selectedType and started through startSelectedActivity; in any
                                // other mode the screen is opened directly.
                                if (SelectionState.selectionMode == 1) {
                                    selectedType = 0;
                                    startSelectedActivity();
                                } else {
                                    getActivity().startActivityForResult(new Intent(getActivity(), MusicListActivity2.class), 100);
                                }
                                break;
                            case R.id.txt_music:
                                if (SelectionState.selectionMode == 1) {
                                    selectedType = 1;
                                    startSelectedActivity();
                                } else {
                                    getActivity().startActivityForResult(new Intent(getActivity(), DefaultMusicActivity.class), 100);
                                }
                                break;
                        }
                    }
                });
    }

    private void startSelectedActivity() {
        // selectedType defaults to 0, and a value other than 0 or 1 starts nothing.
        if (selectedType == 0) {
            getActivity().startActivityForResult(new Intent(getActivity(), MusicListActivity2.class), 100);
        } else if (selectedType == 1) {
            getActivity().startActivityForResult(new Intent(getActivity(), DefaultMusicActivity.class), 100);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view.
        rootView = inflater.inflate(R.layout.frag_layout_properties_screen_three, container, false);
        this.unbinder = ButterKnife.bind(this, rootView);

        setupClickListeners();
        return rootView;
    }

}
