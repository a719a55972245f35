/*
 * Binds the layout_sentence LinearLayout that the note editor input layout places under a parent
 * view. inflate attaches the views to the required parent and binds that parent as the root. bind
 * alone works on any view that already contains the child, and it throws if the child is absent.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.note.R;

import java.util.Objects;

public final class LayoutNoteEditorInputBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout layoutSentence;

  private LayoutNoteEditorInputBinding(View rootView,
      LinearLayout layoutSentence) {
    this.rootView = rootView;
    this.layoutSentence = layoutSentence;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNoteEditorInputBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_note_editor_input, parent);
    return bind(parent);
  }

  /**
   * findChildViewById searches only the views below rootView, never rootView itself, so passing
   * the layout_sentence view as the root still fails.
   */
  public static LayoutNoteEditorInputBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.layout_sentence;
      LinearLayout layoutSentence = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentence == null) {
        break missingId;
      }

      return new LayoutNoteEditorInputBinding(rootView, layoutSentence);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
