/*
 * Binds the dialog_note_category_list layout to its add, edit and exit-edit icons and its category
 * RecyclerView. inflate produces the view tree from the layout resource and passes its root to
 * bind, which checks each required id in turn. The constructor is private, so a binding only
 * exists once all four views were found under a ConstraintLayout root.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.qw.ddnote.note.R;

public final class DialogNoteCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivBtnAdd;

  @NonNull
  public final FMImageView ivBtnEdit;

  @NonNull
  public final FMImageView ivBtnExitEdit;

  @NonNull
  public final RecyclerView rvCategory;

  private DialogNoteCategoryListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivBtnAdd, @NonNull FMImageView ivBtnEdit,
      @NonNull FMImageView ivBtnExitEdit, @NonNull RecyclerView rvCategory) {
    this.rootView = rootView;
    this.ivBtnAdd = ivBtnAdd;
    this.ivBtnEdit = ivBtnEdit;
    this.ivBtnExitEdit = ivBtnExitEdit;
    this.rvCategory = rvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach, so the caller places the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for the root's layout params. With attachToParent true
    // it must be non-null, since addView is called on it after inflation.
    View root = inflater.inflate(R.layout.dialog_note_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteCategoryListBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so at any break it identifies the view that could not
    // be found.
    missingId: {
      id = R.id.iv_btn_add;
      FMImageView ivBtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnAdd == null) {
        break missingId;
      }

      id = R.id.iv_btn_edit;
      FMImageView ivBtnEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnEdit == null) {
        break missingId;
      }

      id = R.id.iv_btn_exit_edit;
      FMImageView ivBtnExitEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnExitEdit == null) {
        break missingId;
      }

      // The RecyclerView is looked up last, so it is reported as missing only if all three icon
      // buttons were present.
      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new DialogNoteCategoryListBinding((ConstraintLayout) rootView, ivBtnAdd, ivBtnEdit,
          ivBtnExitEdit, rvCategory);
    }
    // For example, when iv_btn_edit is absent the lookups stop there, and the message names
    // iv_btn_edit even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
