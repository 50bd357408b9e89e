/*
 * Binds the apps tab layout, whose root is a RelativeLayout, to thirteen named child views so
 * fragment code can use them without repeated lookups. inflate loads fragment_tab_apps and passes
 * its root to bind. bind looks up each child by id in a fixed order and builds the holder only if
 * every one is found. A missing view ends binding with a NullPointerException that names its
 * resource id, so removing or renaming any of these ids in the layout breaks every caller of
 * inflate and bind.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvetec.ang.R;
import com.belvetec.ang.admob.TemplateView;

public final class FragmentTabAppsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final RelativeLayout bannerMenu;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final LinearLayout headline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView image;

    @NonNull
    public final AppCompatButton join;

    /**
     * Typed as TemplateView from the app's admob package; the binding only stores the reference
     * and sets nothing on it.
     */
    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final TextView primarytext;

    @NonNull
    public final RelativeLayout relative;

    @NonNull
    public final RelativeLayout telegramChannel;

    @NonNull
    public final TextView txtDesc;

    @NonNull
    public final TextView txtVersion;

    /**
     * Private, so instances come only from bind, which passes every argument only after checking
     * it is non-null.
     */
    private FragmentTabAppsBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout background, @NonNull RelativeLayout bannerMenu, @NonNull ConstraintLayout content, @NonNull LinearLayout headline, @NonNull ImageView iconImage, @NonNull ImageView image, @NonNull AppCompatButton join, @NonNull TemplateView myTemplate, @NonNull TextView primarytext, @NonNull RelativeLayout relative, @NonNull RelativeLayout telegramChannel, @NonNull TextView txtDesc, @NonNull TextView txtVersion) {
        this.rootView = rootView;
        this.background = background;
        this.bannerMenu = bannerMenu;
        this.content = content;
        this.headline = headline;
        this.iconImage = iconImage;
        this.image = image;
        this.join = join;
        this.myTemplate = myTemplate;
        this.primarytext = primarytext;
        this.relative = relative;
        this.telegramChannel = telegramChannel;
        this.txtDesc = txtDesc;
        this.txtVersion = txtVersion;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabAppsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabAppsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so parent only supplies layout params; attaching is done separately with
        // addView. parent must therefore be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_tab_apps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabAppsBinding bind(@NonNull View rootView) {
        // id is updated before each lookup and is left unchanged on failure. For example, if join
        // is missing, the checks for background through image pass, id equals R.id.join, and the
        // exception names join.
        int id;
        missingId: {
            id = R.id.background;
            // ViewBindings.findChildViewById searches among rootView's children and their
            // descendants, returning null when the id is not there.
            ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
            if (background != null) {
                id = R.id.banner_menu;
                RelativeLayout bannerMenu = ViewBindings.findChildViewById(rootView, id);
                if (bannerMenu != null) {
                    id = R.id.content;
                    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        id = R.id.headline;
                        LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
                        if (headline != null) {
                            id = R.id.iconImage;
                            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                            if (iconImage != null) {
                                id = R.id.image;
                                ImageView image = ViewBindings.findChildViewById(rootView, id);
                                if (image != null) {
                                    id = R.id.join;
                                    AppCompatButton join = ViewBindings.findChildViewById(rootView, id);
                                    if (join != null) {
                                        id = R.id.my_template;
                                        TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
                                        if (myTemplate != null) {
                                            id = R.id.primarytext;
                                            TextView primarytext = ViewBindings.findChildViewById(rootView, id);
                                            if (primarytext != null) {
                                                id = R.id.relative;
                                                RelativeLayout relative = ViewBindings.findChildViewById(rootView, id);
                                                if (relative != null) {
                                                    id = R.id.telegramChannel;
                                                    RelativeLayout telegramChannel = ViewBindings.findChildViewById(rootView, id);
                                                    if (telegramChannel != null) {
                                                        id = R.id.txt_desc;
                                                        TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
                                                        if (txtDesc != null) {
                                                            id = R.id.txt_version;
                                                            TextView txtVersion = ViewBindings.findChildViewById(rootView, id);
                                                            if (txtVersion != null) {
                                                                // Reached only when all thirteen lookups succeed.
                                                                // The cast requires the inflated root to be a
                                                                // RelativeLayout.
                                                                return new FragmentTabAppsBinding((RelativeLayout) rootView, background, bannerMenu, content, headline, iconImage, image, join, myTemplate, primarytext, relative, telegramChannel, txtDesc, txtVersion);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null in the nested checks falls through to here, leaving the labeled block for
            // the shared error path below.
            break missingId;
        }
        // getResourceName turns the numeric id into its package:type/name form for the message. It
        // throws Resources.NotFoundException if the id does not exist.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
