/*
 * Binds the dialog_note_share_menu layout to its cancel icon, three item text views and title.
 * Both inflate overloads create the tree from the layout resource and end in bind, which resolves
 * the five required views in declaration order. bind can also wrap a tree inflated elsewhere, but
 * it throws if any view is missing or the root is not a ConstraintLayout.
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

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

public final class DialogNoteShareMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivBtnCancel;

  @NonNull
  public final FMTextView tvItemCopyText;

  @NonNull
  public final FMTextView tvItemSharePhoto;

  @NonNull
  public final FMTextView tvItemShareText;

  @NonNull
  public final FMTextView tvTitle;

  private DialogNoteShareMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivBtnCancel, @NonNull FMTextView tvItemCopyText,
      @NonNull FMTextView tvItemSharePhoto, @NonNull FMTextView tvItemShareText,
      @NonNull FMTextView tvTitle) {
    this.rootView = rootView;
    this.ivBtnCancel = ivBtnCancel;
    this.tvItemCopyText = tvItemCopyText;
    this.tvItemSharePhoto = tvItemSharePhoto;
    this.tvItemShareText = tvItemShareText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteShareMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes a null parent and no attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteShareMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so its return value is the layout root itself. When
    // attachToParent is true, parent.addView adds it afterwards, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.dialog_note_share_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteShareMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, and the first null result breaks out, keeping that id for
    // the error message below.
    missingId: {
      id = R.id.iv_btn_cancel;
      FMImageView ivBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCancel == null) {
        break missingId;
      }

      id = R.id.tv_item_copy_text;
      FMTextView tvItemCopyText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCopyText == null) {
        break missingId;
      }

      id = R.id.tv_item_share_photo;
      FMTextView tvItemSharePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSharePhoto == null) {
        break missingId;
      }

      id = R.id.tv_item_share_text;
      FMTextView tvItemShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShareText == null) {
        break missingId;
      }

      // tv_title is checked last, so it is reported missing only after the cancel icon and all
      // three item views were found.
      id = R.id.tv_title;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all five views present. The cast requires the inflated root to be a
      // ConstraintLayout.
      return new DialogNoteShareMenuBinding((ConstraintLayout) rootView, ivBtnCancel,
          tvItemCopyText, tvItemSharePhoto, tvItemShareText, tvTitle);
    }
    // getResourceName expands the int id into its full resource name. For example, a layout
    // missing tv_item_share_photo yields a message naming that id, even if tv_item_share_text and
    // tv_title are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
