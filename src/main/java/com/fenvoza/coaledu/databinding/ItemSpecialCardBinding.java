/*
 * Binds the item_special_card layout, a card whose root is a CardView. It holds a cover image, two
 * teacher avatars, price and teacher-info containers, and text fields for the current and original
 * price, title, study count and teacher name. inflate builds the tree from the layout resource and
 * hands its root to bind. bind resolves the ten children by id in a fixed order and either returns
 * a fully set holder or throws naming the first missing id. Three image fields use the Material
 * ShapeableImageView type, so the layout must declare those ids on views of that type.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.fenvoza.coaledu.R;

/**
 * 描述：专栏卡片布局
 * 包：com.fenvoza.coaledu.databinding
 */
// CHECKSTYLE:OFF
public final class ItemSpecialCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView ivSpecialCover;

  /**
   * Both avatar fields are required, so a layout variant without the second avatar makes bind
   * throw.
   */
  @NonNull
  public final ShapeableImageView ivTeacherAvatar1;

  @NonNull
  public final ShapeableImageView ivTeacherAvatar2;

  @NonNull
  public final LinearLayout llPriceArea;

  @NonNull
  public final LinearLayout llTeacherInfo;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSpecialTitle;

  @NonNull
  public final TextView tvStudyCount;

  @NonNull
  public final TextView tvTeacherName;

  private ItemSpecialCardBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView ivSpecialCover, @NonNull ShapeableImageView ivTeacherAvatar1,
      @NonNull ShapeableImageView ivTeacherAvatar2, @NonNull LinearLayout llPriceArea,
      @NonNull LinearLayout llTeacherInfo, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSpecialTitle,
      @NonNull TextView tvStudyCount, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.ivSpecialCover = ivSpecialCover;
    this.ivTeacherAvatar1 = ivTeacherAvatar1;
    this.ivTeacherAvatar2 = ivTeacherAvatar2;
    this.llPriceArea = llPriceArea;
    this.llTeacherInfo = llTeacherInfo;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSpecialTitle = tvSpecialTitle;
    this.tvStudyCount = tvStudyCount;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment happens separately, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the first id not found, and
      // the later lookups are skipped.
      id = R.id.ivSpecialCover;
      // The lookup returns the variable's type, so an id found on a view that is not a
      // ShapeableImageView throws ClassCastException at this assignment rather than the
      // missing-view exception below.
      ShapeableImageView ivSpecialCover = ViewBindings.findChildViewById(rootView, id);
      if (ivSpecialCover == null) {
        break missingId;
      }

      id = R.id.ivTeacherAvatar1;
      ShapeableImageView ivTeacherAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivTeacherAvatar2;
      ShapeableImageView ivTeacherAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTeacherAvatar2 == null) {
        break missingId;
      }

      id = R.id.llPriceArea;
      LinearLayout llPriceArea = ViewBindings.findChildViewById(rootView, id);
      if (llPriceArea == null) {
        break missingId;
      }

      id = R.id.llTeacherInfo;
      LinearLayout llTeacherInfo = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherInfo == null) {
        break missingId;
      }

      id = R.id.tvCurrentPrice;
      TextView tvCurrentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvSpecialTitle;
      TextView tvSpecialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialTitle == null) {
        break missingId;
      }

      id = R.id.tvStudyCount;
      TextView tvStudyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudyCount == null) {
        break missingId;
      }

      id = R.id.tvTeacherName;
      TextView tvTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, or a ClassCastException is thrown.
      return new ItemSpecialCardBinding((CardView) rootView, ivSpecialCover, ivTeacherAvatar1,
          ivTeacherAvatar2, llPriceArea, llTeacherInfo, tvCurrentPrice, tvOriginalPrice,
          tvSpecialTitle, tvStudyCount, tvTeacherName);
    }
    // Example: if the cover, both avatars and both containers are found but tvCurrentPrice is
    // missing, id is R.id.tvCurrentPrice, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
