/*
 * Runs the home screen. Four push-animated tiles pick a mode, and each mode opens the Matisse
 * media picker or the creations screen; when the picker returns, the screen for that mode opens.
 * Picker state moves through two shared places: the static flags in SelectionState, which record
 * which mode started the picker, and the photoPaths list of the MainApplication instance, which
 * the selection callbacks fill. At startup the activity binds views, loads an ad, builds the exit
 * dialog, asks Play for an in-app update, and checks storage or media permissions, creating the
 * app folders once they are granted. A side drawer offers store, share, feedback and privacy
 * actions.
 */
package com.valnolor.testing;

import android.Manifest;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.thekhaeng.pushdownanim.PushDownAnim;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valnolor.testing.adsutil.AdNetwork;
import com.valnolor.testing.iknow.android.features.trim.VideoTrimmerActivity;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import state.SelectionState;
import storage.StorageUtil;

public class HomeActivity extends BaseActivity {

    /**
     * Built once in setupExitDialog and shown from onBackPressed when the drawer is closed.
     */
    private AlertDialog exitDialog;
    /**
     * The application-wide MainApplication instance; its photoPaths list carries the picked image
     * paths from the picker callbacks to onActivityResult.
     */
    private MainApplication mediaRepository;
    private AdNetwork adNetwork;
    /**
     * Set by a tile click to 1 (photo video), 2 (photo editor), 3 (video cutter) or 4 (creations)
     * just before startSelectedAction reads it.
     */
    private int selectedMode;

    @BindView(R.id.llInfo)
    LinearLayout llInfo;
    @BindView(R.id.imgError)
    ImageView imgError;
    @BindView(R.id.txtErrorInfo)
    TextView txtErrorInfo;
    @BindView(R.id.txtErrorAction)
    TextView txtErrorAction;
    @BindView(R.id.llCreation)
    LinearLayout llCreation;
    @BindView(R.id.llPhotovideo)
    LinearLayout llPhotovideo;
    @BindView(R.id.llVideoCutter)
    LinearLayout llVideoCutter;
    @BindView(R.id.llPhotoEditor)
    LinearLayout llPhotoEditor;
    @BindView(R.id.llErrorInfo)
    LinearLayout llErrorInfo;
    @BindView(R.id.process)
    ProgressBar process;
    @BindView(R.id.imgAction)
    ImageView imgAction;
    @BindView(R.id.llUpload)
    LinearLayout llUpload;
    @BindView(R.id.checkUpdate)
    LinearLayout checkUpdate;
    @BindView(R.id.llFeedback)
    LinearLayout llFeedback;
    @BindView(R.id.llShare)
    LinearLayout llShare;
    @BindView(R.id.llRate)
    LinearLayout llRate;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;
    @BindView(R.id.statusSaver)
    LinearLayout statusSaver;
    @BindView(R.id.trendingToday)
    LinearLayout trendingToday;
    @BindView(R.id.llPrivacy)
    LinearLayout llPrivacy;
    /**
     * Created in initialize before registerUpdateListener runs, because that method and
     * startUpdateFlow both use it.
     */
    private AppUpdateManager updateManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be inflated before ButterKnife.bind, and bind must run before
        // initialize, because initialize hands the tile views to PushDownAnim; an unbound field
        // would still be null there.
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        initialize();
    }

    private void registerUpdateListener() {
        // The update query is asynchronous, and only a successful result reaches
        // onUpdateAvailable. It is also run again after an update flow ends with an unrecognised
        // result.
        updateManager.getAppUpdateInfo().addOnSuccessListener(this::onUpdateAvailable);
    }

    /**
     * Creates one folder for videos and one for photos under StorageUtil.getBasePath(), named by
     * the app_name and app_name_photo strings. It runs only once the needed permissions are held.
     * mkdir creates only the last path segment, so the base path must already exist.
     */
    private void createAppFolders() {
        File videoFolder = new File(StorageUtil.getBasePath() + "/" + getResources().getString(R.string.app_name));
        File imageFolder = new File(StorageUtil.getBasePath() + "/" + getResources().getString(R.string.app_name_photo));

        if (!videoFolder.exists()) {
            videoFolder.mkdir();
        }

        if (!imageFolder.exists()) {
            imageFolder.mkdir();
        }
    }

    private void setupExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);

        // The layout is inflated with no parent; the builder's view is the only holder of this
        // layout.
        View dialogView = getLayoutInflater().inflate(R.layout.exit_dialog, null);
        builder.setView(dialogView);

        exitDialog = builder.create();

        TextView txtRateUs = (TextView) dialogView.findViewById(R.id.txtRateUs);
        TextView txtExit = (TextView) dialogView.findViewById(R.id.txtExit);

        // The listeners dismiss exitDialog. That field is assigned by create() above before any
        // click can arrive, so it is never null inside them.
        txtRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // Rate us opens the app's store page using the running package name, so the link
                // follows the installed package.
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });

        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                finish();
            }
        });
    }

    /**
     * Dispatches on selectedMode. Values other than 1 to 4 do nothing. Every picker mode calls
     * resetSelectionFlags and then sets exactly one SelectionState flag, and onActivityResult uses
     * that flag to decide which screen opens for request 23.
     */
    private void startSelectedAction() {
        switch (selectedMode) {
            case 1:
                // Modes 1 and 2 empty the shared photoPaths list before opening the picker, so a
                // previous pick does not carry over. Mode 3 leaves photoPaths unchanged.
                mediaRepository.photoPaths.clear();
                resetSelectionFlags();
                SelectionState.isPhotoVideo = true;

                // This picker shows images only, up to 30, with a selection counter. The selection
                // is copied into photoPaths through the setOnSelectedListener callback; Apply
                // returns request code 23 to onActivityResult.
                Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                        .theme(R.style.MediaPickerTheme)
                        .countable(true)
                        .capture(false)
                        .maxSelectable(30)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen._6sdp))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(1f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> onPhotoVideoSelected(uriList, pathList))
                        .showSingleMediaType(true)
                        .originalEnable(false)
                        .autoHideToolbarOnSingleTap(false)
                        .showPreview(true)
                        .setOnCheckedListener(selected -> onPhotoVideoSelectionChanged(selected))
                        .forResult(23);
                break;
            case 2:
                mediaRepository.photoPaths.clear();
                resetSelectionFlags();
                // Photo editor mode allows one JPEG or PNG (maxSelectable 1), so photoPaths ends
                // up holding at most one path, which onActivityResult reads at index 0.
                SelectionState.isPhotoEditor = true;

                Matisse.from(this)
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG), false)
                        .theme(R.style.MediaPickerTheme)
                        .countable(true)
                        .capture(false)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen._6sdp))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(1f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> onPhotosSelected(uriList, pathList))
                        .showSingleMediaType(true)
                        .originalEnable(false)
                        .autoHideToolbarOnSingleTap(false)
                        .showPreview(true)
                        .setOnCheckedListener(selected -> onPhotoSelectionChanged(selected))
                        .forResult(23);
                break;
            case 3:
                resetSelectionFlags();
                // Video cutter mode picks a single video. Its selection is not copied into
                // photoPaths; onActivityResult takes the path from the picker's result intent with
                // Matisse.obtainPathResult instead.
                SelectionState.isVideoCutter = true;

                Matisse.from(this)
                        .choose(MimeType.ofVideo(), false)
                        .theme(R.style.MediaPickerTheme)
                        .countable(false)
                        .capture(false)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen._6sdp))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(1f)
                        .imageEngine(new GlideEngine())
                        .setOnSelectedListener((uriList, pathList) -> onVideoCutterSelected(uriList, pathList))
                        .showSingleMediaType(true)
                        .originalEnable(false)
                        .autoHideToolbarOnSingleTap(false)
                        .showPreview(true)
                        .setOnCheckedListener(selected -> onVideoCutterSelectionChanged(selected))
                        .forResult(23);
                break;
            case 4:
                // Creations mode opens MyCreationActivity directly and does not touch the
                // selection flags or photoPaths.
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
        }
    }

    /**
     * Startup steps run in order: native ad load, exit dialog, update manager and update query,
     * repository lookup, tile click handling, then the permission check. mediaRepository is
     * assigned here before any tile can be clicked, so startSelectedAction and the picker
     * callbacks can use it.
     */
    private void initialize() {
        adNetwork = new AdNetwork(this);
        adNetwork.loadNativeAdNetwork(1);

        setupExitDialog();

        updateManager = AppUpdateManagerFactory.create(getApplicationContext());
        registerUpdateListener();
        mediaRepository = MainApplication.getInstance();
        // press animation and click handling for the main tiles
        PushDownAnim.setPushDownAnimTo(llCreation, llPhotovideo, llVideoCutter, llPhotoEditor)
                .setScale(.80f)
                .setDurationPush(50)
                .setDurationRelease(50)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Maps each tile's view id to a mode number; note that the video cutter
                        // tile is mode 3 and the photo editor tile is mode 2.
                        switch (v.getId()) {
                            case R.id.llPhotovideo:
                                selectedMode = 1;
                                startSelectedAction();
                                break;
                            case R.id.llVideoCutter:
                                selectedMode = 3;
                                startSelectedAction();
                                break;
                            case R.id.llPhotoEditor:
                                selectedMode = 2;
                                startSelectedAction();
                                break;
                            case R.id.llCreation:
                                selectedMode = 4;
                                startSelectedAction();
                                break;
                        }
                    }
                });

        // On API 33 and later, the three granular media permissions replace the legacy storage
        // pair. In each branch the folders are created now if the permissions are held; otherwise
        // they are created later in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (hasMediaPermissions()) {
                createAppFolders();
            } else {
                requestMediaPermission();
            }
        } else {
            if (hasLegacyStoragePermission()) {
                createAppFolders();
            } else {
                requestLegacyStoragePermission();
            }
        }
    }

    /**
     * Starts an immediate update when one is available and the immediate type is allowed. It also
     * starts the flow when an update of this kind is already in progress, for example after the
     * activity was recreated during it. Any other availability state does nothing.
     */
    private void onUpdateAvailable(AppUpdateInfo appUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            startUpdateFlow(appUpdateInfo);
        } else if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            startUpdateFlow(appUpdateInfo);
        }
    }

    /**
     * Replaces photoPaths with pathList rather than appending, so photoPaths mirrors the
     * picker's current selection.
     */
    private void onPhotoVideoSelected(List uriList, List pathList) {
        // Clearing before addAll means each callback leaves exactly the latest selection.
        mediaRepository.photoPaths.clear();
        mediaRepository.photoPaths.addAll(pathList);
    }

    private static void onPhotoVideoSelectionChanged(boolean selected) {
    }

    /**
     * Used by photo editor mode. Like onPhotoVideoSelected, it replaces photoPaths with the latest
     * selection instead of appending to it.
     */
    private void onPhotosSelected(List uriList, List pathList) {
        mediaRepository.photoPaths.clear();
        mediaRepository.photoPaths.addAll(pathList);
    }

    private static void onPhotoSelectionChanged(boolean selected) {
    }

    private static void onVideoCutterSelected(List uriList, List pathList) {
    }

    private static void onVideoCutterSelectionChanged(boolean selected) {
    }

    private void requestLegacyStoragePermission() {
        // Request code 1 marks the legacy storage pair, so onRequestPermissionsResult can tell it
        // apart from the media request.
        ActivityCompat.requestPermissions(HomeActivity.this
                , new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
                , 1);
    }

    private void requestMediaPermission() {
        // Request code 2 marks the API 33+ media permissions.
        ActivityCompat.requestPermissions(HomeActivity.this
                , new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO}
                , 2);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each branch pre-fills a map with 0, which is PackageManager.PERMISSION_GRANTED, then
        // overwrites each entry with the returned result. For example, permissions [READ, WRITE]
        // with results [0, -1] store -1 for WRITE, so the grant test fails and the rationale check
        // decides whether to ask again. An empty grantResults, as when the request is interrupted,
        // does nothing.
        if (requestCode == 1) {
            Map<String, Integer> perm = new HashMap<>();

            perm.put(Manifest.permission.READ_EXTERNAL_STORAGE, 0);
            perm.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0);

            // permissions and grantResults are read with the same index, so each result is paired
            // with the permission at the same position.
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perm.put(permissions[i], grantResults[i]);
                }
                // Both legacy storage permissions must be granted. A denial asks again at once
                // with request code 1 while Android would still show the request; a denial for
                // good is not asked again.
                if (perm.get(Manifest.permission.READ_EXTERNAL_STORAGE) == 0
                        && perm.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
                    createAppFolders();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestLegacyStoragePermission();
                }
            }
        } else if (requestCode == 2) {
            Map<String, Integer> perm = new HashMap<>();

            perm.put(Manifest.permission.READ_MEDIA_IMAGES, 0);
            perm.put(Manifest.permission.READ_MEDIA_VIDEO, 0);
            perm.put(Manifest.permission.READ_MEDIA_AUDIO, 0);

            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    perm.put(permissions[i], grantResults[i]);
                }
                // The media request needs all three granular permissions granted. A denial that
                // Android would still ask about makes requestMediaPermission ask again with request
                // code 2, which brings a new result back here.
                if (perm.get(Manifest.permission.READ_MEDIA_IMAGES) == 0
                        && perm.get(Manifest.permission.READ_MEDIA_VIDEO) == 0
                        && perm.get(Manifest.permission.READ_MEDIA_AUDIO) == 0) {
                    createAppFolders();
                } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_IMAGES)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_VIDEO)
                        || ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_MEDIA_AUDIO)) {
                    requestMediaPermission();
                }
            }
        }
    }

    @OnClick({R.id.imgAction, R.id.llUpload, R.id.checkUpdate, R.id.llFeedback, R.id.llShare, R.id.llRate, R.id.llPrivacy})
    public void onViewClicked(View view) {
        // Closing the drawers runs before every case. For the menu icon, the drawer is then opened
        // again from the start edge.
        drawerLayout.closeDrawers();

        Intent i;
        switch (view.getId()) {
            case R.id.imgAction:
                drawerLayout.openDrawer(Gravity.START);
                break;
            case R.id.llUpload:
                // Opens MyCreationActivity, the same screen as creations mode 4.
                startActivity(new Intent(this, MyCreationActivity.class));
                break;
            case R.id.checkUpdate:
                // Both checkUpdate and llRate open the app's store page; neither uses the in-app
                // update manager.
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
                break;
            case R.id.llFeedback:
                // The mailto chooser and the privacy page are wrapped in try blocks, so an
                // exception such as having no app to handle the intent is printed instead of
                // ending the activity.
                try {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                            "mailto", "feedback@mail.example", null));
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Photo Video Maker With Music App");
                    intent.putExtra(Intent.EXTRA_TEXT, "Feedback...");

                    startActivity(Intent.createChooser(intent, "Send email..."));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.llShare:
                shareApp();
                break;
            case R.id.llRate:
                i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
                break;
            case R.id.llPrivacy:
                try {
                    i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy.html"));
                    startActivity(i);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    /**
     * The flags are static, so they keep their values across HomeActivity instances until the next
     * picker launch resets them.
     */
    private void resetSelectionFlags() {
        SelectionState.isPhotoVideo = false;
        SelectionState.isPhotoEditor = false;
        SelectionState.isVideoCutter = false;
    }

    /**
     * Shares a plain-text message with the app's store link built from the package name. Any
     * exception while starting the chooser is logged with the HDECMNP tag.
     */
    private void shareApp() {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSubject = "Photo Video Maker App";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
            String shareBody = "I found really best photo video maker app. Just Download app from play store. The app link is given below:\n\n" + "http://play.google.com/store/apps/details?id=" + getPackageName();
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {
            Log.d("HDECMNP", "shareApp: " + e);
        }
    }

    private void startUpdateFlow(AppUpdateInfo info) {
        try {
            // Request code 124 sends the result of the immediate update flow to onActivityResult.
            updateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 124);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when both READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE are granted;
     * initialize uses it below API 33.
     */
    public boolean hasLegacyStoragePermission() {
        int rs1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE);
        int rs2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return rs1 == PackageManager.PERMISSION_GRANTED && rs2 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Returns true only when all three READ_MEDIA permissions are granted; initialize uses it on
     * API 33 and later.
     */
    public boolean hasMediaPermissions() {
        int rs1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES);
        int rs2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_VIDEO);
        int rs3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO);

        return rs1 == PackageManager.PERMISSION_GRANTED && rs2 == PackageManager.PERMISSION_GRANTED && rs3 == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 23 is the picker's Apply: it opens the screen of the selected mode.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // The flags are tested in order, and only one is set by startSelectedAction. Photo
            // video opens ArrangeActivity with no extra. Photo editor passes the first photoPaths
            // entry, which onPhotosSelected filled before the result arrived.
            if (SelectionState.isPhotoVideo) {
                startActivity(new Intent(this, ArrangeActivity.class));
            } else if (SelectionState.isPhotoEditor) {
                startActivity(new Intent(this, PhotoEditorActivity.class).putExtra("path", (String) mediaRepository.photoPaths.get(0)));
            } else if (SelectionState.isVideoCutter) {
                startActivity(new Intent(this, VideoTrimmerActivity.class).putExtra("path", Matisse.obtainPathResult(data).get(0)));
            }
        }
        // Request 124 is the update flow. RESULT_CANCELED means the user declined and
        // RESULT_OK means success; any other code is treated as a failure and triggers a fresh
        // update query.
        if (requestCode == 124) {
            if (resultCode == RESULT_CANCELED) {
                Toast.makeText(getApplicationContext(), "Update canceled", Toast.LENGTH_LONG).show();
            } else if (resultCode == RESULT_OK) {
                Toast.makeText(getApplicationContext(), "Update success!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(getApplicationContext(), "Update Failed!", Toast.LENGTH_LONG).show();
                registerUpdateListener();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open drawer first; only when the drawer is closed does it show the exit
        // dialog rather than leaving at once.
        if (!drawerLayout.isDrawerOpen(Gravity.START)) {
            exitDialog.show();
        } else {
            drawerLayout.closeDrawers();
        }
    }
}
