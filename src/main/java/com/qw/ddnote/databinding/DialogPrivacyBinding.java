/*
 * Binds the privacy dialog layout: a LinearLayout root holding a message text plus agree and
 * disagree buttons. Both inflate overloads inflate without attaching, optionally add the root to
 * the parent afterwards, and pass it to bind. bind looks up children in a fixed order (agree,
 * disagree, message). It stops at the first one not found and throws an exception naming that id,
 * so a returned binding never holds a null field.
 */
package com.qw.ddnote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FMTextView tvBtnAgree;

  @NonNull
  public final FMTextView tvBtnDisagree;

  @NonNull
  public final FMTextView tvMessage;

  private DialogPrivacyBinding(@NonNull LinearLayout rootView, @NonNull FMTextView tvBtnAgree,
      @NonNull FMTextView tvBtnDisagree, @NonNull FMTextView tvMessage) {
    this.rootView = rootView;
    this.tvBtnAgree = tvBtnAgree;
    this.tvBtnDisagree = tvBtnDisagree;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater take layout params from it without adding
    // the view. The addView below therefore runs at most once.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvBtnAgree;
      FMTextView tvBtnAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAgree == null) {
        break missingId;
      }

      id = R.id.tvBtnDisagree;
      FMTextView tvBtnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDisagree == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root has another type throws
      // ClassCastException here.
      return new DialogPrivacyBinding((LinearLayout) rootView, tvBtnAgree, tvBtnDisagree, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
