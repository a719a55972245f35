/*
 * Binds the dialog_save_note_tips layout to its divider, exit and save-and-exit text buttons and
 * tips text. Either inflate overload builds the tree and delegates to bind, which resolves these
 * four views by id in order. Only a ConstraintLayout root with all four views present produces a
 * binding; otherwise bind throws.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

public final class DialogSaveNoteTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FMTextView tvBtnExit;

  @NonNull
  public final FMTextView tvBtnSaveAndExit;

  @NonNull
  public final FMTextView tvSaveTips;

  private DialogSaveNoteTipsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FMTextView tvBtnExit, @NonNull FMTextView tvBtnSaveAndExit,
      @NonNull FMTextView tvSaveTips) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvBtnExit = tvBtnExit;
    this.tvBtnSaveAndExit = tvBtnSaveAndExit;
    this.tvSaveTips = tvSaveTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSaveNoteTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params are generated for the root, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSaveNoteTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root for bind. attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_save_note_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSaveNoteTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tv_btn_exit;
      FMTextView tvBtnExit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnExit == null) {
        break missingId;
      }

      id = R.id.tv_btn_save_and_exit;
      FMTextView tvBtnSaveAndExit = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSaveAndExit == null) {
        break missingId;
      }

      id = R.id.tv_save_tips;
      FMTextView tvSaveTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveTips == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The root must be a ConstraintLayout for this
      // cast.
      return new DialogSaveNoteTipsBinding((ConstraintLayout) rootView, divider, tvBtnExit,
          tvBtnSaveAndExit, tvSaveTips);
    }
    // For example, if the divider and tv_btn_exit exist but tv_btn_save_and_exit does not, id
    // still holds that id and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
