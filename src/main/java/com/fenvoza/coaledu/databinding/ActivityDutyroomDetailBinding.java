/*
 * Binds the views of R.layout.activity_dutyroom_detail to typed public fields: a FlexboxLayout, an
 * ImageView, six LinearLayout containers, two RecyclerViews and two TextViews. inflate builds the
 * view tree and hands its root to bind, which looks up twelve children by id in the order the
 * fields are declared. Only when all twelve are present does bind return a binding; the first
 * missing id ends the search with an exception naming it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Constructed only through bind via the private constructor, so each public field refers to a view
 * that was actually found.
 */
public final class ActivityDutyroomDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared with its fully qualified Flexbox library type because that class is not imported
   * above.
   */
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivRightMenu;

  @NonNull
  public final LinearLayout lAllQa;

  @NonNull
  public final LinearLayout lDutyDoctor;

  @NonNull
  public final LinearLayout lOnlineAsk;

  @NonNull
  public final LinearLayout lRight;

  @NonNull
  public final LinearLayout llHotMore;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView rvDoctor;

  @NonNull
  public final TextView txtBarTitle;

  @NonNull
  public final TextView txtDutyTime;

  /**
   * Plain assignment of already checked views; no lookup or validation happens here.
   */
  private ActivityDutyroomDetailBinding(@NonNull LinearLayout rootView,
      @NonNull com.google.android.flexbox.FlexboxLayout flexbox, @NonNull ImageView ivRightMenu,
      @NonNull LinearLayout lAllQa, @NonNull LinearLayout lDutyDoctor,
      @NonNull LinearLayout lOnlineAsk, @NonNull LinearLayout lRight, @NonNull LinearLayout llHotMore,
      @NonNull LinearLayout llLeftBack, @NonNull RecyclerView recycle,
      @NonNull RecyclerView rvDoctor, @NonNull TextView txtBarTitle, @NonNull TextView txtDutyTime) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.ivRightMenu = ivRightMenu;
    this.lAllQa = lAllQa;
    this.lDutyDoctor = lDutyDoctor;
    this.lOnlineAsk = lOnlineAsk;
    this.lRight = lRight;
    this.llHotMore = llHotMore;
    this.llLeftBack = llLeftBack;
    this.recycle = recycle;
    this.rvDoctor = rvDoctor;
    this.txtBarTitle = txtBarTitle;
    this.txtDutyTime = txtDutyTime;
  }

  /**
   * Gives the root as a LinearLayout, matching the cast that bind applies when building the
   * instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller is then responsible for placing
   * getRoot in a hierarchy.
   */
  @NonNull
  public static ActivityDutyroomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityDutyroomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout parameters; attachment
    // is left to the addView step below.
    View root = inflater.inflate(R.layout.activity_dutyroom_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDutyroomDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    // Lookups run in field order and stop at the first miss; if both recycle and rvDoctor were
    // absent, the message would name recycle, the one tried first.
    missingId: {
      id = R.id.flexbox;
      com.google.android.flexbox.FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.ivRightMenu;
      ImageView ivRightMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivRightMenu == null) {
        break missingId;
      }

      id = R.id.lAllQa;
      LinearLayout lAllQa = ViewBindings.findChildViewById(rootView, id);
      if (lAllQa == null) {
        break missingId;
      }

      id = R.id.lDutyDoctor;
      LinearLayout lDutyDoctor = ViewBindings.findChildViewById(rootView, id);
      if (lDutyDoctor == null) {
        break missingId;
      }

      id = R.id.lOnlineAsk;
      LinearLayout lOnlineAsk = ViewBindings.findChildViewById(rootView, id);
      if (lOnlineAsk == null) {
        break missingId;
      }

      id = R.id.lRight;
      LinearLayout lRight = ViewBindings.findChildViewById(rootView, id);
      if (lRight == null) {
        break missingId;
      }

      id = R.id.llHotMore;
      LinearLayout llHotMore = ViewBindings.findChildViewById(rootView, id);
      if (llHotMore == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.rvDoctor;
      RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvDoctor == null) {
        break missingId;
      }

      id = R.id.txtBarTitle;
      TextView txtBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBarTitle == null) {
        break missingId;
      }

      id = R.id.txtDutyTime;
      TextView txtDutyTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDutyTime == null) {
        break missingId;
      }

      // Runs only when none of the twelve lookups broke out; a root that is not a LinearLayout
      // fails here with a ClassCastException.
      return new ActivityDutyroomDetailBinding((LinearLayout) rootView, flexbox, ivRightMenu,
          lAllQa, lDutyDoctor, lOnlineAsk, lRight, llHotMore, llLeftBack, recycle, rvDoctor,
          txtBarTitle, txtDutyTime);
    }
    // Converts the id that failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error reports only the first missing view, so after fixing it another missing id may
    // surface on the next bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
