/*
 * Binds item_skill_live_grid: a CardView, an ImageView, a nested LinearLayout and four TextViews
 * inside a LinearLayout root. Inflation goes through inflate, which defers to bind. bind resolves
 * the children by id in declaration order and passes them, with the root, to the private
 * constructor. The root appears both as rootView and as lRoot, so changes through either field
 * affect the same view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemSkillLiveGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lReback;

  /**
   * Holds the very object in rootView, assigned by cast in bind.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtMaster;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  private ItemSkillLiveGridBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull LinearLayout lReback, @NonNull LinearLayout lRoot,
      @NonNull TextView tvTitle, @NonNull TextView txtMaster, @NonNull TextView txtState,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.lReback = lReback;
    this.lRoot = lRoot;
    this.tvTitle = tvTitle;
    this.txtMaster = txtMaster;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSkillLiveGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, so callers adding
    // it later must supply their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSkillLiveGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_skill_live_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSkillLiveGridBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seven lookups run in the order card, image, lReback, tvTitle, txtMaster, txtState, txtTime.
    // The first null one ends the search, so if both lReback and txtTime were missing, only
    // lReback would be reported.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lReback;
      LinearLayout lReback = ViewBindings.findChildViewById(rootView, id);
      if (lReback == null) {
        break missingId;
      }

      // No lookup here: findChildViewById only searches the root's children, so the view that is
      // the root itself is taken by cast.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtMaster;
      TextView txtMaster = ViewBindings.findChildViewById(rootView, id);
      if (txtMaster == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      return new ItemSkillLiveGridBinding((LinearLayout) rootView, card, image, lReback, lRoot,
          tvTitle, txtMaster, txtState, txtTime);
    }
    // getResourceName turns the int id into a readable name for the exception message; id still
    // holds the value set before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
