// Stand-in for androidx.databinding:viewbinding, which the registry does not serve.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: its root view. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
