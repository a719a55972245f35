/*
 * Wraps the activity_vip layout so callers get typed, non-null references to its 24 named child
 * views plus the ScrollView root. The inflate overloads create the view tree and hand it to bind,
 * which looks up each id in a fixed order. bind builds an instance only when every lookup
 * succeeds. Otherwise it throws a NullPointerException naming the first id it could not find.
 * Instances are fixed once built, and every public field is final.
 */
package com.qw.ddnote.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.qw.ddnote.pay.R;

public final class ActivityVipBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as ScrollView so callers
   * need no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * The numbered image and text fields (1 to 4) are separate layout ids, each found by its own
   * lookup in bind. Adding a fifth item needs a new field, a constructor parameter, an assignment
   * and a lookup.
   */
  @NonNull
  public final FMImageView ivItemMemberBenefits1;

  @NonNull
  public final FMImageView ivItemMemberBenefits2;

  @NonNull
  public final FMImageView ivItemMemberBenefits3;

  @NonNull
  public final FMImageView ivItemMemberBenefits4;

  @NonNull
  public final FMImageView ivItemMemberPrivileges1;

  @NonNull
  public final FMImageView ivItemMemberPrivileges2;

  @NonNull
  public final FMImageView ivItemMemberPrivileges3;

  @NonNull
  public final FMImageView ivItemMemberPrivileges4;

  @NonNull
  public final LinearLayout layoutPayWechat;

  /**
   * Only the reference is held. Nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvMemberPackage;

  @NonNull
  public final FMTextView tvBtnPay;

  @NonNull
  public final FMTextView tvItemMemberBenefits1;

  @NonNull
  public final FMTextView tvItemMemberBenefits2;

  @NonNull
  public final FMTextView tvItemMemberBenefits3;

  @NonNull
  public final FMTextView tvItemMemberBenefits4;

  @NonNull
  public final FMTextView tvItemMemberPrivileges1;

  @NonNull
  public final FMTextView tvItemMemberPrivileges2;

  @NonNull
  public final FMTextView tvItemMemberPrivileges3;

  @NonNull
  public final FMTextView tvItemMemberPrivileges4;

  @NonNull
  public final FMTextView tvMemberBenefitsLabel;

  @NonNull
  public final FMTextView tvMemberPrivilegesLabel;

  @NonNull
  public final FMTextView tvNickname;

  @NonNull
  public final FMTextView tvVipStatus;

  /**
   * Private, so bind is the only path to an instance, and it calls this only after all 24 lookups
   * returned non-null views.
   */
  private ActivityVipBinding(@NonNull ScrollView rootView, @NonNull RoundedImageView ivAvatar,
      @NonNull FMImageView ivItemMemberBenefits1, @NonNull FMImageView ivItemMemberBenefits2,
      @NonNull FMImageView ivItemMemberBenefits3, @NonNull FMImageView ivItemMemberBenefits4,
      @NonNull FMImageView ivItemMemberPrivileges1, @NonNull FMImageView ivItemMemberPrivileges2,
      @NonNull FMImageView ivItemMemberPrivileges3, @NonNull FMImageView ivItemMemberPrivileges4,
      @NonNull LinearLayout layoutPayWechat, @NonNull RecyclerView rvMemberPackage,
      @NonNull FMTextView tvBtnPay, @NonNull FMTextView tvItemMemberBenefits1,
      @NonNull FMTextView tvItemMemberBenefits2, @NonNull FMTextView tvItemMemberBenefits3,
      @NonNull FMTextView tvItemMemberBenefits4, @NonNull FMTextView tvItemMemberPrivileges1,
      @NonNull FMTextView tvItemMemberPrivileges2, @NonNull FMTextView tvItemMemberPrivileges3,
      @NonNull FMTextView tvItemMemberPrivileges4, @NonNull FMTextView tvMemberBenefitsLabel,
      @NonNull FMTextView tvMemberPrivilegesLabel, @NonNull FMTextView tvNickname,
      @NonNull FMTextView tvVipStatus) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivItemMemberBenefits1 = ivItemMemberBenefits1;
    this.ivItemMemberBenefits2 = ivItemMemberBenefits2;
    this.ivItemMemberBenefits3 = ivItemMemberBenefits3;
    this.ivItemMemberBenefits4 = ivItemMemberBenefits4;
    this.ivItemMemberPrivileges1 = ivItemMemberPrivileges1;
    this.ivItemMemberPrivileges2 = ivItemMemberPrivileges2;
    this.ivItemMemberPrivileges3 = ivItemMemberPrivileges3;
    this.ivItemMemberPrivileges4 = ivItemMemberPrivileges4;
    this.layoutPayWechat = layoutPayWechat;
    this.rvMemberPackage = rvMemberPackage;
    this.tvBtnPay = tvBtnPay;
    this.tvItemMemberBenefits1 = tvItemMemberBenefits1;
    this.tvItemMemberBenefits2 = tvItemMemberBenefits2;
    this.tvItemMemberBenefits3 = tvItemMemberBenefits3;
    this.tvItemMemberBenefits4 = tvItemMemberBenefits4;
    this.tvItemMemberPrivileges1 = tvItemMemberPrivileges1;
    this.tvItemMemberPrivileges2 = tvItemMemberPrivileges2;
    this.tvItemMemberPrivileges3 = tvItemMemberPrivileges3;
    this.tvItemMemberPrivileges4 = tvItemMemberPrivileges4;
    this.tvMemberBenefitsLabel = tvMemberBenefitsLabel;
    this.tvMemberPrivilegesLabel = tvMemberPrivilegesLabel;
    this.tvNickname = tvNickname;
    this.tvVipStatus = tvVipStatus;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout root's own layout_* attributes have no parent to build
   * LayoutParams from. Callers then add getRoot() to a container themselves, or pass it to
   * setContentView.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The inflater uses parent
    // only to build LayoutParams and returns the layout root itself rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    // Attaching is done by hand after inflation. A null parent with attachToParent true fails here
    // on parent.addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the last id tried
    // when a lookup breaks out.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. For example, if tvNickname is absent, the first 22 lookups succeed, id is left as
    // R.id.tvNickname, and the 23rd check breaks out.
    missingId: {
      // Lookups run in this order, so when several ids are absent, only the first one reached is
      // reported.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivItemMemberBenefits1;
      FMImageView ivItemMemberBenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberBenefits1 == null) {
        break missingId;
      }

      id = R.id.ivItemMemberBenefits2;
      FMImageView ivItemMemberBenefits2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberBenefits2 == null) {
        break missingId;
      }

      id = R.id.ivItemMemberBenefits3;
      FMImageView ivItemMemberBenefits3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberBenefits3 == null) {
        break missingId;
      }

      id = R.id.ivItemMemberBenefits4;
      FMImageView ivItemMemberBenefits4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberBenefits4 == null) {
        break missingId;
      }

      id = R.id.ivItemMemberPrivileges1;
      FMImageView ivItemMemberPrivileges1 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberPrivileges1 == null) {
        break missingId;
      }

      id = R.id.ivItemMemberPrivileges2;
      FMImageView ivItemMemberPrivileges2 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberPrivileges2 == null) {
        break missingId;
      }

      id = R.id.ivItemMemberPrivileges3;
      FMImageView ivItemMemberPrivileges3 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberPrivileges3 == null) {
        break missingId;
      }

      id = R.id.ivItemMemberPrivileges4;
      FMImageView ivItemMemberPrivileges4 = ViewBindings.findChildViewById(rootView, id);
      if (ivItemMemberPrivileges4 == null) {
        break missingId;
      }

      id = R.id.layoutPayWechat;
      LinearLayout layoutPayWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWechat == null) {
        break missingId;
      }

      id = R.id.rvMemberPackage;
      RecyclerView rvMemberPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvMemberPackage == null) {
        break missingId;
      }

      id = R.id.tvBtnPay;
      FMTextView tvBtnPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnPay == null) {
        break missingId;
      }

      id = R.id.tvItemMemberBenefits1;
      FMTextView tvItemMemberBenefits1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberBenefits1 == null) {
        break missingId;
      }

      id = R.id.tvItemMemberBenefits2;
      FMTextView tvItemMemberBenefits2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberBenefits2 == null) {
        break missingId;
      }

      id = R.id.tvItemMemberBenefits3;
      FMTextView tvItemMemberBenefits3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberBenefits3 == null) {
        break missingId;
      }

      id = R.id.tvItemMemberBenefits4;
      FMTextView tvItemMemberBenefits4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberBenefits4 == null) {
        break missingId;
      }

      id = R.id.tvItemMemberPrivileges1;
      FMTextView tvItemMemberPrivileges1 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberPrivileges1 == null) {
        break missingId;
      }

      id = R.id.tvItemMemberPrivileges2;
      FMTextView tvItemMemberPrivileges2 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberPrivileges2 == null) {
        break missingId;
      }

      id = R.id.tvItemMemberPrivileges3;
      FMTextView tvItemMemberPrivileges3 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberPrivileges3 == null) {
        break missingId;
      }

      id = R.id.tvItemMemberPrivileges4;
      FMTextView tvItemMemberPrivileges4 = ViewBindings.findChildViewById(rootView, id);
      if (tvItemMemberPrivileges4 == null) {
        break missingId;
      }

      id = R.id.tvMemberBenefitsLabel;
      FMTextView tvMemberBenefitsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBenefitsLabel == null) {
        break missingId;
      }

      id = R.id.tvMemberPrivilegesLabel;
      FMTextView tvMemberPrivilegesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrivilegesLabel == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      FMTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvVipStatus;
      FMTextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVipStatus == null) {
        break missingId;
      }

      // The root must itself be a ScrollView. Binding a view of another type passes every lookup
      // and then fails on this cast with a ClassCastException instead of the missing-id message.
      return new ActivityVipBinding((ScrollView) rootView, ivAvatar, ivItemMemberBenefits1,
          ivItemMemberBenefits2, ivItemMemberBenefits3, ivItemMemberBenefits4,
          ivItemMemberPrivileges1, ivItemMemberPrivileges2, ivItemMemberPrivileges3,
          ivItemMemberPrivileges4, layoutPayWechat, rvMemberPackage, tvBtnPay, tvItemMemberBenefits1,
          tvItemMemberBenefits2, tvItemMemberBenefits3, tvItemMemberBenefits4,
          tvItemMemberPrivileges1, tvItemMemberPrivileges2, tvItemMemberPrivileges3,
          tvItemMemberPrivileges4, tvMemberBenefitsLabel, tvMemberPrivilegesLabel, tvNickname,
          tvVipStatus);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // layout id rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so that a layout lacking a required view fails at bind time,
    // not later at the first use of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
