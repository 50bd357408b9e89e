/*
 * Binds the home tab layout to seven child views: an ad container, a connect button, a native ad
 * template, a server picker button, a ConstraintLayout named test and two status text views.
 * inflate loads fragment_tab_home, and bind finds each view by id, returning a holder only when
 * all are present and the root is a RelativeLayout. Because the holder cannot change, it must be
 * rebuilt every time a new view tree is inflated.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class FragmentTabHomeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout adMobView;

    @NonNull
    public final ImageButton connectBtn;

    @NonNull
    public final TemplateView myTemplate;

    @NonNull
    public final AppCompatButton selectServer;

    @NonNull
    public final ConstraintLayout test;

    @NonNull
    public final TextView textStat;

    @NonNull
    public final TextView textStatus;

    /**
     * Private, so bind is the only way to create one, and every argument it passes has been
     * checked for null.
     */
    private FragmentTabHomeBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout adMobView, @NonNull ImageButton connectBtn, @NonNull TemplateView myTemplate, @NonNull AppCompatButton selectServer, @NonNull ConstraintLayout test, @NonNull TextView textStat, @NonNull TextView textStatus) {
        this.rootView = rootView;
        this.adMobView = adMobView;
        this.connectBtn = connectBtn;
        this.myTemplate = myTemplate;
        this.selectServer = selectServer;
        this.test = test;
        this.textStat = textStat;
        this.textStatus = textStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent layout params; the caller attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is only used for layout params here. If attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.fragment_tab_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabHomeBinding bind(@NonNull View rootView) {
        // id tracks the view being sought. For example, if selectServer is missing, adMobView,
        // connectBtn and my_template are found, id equals R.id.selectServer, and the error names
        // it.
        int id;
        missingId: {
            id = R.id.adMobView;
            RelativeLayout adMobView = ViewBindings.findChildViewById(rootView, id);
            if (adMobView != null) {
                id = R.id.connectBtn;
                ImageButton connectBtn = ViewBindings.findChildViewById(rootView, id);
                if (connectBtn != null) {
                    id = R.id.my_template;
                    TemplateView myTemplate = ViewBindings.findChildViewById(rootView, id);
                    if (myTemplate != null) {
                        id = R.id.selectServer;
                        AppCompatButton selectServer = ViewBindings.findChildViewById(rootView, id);
                        if (selectServer != null) {
                            id = R.id.test;
                            ConstraintLayout test = ViewBindings.findChildViewById(rootView, id);
                            if (test != null) {
                                id = R.id.textStat;
                                TextView textStat = ViewBindings.findChildViewById(rootView, id);
                                if (textStat != null) {
                                    id = R.id.textStatus;
                                    TextView textStatus = ViewBindings.findChildViewById(rootView, id);
                                    if (textStatus != null) {
                                        // Built only after all seven lookups succeed. The cast
                                        // fails with ClassCastException if the layout root is not
                                        // a RelativeLayout.
                                        return new FragmentTabHomeBinding((RelativeLayout) rootView, adMobView, connectBtn, myTemplate, selectServer, test, textStat, textStatus);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Exits the labeled block on the first missing view so the error path below runs.
            break missingId;
        }
        // Converts the failing id to its resource name so the exception message shows which layout
        // entry is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
