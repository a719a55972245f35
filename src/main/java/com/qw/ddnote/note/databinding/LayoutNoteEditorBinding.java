/*
 * Gives typed access to the one StickerPageLayout child of the note editor layout. inflate
 * attaches the layout's views directly to a given parent and then binds against that parent, so
 * the parent becomes the root. bind can also be called on any view that already holds the child. A
 * missing child makes bind throw instead of returning a binding whose field is null.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.note.R;
import com.qw.ddnote.note.editor.wiget.StickerPageLayout;

import java.util.Objects;

public final class LayoutNoteEditorBinding implements ViewBinding {
  private final View rootView;

  public final StickerPageLayout vStickerPageLayout;

  private LayoutNoteEditorBinding(View rootView,
      StickerPageLayout vStickerPageLayout) {
    this.rootView = rootView;
    this.vStickerPageLayout = vStickerPageLayout;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNoteEditorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // A non-null parent makes inflate attach the new views to it, so the parent already holds
    // vStickerPageLayout when bind runs on the next line.
    inflater.inflate(R.layout.layout_note_editor, parent);
    return bind(parent);
  }

  public static LayoutNoteEditorBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.vStickerPageLayout;
      StickerPageLayout vStickerPageLayout = ViewBindings.findChildViewById(rootView, id);
      if (vStickerPageLayout == null) {
        break missingId;
      }

      return new LayoutNoteEditorBinding(rootView, vStickerPageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
