/*
 * Holds the favor and lock image buttons and the category and time text views of the editor's top
 * menu. inflate requires a parent, attaches the top menu layout to it and binds the parent as the
 * root. bind searches the views under a root in the order favor, lock, category, time, and throws
 * on the first one it cannot find.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

import java.util.Objects;

public final class LayoutNoteEditorTopMenuBinding implements ViewBinding {
  private final View rootView;

  public final FMImageView ivBtnFavor;

  public final FMImageView ivBtnLock;

  public final FMTextView tvNoteCategory;

  public final FMTextView tvNoteTime;

  /**
   * The constructor is private, so instances come only from bind, which passes each view only
   * after its non-null check.
   */
  private LayoutNoteEditorTopMenuBinding(View rootView, FMImageView ivBtnFavor,
      FMImageView ivBtnLock, FMTextView tvNoteCategory, FMTextView tvNoteTime) {
    this.rootView = rootView;
    this.ivBtnFavor = ivBtnFavor;
    this.ivBtnLock = ivBtnLock;
    this.tvNoteCategory = tvNoteCategory;
    this.tvNoteTime = tvNoteTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNoteEditorTopMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_note_editor_top_menu, parent);
    return bind(parent);
  }

  public static LayoutNoteEditorTopMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.iv_btn_favor;
      FMImageView ivBtnFavor = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnFavor == null) {
        break missingId;
      }

      id = R.id.iv_btn_lock;
      FMImageView ivBtnLock = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnLock == null) {
        break missingId;
      }

      id = R.id.tv_note_category;
      FMTextView tvNoteCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCategory == null) {
        break missingId;
      }

      id = R.id.tv_note_time;
      FMTextView tvNoteTime = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTime == null) {
        break missingId;
      }

      return new LayoutNoteEditorTopMenuBinding(rootView, ivBtnFavor, ivBtnLock,
          tvNoteCategory, tvNoteTime);
    }
    // Resolving the name needs rootView's Resources. This line is reached only after a failed
    // lookup, so a successful bind never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
