/*
 * Gives typed access to the fragment_brush_question layout. inflate creates the views without
 * attaching them and passes the root to bind. bind finds thirteen views by id, in the order their
 * fields are declared, and builds the holder only when all thirteen exist. The root must be a
 * LinearLayout. Every field is final, so an instance keeps the same views for its whole life.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Binding for R.layout.fragment_brush_question, one question of a practice run: progress, stem
 * (text or web), options and the explanation block.
 */
public final class FragmentBrushQuestionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's type is the cast applied to the generic lookup's result, so the view with that id
   * in the layout must be that type or a subclass; otherwise assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout lExplain;

  @NonNull
  public final NestedScrollView netScroll;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycleOption;

  @NonNull
  public final TextView tvPTitle;

  @NonNull
  public final TextView txtCorrect;

  @NonNull
  public final TextView txtExplain;

  @NonNull
  public final TextView txtIndex;

  @NonNull
  public final TextView txtStep;

  @NonNull
  public final TextView txtTips;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtTypeName;

  /**
   * wbTitle is required alongside the TextViews tvPTitle and txtTitle, so the layout must contain
   * all three views at once; bind has no optional lookups.
   */
  @NonNull
  public final WebView wbTitle;

  private FragmentBrushQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lExplain, @NonNull NestedScrollView netScroll,
      @NonNull ProgressBar progress, @NonNull RecyclerView recycleOption,
      @NonNull TextView tvPTitle, @NonNull TextView txtCorrect, @NonNull TextView txtExplain,
      @NonNull TextView txtIndex, @NonNull TextView txtStep, @NonNull TextView txtTips,
      @NonNull TextView txtTitle, @NonNull TextView txtTypeName, @NonNull WebView wbTitle) {
    this.rootView = rootView;
    this.lExplain = lExplain;
    this.netScroll = netScroll;
    this.progress = progress;
    this.recycleOption = recycleOption;
    this.tvPTitle = tvPTitle;
    this.txtCorrect = txtCorrect;
    this.txtExplain = txtExplain;
    this.txtIndex = txtIndex;
    this.txtStep = txtStep;
    this.txtTips = txtTips;
    this.txtTitle = txtTitle;
    this.txtTypeName = txtTypeName;
    this.wbTitle = wbTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrushQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root gets no layout params from a parent; the
    // code that later adds it supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrushQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_brush_question, parent, false);
    // Adding after inflating keeps the return value the layout root; inflating with attach true
    // would return the parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrushQuestionBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      // Each step sets id before its lookup, so on a break the id still names the missing view.
      // For example, a layout lacking both progress and wbTitle reports progress, because the
      // block stops at the first null.
      id = R.id.lExplain;
      LinearLayout lExplain = ViewBindings.findChildViewById(rootView, id);
      if (lExplain == null) {
        break missingId;
      }

      id = R.id.netScroll;
      NestedScrollView netScroll = ViewBindings.findChildViewById(rootView, id);
      if (netScroll == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycleOption;
      RecyclerView recycleOption = ViewBindings.findChildViewById(rootView, id);
      if (recycleOption == null) {
        break missingId;
      }

      id = R.id.tvPTitle;
      TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      id = R.id.txtCorrect;
      TextView txtCorrect = ViewBindings.findChildViewById(rootView, id);
      if (txtCorrect == null) {
        break missingId;
      }

      id = R.id.txtExplain;
      TextView txtExplain = ViewBindings.findChildViewById(rootView, id);
      if (txtExplain == null) {
        break missingId;
      }

      id = R.id.txtIndex;
      TextView txtIndex = ViewBindings.findChildViewById(rootView, id);
      if (txtIndex == null) {
        break missingId;
      }

      id = R.id.txtStep;
      TextView txtStep = ViewBindings.findChildViewById(rootView, id);
      if (txtStep == null) {
        break missingId;
      }

      id = R.id.txtTips;
      TextView txtTips = ViewBindings.findChildViewById(rootView, id);
      if (txtTips == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txtTypeName;
      TextView txtTypeName = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeName == null) {
        break missingId;
      }

      // wbTitle is the last check, so reaching the constructor call below means all thirteen views
      // were found.
      id = R.id.wbTitle;
      WebView wbTitle = ViewBindings.findChildViewById(rootView, id);
      if (wbTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all lookups pass, so a root of another type that
      // holds every id fails with a ClassCastException rather than the missing-view message.
      return new FragmentBrushQuestionBinding((LinearLayout) rootView, lExplain, netScroll,
          progress, recycleOption, tvPTitle, txtCorrect, txtExplain, txtIndex, txtStep, txtTips,
          txtTitle, txtTypeName, wbTitle);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
