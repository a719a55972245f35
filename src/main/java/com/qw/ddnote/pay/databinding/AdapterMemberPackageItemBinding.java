/*
 * Wraps the adapter_member_package_item layout, giving typed references to five text views under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind, which looks up the ids in
 * order. bind builds the binding only when all five are present and otherwise throws, naming the
 * first missing id. The three-argument inflate passes parent only for LayoutParams and attaches to
 * it only when asked.
 */
package com.qw.ddnote.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.pay.R;

public final class AdapterMemberPackageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FMTextView tvDesc;

  @NonNull
  public final FMTextView tvOldPrice;

  @NonNull
  public final FMTextView tvPrice;

  @NonNull
  public final FMTextView tvTag;

  @NonNull
  public final FMTextView tvTitle;

  private AdapterMemberPackageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMTextView tvDesc, @NonNull FMTextView tvOldPrice, @NonNull FMTextView tvPrice,
      @NonNull FMTextView tvTag, @NonNull FMTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMemberPackageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMemberPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_member_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMemberPackageItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still set to the view that was not found. For
    // example, if tvTag is absent, tvDesc, tvOldPrice and tvPrice succeed, and the message then
    // names R.id.tvTag.
    missingId: {
      id = R.id.tvDesc;
      FMTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      FMTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      FMTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTag;
      FMTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new AdapterMemberPackageItemBinding((ConstraintLayout) rootView, tvDesc, tvOldPrice,
          tvPrice, tvTag, tvTitle);
    }
    // The numeric id is turned into its resource name so the error says which layout entry is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
