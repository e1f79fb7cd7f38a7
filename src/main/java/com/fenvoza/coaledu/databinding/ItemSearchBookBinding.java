/*
 * Holds typed references to the views of the item_search_book layout so callers can reach them
 * without repeated id lookups. The inflate overloads inflate the layout and pass its root to bind,
 * and bind can also be called on a row that is already inflated. bind resolves eight child views
 * by id, then either builds the object or throws an exception that names the first id it could not
 * find. All fields are final and are set once in the private constructor.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvoza.coaledu.R;

public final class ItemSearchBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bookLayout;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final ShapeableImageView ivBookCover;

  @NonNull
  public final TextView lineBook;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookIntro;

  @NonNull
  public final TextView tvBookPublisher;

  @NonNull
  public final TextView tvBookTitle;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after every
   * lookup has returned a view, which keeps each public field non-null.
   */
  private ItemSearchBookBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bookLayout,
      @NonNull View dividerLine, @NonNull ShapeableImageView ivBookCover,
      @NonNull TextView lineBook, @NonNull TextView tvBookAuthor, @NonNull TextView tvBookIntro,
      @NonNull TextView tvBookPublisher, @NonNull TextView tvBookTitle) {
    this.rootView = rootView;
    this.bookLayout = bookLayout;
    this.dividerLine = dividerLine;
    this.ivBookCover = ivBookCover;
    this.lineBook = lineBook;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookIntro = tvBookIntro;
    this.tvBookPublisher = tvBookPublisher;
    this.tvBookTitle = tvBookTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout_* attributes on the layout's root are not turned into layout
    // params; use the three-argument form to get params for a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, using parent only to build layout params, then attaches by hand;
    // when attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_search_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this labeled block while id still holds the id
    // that failed; for example, if tvBookIntro is absent, the first five lookups succeed, id is
    // R.id.tvBookIntro and the message below names that resource.
    missingId: {
      id = R.id.bookLayout;
      LinearLayout bookLayout = ViewBindings.findChildViewById(rootView, id);
      if (bookLayout == null) {
        break missingId;
      }

      id = R.id.dividerLine;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ShapeableImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      id = R.id.lineBook;
      TextView lineBook = ViewBindings.findChildViewById(rootView, id);
      if (lineBook == null) {
        break missingId;
      }

      id = R.id.tvBookAuthor;
      TextView tvBookAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvBookAuthor == null) {
        break missingId;
      }

      id = R.id.tvBookIntro;
      TextView tvBookIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvBookIntro == null) {
        break missingId;
      }

      id = R.id.tvBookPublisher;
      TextView tvBookPublisher = ViewBindings.findChildViewById(rootView, id);
      if (tvBookPublisher == null) {
        break missingId;
      }

      id = R.id.tvBookTitle;
      TextView tvBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBookTitle == null) {
        break missingId;
      }

      return new ItemSearchBookBinding((LinearLayout) rootView, bookLayout, dividerLine,
          ivBookCover, lineBook, tvBookAuthor, tvBookIntro, tvBookPublisher, tvBookTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
