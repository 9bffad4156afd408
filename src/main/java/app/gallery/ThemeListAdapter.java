package app.gallery;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valnolor.testing.MainApplication;
import com.valnolor.testing.R;
import com.valnolor.testing.ServiceContainer.ThemeService;
import com.valnolor.testing.VideoPreviewActivity;

import storage.StorageUtil;

import transition.TransitionStyle;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Adapter for the Theme List display in RecyclerView to show all available themes.
 */
public class ThemeListAdapter extends RecyclerView.Adapter {


    private ArrayList themes;
    private LayoutInflater inflater;
    private Activity activity;
    private MainApplication prefs;


    /**
     * Constructor to initialize with current context and set of appropriate theme data.
     *
     * @param activity to be used as context
     */
    public ThemeListAdapter(Activity activity) {
        this.activity = activity;
        // Copied in enum declaration order, so position i is the i-th TransitionStyle value.
        this.themes = new ArrayList<>(Arrays.asList(TransitionStyle.values()));
        inflater = LayoutInflater.from(activity);
        prefs = MainApplication.getInstance();
    }


    @Override
    public int getItemCount() {
        return themes.size();
    }

    /**
     * Show a theme in the gallery view.
     *
     * @param holder view holder that wraps the view
     * @param position requested position in the gallery list
     */
    public void bindTheme(ThemeViewHolder holder, final int position) {
        final TransitionStyle theme = (TransitionStyle) themes.get(position);
        Glide.with(prefs)
                .load(theme.getIconRes())
                .into(holder.preview);

        // Selection is needed for a marquee-ellipsized TextView to scroll its text.
        holder.nameText.setSelected(true);
        holder.nameText.setText(theme.getLabel());
        holder.clickTarget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the loader view is visible, or when the tapped style is
                // already transitionStyle. A reference comparison is exact for enum constants.
                if (((VideoPreviewActivity) activity).llFileLoader.getVisibility() == View.GONE && themes.get(position) != prefs.transitionStyle) {
                    // Hand the previous theme to the storage helper before switching
                    startApply(prefs.transitionStyle.toString());
                    // The shared item list is cleared before the new style is set and the preview
                    // is reset.
                    prefs.framePaths.clear();
                    prefs.transitionStyle = (TransitionStyle) themes.get(position);
                    prefs.saveTheme(prefs.transitionStyle.toString());
                    ((VideoPreviewActivity) activity).resetPreview();
                    // The running ThemeService is stopped first, so the fresh start carries the
                    // just-saved theme under "selected_theme".
                    prefs.stopService(new Intent(prefs, ThemeService.class));
                    Intent ii = new Intent(prefs, ThemeService.class);
                    // The value is read back from saved storage, not taken from transitionStyle,
                    // so the service gets exactly what saveTheme stored.
                    ii.putExtra("selected_theme", prefs.getSavedTheme());
                    prefs.startService(ii);
                    notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Each call starts a new plain thread, and nothing joins it. deleteThemeFrames may still run
     * while the preview resets and the service restarts.
     */
    private void startApply(String themeName) {
        ApplyThemeThread applyThemeThread = new ApplyThemeThread(themeName);
        applyThemeThread.start();
    }


    /**
     * Carries one theme name to StorageUtil.deleteThemeFrames, off the main thread.
     */
    class ApplyThemeThread extends Thread {
        private final String themeName;

        ApplyThemeThread(String themeName) {
            this.themeName = themeName;
        }

        public void run() {
            StorageUtil.deleteThemeFrames(this.themeName);
        }
    }


    /**
     * Create new holder and pass it new view to manage.
     *
     * @param parent   view group, the gallery grid
     * @param viewType type of view, regular in this case
     * @return view holder to manage the view
     */
    public ThemeViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_theme, parent, false);
        return new ThemeViewHolder(view);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindTheme((ThemeViewHolder) holder, position);
    }

    /**
     * View holder class responsible for providing view and access to its views.
     */
    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        private ImageView preview;
        private TextView nameText;
        @SuppressWarnings("unused")
        private View root;
        private View clickTarget;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            preview = (ImageView) itemView.findViewById(R.id.theme_thumbnail);
            nameText = itemView.findViewById(R.id.theme_name);
            clickTarget = itemView.findViewById(2131362046);
            this.root = itemView;
        }
    }
}
