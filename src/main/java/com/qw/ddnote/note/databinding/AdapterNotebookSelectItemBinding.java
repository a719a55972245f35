/*
 * Gives typed access to a notebook selection item whose views are inflated directly into a
 * caller-supplied container. Unlike the other row bindings, inflate has no detached form: it needs
 * a parent, adds the layout's views to it, and binds that parent as the root. Bind then finds the
 * cover, check icon, title and title background below the root, and throws on the first one
 * missing.
 */
package com.qw.ddnote.note.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorrolia.baseui.widget.FMImageView;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseui.widget.rounderimageview.RoundedImageView;
import com.qw.ddnote.note.R;
import com.qw.ddnote.note.widget.NotebookTitleBackgroundView;

public final class AdapterNotebookSelectItemBinding implements ViewBinding {
    /**
     * Holds whatever view was bound as the root; from inflate, that is the caller's parent and not
     * a view the layout created.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final FMImageView ivNotebookCheck;

    @NonNull
    public final FMTextView tvTitle;

    @NonNull
    public final NotebookTitleBackgroundView vTitleBg;

    private AdapterNotebookSelectItemBinding(@NonNull View rootView,
            @NonNull RoundedImageView ivCover, @NonNull FMImageView ivNotebookCheck,
            @NonNull FMTextView tvTitle, @NonNull NotebookTitleBackgroundView vTitleBg) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivNotebookCheck = ivNotebookCheck;
        this.tvTitle = tvTitle;
        this.vTitleBg = vTitleBg;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterNotebookSelectItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent fails at once with the message "parent", before any inflation happens.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated views to parent because parent is
        // non-null, so they become its descendants.
        inflater.inflate(R.layout.adapter_notebook_select_item, parent);
        // Binding parent, not the inflated result, lets getRoot return the container that now
        // holds the item's views.
        return bind(parent);
    }

    @NonNull
    public static AdapterNotebookSelectItemBinding bind(@NonNull View rootView) {
        // Each failed lookup breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivNotebookCheck;
            FMImageView ivNotebookCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivNotebookCheck == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            FMTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vTitleBg;
            NotebookTitleBackgroundView vTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (vTitleBg == null) {
                break missingId;
            }

            // No cast is applied, so the root can be any View type, unlike the row bindings with a
            // fixed root class.
            return new AdapterNotebookSelectItemBinding(rootView, ivCover, ivNotebookCheck, tvTitle,
                    vTitleBg);
        }
        // The message names the first missing view in the order ivCover, ivNotebookCheck, tvTitle,
        // vTitleBg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
