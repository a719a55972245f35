/*
 * Holds typed references to the views of base_activity_normal, whose root is a ConstraintLayout.
 * inflate creates that layout and passes its root to bind. bind finds each of the six required
 * children by id and builds the binding, or throws and names the missing id. Three of the six
 * views are ViewStubs that callers can inflate later.
 */
package com.dorrolia.framework.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.framework.ui.R;
import com.dorrolia.framework.widget.FMLoadingLayout;

public final class BaseActivityNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a ViewStub until it is inflated. An inflated stub removes itself from its parent, so
   * this field then points to a detached view.
   */
  @NonNull
  public final ViewStub mActionbarLayout;

  @NonNull
  public final ViewStub mContentLayout;

  @NonNull
  public final FMLoadingLayout mLoadingLayout;

  @NonNull
  public final FrameLayout mTopLayer;

  @NonNull
  public final View vStatusBarSpace;

  @NonNull
  public final ViewStub vsStatusLayout;

  private BaseActivityNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewStub mActionbarLayout, @NonNull ViewStub mContentLayout,
      @NonNull FMLoadingLayout mLoadingLayout, @NonNull FrameLayout mTopLayer,
      @NonNull View vStatusBarSpace, @NonNull ViewStub vsStatusLayout) {
    this.rootView = rootView;
    this.mActionbarLayout = mActionbarLayout;
    this.mContentLayout = mContentLayout;
    this.mLoadingLayout = mLoadingLayout;
    this.mTopLayer = mTopLayer;
    this.vStatusBarSpace = vStatusBarSpace;
    this.vsStatusLayout = vsStatusLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseActivityNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseActivityNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can build the root's layout
    // params from it; the view is attached by hand afterwards. Passing a null parent with
    // attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.base_activity_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Call bind before any stub is inflated. An inflated stub is no longer in the tree, so its
   * lookup would fail and the call would throw.
   */
  @NonNull
  public static BaseActivityNormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before searching. When a view is missing, the break leaves id naming
    // it. Views are checked in the order below, and only the first missing one is reported.
    missingId: {
      id = R.id.mActionbarLayout;
      // The lookup searches the descendants of rootView, not rootView itself.
      ViewStub mActionbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mActionbarLayout == null) {
        break missingId;
      }

      id = R.id.mContentLayout;
      ViewStub mContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mContentLayout == null) {
        break missingId;
      }

      id = R.id.mLoadingLayout;
      FMLoadingLayout mLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingLayout == null) {
        break missingId;
      }

      id = R.id.mTopLayer;
      FrameLayout mTopLayer = ViewBindings.findChildViewById(rootView, id);
      if (mTopLayer == null) {
        break missingId;
      }

      id = R.id.vStatusBarSpace;
      View vStatusBarSpace = ViewBindings.findChildViewById(rootView, id);
      if (vStatusBarSpace == null) {
        break missingId;
      }

      id = R.id.vs_status_layout;
      ViewStub vsStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (vsStatusLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; binding any other view type throws ClassCastException
      // here.
      return new BaseActivityNormalBinding((ConstraintLayout) rootView, mActionbarLayout,
          mContentLayout, mLoadingLayout, mTopLayer, vStatusBarSpace, vsStatusLayout);
    }
    // getResourceName gives the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
