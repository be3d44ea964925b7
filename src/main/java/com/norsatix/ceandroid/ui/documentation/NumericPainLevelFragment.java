/*
 * Numeric pain level page. onCreate captures the starting answer from the activity-scoped
 * PainLevelViewModel; onCreateView builds a pain level question with a numeric control, prefills
 * it when the current scale is numeric and binds it to the keyboard, whose answer LiveData
 * NumericPainSelectionObserver watches. The next button starts hidden and goes to
 * NumericPainConfirmListener. isBackAllowed compares the starting answer with currentAnswer and
 * shows a discard dialog when they differ.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.Collections;

import pe.solrovan.KeyboardButtonBinding;
import pe.ralvolor.ControlType;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.NumericPainCancelListener;
import pe.valbefen.NumericPainConfirmListener;
import pe.valbefen.NumericPainSelectionObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import app.documentation.QuestionResponse;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import pe.view.ViewUtils2;
import pe.taltevo.DocumentationItem;
import pe.taltevo.PainLevelViewModel;

public class NumericPainLevelFragment extends CEBaseFragment {
    public PainLevelViewModel viewModel;
    public KeyboardButtonBinding binding;
    public QuestionTemplate painLevelQuestion;
    public QuestionResponse initialAnswer;
    public QuestionResponse savedAnswer;
    public QuestionResponse currentAnswer;

    /**
     * While false, isBackAllowed reports no change and skips the comparison.
     */
    public boolean initialized;

    public Observer<DocumentationItem> answerObserver = new NumericPainSelectionObserver(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(activity).get(PainLevelViewModel.class);

        // Read once at creation; later values of recordLiveData do not replace it.
        initialAnswer = viewModel.recordLiveData.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_numeric_pain_level, container, false);

        // The question has id 0 and no answer options.
        painLevelQuestion = new QuestionTemplate(0, getString(R.string.rate_numeric_pain_level_title), Collections.emptyList());
        painLevelQuestion.setQuestionType(QuestionType.PAIN_LEVEL);

        DocumentationItem item = new DocumentationItem(painLevelQuestion, ControlType.PAIN_NUMERIC);
        // The prefill applies only when the stored scale is numeric; with any other scale the item
        // starts without a value.
        if (viewModel.painScale == ControlType.PAIN_NUMERIC) {
            if (initialAnswer != null) {
                item.numericValue = initialAnswer.getValueInteger();
            }
        }
        // bind the item to the keyboard and observe its answers
        binding.keyboard.bindQuestionItem(this, item).observe(this, answerObserver);

        ControlType painControl = viewModel.painScale;
        if (painControl == ControlType.PAIN_NUMERIC || painControl == ControlType.UNKNOWN) {
            // inputProvider can be null, so clearing is skipped then; the same clear runs when the
            // page later becomes visible.
            if (binding.keyboard.inputProvider != null) {
                // clear out any previous entries
                binding.keyboard.inputProvider.clear();
            }
        }

        binding.nextButton.setIconResource(R.drawable.ic_arrow_forward);
        ViewUtils2.setClickListener(binding.nextButton, new NumericPainConfirmListener(this));
        binding.nextButton.setVisibility(View.GONE);

        return binding.getRoot();
    }

    @Override
    public boolean isBackAllowed() {
        if (!initialized) {
            return false;
        }

        // Starts as changed; only the numeric and unknown scales can turn it off, so with the
        // PAINAD scale leaving this page always asks.
        boolean changed = true;

        ControlType control = viewModel.painScale;
        if (control == ControlType.UNKNOWN || control == ControlType.PAIN_NUMERIC) {
            // Same object or no current answer means no change; a missing initial answer with a
            // current one stays changed; otherwise the integers are compared, for example 4
            // against 6 counts as changed.
            if (initialAnswer == currentAnswer || currentAnswer == null) {
                changed = false;
            } else if (initialAnswer != null) {
                changed = !initialAnswer.getValueInteger().equals(
                        currentAnswer.getValueInteger());
            }
        }

        // Discard goes to NumericPainCancelListener and cancel has no listener; true is returned
        // once the dialog is shown.
        if (changed) {
            activity.showAlertDialog(getContext(),
                    getString(R.string.documentation_pain_level_unsaved_changes_dialog_title),
                    getString(R.string.documentation_pain_level_unsaved_changes_dialog_message),
                    getString(R.string.documentation_pain_level_unsaved_changes_dialog_discard),
                    getString(R.string.cancel), new NumericPainCancelListener(this), null).show();

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Clears keyboard entries when the pager makes this page visible while the fragment is
        // resumed.
        if (isVisibleToUser && isResumed()) {
            if (binding.keyboard.inputProvider != null) {
                // clear out any previous entries
                binding.keyboard.inputProvider.clear();
            }
        }
    }
}
