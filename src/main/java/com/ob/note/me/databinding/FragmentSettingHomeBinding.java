/*
 * Binds the nineteen child views of the fragment_setting_home layout, under a LinearLayout root,
 * to typed public fields. These are a NotebookMeProfileLayout, thirteen FMTextViews, one plain
 * TextView and five plain Views. Both inflate overloads build the view without attaching it,
 * optionally add it to a parent, and delegate to bind. bind can also wrap a root the caller
 * already has. bind resolves each view by id in declaration order and throws on the first absent
 * one, so every id listed must exist in the layout.
 */
package com.ob.note.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMTextView;
import com.ob.note.me.R;
import com.qw.ddnote.me.home.NotebookMeProfileLayout;

public final class FragmentSettingHomeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A custom view type. The lookup in bind casts the found view to it, so the layout must declare
   * that exact class or a subclass under this id.
   */
  @NonNull
  public final NotebookMeProfileLayout layoutProfile;

  @NonNull
  public final FMTextView tvAboutUs;

  /**
   * The only label field typed as plain TextView. Its view must still be a TextView or a subclass
   * for the cast in bind to succeed.
   */
  @NonNull
  public final TextView tvCopyRight;

  @NonNull
  public final FMTextView tvItemDev;

  @NonNull
  public final FMTextView tvItemFeedback;

  @NonNull
  public final FMTextView tvItemLogout;

  @NonNull
  public final FMTextView tvItemPrivacy;

  @NonNull
  public final FMTextView tvItemRecharge;

  @NonNull
  public final FMTextView tvItemRecordNumber;

  @NonNull
  public final FMTextView tvItemShare;

  @NonNull
  public final FMTextView tvItemUserAgreement;

  @NonNull
  public final FMTextView tvItemUserSignOut;

  @NonNull
  public final FMTextView tvItemVersion;

  @NonNull
  public final FMTextView tvNoteCategory;

  /**
   * These five fields are typed as plain View, so any view type with the matching id satisfies the
   * lookup.
   */
  @NonNull
  public final View vAboutUsLine;

  @NonNull
  public final View vAgreementLine;

  @NonNull
  public final View vItemVersionLine;

  @NonNull
  public final View vRechargeLine;

  @NonNull
  public final View vRecodeNumberLine;

  /**
   * Private, so bind is the only way to build an instance. The argument order here must match the
   * order of the call in bind, because adjacent parameters share types and a swap would compile
   * unnoticed.
   */
  private FragmentSettingHomeBinding(@NonNull LinearLayout rootView,
      @NonNull NotebookMeProfileLayout layoutProfile, @NonNull FMTextView tvAboutUs,
      @NonNull TextView tvCopyRight, @NonNull FMTextView tvItemDev,
      @NonNull FMTextView tvItemFeedback, @NonNull FMTextView tvItemLogout,
      @NonNull FMTextView tvItemPrivacy, @NonNull FMTextView tvItemRecharge,
      @NonNull FMTextView tvItemRecordNumber, @NonNull FMTextView tvItemShare,
      @NonNull FMTextView tvItemUserAgreement, @NonNull FMTextView tvItemUserSignOut,
      @NonNull FMTextView tvItemVersion, @NonNull FMTextView tvNoteCategory,
      @NonNull View vAboutUsLine, @NonNull View vAgreementLine, @NonNull View vItemVersionLine,
      @NonNull View vRechargeLine, @NonNull View vRecodeNumberLine) {
    this.rootView = rootView;
    this.layoutProfile = layoutProfile;
    this.tvAboutUs = tvAboutUs;
    this.tvCopyRight = tvCopyRight;
    this.tvItemDev = tvItemDev;
    this.tvItemFeedback = tvItemFeedback;
    this.tvItemLogout = tvItemLogout;
    this.tvItemPrivacy = tvItemPrivacy;
    this.tvItemRecharge = tvItemRecharge;
    this.tvItemRecordNumber = tvItemRecordNumber;
    this.tvItemShare = tvItemShare;
    this.tvItemUserAgreement = tvItemUserAgreement;
    this.tvItemUserSignOut = tvItemUserSignOut;
    this.tvItemVersion = tvItemVersion;
    this.tvNoteCategory = tvNoteCategory;
    this.vAboutUsLine = vAboutUsLine;
    this.vAgreementLine = vAgreementLine;
    this.vItemVersionLine = vItemVersionLine;
    this.vRechargeLine = vRechargeLine;
    this.vRecodeNumberLine = vRecodeNumberLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind. After inflate, it is the newly inflated root.
    return rootView;
  }

  @NonNull
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root has no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the inflater use parent for layout params only. The addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_setting_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it at the view that was missing. The
      // exception then names that view rather than an earlier one that succeeded.
      id = R.id.layoutProfile;
      NotebookMeProfileLayout layoutProfile = ViewBindings.findChildViewById(rootView, id);
      if (layoutProfile == null) {
        break missingId;
      }

      id = R.id.tvAboutUs;
      FMTextView tvAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutUs == null) {
        break missingId;
      }

      id = R.id.tvCopyRight;
      TextView tvCopyRight = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyRight == null) {
        break missingId;
      }

      // The layout mixes id styles: some ids are snake case, such as tv_item_dev, and others are
      // camel case, such as tvItemLogout. Field names are camel case either way, so when editing,
      // check the R.id name here rather than inferring it from the field.
      id = R.id.tv_item_dev;
      FMTextView tvItemDev = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDev == null) {
        break missingId;
      }

      id = R.id.tv_item_feedback;
      FMTextView tvItemFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFeedback == null) {
        break missingId;
      }

      id = R.id.tvItemLogout;
      FMTextView tvItemLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvItemLogout == null) {
        break missingId;
      }

      id = R.id.tv_item_privacy;
      FMTextView tvItemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_item_recharge;
      FMTextView tvItemRecharge = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecharge == null) {
        break missingId;
      }

      id = R.id.tvItemRecordNumber;
      FMTextView tvItemRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvItemRecordNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_share;
      FMTextView tvItemShare = ViewBindings.findChildViewById(rootView, id);
      if (tvItemShare == null) {
        break missingId;
      }

      id = R.id.tv_item_user_agreement;
      FMTextView tvItemUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_item_user_sign_out;
      FMTextView tvItemUserSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvItemUserSignOut == null) {
        break missingId;
      }

      id = R.id.tvItemVersion;
      FMTextView tvItemVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVersion == null) {
        break missingId;
      }

      id = R.id.tv_note_category;
      FMTextView tvNoteCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteCategory == null) {
        break missingId;
      }

      // Example of the ordering: if all fourteen lookups above succeed but vAboutUsLine is absent,
      // id is R.id.vAboutUsLine when the break happens, and the message names that id.
      id = R.id.vAboutUsLine;
      View vAboutUsLine = ViewBindings.findChildViewById(rootView, id);
      if (vAboutUsLine == null) {
        break missingId;
      }

      id = R.id.vAgreementLine;
      View vAgreementLine = ViewBindings.findChildViewById(rootView, id);
      if (vAgreementLine == null) {
        break missingId;
      }

      id = R.id.vItemVersionLine;
      View vItemVersionLine = ViewBindings.findChildViewById(rootView, id);
      if (vItemVersionLine == null) {
        break missingId;
      }

      id = R.id.vRechargeLine;
      View vRechargeLine = ViewBindings.findChildViewById(rootView, id);
      if (vRechargeLine == null) {
        break missingId;
      }

      id = R.id.vRecodeNumberLine;
      View vRecodeNumberLine = ViewBindings.findChildViewById(rootView, id);
      if (vRecodeNumberLine == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new FragmentSettingHomeBinding((LinearLayout) rootView, layoutProfile, tvAboutUs,
          tvCopyRight, tvItemDev, tvItemFeedback, tvItemLogout, tvItemPrivacy, tvItemRecharge,
          tvItemRecordNumber, tvItemShare, tvItemUserAgreement, tvItemUserSignOut, tvItemVersion,
          tvNoteCategory, vAboutUsLine, vAgreementLine, vItemVersionLine, vRechargeLine,
          vRecodeNumberLine);
    }
    // Converts the numeric id of the first absent view into its resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
