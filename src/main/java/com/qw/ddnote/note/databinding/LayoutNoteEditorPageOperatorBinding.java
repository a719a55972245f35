/*
 * Exposes the two FMTextView buttons of the page operator layout, tvBtnDecPage and tvBtnIncPage.
 * inflate requires a parent, attaches the layout to it and binds that parent. bind succeeds only
 * when both buttons are found under the root and otherwise throws with the missing one's resource
 * name.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

import java.util.Objects;

public final class LayoutNoteEditorPageOperatorBinding implements ViewBinding {
  private final View rootView;

  public final FMTextView tvBtnDecPage;

  public final FMTextView tvBtnIncPage;

  private LayoutNoteEditorPageOperatorBinding(View rootView, FMTextView tvBtnDecPage,
      FMTextView tvBtnIncPage) {
    this.rootView = rootView;
    this.tvBtnDecPage = tvBtnDecPage;
    this.tvBtnIncPage = tvBtnIncPage;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static LayoutNoteEditorPageOperatorBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.layout_note_editor_page_operator, parent);
    return bind(parent);
  }

  /**
   * If both buttons are absent, only tvBtnDecPage is reported, because the block exits at the
   * first failed lookup.
   */
  public static LayoutNoteEditorPageOperatorBinding bind(View rootView) {
    // Leaves the block with the id of the first child that is missing.
    int id;
    missingId: {
      id = R.id.tvBtnDecPage;
      FMTextView tvBtnDecPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDecPage == null) {
        break missingId;
      }

      id = R.id.tvBtnIncPage;
      FMTextView tvBtnIncPage = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnIncPage == null) {
        break missingId;
      }

      return new LayoutNoteEditorPageOperatorBinding(rootView, tvBtnDecPage,
          tvBtnIncPage);
    }
    // The thrown type is NullPointerException even though nothing null was dereferenced. Only the
    // message tells callers which id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
