/*
 * Gives typed access to the views of the item_coal_face_train_grid layout, a LinearLayout root
 * holding card, image, tvTitle, txtDate and txtState. inflate builds the layout and passes the
 * root to bind. bind looks up those five children in that order and throws a NullPointerException
 * naming the first missing id. The root itself is exposed both by getRoot and as lRoot.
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

public final class ItemCoalFaceTrainGridBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtState;

  private ItemCoalFaceTrainGridBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull LinearLayout lRoot, @NonNull TextView tvTitle,
      @NonNull TextView txtDate, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.lRoot = lRoot;
    this.tvTitle = tvTitle;
    this.txtDate = txtDate;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoalFaceTrainGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoalFaceTrainGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches only when asked
    // and calls parent directly, so parent must be non-null then.
    View root = inflater.inflate(R.layout.item_coal_face_train_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoalFaceTrainGridBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the view just looked up, and that is the id the exception reports.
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

      // Cast, not looked up: a LinearLayout root always fills lRoot, and any other root type
      // throws ClassCastException.
      LinearLayout lRoot = (LinearLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      return new ItemCoalFaceTrainGridBinding((LinearLayout) rootView, card, image, lRoot, tvTitle,
          txtDate, txtState);
    }
    // Converts the failing id into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
