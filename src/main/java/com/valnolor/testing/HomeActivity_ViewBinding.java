/*
 * ButterKnife's view binding for HomeActivity. The constructor finds each view of the activity's
 * @BindView fields in the source view, checks its type, and assigns it to the field. For the seven
 * ids listed in @OnClick, it also keeps the view and attaches a debouncing click listener that
 * forwards to onViewClicked. unbind reverses all of this by nulling the activity's fields,
 * removing those listeners, and clearing its own references, and it throws if called a second
 * time.
 */
package com.valnolor.testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeActivity_ViewBinding implements Unbinder {

    /**
     * Held until unbind, which uses it as the "already cleared" marker.
     */
    private HomeActivity target;

    /**
     * Seven click-bound views are kept only so that unbind can remove their listeners.
     */
    private View imgActionView;
    private View llUploadView;
    private View checkUpdateView;
    private View llFeedbackView;
    private View llShareView;
    private View llRateView;
    private View llPrivacyView;

    /**
     * Every lookup is a required one: if an id is missing from source, or the view has the wrong
     * type, the ButterKnife Utils helpers throw, and the quoted description naming the field goes
     * into the message.
     */
    public HomeActivity_ViewBinding(HomeActivity target, View source) {
        this.target = target;

        target.llInfo = Utils.findRequiredViewAsType(source, R.id.llInfo, "field 'llInfo'", LinearLayout.class);
        target.llCreation = Utils.findRequiredViewAsType(source, R.id.llCreation, "field 'llCreation'", LinearLayout.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.imgError, "field 'imgError'", ImageView.class);
        target.txtErrorInfo = Utils.findRequiredViewAsType(source, R.id.txtErrorInfo, "field 'txtErrorInfo'", TextView.class);
        target.txtErrorAction = Utils.findRequiredViewAsType(source, R.id.txtErrorAction, "field 'txtErrorAction'", TextView.class);
        target.llErrorInfo = Utils.findRequiredViewAsType(source, R.id.llErrorInfo, "field 'llErrorInfo'", LinearLayout.class);
        target.llPhotovideo = Utils.findRequiredViewAsType(source, R.id.llPhotovideo, "field 'llPhotovideo'", LinearLayout.class);
        target.process = Utils.findRequiredViewAsType(source, R.id.process, "field 'process'", ProgressBar.class);

        // The view is found once and then cast, because the same view serves both as the imgAction
        // field and as the onViewClicked click target; the description names both uses.
        View viewImgAction = Utils.findRequiredView(source, R.id.imgAction, "field 'imgAction' and method 'onViewClicked'");
        target.imgAction = Utils.castView(viewImgAction, R.id.imgAction, "field 'imgAction'", ImageView.class);
        this.imgActionView = viewImgAction;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
        // onViewClicked twice, for example opening the same screen twice.
        viewImgAction.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewLlUpload = Utils.findRequiredView(source, R.id.llUpload, "field 'llUpload' and method 'onViewClicked'");
        target.llUpload = Utils.castView(viewLlUpload, R.id.llUpload, "field 'llUpload'", LinearLayout.class);
        this.llUploadView = viewLlUpload;
        viewLlUpload.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewCheckUpdate = Utils.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate' and method 'onViewClicked'");
        target.checkUpdate = Utils.castView(viewCheckUpdate, R.id.checkUpdate, "field 'checkUpdate'", LinearLayout.class);
        this.checkUpdateView = viewCheckUpdate;
        viewCheckUpdate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewLlFeedback = Utils.findRequiredView(source, R.id.llFeedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(viewLlFeedback, R.id.llFeedback, "field 'llFeedback'", LinearLayout.class);
        this.llFeedbackView = viewLlFeedback;
        viewLlFeedback.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewLlShare = Utils.findRequiredView(source, R.id.llShare, "field 'llShare' and method 'onViewClicked'");
        target.llShare = Utils.castView(viewLlShare, R.id.llShare, "field 'llShare'", LinearLayout.class);
        this.llShareView = viewLlShare;
        viewLlShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View viewLlRate = Utils.findRequiredView(source, R.id.llRate, "field 'llRate' and method 'onViewClicked'");
        target.llRate = Utils.castView(viewLlRate, R.id.llRate, "field 'llRate'", LinearLayout.class);
        this.llRateView = viewLlRate;
        viewLlRate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // drawerLayout must be bound, because onViewClicked and onBackPressed both use it with no
        // null check.
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.statusSaver = Utils.findRequiredViewAsType(source, R.id.statusSaver, "field 'statusSaver'", LinearLayout.class);
        target.trendingToday = Utils.findRequiredViewAsType(source, R.id.trendingToday, "field 'trendingToday'", LinearLayout.class);

        View viewLlPrivacy = Utils.findRequiredView(source, R.id.llPrivacy, "field 'llPrivacy' and method 'onViewClicked'");
        target.llPrivacy = Utils.castView(viewLlPrivacy, R.id.llPrivacy, "field 'llPrivacy'", LinearLayout.class);
        this.llPrivacyView = viewLlPrivacy;
        viewLlPrivacy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The two tile views bound here, together with llCreation and llPhotovideo, are the views
        // HomeActivity passes to PushDownAnim after binding.
        target.llVideoCutter = Utils.findRequiredViewAsType(source, R.id.llVideoCutter, "field 'llVideoCutter'", LinearLayout.class);
        target.llPhotoEditor = Utils.findRequiredViewAsType(source, R.id.llPhotoEditor, "field 'llPhotoEditor'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read into a local so the binding can be marked cleared before the
        // activity's fields are nulled; a second unbind then finds null and throws.
        HomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        // Nulling the fields drops the activity's references to the layout views. Any HomeActivity
        // code that runs after unbind would find these fields null.
        target.llInfo = null;
        target.llCreation = null;
        target.imgError = null;
        target.txtErrorInfo = null;
        target.txtErrorAction = null;
        target.llErrorInfo = null;
        target.llPhotovideo = null;
        target.process = null;
        target.imgAction = null;
        target.llUpload = null;
        target.checkUpdate = null;
        target.llFeedback = null;
        target.llShare = null;
        target.llRate = null;
        target.drawerLayout = null;
        target.statusSaver = null;
        target.trendingToday = null;
        target.llPrivacy = null;
        target.llVideoCutter = null;
        target.llPhotoEditor = null;

        // Removing each listener drops the link from the view back to the activity through the
        // forwarding listener; each view reference is then cleared as well.
        imgActionView.setOnClickListener(null);
        imgActionView = null;

        llUploadView.setOnClickListener(null);
        llUploadView = null;

        checkUpdateView.setOnClickListener(null);
        checkUpdateView = null;

        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;

        llShareView.setOnClickListener(null);
        llShareView = null;

        llRateView.setOnClickListener(null);
        llRateView = null;

        llPrivacyView.setOnClickListener(null);
        llPrivacyView = null;
    }
}
