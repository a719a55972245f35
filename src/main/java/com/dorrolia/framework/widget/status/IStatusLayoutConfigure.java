/*
 * Supplies the empty and error views; either may be absent.
 */
package com.dorrolia.framework.widget.status;

import androidx.annotation.Nullable;

public interface IStatusLayoutConfigure {

    @Nullable
    IEmptyLayout getEmptyLayout();

    @Nullable
    IErrorLayout getErrorLayout();
}
