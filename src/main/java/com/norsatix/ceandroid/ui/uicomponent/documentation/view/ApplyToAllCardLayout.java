/*
 * Builds a question card from one inflated layout: a title, an optional pick-list header, an
 * options list and a slot for an input view. The constructor reads a title from styled attributes,
 * inflates the layout onto itself and then looks up its parts. From then on, addView sends any
 * later children into the input container. Selections that reach either observer go through
 * setSelectedQuestionResponse, which writes the response and its option value onto questionItem
 * and publishes that item on responseData. questionItem has to be assigned before a non-null
 * selection arrives.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.taltevo.DocumentationItem;
import pe.a9.QuestionItemView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import pe.ralvolor.OptionListAdapter;
import app.documentation.QuestionResponse;
import pe.resources.ResourceStyleables;
import pe.view.ViewUtils2;

/**
 * A {@link ViewGroup} that orders a question related components to be rendered consistently.
 */
public class ApplyToAllCardLayout extends RelativeLayout implements OptionListAdapter.SelectionListener {
    public RecyclerView optionsList;
    public PccTextView titleView;
    public PccTextView pickListHeader;
    public ViewGroup inputContainer;
    /**
     * Written and published by setSelectedQuestionResponse. Nothing in this class assigns it, so
     * it must be set from outside before the observers fire.
     */
    public DocumentationItem questionItem;
    public QuestionItemView inputView;
    /**
     * Receives questionItem each time a selection is accepted. Its current value also decides
     * whether a null selection is passed on.
     */
    public MutableLiveData<DocumentationItem> responseData = new MutableLiveData<>();
    /**
     * This observer and optionsObserver both call the same handler, so input from the input view
     * and a pick from the options list are treated the same way.
     */
    public Observer<QuestionResponse> inputObserver = this::setSelectedQuestionResponse;
    public OptionListAdapter optionsAdapter;
    public Observer<QuestionResponse> optionsObserver = this::setSelectedQuestionResponse;

    public ApplyToAllCardLayout(Context context) {
        this(context, null);
    }

    public ApplyToAllCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ApplyToAllCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String questionTitle;
        // Only index 0 of the styleable is read, as the question title. The array is recycled in
        // finally, so it is returned even if getString throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.DocumentationCardLayout, defStyleAttr, 0);
        try {
            questionTitle = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }

        // Inflation attaches to this view while inputContainer is still null, so the overridden
        // addView places the layout's own children on this view.
        LayoutInflater.from(context).inflate(R.layout.view_apply_to_all_card_layout, this, true);
        optionsList = findViewById(R.id.recycler_view_options);
        titleView = findViewById(R.id.text_question);
        pickListHeader = findViewById(R.id.pick_list_header);
        inputContainer = findViewById(R.id.view_item_container);

        // The title is applied only after inflation, because titleView exists only once
        // findViewById has run.
        if (questionTitle != null) {
            setQuestionTitle(questionTitle);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
            if (inputContainer == null) {
                super.addView(child, index, params);
                return;
            }

            // After inflation, added children go into inputContainer. A null child hides the
            // container instead of being added.
            if (child != null) {
                inputContainer.setVisibility(View.VISIBLE);
                // The caller's index and layout params are passed through unchanged, so an index
                // of -1 appends the child at the end of inputContainer.
                inputContainer.addView(child, index, params);
            } else {
                inputContainer.setVisibility(GONE);
            }
    }

    public void setQuestionTitle(int resId) {
        titleView.setText(resId);
    }

    public void setQuestionTitle(String text) {
        titleView.setText(text);
    }

    public void setQuestionPickListHeader(String text) {
        pickListHeader.setText(text);
        // A null or empty header hides the view so it takes no space; for example "" gives GONE
        // and any non-empty text gives VISIBLE.
        boolean isVisible = !TextUtils.isEmpty(text);
        pickListHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    private void setSelectedQuestionResponse(QuestionResponse selectedResponse) {
        // A null selection is passed on only when responseData.getValue() is non-null and its
        // response is non-null; otherwise nothing changes.
        if (selectedResponse != null || ( responseData.getValue() != null && responseData.getValue().record != null)) {
            // The record is replaced even when the selection is null. In that case selectedAnswer
            // is cleared too, so no earlier answer is left behind.
            questionItem.record = selectedResponse;
            if (selectedResponse == null) {
                questionItem.selectedAnswer = null;
            }
            // numericValue follows the response: a response whose option value is 3 stores 3, and
            // a null response stores null.
            questionItem.numericValue = selectedResponse != null
                    ? selectedResponse.getOptionValue()
                    : null;
            // setValue has to run on the main thread, as LiveData requires. Observers receive the
            // same questionItem instance on every call.
            responseData.setValue(questionItem);
        }
    }

    @Override
    public void onSelected() {
        // Called back by the options adapter after a pick. It hides the keyboard and clears focus
        // inside this card.
        ViewUtils2.hideKeyboard(getContext());
        ViewUtils2.clearFocus(this);
    }
}
