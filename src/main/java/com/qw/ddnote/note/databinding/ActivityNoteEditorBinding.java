/*
 * Gives non-null, typed access to the note editor layout's views: an action bar with four image
 * buttons, a page index text, a ViewPager of note pages, and four custom layout panels. Both
 * inflate overloads pass their inflated root to bind, which then calls the private constructor.
 * bind resolves the eleven children in a fixed order and stops at the first one absent, throwing a
 * NullPointerException that carries that child's resource name, so a returned binding never holds
 * a null field. The root must be a ConstraintLayout because bind casts it.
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
import androidx.viewpager.widget.ViewPager;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;
import com.qw.ddnote.note.editor.wiget.NoteEditorMenuLayout;
import com.qw.ddnote.note.editor.wiget.StationeryGridLayout;
import com.qw.ddnote.note.editor.wiget.StickerImageGridLayout;
import com.qw.ddnote.note.editor.wiget.StickerTextEditLayout;

public final class ActivityNoteEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FMImageView ivBtnBack;

  @NonNull
  public final FMImageView ivBtnDelete;

  @NonNull
  public final FMImageView ivBtnSave;

  @NonNull
  public final FMImageView ivBtnShare;

  @NonNull
  public final LinearLayout layoutActionbar;

  @NonNull
  public final NoteEditorMenuLayout layoutMenu;

  @NonNull
  public final StationeryGridLayout layoutStationeryGrid;

  @NonNull
  public final StickerImageGridLayout layoutStickerGrid;

  @NonNull
  public final StickerTextEditLayout layoutStickerTextEdit;

  @NonNull
  public final FMTextView tvPageIndex;

  @NonNull
  public final ViewPager vpNotePage;

  private ActivityNoteEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FMImageView ivBtnBack, @NonNull FMImageView ivBtnDelete,
      @NonNull FMImageView ivBtnSave, @NonNull FMImageView ivBtnShare,
      @NonNull LinearLayout layoutActionbar, @NonNull NoteEditorMenuLayout layoutMenu,
      @NonNull StationeryGridLayout layoutStationeryGrid,
      @NonNull StickerImageGridLayout layoutStickerGrid,
      @NonNull StickerTextEditLayout layoutStickerTextEdit, @NonNull FMTextView tvPageIndex,
      @NonNull ViewPager vpNotePage) {
    this.rootView = rootView;
    this.ivBtnBack = ivBtnBack;
    this.ivBtnDelete = ivBtnDelete;
    this.ivBtnSave = ivBtnSave;
    this.ivBtnShare = ivBtnShare;
    this.layoutActionbar = layoutActionbar;
    this.layoutMenu = layoutMenu;
    this.layoutStationeryGrid = layoutStationeryGrid;
    this.layoutStickerGrid = layoutStickerGrid;
    this.layoutStickerTextEdit = layoutStickerTextEdit;
    this.tvPageIndex = tvPageIndex;
    this.vpNotePage = vpNotePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoteEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoteEditorBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first missing child and
    // later lookups never run. Example: if ivBtnSave is absent, ivBtnBack and ivBtnDelete are
    // found, id is R.id.ivBtnSave, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.iv_btn_back;
      FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnBack == null) {
        break missingId;
      }

      id = R.id.ivBtnDelete;
      FMImageView ivBtnDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnDelete == null) {
        break missingId;
      }

      id = R.id.ivBtnSave;
      FMImageView ivBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnSave == null) {
        break missingId;
      }

      id = R.id.iv_btn_share;
      FMImageView ivBtnShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBtnShare == null) {
        break missingId;
      }

      id = R.id.layout_actionbar;
      LinearLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionbar == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      NoteEditorMenuLayout layoutMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenu == null) {
        break missingId;
      }

      id = R.id.layoutStationeryGrid;
      StationeryGridLayout layoutStationeryGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutStationeryGrid == null) {
        break missingId;
      }

      id = R.id.layoutStickerGrid;
      StickerImageGridLayout layoutStickerGrid = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerGrid == null) {
        break missingId;
      }

      id = R.id.layoutStickerTextEdit;
      StickerTextEditLayout layoutStickerTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (layoutStickerTextEdit == null) {
        break missingId;
      }

      id = R.id.tvPageIndex;
      FMTextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.vpNotePage;
      ViewPager vpNotePage = ViewBindings.findChildViewById(rootView, id);
      if (vpNotePage == null) {
        break missingId;
      }

      return new ActivityNoteEditorBinding((ConstraintLayout) rootView, ivBtnBack, ivBtnDelete,
          ivBtnSave, ivBtnShare, layoutActionbar, layoutMenu, layoutStationeryGrid,
          layoutStickerGrid, layoutStickerTextEdit, tvPageIndex, vpNotePage);
    }
    // Turns the numeric id into its package:type/name resource string for the message. This line
    // is reached only by a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
