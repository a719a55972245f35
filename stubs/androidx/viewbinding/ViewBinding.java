// Stand-in for androidx.viewbinding (not served by the registries here): the binding classes' interface.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
