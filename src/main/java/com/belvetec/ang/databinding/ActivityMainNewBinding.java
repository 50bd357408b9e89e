/*
 * Binds the main activity layout. inflate loads activity_main_new, and bind finds the content
 * frame and the bottom navigation view by id, then wraps them with the LinearLayout root in a
 * holder whose fields never change. A binding therefore belongs only to the view tree it was built
 * from.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvetec.ang.R;

public final class ActivityMainNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final BottomNavigationView navigationMenu;

    private ActivityMainNewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content, @NonNull BottomNavigationView navigationMenu) {
        this.rootView = rootView;
        this.content = content;
        this.navigationMenu = navigationMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and then added by hand, so parent must be
        // non-null whenever attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_main_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainNewBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so if a view is absent it still holds that view's id and
        // the exception names it. Lookups run content first, then navigation_menu.
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content != null) {
                id = R.id.navigation_menu;
                BottomNavigationView navigationMenu = ViewBindings.findChildViewById(rootView, id);
                if (navigationMenu != null) {
                    // The cast requires the layout root to be a LinearLayout; any other root type
                    // throws ClassCastException.
                    return new ActivityMainNewBinding((LinearLayout) rootView, content, navigationMenu);
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
