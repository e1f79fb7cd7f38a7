/*
 * Wraps the view tree inflated from R.layout.view_study_path_chooser and holds typed references to
 * its close image, three CardView items with their title and description texts, two arrow images,
 * a header image, and the title and subtitle texts. Callers get an instance through inflate, which
 * inflates the layout and hands the result to bind. They can also call bind directly on a view
 * that is already inflated. bind resolves every child once, so later access needs no lookups. The
 * constructor is private, so bind is the only place in this class where an instance is built.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ViewStudyPathChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CardView itemClass;

  @NonNull
  public final CardView itemSelf;

  @NonNull
  public final CardView itemSpecial;

  @NonNull
  public final ImageView ivClassArrow;

  @NonNull
  public final ImageView ivHeaderBg;

  @NonNull
  public final ImageView ivSpecialArrow;

  /**
   * This is not a looked-up child. bind fills it by casting rootView itself, so root is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvClassDesc;

  @NonNull
  public final TextView tvClassTitle;

  @NonNull
  public final TextView tvSelfDesc;

  @NonNull
  public final TextView tvSelfTitle;

  @NonNull
  public final TextView tvSpecialDesc;

  @NonNull
  public final TextView tvSpecialTitle;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only stores the references that bind has already found and checked. It does no lookups or null
   * checks of its own.
   */
  private ViewStudyPathChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnClose, @NonNull CardView itemClass, @NonNull CardView itemSelf,
      @NonNull CardView itemSpecial, @NonNull ImageView ivClassArrow,
      @NonNull ImageView ivHeaderBg, @NonNull ImageView ivSpecialArrow,
      @NonNull ConstraintLayout root, @NonNull TextView tvClassDesc, @NonNull TextView tvClassTitle,
      @NonNull TextView tvSelfDesc, @NonNull TextView tvSelfTitle, @NonNull TextView tvSpecialDesc,
      @NonNull TextView tvSpecialTitle, @NonNull TextView tvSubTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.itemClass = itemClass;
    this.itemSelf = itemSelf;
    this.itemSpecial = itemSpecial;
    this.ivClassArrow = ivClassArrow;
    this.ivHeaderBg = ivHeaderBg;
    this.ivSpecialArrow = ivSpecialArrow;
    this.root = root;
    this.tvClassDesc = tvClassDesc;
    this.tvClassTitle = tvClassTitle;
    this.tvSelfDesc = tvSelfDesc;
    this.tvSelfTitle = tvSelfTitle;
    this.tvSpecialDesc = tvSpecialDesc;
    this.tvSpecialTitle = tvSpecialTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStudyPathChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the layout's root has no container to resolve its layout params
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStudyPathChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root rather than the
    // parent, and parent only supplies layout params. Attaching is done separately by addView.
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_study_path_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStudyPathChooserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out to the throw below, with id still holding the id that was not
    // found. Reaching the return inside the block means every lookup succeeded. Example: if
    // ivHeaderBg and tvTitle are both absent, the break at ivHeaderBg fires first, so the message
    // names ivHeaderBg.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.itemClass;
      CardView itemClass = ViewBindings.findChildViewById(rootView, id);
      if (itemClass == null) {
        break missingId;
      }

      id = R.id.itemSelf;
      CardView itemSelf = ViewBindings.findChildViewById(rootView, id);
      if (itemSelf == null) {
        break missingId;
      }

      id = R.id.itemSpecial;
      CardView itemSpecial = ViewBindings.findChildViewById(rootView, id);
      if (itemSpecial == null) {
        break missingId;
      }

      id = R.id.ivClassArrow;
      ImageView ivClassArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClassArrow == null) {
        break missingId;
      }

      id = R.id.ivHeaderBg;
      ImageView ivHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.ivSpecialArrow;
      ImageView ivSpecialArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialArrow == null) {
        break missingId;
      }

      // rootView is cast rather than searched. A root that is not a ConstraintLayout fails here
      // with ClassCastException, before the remaining text views are looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvClassDesc;
      TextView tvClassDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvClassDesc == null) {
        break missingId;
      }

      id = R.id.tvClassTitle;
      TextView tvClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClassTitle == null) {
        break missingId;
      }

      id = R.id.tvSelfDesc;
      TextView tvSelfDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfDesc == null) {
        break missingId;
      }

      id = R.id.tvSelfTitle;
      TextView tvSelfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfTitle == null) {
        break missingId;
      }

      id = R.id.tvSpecialDesc;
      TextView tvSpecialDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDesc == null) {
        break missingId;
      }

      id = R.id.tvSpecialTitle;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ViewStudyPathChooserBinding((ConstraintLayout) rootView, btnClose, itemClass,
          itemSelf, itemSpecial, ivClassArrow, ivHeaderBg, ivSpecialArrow, root, tvClassDesc,
          tvClassTitle, tvSelfDesc, tvSelfTitle, tvSpecialDesc, tvSpecialTitle, tvSubTitle, tvTitle
          );
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
