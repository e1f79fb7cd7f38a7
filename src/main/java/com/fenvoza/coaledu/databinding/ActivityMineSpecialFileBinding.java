/*
 * Gives typed access to the views of the activity_mine_special_file layout: a blue header binding,
 * eight LinearLayout entries and two TextViews. Both inflate overloads end in bind, which searches
 * for each child by id in declaration order and stops at the first one missing, throwing with its
 * resource name. Only when all eleven lookups succeed does bind call the private constructor, so
 * every field of a returned instance is non-null. The class stores references only and sets no
 * text or listeners.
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

/**
 * 专属材料
 */
public final class ActivityMineSpecialFileBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the view it receives, so the layout root must be a
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Nested binding for the included header, built from the view under R.id.includeBlueHead.
     */
    @NonNull
    public final IncludeBlueHeadBinding includeBlueHead;

    /**
     * The eight LinearLayout fields from here through llVideoMaterial are looked up by ids that
     * must match these names exactly, including casing such as llPPT and llSStatistic.
     */
    @NonNull
    public final LinearLayout llComprehensiveEvaluation;

    @NonNull
    public final LinearLayout llPPT;

    @NonNull
    public final LinearLayout llPerformanceEvaluationReport;

    @NonNull
    public final LinearLayout llSStatistic;

    @NonNull
    public final LinearLayout llTeacherEvaluation;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final LinearLayout llTrainNotice;

    @NonNull
    public final LinearLayout llVideoMaterial;

    /**
     * tvName and tvTrainNotice keep the layout's initial text until a caller changes it.
     */
    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTrainNotice;

    /**
     * Private; bind is the only caller, and it supplies each view only after its null check.
     */
    private ActivityMineSpecialFileBinding(@NonNull LinearLayout rootView,
        @NonNull IncludeBlueHeadBinding includeBlueHead,
        @NonNull LinearLayout llComprehensiveEvaluation, @NonNull LinearLayout llPPT,
        @NonNull LinearLayout llPerformanceEvaluationReport, @NonNull LinearLayout llSStatistic,
        @NonNull LinearLayout llTeacherEvaluation, @NonNull LinearLayout llTitle,
        @NonNull LinearLayout llTrainNotice, @NonNull LinearLayout llVideoMaterial,
        @NonNull TextView tvName, @NonNull TextView tvTrainNotice) {
        this.rootView = rootView;
        this.includeBlueHead = includeBlueHead;
        this.llComprehensiveEvaluation = llComprehensiveEvaluation;
        this.llPPT = llPPT;
        this.llPerformanceEvaluationReport = llPerformanceEvaluationReport;
        this.llSStatistic = llSStatistic;
        this.llTeacherEvaluation = llTeacherEvaluation;
        this.llTitle = llTitle;
        this.llTrainNotice = llTrainNotice;
        this.llVideoMaterial = llVideoMaterial;
        this.tvName = tvName;
        this.tvTrainNotice = tvTrainNotice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineSpecialFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineSpecialFileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; attachToParent alone decides whether addView runs
        // below.
        View root = inflater.inflate(R.layout.activity_mine_special_file, parent, false);
        // Needs a non-null parent when the flag is true, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMineSpecialFileBinding bind(@NonNull View rootView) {
        int id;
        // Every lookup stores its id before searching, so breaking out of this labeled block
        // leaves id naming the view that was not found.
        missingId: {
            id = R.id.includeBlueHead;
            View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
            if (includeBlueHead == null) {
                break missingId;
            }
            // The header's own bind runs first; a view missing inside the header fails there
            // before any lookup below.
            IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

            id = R.id.llComprehensiveEvaluation;
            LinearLayout llComprehensiveEvaluation = ViewBindings.findChildViewById(rootView, id);
            if (llComprehensiveEvaluation == null) {
                break missingId;
            }

            id = R.id.llPPT;
            LinearLayout llPPT = ViewBindings.findChildViewById(rootView, id);
            if (llPPT == null) {
                break missingId;
            }

            id = R.id.llPerformanceEvaluationReport;
            LinearLayout llPerformanceEvaluationReport = ViewBindings.findChildViewById(rootView, id);
            if (llPerformanceEvaluationReport == null) {
                break missingId;
            }

            id = R.id.llSStatistic;
            LinearLayout llSStatistic = ViewBindings.findChildViewById(rootView, id);
            if (llSStatistic == null) {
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

            // Lookups follow field order, so if both llTrainNotice and tvTrainNotice are missing,
            // only llTrainNotice is reported.
            id = R.id.llTrainNotice;
            LinearLayout llTrainNotice = ViewBindings.findChildViewById(rootView, id);
            if (llTrainNotice == null) {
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

            // Reached only after all eleven lookups succeed. Eight arguments share the
            // LinearLayout type and two share TextView, so this order must match the constructor's
            // parameters; a swap would compile but bind the wrong views.
            return new ActivityMineSpecialFileBinding((LinearLayout) rootView, binding_includeBlueHead,
                llComprehensiveEvaluation, llPPT, llPerformanceEvaluationReport, llSStatistic,
                llTeacherEvaluation, llTitle, llTrainNotice, llVideoMaterial, tvName,
                tvTrainNotice);
        }
        // Example: if llTitle is absent, the six lookups before it have succeeded, id holds
        // R.id.llTitle, and the message ends with its resource name; the four views after it are
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
