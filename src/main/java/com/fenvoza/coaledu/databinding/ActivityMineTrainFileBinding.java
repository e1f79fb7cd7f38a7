/*
 * Holds typed references to the views of the activity_mine_train_file layout, so callers need no
 * lookups of their own. inflate builds the layout and passes its root to bind; bind can also be
 * called on a root that is already inflated. bind finds each required child id in a fixed order
 * and wraps the included header in its own IncludeBlueHeadBinding. It constructs the object only
 * after every lookup succeeds, so an instance never has a null field. The first id that cannot be
 * found aborts the whole bind with a NullPointerException naming that resource.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

@SuppressWarnings({"unused", "ConstantConditions"})
public final class ActivityMineTrainFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final LinearLayout llComprehensiveEvaluation;

  @NonNull
  public final LinearLayout llPerformanceEvaluationReport;

  @NonNull
  public final LinearLayout llStuRegExam;

  @NonNull
  public final LinearLayout llStuRegForm;

  @NonNull
  public final LinearLayout llTeacherEvaluation;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTrainNotice;

  @NonNull
  public final LinearLayout llTrainppt;

  @NonNull
  public final LinearLayout llVideoMaterial;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTrainNotice;

  private ActivityMineTrainFileBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead,
      @NonNull LinearLayout llComprehensiveEvaluation,
      @NonNull LinearLayout llPerformanceEvaluationReport, @NonNull LinearLayout llStuRegExam,
      @NonNull LinearLayout llStuRegForm, @NonNull LinearLayout llTeacherEvaluation,
      @NonNull LinearLayout llTitle, @NonNull LinearLayout llTrainNotice,
      @NonNull LinearLayout llTrainppt, @NonNull LinearLayout llVideoMaterial,
      @NonNull TextView tvName, @NonNull TextView tvTrainNotice) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.llComprehensiveEvaluation = llComprehensiveEvaluation;
    this.llPerformanceEvaluationReport = llPerformanceEvaluationReport;
    this.llStuRegExam = llStuRegExam;
    this.llStuRegForm = llStuRegForm;
    this.llTeacherEvaluation = llTeacherEvaluation;
    this.llTitle = llTitle;
    this.llTrainNotice = llTrainNotice;
    this.llTrainppt = llTrainppt;
    this.llVideoMaterial = llVideoMaterial;
    this.tvName = tvName;
    this.tvTrainNotice = tvTrainNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was handed to bind. When the instance comes from inflate, that view is
    // attached to a parent only if attachToParent was true.
    return rootView;
  }

  @NonNull
  public static ActivityMineTrainFileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, and the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineTrainFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, because an attaching
    // inflate returns the parent rather than the layout root, and bind needs the root. Passing
    // parent still lets the root's layout attributes become LayoutParams for that parent.
    View root = inflater.inflate(R.layout.activity_mine_train_file, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineTrainFileBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id to report it below.
    int id;
    // Each step sets id before it searches, so after a break id holds exactly the view that was
    // missing. For example, if llTitle is absent, the checks from includeBlueHead through
    // llTeacherEvaluation pass, id is R.id.llTitle, and the ids after it are never searched.
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The include's root is found by the include id and then handed to the nested binding. That
      // binding throws its own missing-id exception if the header's children are absent.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.llComprehensiveEvaluation;
      LinearLayout llComprehensiveEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llComprehensiveEvaluation == null) {
        break missingId;
      }

      id = R.id.llPerformanceEvaluationReport;
      LinearLayout llPerformanceEvaluationReport = ViewBindings.findChildViewById(rootView, id);
      if (llPerformanceEvaluationReport == null) {
        break missingId;
      }

      id = R.id.llStuRegExam;
      LinearLayout llStuRegExam = ViewBindings.findChildViewById(rootView, id);
      if (llStuRegExam == null) {
        break missingId;
      }

      id = R.id.llStuRegForm;
      LinearLayout llStuRegForm = ViewBindings.findChildViewById(rootView, id);
      if (llStuRegForm == null) {
        break missingId;
      }

      id = R.id.llTeacherEvaluation;
      LinearLayout llTeacherEvaluation = ViewBindings.findChildViewById(rootView, id);
      if (llTeacherEvaluation == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llTrainNotice;
      LinearLayout llTrainNotice = ViewBindings.findChildViewById(rootView, id);
      if (llTrainNotice == null) {
        break missingId;
      }

      id = R.id.llTrainppt;
      LinearLayout llTrainppt = ViewBindings.findChildViewById(rootView, id);
      if (llTrainppt == null) {
        break missingId;
      }

      id = R.id.llVideoMaterial;
      LinearLayout llVideoMaterial = ViewBindings.findChildViewById(rootView, id);
      if (llVideoMaterial == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTrainNotice;
      TextView tvTrainNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvTrainNotice == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views, so every @NonNull field is
      // filled.
      return new ActivityMineTrainFileBinding((LinearLayout) rootView, binding_includeBlueHead,
          llComprehensiveEvaluation, llPerformanceEvaluationReport, llStuRegExam, llStuRegForm,
          llTeacherEvaluation, llTitle, llTrainNotice, llTrainppt, llVideoMaterial, tvName,
          tvTrainNotice);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // layout id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
