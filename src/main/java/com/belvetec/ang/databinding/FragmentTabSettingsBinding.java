/*
 * Binds the settings tab layout, which exposes no child views, so the binding only holds the
 * inflated root and returns it from getRoot.
 */
package com.belvetec.ang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvetec.ang.R;

public final class FragmentTabSettingsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private FragmentTabSettingsBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTabSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // As in the other bindings, parent is needed only when attachToParent is true; otherwise
        // addView fails.
        View root = inflater.inflate(R.layout.fragment_tab_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabSettingsBinding bind(@NonNull View rootView) {
        // There are no child lookups, so this null check is the only validation. The root is kept
        // as a plain View, so any root type is accepted.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FragmentTabSettingsBinding(rootView);
    }
}
