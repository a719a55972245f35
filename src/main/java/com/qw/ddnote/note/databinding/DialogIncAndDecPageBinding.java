/*
 * Binds the dialog_inc_and_dec_page layout to typed fields for its close icon, its tips container
 * and two text buttons. Both inflate overloads build the tree and end in bind, which resolves the
 * four views in declaration order. A layout lacking any of them makes bind throw instead of
 * returning a partial binding.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

public final class DialogIncAndDecPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FMImageView ivBtnClose;

  @NonNull
  public final FrameLayout ivBtnTips;

  @NonNull
  public final FMTextView tvBtnDec;

  @NonNull
  public final FMTextView tvBtnInc;

  private DialogIncAndDecPageBinding(@NonNull FrameLayout rootView,
      @NonNull FMImageView ivBtnClose, @NonNull FrameLayout ivBtnTips,
      @NonNull FMTextView tvBtnDec, @NonNull FMTextView tvBtnInc) {
    this.rootView = rootView;
    this.ivBtnClose = ivBtnClose;
    this.ivBtnTips = ivBtnTips;
    this.tvBtnDec = tvBtnDec;
    this.tvBtnInc = tvBtnInc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIncAndDecPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are generated for the root from a container, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIncAndDecPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than the parent,
    // which is what bind needs. When attachToParent is true the root is added afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_inc_and_dec_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIncAndDecPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBtnClose;
      FMImageView ivBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnClose == null) {
        break missingId;
      }

      id = R.id.ivBtnTips;
      FrameLayout ivBtnTips = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnTips == null) {
        break missingId;
      }

      id = R.id.tvBtnDec;
      FMTextView tvBtnDec = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDec == null) {
        break missingId;
      }

      id = R.id.tvBtnInc;
      FMTextView tvBtnInc = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnInc == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeed. The cast requires the layout's root
      // element to be a FrameLayout, or a ClassCastException escapes.
      return new DialogIncAndDecPageBinding((FrameLayout) rootView, ivBtnClose, ivBtnTips,
          tvBtnDec, tvBtnInc);
    }
    // id still holds the last id tried. For example, it is R.id.tvBtnDec when the close and tips
    // views were found but tvBtnDec was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
