/*
 * Wraps an inflated item_coal_brush_card_info layout in an object that holds a typed reference to
 * each of its twenty-two required child views, plus the root FrameLayout. Callers either use one
 * of the two inflate methods, which both end in bind, or pass an already inflated view straight to
 * bind. bind looks up every child by id in a fixed order and throws as soon as one is absent, so
 * an instance only exists once every reference has been found. All fields are final, so after
 * construction the object only hands out views.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot; the constructor is private, so bind is the only way to obtain an instance.
 */
public final class ItemCoalBrushCardInfoBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which narrows the return type to FrameLayout; it
     * is the very object bind received, cast rather than looked up.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as CardView: if the view carrying this id is some other class, the assignment in bind
     * fails with ClassCastException instead of taking the missing-view path.
     */
    @NonNull
    public final CardView historyBtn;

    @NonNull
    public final LinearLayout lBrushInfo;

    @NonNull
    public final LinearLayout lResultInfo;

    @NonNull
    public final LinearLayout priceLayout;

    /**
     * textView through textView5 are bound and checked exactly like the txt fields, so each must
     * exist in the layout even if callers never touch it; removing one makes bind throw.
     */
    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView txtAverageScore;

    @NonNull
    public final TextView txtBrushName;

    @NonNull
    public final TextView txtBuy;

    @NonNull
    public final TextView txtCanUseQuestionCount;

    @NonNull
    public final TextView txtOriginalPrice;

    @NonNull
    public final TextView txtQuestionTotal;

    @NonNull
    public final TextView txtSellPrice;

    @NonNull
    public final TextView txtStudyCount;

    @NonNull
    public final TextView txtStudyMemberCount;

    @NonNull
    public final TextView txtTag;

    @NonNull
    public final TextView txtTime;

    @NonNull
    public final TextView txtTotalScore;

    @NonNull
    public final TextView txtValidityDate;

    private ItemCoalBrushCardInfoBinding(@NonNull FrameLayout rootView, @NonNull CardView historyBtn, @NonNull LinearLayout lBrushInfo, @NonNull LinearLayout lResultInfo, @NonNull LinearLayout priceLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView txtAverageScore, @NonNull TextView txtBrushName, @NonNull TextView txtBuy, @NonNull TextView txtCanUseQuestionCount, @NonNull TextView txtOriginalPrice, @NonNull TextView txtQuestionTotal, @NonNull TextView txtSellPrice, @NonNull TextView txtStudyCount, @NonNull TextView txtStudyMemberCount, @NonNull TextView txtTag, @NonNull TextView txtTime, @NonNull TextView txtTotalScore, @NonNull TextView txtValidityDate) {
        this.rootView = rootView;
        this.historyBtn = historyBtn;
        this.lBrushInfo = lBrushInfo;
        this.lResultInfo = lResultInfo;
        this.priceLayout = priceLayout;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.txtAverageScore = txtAverageScore;
        this.txtBrushName = txtBrushName;
        this.txtBuy = txtBuy;
        this.txtCanUseQuestionCount = txtCanUseQuestionCount;
        this.txtOriginalPrice = txtOriginalPrice;
        this.txtQuestionTotal = txtQuestionTotal;
        this.txtSellPrice = txtSellPrice;
        this.txtStudyCount = txtStudyCount;
        this.txtStudyMemberCount = txtStudyMemberCount;
        this.txtTag = txtTag;
        this.txtTime = txtTime;
        this.txtTotalScore = txtTotalScore;
        this.txtValidityDate = txtValidityDate;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the XML root get no LayoutParams from
     * a container and the view is left detached; use the three-argument form when the parent is
     * known.
     */
    @NonNull
    public static ItemCoalBrushCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Hands parent to the inflater only so it can build matching LayoutParams, always with
     * attachToRoot false, and adds the view itself when asked. With attachToRoot true the inflater
     * would return the parent, not the layout root that bind needs. Passing attachToParent true
     * with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ItemCoalBrushCardInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_coal_brush_card_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing the view stays attached to parent
        // when the exception escapes.
        return bind(root);
    }

    /**
     * Reports a missing child by throwing NullPointerException, never by returning null. A root
     * that is not a FrameLayout throws ClassCastException, but only after all twenty-two lookups
     * have succeeded.
     */
    @NonNull
    public static ItemCoalBrushCardInfoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Example: if the layout lacks txtBuy, the first eleven lookups succeed, id is set to
        // R.id.txtBuy, that lookup returns null, and the break skips the return so the message is
        // built from that id.
        missingId: {
            id = R.id.historyBtn;
            // ViewBindings.findChildViewById searches the descendants of rootView but never
            // matches rootView itself, so an id placed on the root would not satisfy any of these
            // checks.
            CardView historyBtn = ViewBindings.findChildViewById(rootView, id);
            if (historyBtn == null) {
                break missingId;
            }

            id = R.id.lBrushInfo;
            LinearLayout lBrushInfo = ViewBindings.findChildViewById(rootView, id);
            if (lBrushInfo == null) {
                break missingId;
            }

            id = R.id.lResultInfo;
            LinearLayout lResultInfo = ViewBindings.findChildViewById(rootView, id);
            if (lResultInfo == null) {
                break missingId;
            }

            id = R.id.priceLayout;
            LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
            if (priceLayout == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(rootView, id);
            if (textView5 == null) {
                break missingId;
            }

            id = R.id.txtAverageScore;
            TextView txtAverageScore = ViewBindings.findChildViewById(rootView, id);
            if (txtAverageScore == null) {
                break missingId;
            }

            id = R.id.txtBrushName;
            TextView txtBrushName = ViewBindings.findChildViewById(rootView, id);
            if (txtBrushName == null) {
                break missingId;
            }

            id = R.id.txtBuy;
            TextView txtBuy = ViewBindings.findChildViewById(rootView, id);
            if (txtBuy == null) {
                break missingId;
            }

            id = R.id.txtCanUseQuestionCount;
            TextView txtCanUseQuestionCount = ViewBindings.findChildViewById(rootView, id);
            if (txtCanUseQuestionCount == null) {
                break missingId;
            }

            id = R.id.txtOriginalPrice;
            TextView txtOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtOriginalPrice == null) {
                break missingId;
            }

            id = R.id.txtQuestionTotal;
            TextView txtQuestionTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtQuestionTotal == null) {
                break missingId;
            }

            id = R.id.txtSellPrice;
            TextView txtSellPrice = ViewBindings.findChildViewById(rootView, id);
            if (txtSellPrice == null) {
                break missingId;
            }

            id = R.id.txtStudyCount;
            TextView txtStudyCount = ViewBindings.findChildViewById(rootView, id);
            if (txtStudyCount == null) {
                break missingId;
            }

            id = R.id.txtStudyMemberCount;
            TextView txtStudyMemberCount = ViewBindings.findChildViewById(rootView, id);
            if (txtStudyMemberCount == null) {
                break missingId;
            }

            id = R.id.txtTag;
            TextView txtTag = ViewBindings.findChildViewById(rootView, id);
            if (txtTag == null) {
                break missingId;
            }

            id = R.id.txtTime;
            TextView txtTime = ViewBindings.findChildViewById(rootView, id);
            if (txtTime == null) {
                break missingId;
            }

            id = R.id.txtTotalScore;
            TextView txtTotalScore = ViewBindings.findChildViewById(rootView, id);
            if (txtTotalScore == null) {
                break missingId;
            }

            id = R.id.txtValidityDate;
            TextView txtValidityDate = ViewBindings.findChildViewById(rootView, id);
            if (txtValidityDate == null) {
                break missingId;
            }

            return new ItemCoalBrushCardInfoBinding((FrameLayout) rootView, historyBtn, lBrushInfo,
                    lResultInfo, priceLayout, textView, textView2, textView3, textView4, textView5,
                    txtAverageScore, txtBrushName, txtBuy, txtCanUseQuestionCount, txtOriginalPrice,
                    txtQuestionTotal, txtSellPrice, txtStudyCount, txtStudyMemberCount, txtTag,
                    txtTime, txtTotalScore, txtValidityDate);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry
        // for the message. id is always assigned here because every lookup sets it before the
        // break can run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
