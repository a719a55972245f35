/*
 * Binds the dialog_notebook_edit layout, rooted at a LinearLayout, to its cancel, delete and edit
 * text items. inflate builds the view tree and passes it to bind, which finds the three items by
 * id in that order. The result is either a binding with every field set or a NullPointerException
 * naming the first missing id.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

public final class DialogNotebookEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FMTextView tvItemCancel;

  @NonNull
  public final FMTextView tvItemDelete;

  @NonNull
  public final FMTextView tvItemEdit;

  private DialogNotebookEditBinding(@NonNull LinearLayout rootView,
      @NonNull FMTextView tvItemCancel, @NonNull FMTextView tvItemDelete,
      @NonNull FMTextView tvItemEdit) {
    this.rootView = rootView;
    this.tvItemCancel = tvItemCancel;
    this.tvItemDelete = tvItemDelete;
    this.tvItemEdit = tvItemEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNotebookEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNotebookEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root, and attaching is done by hand. With
    // attachToParent true, parent must therefore be non-null.
    View root = inflater.inflate(R.layout.dialog_notebook_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNotebookEditBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, any break leaves it pointing at the view that was not
    // found.
    missingId: {
      id = R.id.tvItemCancel;
      FMTextView tvItemCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tvItemDelete;
      FMTextView tvItemDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDelete == null) {
        break missingId;
      }

      id = R.id.tvItemEdit;
      FMTextView tvItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEdit == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout. Any other root class fails
      // here.
      return new DialogNotebookEditBinding((LinearLayout) rootView, tvItemCancel, tvItemDelete,
          tvItemEdit);
    }
    // For example, with tvItemCancel present and tvItemDelete absent, the message names
    // tvItemDelete and tvItemEdit is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
