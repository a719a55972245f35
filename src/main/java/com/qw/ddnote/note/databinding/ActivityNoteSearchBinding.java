/*
 * Binds the note search layout, a LinearLayout root holding a text input, a back button, a search
 * button and a RecyclerView. Both inflate overloads hand their root to bind. bind finds the four
 * children in field order and throws with the name of the first missing one, so every field of a
 * returned instance is set.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

public final class ActivityNoteSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FMImageView ivBtnBack;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final FMTextView tvBtnSearch;

  private ActivityNoteSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull FMImageView ivBtnBack, @NonNull RecyclerView mRv, @NonNull FMTextView tvBtnSearch) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivBtnBack = ivBtnBack;
    this.mRv = mRv;
    this.tvBtnSearch = tvBtnSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_btn_back;
      FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.tv_btn_search;
      FMTextView tvBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnSearch == null) {
        break missingId;
      }

      return new ActivityNoteSearchBinding((LinearLayout) rootView, etInput, ivBtnBack, mRv,
          tvBtnSearch);
    }
    // The name is resolved through the view's Resources, so the message shows the id's resource
    // name rather than its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
