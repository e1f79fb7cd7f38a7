/*
 * Binds the item_question layout: a LinearLayout root holding eleven required children. They are a
 * FrameLayout, two EditTexts, an ImageView, four nested LinearLayouts, two TextViews and a
 * ClientWebView. Both inflate overloads pass the inflated root to bind, which resolves the
 * children by id in the order the fields are listed and stops at the first one missing. The root
 * is exposed only through getRoot; llParent is a separate child found by id, not the root.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.ClientWebView;

public final class ItemQuestionBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; unlike llParent it is not looked up by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final EditText etAnswer;

  @NonNull
  public final EditText etTk;

  @NonNull
  public final ImageView ivIsCorrect;

  @NonNull
  public final LinearLayout llAnswerParent;

  @NonNull
  public final LinearLayout llIsCorrect;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTkParent;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final ClientWebView webContent;

  private ItemQuestionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull EditText etAnswer, @NonNull EditText etTk,
      @NonNull ImageView ivIsCorrect, @NonNull LinearLayout llAnswerParent,
      @NonNull LinearLayout llIsCorrect, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTkParent, @NonNull TextView tvContent, @NonNull TextView tvOption,
      @NonNull ClientWebView webContent) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.etAnswer = etAnswer;
    this.etTk = etTk;
    this.ivIsCorrect = ivIsCorrect;
    this.llAnswerParent = llAnswerParent;
    this.llIsCorrect = llIsCorrect;
    this.llParent = llParent;
    this.llTkParent = llTkParent;
    this.tvContent = tvContent;
    this.tvOption = tvOption;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters from the layout file are not
    // applied; the caller attaches getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflater attachment stays off; with attachToParent true the code adds the view itself, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.contentContainer;
      // Each id is assigned just before its lookup so that, on a break, id names the view that was
      // not found.
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.etTk;
      EditText etTk = ViewBindings.findChildViewById(rootView, id);
      if (etTk == null) {
        break missingId;
      }

      id = R.id.ivIsCorrect;
      ImageView ivIsCorrect = ViewBindings.findChildViewById(rootView, id);
      if (ivIsCorrect == null) {
        break missingId;
      }

      id = R.id.llAnswerParent;
      LinearLayout llAnswerParent = ViewBindings.findChildViewById(rootView, id);
      if (llAnswerParent == null) {
        break missingId;
      }

      id = R.id.llIsCorrect;
      LinearLayout llIsCorrect = ViewBindings.findChildViewById(rootView, id);
      if (llIsCorrect == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.llTkParent;
      LinearLayout llTkParent = ViewBindings.findChildViewById(rootView, id);
      if (llTkParent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.webContent;
      // webContent is the last lookup; it is only reached when the ten views before it were all
      // found.
      ClientWebView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups, so a root that is not a LinearLayout
      // raises ClassCastException only when every child exists.
      return new ItemQuestionBinding((LinearLayout) rootView, contentContainer, etAnswer, etTk,
          ivIsCorrect, llAnswerParent, llIsCorrect, llParent, llTkParent, tvContent, tvOption,
          webContent);
    }
    // Example: with tvOption missing, id is R.id.tvOption and the exception message ends with
    // id/tvOption; webContent is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
