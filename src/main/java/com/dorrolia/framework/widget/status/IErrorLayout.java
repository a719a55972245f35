/*
 * Error-state view shown with an icon and optional tip, button label and retry callback.
 */
package com.dorrolia.framework.widget.status;

import android.view.View;

import androidx.annotation.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface IErrorLayout {

    View getView();

    void show(int errorIcon, @Nullable String errorTips, @Nullable String btnLabel,
              @Nullable Function0<Unit> retryCallback);

    void hide();
}
