/*
 * Binds one DocumentationItem to a card with two toggle buttons and a details row; secondaryButton
 * carries the yes listeners and primaryButton the no listeners. bind fills the item's pick items
 * and options once, then sets the header, buttons and details from item.selectedAnswer and
 * item.record. Choices flow back by mutating the shared item and passing it to responseObserver,
 * or, for items with pick items, by handing it to buttonListener, which must be a
 * BehaviorChoiceListener. bind must run before any click handler, since they all read item, and
 * setOnButtonClickListener must run before a No click on an item with pick items.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pe.valbefen.BehaviorChoiceListener;
import androidx.databinding.DataBindingUtil;
import pe.dorberel.CarePlanSettings;
import pe.dorberel.StandardResponse;
import pe.stream.IteratorWrapper;
import pe.stream.Optional;
import filters.helpers.StringUtils;
import app.databinding.PrimaryActionCardBindingBase;
import pe.taltevo.ChoiceVisibilityPredicate;
import pe.taltevo.DocumentationItem;
import pe.taltevo.OptionMapper;
import pe.taltevo.RecordsViewModel;
import filters.iteration.ListSource;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import androidx.lifecycle.LifecycleOwner;
import pe.lifecycle.LiveData2;
import androidx.lifecycle.Observer;
import filters.listeners.BehaviorCardClickBinder;
import filters.listeners.BehaviorCheckedNoListener;
import filters.listeners.BehaviorCheckedYesListener;
import filters.listeners.BehaviorClickListener;
import filters.listeners.BehaviorYesClickListener;
import filters.listeners.NonEmptyResidentFilter;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionTemplate;
import app.documentation.QuestionOption;
import app.documentation.QuestionResponse;
import pe.torvoza.ResidentManager;
import pe.calnovan.AppUtils;
import pe.calnovan.Pluralizer;
import pe.view.ViewUtils2;

public class BehaviorCardView extends ConstraintLayout {

    public static final int INVALID_INDEX = 0;
    public PrimaryActionCardBindingBase binding;
    public DocumentationItem item;
    public RecordsViewModel.Callback buttonListener;
    public LiveData2<DocumentationItem> responseData = new LiveData2<>();
    public LiveData<DocumentationItem> secondaryResponse;
    /**
     * Local changes to the item go through this observer, the same one that watches
     * secondaryResponse.
     */
    public Observer<DocumentationItem> responseObserver = new BehaviorCardClickBinder(this);
    public MaterialButton.OnCheckedChangeListener yesCheckedListener = new BehaviorCheckedYesListener(this);
    public MaterialButton.OnCheckedChangeListener noCheckedListener = new BehaviorCheckedNoListener(this);
    public View.OnClickListener yesClickListener = new BehaviorYesClickListener(this);
    public View.OnClickListener noClickListener = this::onResponseClick;

    public BehaviorCardView(Context context) {
        this(context, null);
    }

    public BehaviorCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BehaviorCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (PrimaryActionCardBindingBase) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_behavior_card, this, true);
        binding.secondaryButton.addOnCheckedChangeListener(yesCheckedListener);
        binding.primaryButton.addOnCheckedChangeListener(noCheckedListener);

        ViewUtils2.setClickListener(binding.secondaryButton, yesClickListener);
        ViewUtils2.setClickListener(binding.primaryButton, noClickListener);
        ViewUtils2.setClickListener(binding.rootLayout, new BehaviorClickListener(this));
    }

    /**
     * Picks the title by sortOrder: 1 is the observed question, 2 the intervention question, and
     * any other order an empty title.
     */
    private String getDefaultQuestionTitle() {
        if (item.sortOrder == 1) {
            return getContext().getString(R.string.behavior_question_observed);
        } else if (item.sortOrder == 2) {
            String name = ResidentManager.INSTANCE.getProfile().getInterventionLabel();
            name = Pluralizer.normalizeCase(name);
            // The article comes from the first letter of the normalized label: a label starting
            // with "e" gives "an", one starting with "b" gives "a", and an empty label gives "a"
            // because the substring is then skipped.
            boolean aboutBeAWord = !TextUtils.isEmpty(name) && "aeiou".contains(name.toLowerCase(Locale.ENGLISH).substring(0, 1));
            return getContext().getString(R.string.behavior_question_intervention,
                    aboutBeAWord ? "an" : "a", name);
        } else {
            return "";
        }
    }

    public void onResponseClick(View view) {
        //if unchecking do nothing
        if (!binding.primaryButton.isChecked()) return;

        // The two answers are exclusive, so choosing No unchecks Yes before acting.
        binding.secondaryButton.setChecked(false);

        // With pick items the choice is delegated: the entry gets its default title and the
        // listener receives NO with the item. The cast throws ClassCastException if the listener
        // is not a BehaviorChoiceListener.
        if (item.hasPickItems()) {
            item.entry.setQuestionText(getDefaultQuestionTitle());
            BehaviorChoiceListener listener = (BehaviorChoiceListener) buttonListener;
            listener.onBehaviorChoice(RecordsViewModel.YesNo.NO, item);
        } else {
            // Otherwise the answer comes from the first option accepted by NonEmptyResidentFilter.
            // A null value stops the click and leaves the item unchanged.
            FilterIterator optionIterator = new FilterIterator<>(IteratorWrapper.wrap(item.getOptions()).iterator, NonEmptyResidentFilter.INSTANCE);
            Optional optOption;
            if (optionIterator.hasNext()) {
                optOption = new Optional<>(optionIterator.next());
            } else {
                optOption = Optional.EMPTY;
            }
            Object value = optOption.value;

            if (value == null) return;

            AnswerOption option = (AnswerOption) value;
            // The response stores the option's description and value under the item's entry id,
            // and the item is marked NO before the observer sees it.
            QuestionResponse questionResponse = new QuestionResponse(item.getEntryId());
            questionResponse.setSelectedDescription(option.getDescription());
            questionResponse.setSelectedValue(option.getValue());
            item.selectedAnswer = RecordsViewModel.YesNo.NO;
            item.record = questionResponse;
            responseObserver.onChanged(item);
        }
    }

    /**
     * Called with the answer just toggled. Picking the current answer again clears it; picking
     * while nothing is selected only notifies the observer; switching straight from one answer to
     * the other does nothing here.
     */
    public final void applyResponse(RecordsViewModel.YesNo response) {
        if (response == item.selectedAnswer) {
            item.selectedAnswer = null;
            // With no record there is nothing to undo, so the observer is not told.
            if (item.record == null) return;

            // Clears the record and each option's sub-option selection, so no earlier sub-choice
            // stays attached to the options.
            item.resetRecord(null);
            IteratorWrapper options = IteratorWrapper.wrap(item.getOptions());
            while (options.iterator.hasNext()) {
                ((AnswerOption) options.iterator.next()).clearSubOptionSelection();
            }
            responseObserver.onChanged(item);
        } else if (item.selectedAnswer == null) {
            responseObserver.onChanged(item);
        }
    }

    /** bind under the name the behavior card list uses. */
    public LiveData<DocumentationItem> bindOptions(DocumentationItem item, List<StandardResponse> responseList) {
        return bind(item, responseList);
    }

    public LiveData<DocumentationItem> bind(DocumentationItem item, List<StandardResponse> responseList) {
        this.item = item;
        // pickItems is filled only while it is empty, so binding the same item again adds no
        // duplicate responses or options.
        if (item.pickItems.isEmpty()) {
            ListSource source = StringUtils.iterate(responseList, responseList);
            // Only responses that pass ChoiceVisibilityPredicate for this item are kept.
            FilterIterator visibleIterator = new FilterIterator<>(source, new ChoiceVisibilityPredicate(item));
            ArrayList visibleResponses = new ArrayList<>();
            while (visibleIterator.hasNext()) {
                visibleResponses.add(visibleIterator.next());
            }
            item.pickItems.addAll(visibleResponses);
            // Each kept response is turned into an AnswerOption by OptionMapper and added to the
            // item's entry.
            MapIterator optionIterator = new MapIterator<>(IteratorWrapper.wrap(item.pickItems).iterator, OptionMapper.instance);
            QuestionTemplate entry = item.entry;
            while (optionIterator.hasNext()) {
                entry.addOption((AnswerOption) optionIterator.next());
            }
        }
        // For example, sortOrder 3 has an empty title, so the header is just "3. ".
        binding.headerText.setText(this.item.sortOrder + ". " + getDefaultQuestionTitle());
        updateButtons();
        updateDetails();
        return responseData;
    }

    /**
     * Chooses the details row from the record and the answer: no record hides it, NO shows the
     * saved option text, and YES shows a summary and a count only when multi options were saved.
     */
    public final void updateDetails() {
        QuestionResponse questionResponse = item.record;

        if (questionResponse == null) {
            binding.rootLayout.setVisibility(GONE);
        } else if (item.selectedAnswer == RecordsViewModel.YesNo.YES) {
            // A YES without saved multi options leaves the row untouched, so its visibility stays
            // whatever it was before.
            if (AppUtils.isNullOrEmpty(questionResponse.getMultiOptions())) {
                //Nothing Saved
            } else {
                binding.rootLayout.setVisibility(VISIBLE);
                if (item.sortOrder == 1) {
                    binding.valueText.setText(R.string.behavior_question_behavior_observed);
                } else if (item.sortOrder == 2) {
                    String name = ResidentManager.INSTANCE.getProfile().getInterventionLabel();
                    String capitalizedName;
                    if (TextUtils.isEmpty(name)) {
                        capitalizedName = "";
                    } else {
                        String normalizedName = Pluralizer.normalizeCase(name);
                        // The first character is upper-cased with the English locale, and the rest
                        // is kept as normalized.
                        capitalizedName = normalizedName.substring(0, 1).toUpperCase(Locale.ENGLISH) + normalizedName.substring(1);
                    }
                    binding.valueText.setText(getContext().getString(R.string.behavior_question_intervention_attempted, capitalizedName));
                }

                // The count depends on the visit's tracking level. DETAILED adds up sub-options,
                // so two options holding 3 and 2 sub-options show "5"; CATEGORY shows the number
                // of options, here "2"; any other level leaves labelText unchanged.
                int selectedCardCount = 0;
                if (ResidentManager.INSTANCE.filterState.visit.getServiceConfiguration().getTrackingLevel() == CarePlanSettings.TrackingLevel.DETAILED) {
                    for (QuestionOption option : questionResponse.getMultiOptions()) {
                        if (!AppUtils.isNullOrEmpty(option.getSubOptions()))
                            selectedCardCount += option.getSubOptions().size();
                    }
                    binding.labelText.setText(String.valueOf(selectedCardCount));
                } else if (ResidentManager.INSTANCE.filterState.visit.getServiceConfiguration().getTrackingLevel() == CarePlanSettings.TrackingLevel.CATEGORY) {
                    binding.labelText.setText(String.valueOf(questionResponse.getMultiOptions().size()));
                }
            }
        } else if (item.selectedAnswer == RecordsViewModel.YesNo.NO) {
            binding.rootLayout.setVisibility(VISIBLE);
            binding.valueText.setText(R.string.behavior_question_response_title);
            binding.labelText.setText(questionResponse.getOptionText());
        }
        // The chevron shows only on a visible row, and then only for YES, or for NO on an item
        // with pick items.
        boolean navIconVisible = binding.rootLayout.getVisibility() == VISIBLE &&
                (item.selectedAnswer == RecordsViewModel.YesNo.NO && item.hasPickItems()
                        || item.selectedAnswer == RecordsViewModel.YesNo.YES);
        binding.iconImage.setVisibility(navIconVisible ? VISIBLE : GONE);
    }

    public final void updateButtons() {
        // Each button is set only when it disagrees with the item's answer, so rebinding an
        // unchanged answer makes no setChecked call; a null answer unchecks both buttons.
        boolean checkYes = item.selectedAnswer == RecordsViewModel.YesNo.YES;
        boolean checkNo = item.selectedAnswer == RecordsViewModel.YesNo.NO;
        if (checkYes != binding.secondaryButton.isChecked()) {
            binding.secondaryButton.setChecked(checkYes);
        }
        if (checkNo != binding.primaryButton.isChecked()) {
            binding.primaryButton.setChecked(checkNo);
        }
    }


    public void setOnButtonClickListener(RecordsViewModel.Callback l) {
        buttonListener = l;
    }

    public void setSecondaryResponseLiveData(LifecycleOwner owner, LiveData<DocumentationItem> liveData) {
        // Only the first LiveData is observed. Later calls, even with another owner, are ignored,
        // so responseObserver is never registered twice through this method.
        if (secondaryResponse == null) {
            secondaryResponse = liveData;
            secondaryResponse.observe(owner, responseObserver);
        }
    }
}
