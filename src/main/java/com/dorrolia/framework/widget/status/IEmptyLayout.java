/*
 * Empty-state view a host shows with an icon and optional tip.
 */
package com.dorrolia.framework.widget.status;

import android.view.View;

import androidx.annotation.Nullable;

public interface IEmptyLayout {

    View getView();

    void show(int emptyIcon, @Nullable String emptyTips);

    void hide();
}
