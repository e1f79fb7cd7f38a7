/*
 * Wraps a hot-book card so callers can reach its cover image and its title, summary and time texts
 * without looking them up again. Either inflate builds the view tree from
 * R.layout.layout_coal_recommend_hot_book and passes it to bind, or a caller gives an existing
 * tree straight to bind. bind resolves each required child by ID and throws as soon as one is
 * absent, so a returned holder never has null fields.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class LayoutCoalRecommendHotBookBinding implements ViewBinding {
  /**
   * Same FrameLayout object as rlHotBook; getRoot returns it so callers can attach or display the
   * whole card.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView ivBookCover;

  @NonNull
  public final FrameLayout rlHotBook;

  @NonNull
  public final TextView txtBookSummary;

  @NonNull
  public final TextView txtBookTime;

  @NonNull
  public final TextView txtBookTitle;

  private LayoutCoalRecommendHotBookBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
                                            @NonNull ImageView ivBookCover,
                                            @NonNull FrameLayout rlHotBook,
                                            @NonNull TextView txtBookSummary,
                                            @NonNull TextView txtBookTime,
                                            @NonNull TextView txtBookTitle) {
    this.rootView = rootView;
    this.card = card;
    this.ivBookCover = ivBookCover;
    this.rlHotBook = rlHotBook;
    this.txtBookSummary = txtBookSummary;
    this.txtBookTime = txtBookTime;
    this.txtBookTitle = txtBookTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoalRecommendHotBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout attributes are not turned into LayoutParams, so a
    // caller that needs them must use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoalRecommendHotBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes attachToRoot false and adds the view afterwards, so a non-null
    // parent still supplies LayoutParams and the returned root is the inflated view, not the
    // parent. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_coal_recommend_hot_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoalRecommendHotBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the first missing ID in the order
    // card, ivBookCover, txtBookSummary, txtBookTime, txtBookTitle.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivBookCover;
      ImageView ivBookCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBookCover == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, never rootView itself, so the root is cast
      // instead of looked up; a root that is not a FrameLayout throws ClassCastException.
      FrameLayout rlHotBook = (FrameLayout) rootView;

      id = R.id.txtBookSummary;
      TextView txtBookSummary = ViewBindings.findChildViewById(rootView, id);
      if (txtBookSummary == null) {
        break missingId;
      }

      id = R.id.txtBookTime;
      TextView txtBookTime = ViewBindings.findChildViewById(rootView, id);
      if (txtBookTime == null) {
        break missingId;
      }

      id = R.id.txtBookTitle;
      TextView txtBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBookTitle == null) {
        break missingId;
      }

      return new LayoutCoalRecommendHotBookBinding((FrameLayout) rootView, card, ivBookCover,
          rlHotBook, txtBookSummary, txtBookTime, txtBookTitle);
    }
    // For example, a missing txtBookTime yields a message ending in the full resource name, in the
    // form com.fenvoza.coaledu:id/txtBookTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
