/*
 * Binds the note list layout, a RelativeLayout root holding a create-note image button and a
 * RecyclerView, into typed fields. Inflation always goes through bind, which checks both children
 * and throws with the name of the first missing id.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.qw.ddnote.note.R;

public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FMImageView ivBtnCreateNote;

  @NonNull
  public final RecyclerView mRv;

  private ActivityNoteListBinding(@NonNull RelativeLayout rootView,
      @NonNull FMImageView ivBtnCreateNote, @NonNull RecyclerView mRv) {
    this.rootView = rootView;
    this.ivBtnCreateNote = ivBtnCreateNote;
    this.mRv = mRv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBtnCreateNote;
      FMImageView ivBtnCreateNote = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnCreateNote == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      return new ActivityNoteListBinding((RelativeLayout) rootView, ivBtnCreateNote, mRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
