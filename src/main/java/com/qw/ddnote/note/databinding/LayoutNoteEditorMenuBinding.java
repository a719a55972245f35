/*
 * Collects the four NoteEditorMenuItemLayout entries of the editor menu (page, stationery, sticker
 * and text) into one object. inflate attaches the menu layout to a non-null parent and binds that
 * parent, so getRoot returns the caller's own parent and not a new view. bind looks up the
 * children in a fixed order and builds the binding only once all four are found.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.note.R;
import com.qw.ddnote.note.editor.wiget.NoteEditorMenuItemLayout;

import java.util.Objects;

public final class LayoutNoteEditorMenuBinding implements ViewBinding {
  private final View rootView;

  public final NoteEditorMenuItemLayout layoutMenuPage;

  public final NoteEditorMenuItemLayout layoutMenuStationery;

  public final NoteEditorMenuItemLayout layoutMenuSticker;

  public final NoteEditorMenuItemLayout layoutMenuText;

  private LayoutNoteEditorMenuBinding(View rootView,
      NoteEditorMenuItemLayout layoutMenuPage, NoteEditorMenuItemLayout layoutMenuStationery,
      NoteEditorMenuItemLayout layoutMenuSticker, NoteEditorMenuItemLayout layoutMenuText) {
    this.rootView = rootView;
    this.layoutMenuPage = layoutMenuPage;
    this.layoutMenuStationery = layoutMenuStationery;
    this.layoutMenuSticker = layoutMenuSticker;
    this.layoutMenuText = layoutMenuText;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNoteEditorMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_note_editor_menu, parent);
    return bind(parent);
  }

  /**
   * The lookups run in field order, and each one sets id before its check, so id always names the
   * child that failed. Example: if page and stationery exist but sticker does not, the block exits
   * with id set to layout_menu_sticker, the message reports that name, and layout_menu_text is
   * never looked up.
   */
  public static LayoutNoteEditorMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.layout_menu_page;
      NoteEditorMenuItemLayout layoutMenuPage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuPage == null) {
        break missingId;
      }

      id = R.id.layout_menu_stationery;
      NoteEditorMenuItemLayout layoutMenuStationery = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuStationery == null) {
        break missingId;
      }

      id = R.id.layout_menu_sticker;
      NoteEditorMenuItemLayout layoutMenuSticker = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuSticker == null) {
        break missingId;
      }

      id = R.id.layout_menu_text;
      NoteEditorMenuItemLayout layoutMenuText = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuText == null) {
        break missingId;
      }

      return new LayoutNoteEditorMenuBinding(rootView, layoutMenuPage,
          layoutMenuStationery, layoutMenuSticker, layoutMenuText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which gives a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
