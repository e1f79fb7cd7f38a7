/*
 * Binds the item_coal_brush_card_result layout: it inflates or receives the root FrameLayout and
 * resolves nine required children, one CardView and eight TextViews, into final public fields.
 * Both inflate methods end in bind, which checks the children in declaration order and throws on
 * the first one absent, so a built instance never holds a null reference.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * The constructor is private, so every instance comes from bind and has all nine children present.
 */
public final class ItemCoalBrushCardResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as CardView; a view of another class under this id makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull
    public final CardView historyBtn;

    @NonNull
    public final TextView txtAnswerCount;

    @NonNull
    public final TextView txtAverageScore;

    @NonNull
    public final TextView txtBrushNameResult;

    @NonNull
    public final TextView txtBuy;

    @NonNull
    public final TextView txtLastAnswerTime;

    @NonNull
    public final TextView txtMaxScore;

    @NonNull
    public final TextView txtTimeResult;

    @NonNull
    public final TextView txtValidityDateResult;

    private ItemCoalBrushCardResultBinding(@NonNull FrameLayout rootView, @NonNull CardView historyBtn, @NonNull TextView txtAnswerCount, @NonNull TextView txtAverageScore, @NonNull TextView txtBrushNameResult, @NonNull TextView txtBuy, @NonNull TextView txtLastAnswerTime, @NonNull TextView txtMaxScore, @NonNull TextView txtTimeResult, @NonNull TextView txtValidityDateResult) {
        this.rootView = rootView;
        this.historyBtn = historyBtn;
        this.txtAnswerCount = txtAnswerCount;
        this.txtAverageScore = txtAverageScore;
        this.txtBrushNameResult = txtBrushNameResult;
        this.txtBuy = txtBuy;
        this.txtLastAnswerTime = txtLastAnswerTime;
        this.txtMaxScore = txtMaxScore;
        this.txtTimeResult = txtTimeResult;
        this.txtValidityDateResult = txtValidityDateResult;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCoalBrushCardResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root, using parent only
     * for LayoutParams, then attaches manually. attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    @NonNull
    public static ItemCoalBrushCardResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coal_brush_card_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first missing child. The FrameLayout cast runs only
     * after all nine lookups pass, so a wrong root type surfaces as ClassCastException instead.
     */
    @NonNull
    public static ItemCoalBrushCardResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if txtMaxScore is absent, six lookups pass, id becomes R.id.txtMaxScore, and
        // the break sends control to the throw with that id.
        missingId: {
            id = R.id.historyBtn;
            CardView historyBtn = ViewBindings.findChildViewById(rootView, id);
            if (historyBtn == null) {
                break missingId;
            }

            id = R.id.txtAnswerCount;
            TextView txtAnswerCount = ViewBindings.findChildViewById(rootView, id);
            if (txtAnswerCount == null) {
                break missingId;
            }

            id = R.id.txtAverageScore;
            TextView txtAverageScore = ViewBindings.findChildViewById(rootView, id);
            if (txtAverageScore == null) {
                break missingId;
            }

            id = R.id.txtBrushNameResult;
            TextView txtBrushNameResult = ViewBindings.findChildViewById(rootView, id);
            if (txtBrushNameResult == null) {
                break missingId;
            }

            id = R.id.txtBuy;
            TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
            if (txtBuy == null) {
                break missingId;
            }

            id = R.id.txtLastAnswerTime;
            TextView txtLastAnswerTime = ViewBindings.findChildViewById(rootView, id);
            if (txtLastAnswerTime == null) {
                break missingId;
            }

            id = R.id.txtMaxScore;
            TextView txtMaxScore = ViewBindings.findChildViewById(rootView, id);
            if (txtMaxScore == null) {
                break missingId;
            }

            id = R.id.txtTimeResult;
            TextView txtTimeResult = ViewBindings.findChildViewById(rootView, id);
            if (txtTimeResult == null) {
                break missingId;
            }

            id = R.id.txtValidityDateResult;
            TextView txtValidityDateResult = ViewBindings.findChildViewById(rootView, id);
            if (txtValidityDateResult == null) {
                break missingId;
            }

            return new ItemCoalBrushCardResultBinding((FrameLayout) rootView, historyBtn,
                    txtAnswerCount, txtAverageScore, txtBrushNameResult, txtBuy, txtLastAnswerTime,
                    txtMaxScore, txtTimeResult, txtValidityDateResult);
        }
        // getResourceName gives a package:id/entry name, so the message identifies the missing
        // view by its layout id rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
