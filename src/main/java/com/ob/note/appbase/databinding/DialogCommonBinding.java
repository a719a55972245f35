/*
 * Binds the two FMImageViews and the FMTextView of the dialog_common layout, under a
 * ConstraintLayout root, to typed fields. Both inflate overloads create the view without attaching
 * it, optionally add it to a parent, and then delegate to bind. bind finds each child by id and
 * fails on the first one missing. The field names are camel-case forms of the snake-case layout
 * ids, for example iv_btn_cancel becomes ivBtnCancel.
 */
package com.ob.note.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.ob.note.appbase.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivBtnCancel;

  @NonNull
  public final FMImageView ivBtnOk;

  @NonNull
  public final FMTextView tvMessage;

  private DialogCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivBtnCancel, @NonNull FMImageView ivBtnOk,
      @NonNull FMTextView tvMessage) {
    this.rootView = rootView;
    this.ivBtnCancel = ivBtnCancel;
    this.ivBtnOk = ivBtnOk;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater use parent only for layout params. Adding happens
    // below, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookup order decides which missing view gets reported. If none of the three exists, the
      // error names iv_btn_cancel.
      id = R.id.iv_btn_cancel;
      FMImageView ivBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCancel == null) {
        break missingId;
      }

      id = R.id.iv_btn_ok;
      FMImageView ivBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnOk == null) {
        break missingId;
      }

      id = R.id.tv_message;
      FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new DialogCommonBinding((ConstraintLayout) rootView, ivBtnCancel, ivBtnOk, tvMessage);
    }
    // Converts the id of the first absent view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
