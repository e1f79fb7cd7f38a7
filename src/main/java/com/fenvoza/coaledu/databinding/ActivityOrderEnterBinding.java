/*
 * Wraps the view tree of R.layout.activity_order_enter so callers reach its child views through
 * typed final fields instead of repeated ID lookups. An instance comes from inflate, which builds
 * the tree and hands it to bind, or from bind called on a tree that already exists. bind looks up
 * every required child by ID in a fixed order and builds the two included sub-layouts through
 * their own binding classes. It constructs the object only once all lookups succeed, so a returned
 * instance has every field set. If a child is absent it throws a NullPointerException naming the
 * first missing ID.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout; its
 * view references never change after construction.
 */
public final class ActivityOrderEnterBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the passed root to RelativeLayout, so a root of
   * another type fails with ClassCastException and no instance is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lContent;

  @NonNull
  public final LinearLayout lScore;

  @NonNull
  public final LinearLayout lScoreDiscount;

  @NonNull
  public final LinearLayout lTotal;

  /**
   * Holds a binding object for an included sub-layout rather than a raw view, so that sub-layout's
   * children are reached through layoutTitle's own fields.
   */
  @NonNull
  public final IncludeWhiteHeadBinding layoutTitle;

  /**
   * Also a nested binding; bind builds it from the view it finds under R.id.lineDiver.
   */
  @NonNull
  public final LineF4Binding lineDiver;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlLimitDiscount;

  @NonNull
  public final RelativeLayout rlPayType;

  @NonNull
  public final RelativeLayout rlScoreType;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtDiscountNotice;

  @NonNull
  public final TextView txtDiscountScore;

  @NonNull
  public final TextView txtDiscountScoreNotice;

  @NonNull
  public final TextView txtEScore;

  @NonNull
  public final TextView txtEScoreNotice;

  @NonNull
  public final TextView txtFinalPrice;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtNotice;

  @NonNull
  public final TextView txtNowPrice;

  @NonNull
  public final TextView txtOldPrice;

  @NonNull
  public final TextView txtOrder;

  @NonNull
  public final TextView txtPayType;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTPrice;

  /**
   * Private, so instances come only from bind, which passes views it has already found in the
   * tree; the constructor only stores references and does no lookup itself.
   */
  private ActivityOrderEnterBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull ImageView ivChoose, @NonNull ImageView ivLogo, @NonNull LinearLayout lContent,
      @NonNull LinearLayout lScore, @NonNull LinearLayout lScoreDiscount,
      @NonNull LinearLayout lTotal, @NonNull IncludeWhiteHeadBinding layoutTitle,
      @NonNull LineF4Binding lineDiver, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlLimitDiscount, @NonNull RelativeLayout rlPayType,
      @NonNull RelativeLayout rlScoreType, @NonNull TextView txtDiscount,
      @NonNull TextView txtDiscountNotice, @NonNull TextView txtDiscountScore,
      @NonNull TextView txtDiscountScoreNotice, @NonNull TextView txtEScore,
      @NonNull TextView txtEScoreNotice, @NonNull TextView txtFinalPrice, @NonNull TextView txtName,
      @NonNull TextView txtNotice, @NonNull TextView txtNowPrice, @NonNull TextView txtOldPrice,
      @NonNull TextView txtOrder, @NonNull TextView txtPayType, @NonNull TextView txtScore,
      @NonNull TextView txtTPrice) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivChoose = ivChoose;
    this.ivLogo = ivLogo;
    this.lContent = lContent;
    this.lScore = lScore;
    this.lScoreDiscount = lScoreDiscount;
    this.lTotal = lTotal;
    this.layoutTitle = layoutTitle;
    this.lineDiver = lineDiver;
    this.rlBottom = rlBottom;
    this.rlLimitDiscount = rlLimitDiscount;
    this.rlPayType = rlPayType;
    this.rlScoreType = rlScoreType;
    this.txtDiscount = txtDiscount;
    this.txtDiscountNotice = txtDiscountNotice;
    this.txtDiscountScore = txtDiscountScore;
    this.txtDiscountScoreNotice = txtDiscountScoreNotice;
    this.txtEScore = txtEScore;
    this.txtEScoreNotice = txtEScoreNotice;
    this.txtFinalPrice = txtFinalPrice;
    this.txtName = txtName;
    this.txtNotice = txtNotice;
    this.txtNowPrice = txtNowPrice;
    this.txtOldPrice = txtOldPrice;
    this.txtOrder = txtOrder;
    this.txtPayType = txtPayType;
    this.txtScore = txtScore;
    this.txtTPrice = txtTPrice;
  }

  /**
   * Returns the RelativeLayout that bind received; the narrowed return type saves callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityOrderEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is called on it directly.
   */
  @NonNull
  public static ActivityOrderEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are resolved against it, but always with
    // attachToParent false. Attaching is done separately below, so root stays the layout's own
    // root view rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.activity_order_enter, parent, false);
    // Attachment happens before bind, so if bind then throws, the root has already been added to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing tree whose root is a RelativeLayout and which contains every required
   * ID; the order of lookups below decides which ID is reported when several are missing.
   */
  @NonNull
  public static ActivityOrderEnterBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID of the view that was not
    // found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path below and skips construction.
    // Example: if both ivLogo and txtName are absent, the break happens at ivLogo, so only ivLogo
    // is named in the exception.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lContent;
      LinearLayout lContent = ViewBindings.findChildViewById(rootView, id);
      if (lContent == null) {
        break missingId;
      }

      id = R.id.lScore;
      LinearLayout lScore = ViewBindings.findChildViewById(rootView, id);
      if (lScore == null) {
        break missingId;
      }

      id = R.id.lScoreDiscount;
      LinearLayout lScoreDiscount = ViewBindings.findChildViewById(rootView, id);
      if (lScoreDiscount == null) {
        break missingId;
      }

      id = R.id.lTotal;
      LinearLayout lTotal = ViewBindings.findChildViewById(rootView, id);
      if (lTotal == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included layout; the nested binding
      // on the next lines resolves its children.
      id = R.id.layoutTitle;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Wraps the included root so the layoutTitle field exposes that sub-layout's children; the
      // constructor receives this wrapper, not the raw view.
      IncludeWhiteHeadBinding binding_layoutTitle = IncludeWhiteHeadBinding.bind(layoutTitle);

      id = R.id.lineDiver;
      View lineDiver = ViewBindings.findChildViewById(rootView, id);
      if (lineDiver == null) {
        break missingId;
      }
      // Same pattern for the second include: the lineDiver field stores the LineF4Binding built
      // here.
      LineF4Binding binding_lineDiver = LineF4Binding.bind(lineDiver);

      id = R.id.rlBottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rlLimitDiscount;
      RelativeLayout rlLimitDiscount = ViewBindings.findChildViewById(rootView, id);
      if (rlLimitDiscount == null) {
        break missingId;
      }

      id = R.id.rlPayType;
      RelativeLayout rlPayType = ViewBindings.findChildViewById(rootView, id);
      if (rlPayType == null) {
        break missingId;
      }

      id = R.id.rlScoreType;
      RelativeLayout rlScoreType = ViewBindings.findChildViewById(rootView, id);
      if (rlScoreType == null) {
        break missingId;
      }

      id = R.id.txtDiscount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txtDiscountNotice;
      TextView txtDiscountNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountNotice == null) {
        break missingId;
      }

      id = R.id.txtDiscountScore;
      TextView txtDiscountScore = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountScore == null) {
        break missingId;
      }

      id = R.id.txtDiscountScoreNotice;
      TextView txtDiscountScoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountScoreNotice == null) {
        break missingId;
      }

      id = R.id.txtEScore;
      TextView txtEScore = ViewBindings.findChildViewById(rootView, id);
      if (txtEScore == null) {
        break missingId;
      }

      id = R.id.txtEScoreNotice;
      TextView txtEScoreNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtEScoreNotice == null) {
        break missingId;
      }

      id = R.id.txtFinalPrice;
      TextView txtFinalPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtFinalPrice == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtNotice;
      TextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txtNowPrice;
      TextView txtNowPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtNowPrice == null) {
        break missingId;
      }

      id = R.id.txtOldPrice;
      TextView txtOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOldPrice == null) {
        break missingId;
      }

      id = R.id.txtOrder;
      TextView txtOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtOrder == null) {
        break missingId;
      }

      id = R.id.txtPayType;
      TextView txtPayType = ViewBindings.findChildViewById(rootView, id);
      if (txtPayType == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtTPrice;
      TextView txtTPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTPrice == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; the cast narrows rootView to the
      // RelativeLayout type of the root field.
      return new ActivityOrderEnterBinding((RelativeLayout) rootView, divider, ivChoose, ivLogo,
          lContent, lScore, lScoreDiscount, lTotal, binding_layoutTitle, binding_lineDiver, rlBottom,
          rlLimitDiscount, rlPayType, rlScoreType, txtDiscount, txtDiscountNotice, txtDiscountScore,
          txtDiscountScoreNotice, txtEScore, txtEScoreNotice, txtFinalPrice, txtName, txtNotice,
          txtNowPrice, txtOldPrice, txtOrder, txtPayType, txtScore, txtTPrice);
    }
    // Converts the numeric ID left in id into its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
