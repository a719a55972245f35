/*
 * Binds the views of the dialog_common1 layout to typed fields: a LinearLayout root, four
 * FMTextViews and a divider View. Both inflate methods end in bind, and callers can also call bind
 * on a view they already have. bind resolves each child by id in a fixed order and throws on the
 * first one that is absent, naming it in the message. The root is exposed twice, through getRoot
 * and through layoutContent.
 */
package com.ob.note.appbase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.ob.note.appbase.R;

public final class DialogCommon1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind sets it by casting the root rather than by looking it up by id.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FMTextView tvMessage;

  @NonNull
  public final FMTextView tvNegativeButton;

  @NonNull
  public final FMTextView tvPositiveButton;

  @NonNull
  public final FMTextView tvTitle;

  @NonNull
  public final View vBtnDivider;

  private DialogCommon1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutContent, @NonNull FMTextView tvMessage,
      @NonNull FMTextView tvNegativeButton, @NonNull FMTextView tvPositiveButton,
      @NonNull FMTextView tvTitle, @NonNull View vBtnDivider) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.tvMessage = tvMessage;
    this.tvNegativeButton = tvNegativeButton;
    this.tvPositiveButton = tvPositiveButton;
    this.tvTitle = tvTitle;
    this.vBtnDivider = vBtnDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not added
    // anywhere. The caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. The addView below does the adding. If attachToParent is true and
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_common1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout layoutContent = (LinearLayout) rootView;

      id = R.id.tvMessage;
      // findChildViewById is generic, so the result is cast to the declared type on assignment. A
      // view with this id but a different type throws ClassCastException here.
      FMTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvNegativeButton;
      FMTextView tvNegativeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvNegativeButton == null) {
        break missingId;
      }

      id = R.id.tvPositiveButton;
      FMTextView tvPositiveButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPositiveButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBtnDivider;
      View vBtnDivider = ViewBindings.findChildViewById(rootView, id);
      if (vBtnDivider == null) {
        break missingId;
      }

      return new DialogCommon1Binding((LinearLayout) rootView, layoutContent, tvMessage,
          tvNegativeButton, tvPositiveButton, tvTitle, vBtnDivider);
    }
    // id still holds the last id tried. Example: if tvMessage, tvNegativeButton and
    // tvPositiveButton are found but tvTitle is not, the message names tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
