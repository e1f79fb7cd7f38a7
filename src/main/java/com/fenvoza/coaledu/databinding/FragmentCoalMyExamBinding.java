/*
 * Binds the fragment_coal_my_exam layout, whose root is a LinearLayout, to typed fields: section
 * containers, four RecyclerViews, text views and an included empty-data layout. Either inflate
 * overload passes the new root to bind, and bind can also wrap a root that already exists. bind
 * first casts the root, then resolves each child id in a fixed order. It throws a
 * NullPointerException naming the first id it cannot find, so a returned binding always has every
 * field set.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class FragmentCoalMyExamBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same LinearLayout object that bind also stores in container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Taken from the cast root, not from a lookup, so container and rootView are one view.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout lDayTest;

  @NonNull
  public final LinearLayout lRecord;

  /**
   * Nested binding wrapping the included layout with id layoutEmptyData. Its views are reached
   * through this object, not through fields here.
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
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAnswerScore;

  @NonNull
  public final TextView txtBrushMore;

  @NonNull
  public final TextView txtFormMore;

  @NonNull
  public final TextView txtZTMore;

  @NonNull
  public final TextView txtZXMore;

  /**
   * Private, so only bind creates instances, after every lookup has succeeded.
   */
  private FragmentCoalMyExamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull LinearLayout lDayTest,
      @NonNull LinearLayout lRecord, @NonNull LayoutEmptyDataBinding layoutEmptyData,
      @NonNull LinearLayout llBrushSection, @NonNull LinearLayout llFormalSection,
      @NonNull LinearLayout llPracticeSection, @NonNull LinearLayout llSpecialSection,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView recycleBrush,
      @NonNull RecyclerView recycleForm, @NonNull RecyclerView recycleZT,
      @NonNull RecyclerView recycleZX, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvAnswerScore, @NonNull TextView txtBrushMore, @NonNull TextView txtFormMore,
      @NonNull TextView txtZTMore, @NonNull TextView txtZXMore) {
    this.rootView = rootView;
    this.container = container;
    this.lDayTest = lDayTest;
    this.lRecord = lRecord;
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
    this.tvAnswerCount = tvAnswerCount;
    this.tvAnswerScore = tvAnswerScore;
    this.txtBrushMore = txtBrushMore;
    this.txtFormMore = txtFormMore;
    this.txtZTMore = txtZTMore;
    this.txtZXMore = txtZXMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoalMyExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoalMyExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater only reads parent for layout params and
    // returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_coal_my_exam, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before binding, so a missing child throws with root already inside
    // parent.
    return bind(root);
  }

  /**
   * Expects a LinearLayout root inflated from this layout, or an equivalent hierarchy that
   * contains every listed id.
   */
  @NonNull
  public static FragmentCoalMyExamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Leaving this block by break means a lookup failed, and id then holds that view's id. Only a
    // pass where every view is found reaches the return.
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // before any id is checked.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.lDayTest;
      LinearLayout lDayTest = ViewBindings.findChildViewById(rootView, id);
      if (lDayTest == null) {
        break missingId;
      }

      id = R.id.lRecord;
      LinearLayout lRecord = ViewBindings.findChildViewById(rootView, id);
      if (lRecord == null) {
        break missingId;
      }

      id = R.id.layoutEmptyData;
      // Found as a plain View because it is handed straight to the nested binding below.
      View layoutEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyData == null) {
        break missingId;
      }
      // An exception thrown by the nested bind is not caught here and reaches the caller
      // unchanged.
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

      id = R.id.tvAnswerCount;
      TextView tvAnswerCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerCount == null) {
        break missingId;
      }

      id = R.id.tvAnswerScore;
      TextView tvAnswerScore = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswerScore == null) {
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

      // Order matters for reporting. For example, if tvAnswerCount and txtZXMore are both absent,
      // the lookup stops at tvAnswerCount and only that id is reported.
      id = R.id.txtZXMore;
      TextView txtZXMore = ViewBindings.findChildViewById(rootView, id);
      if (txtZXMore == null) {
        break missingId;
      }

      return new FragmentCoalMyExamBinding((LinearLayout) rootView, container, lDayTest, lRecord,
          binding_layoutEmptyData, llBrushSection, llFormalSection, llPracticeSection,
          llSpecialSection, nestedScroll, recycleBrush, recycleForm, recycleZT, recycleZX,
          tvAnswerCount, tvAnswerScore, txtBrushMore, txtFormMore, txtZTMore, txtZXMore);
    }
    // getResourceName maps the int id to its package:type/entry name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never get a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
