/*
 * Pairs the icon image and the label text of one editor menu item behind typed fields. inflate
 * places the item's views into the required parent and binds that parent. bind checks the icon
 * first and then the label, and it throws with the name of whichever is missing first.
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

public final class LayoutNoteEditorMenuItemBinding implements ViewBinding {
  private final View rootView;

  public final FMImageView ivMenuIcon;

  public final FMTextView tvMenuLabel;

  private LayoutNoteEditorMenuItemBinding(View rootView, FMImageView ivMenuIcon,
      FMTextView tvMenuLabel) {
    this.rootView = rootView;
    this.ivMenuIcon = ivMenuIcon;
    this.tvMenuLabel = tvMenuLabel;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNoteEditorMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_note_editor_menu_item, parent);
    return bind(parent);
  }

  /**
   * rootView must be the view that holds both children. Passing one of the child views finds
   * nothing for that child, because only views below rootView are searched.
   */
  public static LayoutNoteEditorMenuItemBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.iv_menu_icon;
      FMImageView ivMenuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_label;
      FMTextView tvMenuLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuLabel == null) {
        break missingId;
      }

      return new LayoutNoteEditorMenuItemBinding(rootView, ivMenuIcon,
          tvMenuLabel);
    }
    // The exception message carries the resource name of the first failed lookup, which is either
    // iv_menu_icon or tv_menu_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
