/*
 * Binds the fragment_notebook_home layout, rooted at a ConstraintLayout, to its ad container, its
 * profile header and its RecyclerView. inflate turns the layout resource into a view tree and
 * gives the root to bind, which looks up each view by id in field order. A missing view makes bind
 * throw with the first absent id instead of returning a binding.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qw.ddnote.note.R;
import com.qw.ddnote.note.home.widget.NotebookHomeProfileLayout;

public final class FragmentNotebookHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final NotebookHomeProfileLayout layoutProfile;

  @NonNull
  public final RecyclerView mRv;

  private FragmentNotebookHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull NotebookHomeProfileLayout layoutProfile,
      @NonNull RecyclerView mRv) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.layoutProfile = layoutProfile;
    this.mRv = mRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotebookHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotebookHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done afterwards, and with
    // attachToParent true parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_notebook_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotebookHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adContainer;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.layoutProfile;
      // The lookup's result is assigned to a NotebookHomeProfileLayout variable, so a view of
      // another class under this id fails with ClassCastException rather than returning null.
      NotebookHomeProfileLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.mRv;
      RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
      if (mRv == null) {
        break missingId;
      }

      // All three views were found when control reaches here. The root must still be a
      // ConstraintLayout for the cast.
      return new FragmentNotebookHomeBinding((ConstraintLayout) rootView, adContainer,
          layoutProfile, mRv);
    }
    // For example, if adContainer is found but layoutProfile is not, the message names
    // layoutProfile and mRv is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
