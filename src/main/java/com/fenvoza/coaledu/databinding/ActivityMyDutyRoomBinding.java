/*
 * Binds the activity_my_duty_room layout: a LinearLayout root with a nested header binding, two
 * RecyclerViews, a SmartRefreshLayout, a plain View, two LinearLayouts and two TextViews. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child in a
 * fixed order and builds the header's nested binding as soon as the header is found. It either
 * passes everything to the private constructor or throws a NullPointerException naming the first
 * missing id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class ActivityMyDutyRoomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Named includeBlueHead but typed IncludeSkillWhiteHeadBinding: bind looks up
     * R.id.includeBlueHead and wraps that view in IncludeSkillWhiteHeadBinding.
     */
    @NonNull
    public final IncludeSkillWhiteHeadBinding includeBlueHead;

    @NonNull
    public final LinearLayout lDutyDoctor;

    @NonNull
    public final LinearLayout llHotMore;

    /**
     * recycle and rvDoctor share the RecyclerView type and sit at constructor positions four and
     * six. Swapping those arguments would still compile but bind each field to the other list.
     */
    @NonNull
    public final RecyclerView recycle;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvDoctor;

    /**
     * Typed as plain View, so any view class carrying the statusBar id satisfies bind.
     */
    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView textDutyName;

    @NonNull
    public final TextView txtDutyTime;

    /**
     * Private, so instances come only from bind, after every argument has been checked for null.
     */
    private ActivityMyDutyRoomBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeSkillWhiteHeadBinding includeBlueHead, @NonNull LinearLayout lDutyDoctor,
            @NonNull LinearLayout llHotMore, @NonNull RecyclerView recycle,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvDoctor,
            @NonNull View statusBar, @NonNull TextView textDutyName,
            @NonNull TextView txtDutyTime) {
        this.rootView = rootView;
        this.includeBlueHead = includeBlueHead;
        this.lDutyDoctor = lDutyDoctor;
        this.llHotMore = llHotMore;
        this.recycle = recycle;
        this.refreshLayout = refreshLayout;
        this.rvDoctor = rvDoctor;
        this.statusBar = statusBar;
        this.textDutyName = textDutyName;
        this.txtDutyTime = txtDutyTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyDutyRoomBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false, so the root is left unattached and without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyDutyRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so bind always receives the layout's root. A true
        // attachToParent with a null parent fails in addView below.
        View root = inflater.inflate(R.layout.activity_my_duty_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyDutyRoomBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Every lookup breaks out of this block on null; the return inside it is the only success
        // path.
        missingId: {
            id = R.id.includeBlueHead;
            View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
            if (includeBlueHead == null) {
                break missingId;
            }
            IncludeSkillWhiteHeadBinding binding_includeBlueHead = IncludeSkillWhiteHeadBinding.bind(includeBlueHead);

            id = R.id.lDutyDoctor;
            LinearLayout lDutyDoctor = ViewBindings.findChildViewById(rootView, id);
            if (lDutyDoctor == null) {
                break missingId;
            }

            id = R.id.llHotMore;
            LinearLayout llHotMore = ViewBindings.findChildViewById(rootView, id);
            if (llHotMore == null) {
                break missingId;
            }

            id = R.id.recycle;
            RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
            if (recycle == null) {
                break missingId;
            }

            // The found view must be a SmartRefreshLayout or subclass, or the typed assignment
            // throws ClassCastException instead of the missing-view exception.
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvDoctor;
            RecyclerView rvDoctor = ViewBindings.findChildViewById(rootView, id);
            if (rvDoctor == null) {
                break missingId;
            }

            // Because the local is a plain View, this lookup can fail only when the id is absent,
            // never on a type mismatch.
            id = R.id.statusBar;
            View statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.textDutyName;
            TextView textDutyName = ViewBindings.findChildViewById(rootView, id);
            if (textDutyName == null) {
                break missingId;
            }

            id = R.id.txtDutyTime;
            TextView txtDutyTime = ViewBindings.findChildViewById(rootView, id);
            if (txtDutyTime == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all nine lookups succeed.
            return new ActivityMyDutyRoomBinding((LinearLayout) rootView,
                binding_includeBlueHead, lDutyDoctor, llHotMore, recycle, refreshLayout, rvDoctor,
                statusBar, textDutyName, txtDutyTime);
        }
        // id still holds the failed lookup's id; getResourceName converts it to its
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
