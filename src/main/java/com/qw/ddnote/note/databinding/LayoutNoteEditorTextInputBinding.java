/*
 * Binds an EditText and a StickerTextMenuLayout from the note editor's text input layout. inflate
 * attaches the layout to a parent that must not be null and then binds that parent; a null parent
 * throws NullPointerException with the message "parent" before anything is inflated. bind needs
 * both children and reports the first absent one by its resource name.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.note.R;
import com.qw.ddnote.note.editor.wiget.StickerTextMenuLayout;

import java.util.Objects;

public final class LayoutNoteEditorTextInputBinding implements ViewBinding {
  private final View rootView;

  public final EditText etTextInput;

  public final StickerTextMenuLayout layoutStickerTextMenu;

  private LayoutNoteEditorTextInputBinding(View rootView, EditText etTextInput,
      StickerTextMenuLayout layoutStickerTextMenu) {
    this.rootView = rootView;
    this.etTextInput = etTextInput;
    this.layoutStickerTextMenu = layoutStickerTextMenu;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNoteEditorTextInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_note_editor_text_input, parent);
    return bind(parent);
  }

  /**
   * etTextInput is looked up first, so a root that lacks both children reports etTextInput and
   * never searches for layoutStickerTextMenu.
   */
  public static LayoutNoteEditorTextInputBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.etTextInput;
      EditText etTextInput = ViewBindings.findChildViewById(rootView, id);
      if (etTextInput == null) {
        break missingId;
      }

      id = R.id.layoutStickerTextMenu;
      StickerTextMenuLayout layoutStickerTextMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerTextMenu == null) {
        break missingId;
      }

      // Both fields are final and are set only here after their null checks, so a returned binding
      // never holds a null view.
      return new LayoutNoteEditorTextInputBinding(rootView, etTextInput,
          layoutStickerTextMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
