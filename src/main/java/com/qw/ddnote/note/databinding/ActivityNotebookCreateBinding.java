/*
 * Gives typed access to the views of the notebook-creation screen layout: a name input, back and
 * save buttons, a cover area, a list and a title. Both inflate overloads create the layout and
 * pass its root to bind. Bind takes the root as the container field and looks up the other seven
 * views in a fixed order. It throws on the first view that cannot be found, naming that view's
 * resource.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.qw.ddnote.note.R;
import com.qw.ddnote.note.notebookcreate.widget.NotebookCreateCoverLayout;

/**
 * Holds nine references, but only eight distinct views, because rootView and container are the
 * same object.
 */
public final class ActivityNotebookCreateBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final EditText etNameInput;

    @NonNull
    public final FMImageView ivBtnBack;

    @NonNull
    public final FMImageView ivBtnSave;

    @NonNull
    public final RelativeLayout layoutActionbar;

    @NonNull
    public final NotebookCreateCoverLayout layoutNotebookCover;

    @NonNull
    public final RecyclerView mRv;

    @NonNull
    public final FMTextView tvTitle;

    private ActivityNotebookCreateBinding(@NonNull RelativeLayout rootView,
            @NonNull RelativeLayout container, @NonNull EditText etNameInput,
            @NonNull FMImageView ivBtnBack, @NonNull FMImageView ivBtnSave,
            @NonNull RelativeLayout layoutActionbar,
            @NonNull NotebookCreateCoverLayout layoutNotebookCover, @NonNull RecyclerView mRv,
            @NonNull FMTextView tvTitle) {
        this.rootView = rootView;
        this.container = container;
        this.etNameInput = etNameInput;
        this.ivBtnBack = ivBtnBack;
        this.ivBtnSave = ivBtnSave;
        this.layoutActionbar = layoutActionbar;
        this.layoutNotebookCover = layoutNotebookCover;
        this.mRv = mRv;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotebookCreateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means the root's layout_* attributes are ignored, and the caller must
        // add the returned root to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotebookCreateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching is requested, so the returned view is the
        // layout root and never parent; bind depends on that.
        View root = inflater.inflate(R.layout.activity_notebook_create, parent, false);
        // A true attachToParent with a null parent fails in addView with NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotebookCreateBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error message.
        int id;
        missingId: {
            // The container is the root itself, taken by cast rather than by lookup because
            // findChildViewById never matches rootView, only views below it; a root that is not a
            // RelativeLayout throws ClassCastException here.
            RelativeLayout container = (RelativeLayout) rootView;

            // Ids in this layout mix naming styles, e.g. etNameInput next to iv_btn_back, so each
            // R.id constant must match the layout exactly or the lookup returns null.
            id = R.id.etNameInput;
            EditText etNameInput = ViewBindings.findChildViewById(rootView, id);
            if (etNameInput == null) {
                break missingId;
            }

            id = R.id.iv_btn_back;
            FMImageView ivBtnBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnBack == null) {
                break missingId;
            }

            id = R.id.ivBtnSave;
            FMImageView ivBtnSave = ViewBindings.findChildViewById(rootView, id);
            if (ivBtnSave == null) {
                break missingId;
            }

            id = R.id.layoutActionbar;
            RelativeLayout layoutActionbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionbar == null) {
                break missingId;
            }

            id = R.id.layoutNotebookCover;
            // The cover view is a project widget type; the assignment trusts that the view
            // carrying this id really is one.
            NotebookCreateCoverLayout layoutNotebookCover = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotebookCover == null) {
                break missingId;
            }

            id = R.id.mRv;
            RecyclerView mRv = ViewBindings.findChildViewById(rootView, id);
            if (mRv == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Casting rootView again yields the same object already held as container, so getRoot
            // and container always return one view.
            return new ActivityNotebookCreateBinding((RelativeLayout) rootView, container,
                    etNameInput, ivBtnBack, ivBtnSave, layoutActionbar, layoutNotebookCover, mRv,
                    tvTitle);
        }
        // Only the first missing id is reported: if both tvTitle and mRv were absent, the message
        // would name mRv, because it is looked up first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
