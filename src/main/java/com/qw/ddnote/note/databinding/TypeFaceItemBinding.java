/*
 * Binds one typeface list item, a LinearLayout holding a mark container, a sample text, a name
 * text and an image mark, to final fields. The two inflate overloads build a fresh item from the
 * layout and hand its root to bind, optionally adding it to a parent. bind can also wrap an
 * existing item view, such as one being reused. It checks the four children in field order, stops
 * at the first one absent, and casts the root to LinearLayout.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;

public final class TypeFaceItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type; bind casts its argument to LinearLayout
   * after every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout tfMarkContainer;

  @NonNull
  public final FMTextView typeFaceExhibit;

  @NonNull
  public final FMTextView typeFaceName;

  @NonNull
  public final FMImageView typeFaceVipMark;

  private TypeFaceItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout tfMarkContainer, @NonNull FMTextView typeFaceExhibit,
      @NonNull FMTextView typeFaceName, @NonNull FMImageView typeFaceVipMark) {
    this.rootView = rootView;
    this.tfMarkContainer = tfMarkContainer;
    this.typeFaceExhibit = typeFaceExhibit;
    this.typeFaceName = typeFaceName;
    this.typeFaceVipMark = typeFaceVipMark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeFaceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attach, so the item gets no layout params from a parent
    // container and is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeFaceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so a non-null parent only supplies layout params here.
    // Attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.type_face_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeFaceItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its id.
    int id;
    missingId: {
      id = R.id.tfMarkContainer;
      ConstraintLayout tfMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfMarkContainer == null) {
        break missingId;
      }

      id = R.id.typeFaceExhibit;
      FMTextView typeFaceExhibit = ViewBindings.findChildViewById(rootView, id);
      if (typeFaceExhibit == null) {
        break missingId;
      }

      id = R.id.typeFaceName;
      FMTextView typeFaceName = ViewBindings.findChildViewById(rootView, id);
      if (typeFaceName == null) {
        break missingId;
      }

      id = R.id.typeFaceVipMark;
      FMImageView typeFaceVipMark = ViewBindings.findChildViewById(rootView, id);
      if (typeFaceVipMark == null) {
        break missingId;
      }

      // If every child is found but the root is not a LinearLayout, this cast throws
      // ClassCastException rather than the missing-view exception.
      return new TypeFaceItemBinding((LinearLayout) rootView, tfMarkContainer, typeFaceExhibit,
          typeFaceName, typeFaceVipMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
