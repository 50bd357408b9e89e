/*
 * Binds the custom native ad template layout, which is inflated straight into a parent supplied by
 * the caller. The binding's root is that parent, not a view of its own. inflate adds the
 * gnt_custom_template_view content to parent, then bind searches parent for eleven views: the ad
 * label, two ConstraintLayouts, the call-to-action button, the headline row, the icon, the
 * NativeAdView, primary and secondary text, the rating bar and the second row. Any missing id
 * stops binding with a NullPointerException that names it.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.belvetec.ang.R;

public final class GntCustomTemplateViewBinding implements ViewBinding {
    /**
     * Holds whatever view bind received, which after inflate is the caller's parent. There is no
     * cast, so any View type works.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView adNotificationView;

    @NonNull
    public final ConstraintLayout background;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final AppCompatButton cta;

    @NonNull
    public final LinearLayout headline;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final NativeAdView nativeAdView;

    @NonNull
    public final TextView primary;

    @NonNull
    public final RatingBar ratingBar;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final TextView secondary;

    private GntCustomTemplateViewBinding(@NonNull View rootView, @NonNull TextView adNotificationView, @NonNull ConstraintLayout background, @NonNull ConstraintLayout content, @NonNull AppCompatButton cta, @NonNull LinearLayout headline, @NonNull ImageView icon, @NonNull NativeAdView nativeAdView, @NonNull TextView primary, @NonNull RatingBar ratingBar, @NonNull LinearLayout rowTwo, @NonNull TextView secondary) {
        this.rootView = rootView;
        this.adNotificationView = adNotificationView;
        this.background = background;
        this.content = content;
        this.cta = cta;
        this.headline = headline;
        this.icon = icon;
        this.nativeAdView = nativeAdView;
        this.primary = primary;
        this.ratingBar = ratingBar;
        this.rowTwo = rowTwo;
        this.secondary = secondary;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GntCustomTemplateViewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent. bind is then called on
        // parent and finds the views among its descendants, so the view returned by inflate is not
        // needed.
        inflater.inflate(R.layout.gnt_custom_template_view, parent);
        return bind(parent);
    }

    @NonNull
    public static GntCustomTemplateViewBinding bind(@NonNull View rootView) {
        // Lookups run in field order, and id keeps the one being sought. For example, if
        // rating_bar is missing, the first eight views are found, id equals R.id.rating_bar, and
        // the message names it.
        int id;
        missingId: {
            id = R.id.ad_notification_view;
            TextView adNotificationView = ViewBindings.findChildViewById(rootView, id);
            if (adNotificationView != null) {
                id = R.id.background;
                ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
                if (background != null) {
                    id = R.id.content;
                    ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
                    if (content != null) {
                        id = R.id.cta;
                        AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
                        if (cta != null) {
                            id = R.id.headline;
                            LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
                            if (headline != null) {
                                id = R.id.icon;
                                ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                if (icon != null) {
                                    id = R.id.native_ad_view;
                                    NativeAdView nativeAdView = ViewBindings.findChildViewById(rootView, id);
                                    if (nativeAdView != null) {
                                        id = R.id.primary;
                                        TextView primary = ViewBindings.findChildViewById(rootView, id);
                                        if (primary != null) {
                                            id = R.id.rating_bar;
                                            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
                                            if (ratingBar != null) {
                                                id = R.id.row_two;
                                                LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
                                                if (rowTwo != null) {
                                                    id = R.id.secondary;
                                                    TextView secondary = ViewBindings.findChildViewById(rootView, id);
                                                    if (secondary != null) {
                                                        // Reached only when all eleven views exist. rootView
                                                        // is passed unchanged, so unlike the other bindings
                                                        // this root type is not checked.
                                                        return new GntCustomTemplateViewBinding(rootView, adNotificationView, background, content, cta, headline, icon, nativeAdView, primary, ratingBar, rowTwo, secondary);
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
            // Any failed check lands here and leaves the labeled block for the error path.
            break missingId;
        }
        // Resolves the failing id to its resource name so the thrown message identifies the absent
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
