/*
 * Binds the dialog_note_category_edit layout, rooted at a ConstraintLayout, to its name input, its
 * cancel and save icons and its title text. Either inflate overload builds the tree and delegates
 * to bind, and bind can also wrap a tree inflated elsewhere. Lookups run in field order and stop
 * at the first absent id, which the thrown exception reports.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

public final class DialogNoteCategoryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCategoryName;

  @NonNull
  public final FMImageView ivBtnCancel;

  @NonNull
  public final FMImageView ivBtnSave;

  @NonNull
  public final FMTextView tvTitle;

  private DialogNoteCategoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCategoryName, @NonNull FMImageView ivBtnCancel,
      @NonNull FMImageView ivBtnSave, @NonNull FMTextView tvTitle) {
    this.rootView = rootView;
    this.etCategoryName = etCategoryName;
    this.ivBtnCancel = ivBtnCancel;
    this.ivBtnSave = ivBtnSave;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCategoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, so the root's layout params are not
    // generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCategoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent in place of the layout root.
    // Attaching happens only after inflation, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_category_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCategoryEditBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stands in for nested checks: any break skips the constructor and falls
    // through to the error path with id unchanged.
    missingId: {
      id = R.id.et_category_name;
      EditText etCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (etCategoryName == null) {
        break missingId;
      }

      id = R.id.iv_btn_cancel;
      FMImageView ivBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCancel == null) {
        break missingId;
      }

      id = R.id.iv_btn_save;
      FMImageView ivBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnSave == null) {
        break missingId;
      }

      id = R.id.tv_title;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root element of the layout must be a ConstraintLayout for this cast to succeed.
      return new DialogNoteCategoryEditBinding((ConstraintLayout) rootView, etCategoryName,
          ivBtnCancel, ivBtnSave, tvTitle);
    }
    // getResourceName turns the int id into its package:type/entry form so the message names the
    // view. For example, if the input and cancel icon exist but iv_btn_save does not, the message
    // names the id of iv_btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
