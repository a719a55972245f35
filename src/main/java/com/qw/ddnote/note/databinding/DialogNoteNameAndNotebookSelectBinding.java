/*
 * Binds the dialog_note_name_and_notebook_select layout, rooted at a LinearLayout, to its title
 * input, list, OK text button and divider. inflate builds the tree and always hands it to bind,
 * which finds each view by id in field order. Any missing view aborts with an exception naming the
 * first id not found.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.note.R;

public final class DialogNoteNameAndNotebookSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etTitleInput;

  @NonNull
  public final RecyclerView mRv;

  @NonNull
  public final TextView tvBtnOk;

  @NonNull
  public final View vDivider;

  private DialogNoteNameAndNotebookSelectBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etTitleInput, @NonNull RecyclerView mRv, @NonNull TextView tvBtnOk,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.etTitleInput = etTitleInput;
    this.mRv = mRv;
    this.tvBtnOk = tvBtnOk;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteNameAndNotebookSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated for the root, and it is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteNameAndNotebookSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root for bind. Attaching
    // afterwards with attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_note_name_and_notebook_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteNameAndNotebookSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return, leaving id set to the lookup that failed.
    missingId: {
      id = R.id.etTitleInput;
      EditText etTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (etTitleInput == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      id = R.id.tvBtnOk;
      TextView tvBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOk == null) {
        break missingId;
      }

      // vDivider is typed as a plain View, so a view of any class with this id satisfies the
      // lookup.
      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogNoteNameAndNotebookSelectBinding((LinearLayout) rootView, etTitleInput, mRv,
          tvBtnOk, vDivider);
    }
    // For example, if etTitleInput and mRv are found but tvBtnOk is not, the exception's message
    // carries the resource name of tvBtnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
