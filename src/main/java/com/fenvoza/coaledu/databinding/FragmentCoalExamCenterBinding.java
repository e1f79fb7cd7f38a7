/*
 * Holds typed references to the views of the fragment_coal_exam_center layout, so callers can read
 * fields instead of calling findViewById. Both inflate overloads create the layout and pass its
 * root to bind. bind looks up every required view by id in a fixed order and builds the object
 * through the private constructor. bind can also be called on a root that is already inflated.
 * Every field is final and set once, and if any required view cannot be found, binding stops with
 * an exception that names its id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.fenvoza.coaledu.R;

public final class FragmentCoalExamCenterBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the same FrameLayout object that bind also stores in container.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This view is not looked up by id. bind casts the root itself, so container and getRoot() refer
   * to one view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Nested binding for the included empty-data layout, built from the view with id
   * layoutEmptyData. Its own child views are reached through this object.
   */
  @NonNull
  public final LayoutEmptyDataBinding layoutEmptyData;

  @NonNull
  public final LinearLayout llBrushSection;

  @NonNull
  public final LinearLayout llFormalSection;

  @NonNull
  public final LinearLayout llPracticeSection;

  @NonNull
  public final LinearLayout llSpecialSection;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView recycleBrush;

  @NonNull
  public final RecyclerView recycleForm;

  @NonNull
  public final RecyclerView recycleZT;

  @NonNull
  public final RecyclerView recycleZX;

  @NonNull
  public final TextView txtBrushMore;

  @NonNull
  public final TextView txtFormMore;

  @NonNull
  public final TextView txtZTMore;

  @NonNull
  public final TextView txtZXMore;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private FragmentCoalExamCenterBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout container, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LayoutEmptyDataBinding layoutEmptyData, @NonNull LinearLayout llBrushSection,
      @NonNull LinearLayout llFormalSection, @NonNull LinearLayout llPracticeSection,
      @NonNull LinearLayout llSpecialSection, @NonNull NestedScrollView nestedScroll,
      @NonNull RecyclerView recycleBrush, @NonNull RecyclerView recycleForm,
      @NonNull RecyclerView recycleZT, @NonNull RecyclerView recycleZX,
      @NonNull TextView txtBrushMore, @NonNull TextView txtFormMore, @NonNull TextView txtZTMore,
      @NonNull TextView txtZXMore) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.container = container;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutEmptyData = layoutEmptyData;
    this.llBrushSection = llBrushSection;
    this.llFormalSection = llFormalSection;
    this.llPracticeSection = llPracticeSection;
    this.llSpecialSection = llSpecialSection;
    this.nestedScroll = nestedScroll;
    this.recycleBrush = recycleBrush;
    this.recycleForm = recycleForm;
    this.recycleZT = recycleZT;
    this.recycleZX = recycleZX;
    this.txtBrushMore = txtBrushMore;
    this.txtFormMore = txtFormMore;
    this.txtZTMore = txtZTMore;
    this.txtZXMore = txtZXMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentCoalExamCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoalExamCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the inflater only uses parent to build layout params.
    // Attaching happens separately below, so root stays the layout's own root and not parent.
    View root = inflater.inflate(R.layout.fragment_coal_exam_center, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a missing view throws after root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout inflated from this layout, or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static FragmentCoalExamCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Labeled block. A failed lookup breaks out to the code after the block with id still holding
    // the failing id. Only a lookup pass where every view is found reaches the return inside.
    missingId: {
      id = R.id.app_bar;
      // Searches the views under rootView for this id and yields null when none has it.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast comes after the app_bar lookup, so a missing app_bar is reported before a wrong
      // root type is detected.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layoutEmptyData;
      // Kept as a plain View here because only the nested binding class below needs its concrete
      // type.
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // Any exception thrown while binding the included layout is not caught here and propagates
      // to the caller.
      LayoutEmptyDataBinding binding_layoutEmptyData = LayoutEmptyDataBinding.bind(layoutEmptyData);

      id = R.id.llBrushSection;
      LinearLayout llBrushSection = ViewBindings.findChildViewById(rootView, id);
      if (llBrushSection == null) {
        break missingId;
      }

      id = R.id.llFormalSection;
      LinearLayout llFormalSection = ViewBindings.findChildViewById(rootView, id);
      if (llFormalSection == null) {
        break missingId;
      }

      id = R.id.llPracticeSection;
      LinearLayout llPracticeSection = ViewBindings.findChildViewById(rootView, id);
      if (llPracticeSection == null) {
        break missingId;
      }

      id = R.id.llSpecialSection;
      LinearLayout llSpecialSection = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialSection == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.recycleBrush;
      RecyclerView recycleBrush = ViewBindings.findChildViewById(rootView, id);
      if (recycleBrush == null) {
        break missingId;
      }

      id = R.id.recycleForm;
      RecyclerView recycleForm = ViewBindings.findChildViewById(rootView, id);
      if (recycleForm == null) {
        break missingId;
      }

      id = R.id.recycleZT;
      RecyclerView recycleZT = ViewBindings.findChildViewById(rootView, id);
      if (recycleZT == null) {
        break missingId;
      }

      id = R.id.recycleZX;
      RecyclerView recycleZX = ViewBindings.findChildViewById(rootView, id);
      if (recycleZX == null) {
        break missingId;
      }

      id = R.id.txtBrushMore;
      TextView txtBrushMore = ViewBindings.findChildViewById(rootView, id);
      if (txtBrushMore == null) {
        break missingId;
      }

      id = R.id.txtFormMore;
      TextView txtFormMore = ViewBindings.findChildViewById(rootView, id);
      if (txtFormMore == null) {
        break missingId;
      }

      id = R.id.txtZTMore;
      TextView txtZTMore = ViewBindings.findChildViewById(rootView, id);
      if (txtZTMore == null) {
        break missingId;
      }

      // Lookups stop at the first absent view. For example, if recycleZT and txtZXMore are both
      // absent, only recycleZT is reported because it is checked earlier.
      id = R.id.txtZXMore;
      TextView txtZXMore = ViewBindings.findChildViewById(rootView, id);
      if (txtZXMore == null) {
        break missingId;
      }

      return new FragmentCoalExamCenterBinding((FrameLayout) rootView, appBar, container,
          coordinatorLayout, binding_layoutEmptyData, llBrushSection, llFormalSection,
          llPracticeSection, llSpecialSection, nestedScroll, recycleBrush, recycleForm, recycleZT,
          recycleZX, txtBrushMore, txtFormMore, txtZTMore, txtZXMore);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception instead of returning null means callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
