/*
 * Holds the views of activity_coal_brush_case_result as final fields, with the two card layouts
 * wrapped in their own bindings. Both inflate overloads end in bind, which resolves each id in
 * turn and either builds the instance or throws a NullPointerException naming the first id it
 * could not find. The container field is not looked up: it is the root itself, so container and
 * getRoot() return the same FrameLayout.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;

public final class ActivityCoalBrushCaseResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ItemCoalBrushCardInfoBinding cardBrushInfo;

  @NonNull
  public final ItemCoalBrushCardResultBinding cardBrushResult;

  /**
   * Same object as rootView; bind fills it from the cast root rather than by searching for a child
   * with this id.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llRightShare;

  @NonNull
  public final RecyclerView recycleRes;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvTitle;

  private ActivityCoalBrushCaseResultBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull ItemCoalBrushCardInfoBinding cardBrushInfo,
      @NonNull ItemCoalBrushCardResultBinding cardBrushResult, @NonNull FrameLayout container,
      @NonNull ImageView ivBack, @NonNull ImageView ivTop, @NonNull LinearLayout llRightShare,
      @NonNull RecyclerView recycleRes, @NonNull View statusBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardBrushInfo = cardBrushInfo;
    this.cardBrushResult = cardBrushResult;
    this.container = container;
    this.ivBack = ivBack;
    this.ivTop = ivTop;
    this.llRightShare = llRightShare;
    this.recycleRes = recycleRes;
    this.statusBar = statusBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoalBrushCaseResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached, so a given parent only lends layout parameters. The root joins parent only
   * when attachToParent is true, and in that case parent must not be null.
   */
  @NonNull
  public static ActivityCoalBrushCaseResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_coal_brush_case_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoalBrushCaseResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any failed lookup, control breaks out of this block with id still set to that view's id,
    // which skips the constructor call below.
    missingId: {
      // The layout id is app_bar, not appBar, so searching the layout for the field name will not
      // find it.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardBrushInfo;
      View cardBrushInfo = ViewBindings.findChildViewById(rootView, id);
      if (cardBrushInfo == null) {
        break missingId;
      }
      // Each card is found as a plain View and then wrapped by its own binding class, so the field
      // holds that binding instead of the view.
      ItemCoalBrushCardInfoBinding binding_cardBrushInfo = ItemCoalBrushCardInfoBinding.bind(cardBrushInfo);

      id = R.id.cardBrushResult;
      View cardBrushResult = ViewBindings.findChildViewById(rootView, id);
      if (cardBrushResult == null) {
        break missingId;
      }
      ItemCoalBrushCardResultBinding binding_cardBrushResult = ItemCoalBrushCardResultBinding.bind(cardBrushResult);

      // No lookup happens here: the root itself fills the container field, and this cast throws a
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.llRightShare;
      LinearLayout llRightShare = ViewBindings.findChildViewById(rootView, id);
      if (llRightShare == null) {
        break missingId;
      }

      id = R.id.recycleRes;
      RecyclerView recycleRes = ViewBindings.findChildViewById(rootView, id);
      if (recycleRes == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCoalBrushCaseResultBinding((FrameLayout) rootView, appBar,
          binding_cardBrushInfo, binding_cardBrushResult, container, ivBack, ivTop, llRightShare,
          recycleRes, statusBar, tvTitle);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
