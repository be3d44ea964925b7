/*
 * Renders one documentation question as a card, either for answering it (bindQuestionItem) or for
 * showing a recorded answer (setQuestionItemViewModel). To answer, the card builds an input view
 * in itemContainer when the control type has one. It also builds a standard-response pick list,
 * placed above or below depending on the type, and an options list, and wires each of them to an
 * observer bound to a lifecycle. Responses are stored on questionItem and published through
 * questionItemLiveData by setSelectedResponse. bindQuestionItem returns that LiveData.
 * resolveResponse picks between lastResponse, pendingResponse and currentResponse.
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

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import pe.jalnenor.ConstraintOptionAltBindingBase;
import pe.jalnenor.MultiResponsesBindingBase;
import pe.jalnenor.OptionItemBinding;
import pe.dorberel.StandardResponse;
import pe.taltevo.DocumentationItem;
import pe.a9.DocumentationCardCollapseListener;
import pe.a9.DocumentationCardExpandListener;
import pe.a9.DocumentationCardFocusObserver;
import pe.a9.DocumentationCardInputObserver;
import pe.a9.DocumentationCardValueObserver;
import pe.a9.DocumentationItemMapper;
import pe.a9.ItemListMapper;
import pe.a9.QuestionItemFilter;
import pe.a9.QuestionItemView;
import pe.a9.SelectedItemFilter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import pe.ralvolor.ControlType;
import pe.ralvolor.MealConsumption;
import pe.ralvolor.MultiSelectAdapter;
import pe.ralvolor.OptionListAdapter;
import pe.ralvolor.PainScale;
import pe.ralvolor.ResponseAdapter;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import filters.listeners.ResidentRecord;
import pe.torvoza.ResidentManager;
import app.documentation.QuestionResponse;
import app.documentation.ResponseGroup;
import pe.resources.ResourceStyleables;
import pe.calnovan.AppUtils;
import pe.view.ViewUtils2;

/**
 * A {@link ViewGroup} that orders a question related components to be rendered consistently.
 */
public class DocumentationCardLayout extends RelativeLayout implements OptionListAdapter.SelectionListener {

    public static final int DEFAULT_INDEX = 0;

    public PccTextView questionText;
    public PccTextView methodResponseText;
    public PccTextView pickListHeader;
    public PccTextView secondaryQuestionText;

    public ViewGroup itemContainer;
    public RecyclerView optionsRecyclerView;
    public ViewGroup expandStdResponseTop;
    public ViewGroup expandStdResponseBottom;
    public ViewGroup expandStdResponseCaptionTop;
    public ViewGroup expandStdResponseCaptionBottom;
    public RecyclerView standardResponseListTop;
    public RecyclerView standardResponseListBottom;

    public DocumentationItem questionItem;
    public QuestionItemView inputProvider;

    public ViewGroup methodAndPickListLayout;

    /**
     * optionAdapter lists the question's own options. responseAdapter lists the care plan's
     * standard responses, and it stays null when there are none; later steps check for that null.
     */
    public OptionListAdapter optionAdapter;
    public OptionListAdapter responseAdapter;

    /**
     * Starts as UNKNOWN and is overwritten with item.painType by both binding methods.
     */
    public ControlType questionType = ControlType.UNKNOWN;
    /**
     * Read by resolveResponse in this order: pendingResponse first, then lastResponse, then
     * currentResponse.
     */
    public QuestionResponse lastResponse;
    public QuestionResponse pendingResponse;
    public QuestionResponse currentResponse;

    /**
     * Each observer is built around this card. inputListener watches the input view,
     * optionListener the options adapter, and standardResponseListener the standard-response
     * adapter.
     */
    public final Observer<QuestionResponse> inputListener = new DocumentationCardFocusObserver(this);
    public final Observer<QuestionResponse> optionListener = new DocumentationCardValueObserver(this);
    public final Observer<QuestionResponse> standardResponseListener = new DocumentationCardInputObserver(this);
    /**
     * Returned by bindQuestionItem and published by setSelectedResponse. Its current value also
     * decides whether a null response is passed on.
     */
    public MutableLiveData<DocumentationItem> questionItemLiveData = new MutableLiveData<>();

    public DocumentationCardLayout(Context context) {
        this(context, null);
    }

    public DocumentationCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DocumentationCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        String questionTitle;
        // Shares the DocumentationCardLayout styleable and reads only index 0, as the title. The
        // typed array is recycled in finally even if getString throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, ResourceStyleables.DocumentationCardLayout, defStyleAttr, 0);
        try {
            questionTitle = typedArray.getString(0);
        } finally {
            typedArray.recycle();
        }

        // Inflated with attachToRoot true while itemContainer is still null, so the layout's own
        // children land on this view through the fallback branch of addView.
        LayoutInflater.from(context).inflate(R.layout.view_documentation_card_layout, this, true);

        methodAndPickListLayout = findViewById(R.id.method_and_pick_list_layout);

        optionsRecyclerView = findViewById(R.id.recycler_view_options);
        questionText = findViewById(R.id.text_question);
        pickListHeader = findViewById(R.id.pick_list_header);
        methodResponseText = findViewById(R.id.text_method_response);
        secondaryQuestionText = findViewById(R.id.text_secondary_question);

        itemContainer = findViewById(R.id.view_item_container);
        expandStdResponseBottom = findViewById(R.id.expand_std_response_bottom);
        expandStdResponseCaptionBottom = findViewById(R.id.expand_std_response_caption_bottom);
        standardResponseListBottom = findViewById(R.id.standard_response_list_bottom);
        expandStdResponseTop = findViewById(R.id.expand_std_response_top);
        expandStdResponseCaptionTop = findViewById(R.id.expand_std_response_caption_top);
        standardResponseListTop = findViewById(R.id.standard_response_list_top);

        // The title is applied only after the lookups, because setQuestionTitle writes to
        // questionText.
        if (questionTitle != null) {
            setQuestionTitle(questionTitle);
        }
    }

    /**
     * Prepares the card for answering item and returns questionItemLiveData for the caller to
     * observe. All observers are registered with lifecycleOwner, so they stop when it is
     * destroyed.
     */
    public LiveData<DocumentationItem> bindQuestionItem(LifecycleOwner lifecycleOwner, DocumentationItem item) {
        questionItem = item;
        questionType = item.painType;
        // Reset first, so a standard-response adapter left from an earlier item cannot reach the
        // previousRecord step at the end.
        responseAdapter = null;
        questionText.setText(item.getNumberedText());

        if (item.painType.hasContainerView()) {
            itemContainer.setVisibility(View.VISIBLE);
            // Views from an earlier binding are removed before the control type's provider creates
            // a new input view inside itemContainer.
            itemContainer.removeAllViewsInLayout();
            inputProvider = item.painType.getOptionInputProvider().createItemView(itemContainer);
            // Errors are cleared and the item is set before the input LiveData is observed.
            inputProvider.clearErrors();
            inputProvider.setQuestionItemViewModel(item);
            inputProvider.getInputLiveData().observe(lifecycleOwner, inputListener);
        } else {
            itemContainer.setVisibility(View.GONE);
        }

        // Standard responses are offered only for editable items that are not second signatures
        // and whose entry returns a non-null getMdsAdlQuestion(). Every other path hides both
        // expanders.
        if (item.isEditable() && item.getType() != QuestionType.SECOND_SIGNATURE) {
            if (item.entry.getMdsAdlQuestion() != null) {
                // The visit's care-plan standard responses are filtered with QuestionItemFilter
                // for this item and collected into a list one element at a time.
                com.annimon.stream.Stream standardResponses = com.annimon.stream.Stream.of(ResidentManager.INSTANCE.filterState.visit.getCarePlan().getStandardResponses());
                QuestionItemFilter filter = new QuestionItemFilter(item);
                com.annimon.stream.operator.ObjFilter matchingResponses = new com.annimon.stream.operator.ObjFilter<>(standardResponses.iterator(), filter);
                List responses = new ArrayList<>();
                while (matchingResponses.hasNext()) {
                    responses.add(matchingResponses.next());
                }

                Integer questionId = item.entry.getQuestionId();
                // Each matching response is mapped through DocumentationItemMapper, and the
                // results become the options of a QuestionTemplate with the same question id.
                com.annimon.stream.operator.ObjMap mappedResponses = new com.annimon.stream.operator.ObjMap<>(new com.annimon.stream.iterator.LazyIterator<>(responses), DocumentationItemMapper.INSTANCE);
                List templateResponses = new ArrayList<>();
                while (mappedResponses.hasNext()) {
                    templateResponses.add(mappedResponses.next());
                }
                QuestionTemplate template = new QuestionTemplate(questionId, templateResponses);

                if (!responses.isEmpty()) {
                    // Remove the replaced options when a supplemental response is present.
                    boolean hasSuppCAResponse = false;
                    // A single response with alternate mode enabled is enough, so the loop stops
                    // at the first one.
                    for (Object response : responses) {
                        if (((StandardResponse) response).isAlternateModeEnabled()) {
                            hasSuppCAResponse = true;
                            break;
                        }
                    }

                    if (hasSuppCAResponse) {
                        item.entry.removeReplacedOptions();
                    }

                    // Display pick list of standard responses
                    final ControlType templateType = item.painType == ControlType.MULTIPLE_SELECT_PICK_LIST ? ControlType.MULTIPLE_SELECT_PICK_LIST : ControlType.PICK_LIST;
                    // Multi-select questions get a multi-select template and every other type gets
                    // a single pick list. The adapter wraps a new item built from the template,
                    // not the question item itself.
                    responseAdapter = new OptionListAdapter(new DocumentationItem(template, templateType));
                    responseAdapter.selectionListener = this;
                    // The selection is cleared before standardResponseListener is registered.
                    responseAdapter.clearSelection();
                    responseAdapter.selectionState.observe(lifecycleOwner, standardResponseListener);

                    // NUMERIC_AND_PICK_LIST puts the list in the top expander and every other type
                    // uses the bottom one. Only the chosen expander is made visible.
                    boolean useExpandedLayout = item.painType == ControlType.NUMERIC_AND_PICK_LIST;

                    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                    layoutManager.setOrientation(RecyclerView.VERTICAL);

                    expandStdResponseTop.setVisibility(useExpandedLayout ? View.VISIBLE : View.GONE);
                    expandStdResponseBottom.setVisibility(useExpandedLayout ? View.GONE : View.VISIBLE);

                    if (useExpandedLayout) {
                        standardResponseListTop.setLayoutManager(layoutManager);
                        standardResponseListTop.setAdapter(responseAdapter);
                        // The top expander gets an expand listener and the bottom one a collapse
                        // listener. showStandardResponses later removes that listener again.
                        ViewUtils2.setClickListener(expandStdResponseTop, new DocumentationCardExpandListener(this));
                    } else {
                        standardResponseListBottom.setLayoutManager(layoutManager);
                        standardResponseListBottom.setAdapter(responseAdapter);
                        ViewUtils2.setClickListener(expandStdResponseBottom, new DocumentationCardCollapseListener(this));
                    }

                    // With exactly one standard response, the list opens at once instead of
                    // waiting for a tap on the expander.
                    if (responseAdapter.getItemCount() == 1) {
                        showStandardResponses(useExpandedLayout);
                    }
                } else {
                    hideStandardResponses();
                }
            } else {
                hideStandardResponses();
            }
        } else {
            hideStandardResponses();
        }

        // The options list appears only for types that have an options view.
        // MULTIPLE_SELECT_PICK_LIST uses MultiSelectAdapter and the rest use the single-select
        // adapter; both report picks to onSelected.
        if (item.painType.hasQuestionOptionsView()) {
            optionsRecyclerView.setVisibility(View.VISIBLE);
            setQuestionPickListHeader(item.getHeaderText());
            optionAdapter = item.painType == ControlType.MULTIPLE_SELECT_PICK_LIST
                    ? new MultiSelectAdapter(item)
                    : new OptionListAdapter(item);
            optionAdapter.selectionListener = this;
            optionAdapter.selectionState.observe(lifecycleOwner, optionListener);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            // Meal consumption options are laid out in a five-column grid instead of the vertical
            // list.
            if (item.painType == ControlType.MEAL_CONSUMPTION) {
                layoutManager = new GridLayoutManager(getContext(), 5);
            }

            optionsRecyclerView.setLayoutManager(layoutManager);
            optionsRecyclerView.setAdapter(optionAdapter);
        } else {
            optionsRecyclerView.setVisibility(View.GONE);
        }
        if (item.getType() != QuestionType.SECOND_SIGNATURE) {
            DocumentationItem currentQuestionItem = questionItem;
            // When there is a previous record and standard responses were built, the list is
            // opened and preselected from that record. previousRecord is then cleared so a later
            // bind does not apply it again.
            if (currentQuestionItem.previousRecord != null && responseAdapter != null) {
                boolean useExpandedLayout = currentQuestionItem.painType == ControlType.NUMERIC_AND_PICK_LIST;
                showStandardResponses(useExpandedLayout);
                OptionListAdapter adapter = responseAdapter;
                // The standard-response adapter was created for this item above.
                Objects.requireNonNull(adapter);
                // The options are copied and all set inactive, then the first one matched by
                // SelectedItemFilter is set active again. For example, three options where the
                // second matches leave only the second active.
                List options = new ArrayList<>(adapter.options);
                for (Object option : options) {
                    ((ResidentRecord) option).active = false;
                }

                com.annimon.stream.operator.ObjFilter selectedOptions = new com.annimon.stream.operator.ObjFilter<>(new com.annimon.stream.iterator.LazyIterator<>(options), new SelectedItemFilter(this));
                com.annimon.stream.Optional selectedOption;
                if (selectedOptions.hasNext()) {
                    selectedOption = com.annimon.stream.Optional.of(selectedOptions.next());
                } else {
                    // With no match the empty Optional is used; an option is activated only if its
                    // value is non-null.
                    selectedOption = com.annimon.stream.Optional.empty();
                }
                Object selectedValue = selectedOption.orElse(null);
                if (selectedValue != null) {
                    ((ResidentRecord) selectedValue).active = true;
                }
                // The adapter's list is refilled in place and the selection is published, so its
                // observer sees the restored choice.
                responseAdapter.options.clear();
                responseAdapter.options.addAll(options);
                responseAdapter.publishSelection();
                questionItem.previousRecord =  null;
            }
        }
        return questionItemLiveData;
    }

    /**
     * Renders a recorded answer as read-only rows in itemContainer. Each call appends rows;
     * nothing here removes views added earlier.
     */
    public void setQuestionItemViewModel(DocumentationItem item) {
        // Show the recorded responses for this question.
        questionItem = item;
        questionType = item.painType;
        questionText.setText(item.getNumberedText());

        // Meal consumption responses are shown with an icon, multi responses as a list,
        // otherwise the question response is shown as text
        if (item.painType == ControlType.MEAL_CONSUMPTION) {
            final String responseText = item.buildDisplayText();
            // MealConsumption.of parses the display text. A result of UNKNOWN falls back to a
            // plain text row with no icon.
            final MealConsumption consumption = MealConsumption.of(responseText);

            if (consumption != MealConsumption.UNKNOWN) {
                ConstraintOptionAltBindingBase binding = (ConstraintOptionAltBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                        R.layout.list_item_response_meal_consumption, itemContainer, true);
                binding.iconOption.setImageResource(consumption.getIconRes());
                binding.textOption.setText(consumption.getStringRes());
            } else {
                addResponseItem(responseText, null);
            }
        } else {
            if ((item.record.getControlType() == (QuestionType.BEHAVIOR_PICK_LIST))
                    || (item.record.getControlType() == (QuestionType.MULTIPLE_SELECT_PICK_LIST))) {
                // Response is expandable if it has no sub responses
                final boolean initiallyExpanded = (!item.getRecordChildren().isEmpty() && item.getRecordChildren().size() == 1 && item.getRecordChildren().get(0).getSubResponses().isEmpty())
                        || (!item.getRecordChildren().isEmpty() && item.getRecordChildren().get(0).getSubResponses().isEmpty());

                // The two parts of initiallyExpanded reduce to this: there is at least one child
                // and the first child has no sub responses. For example, children [A with no subs,
                // B with subs] give true. An item marked changed also allows selection.
                final boolean canSelectCurrentResponse = initiallyExpanded || item.changed;
                addMultiResponses(item.getRecordChildren(), canSelectCurrentResponse);
            } else if (item.record.getControlType() == (QuestionType.INTERVENTION_PICK_LIST)) {
                // Add a "not required" response when there is none
                if (AppUtils.isNullOrEmpty(item.getRecordChildren())) {
                    ResponseGroup ceNotApplicable = new ResponseGroup();
                    ceNotApplicable.setDescription(CEApplication.instance.getString(R.string.documentation_not_required_response));
                    item.getRecordChildren().add(ceNotApplicable);
                }
                // Intervention responses are always shown in selectable form, including the
                // placeholder group.
                final boolean initiallyExpanded = true;
                addMultiResponses(item.getRecordChildren(), initiallyExpanded);
            } else {
                Integer icon = null;
                final String responseText = item.buildDisplayText();
                // Pain-scale answers get an icon when the display text maps to a known PainScale.
                // Otherwise icon stays null and only text is shown.
                if (item.painType == ControlType.PAIN_SCALE) {
                    final PainScale painScale = PainScale.of(item.buildDisplayText());
                    if (painScale != PainScale.UNKNOWN) {
                        icon = painScale.getIconRes();
                    }
                }

                addResponseItem(responseText, icon);
            }
        }

        // Show the method response of numeric and pick list questions.
        boolean isNumericAndPick = (item.painType == ControlType.NUMERIC_AND_PICK_LIST);
        // The header and method text are set only when the record's method is not empty; otherwise
        // both keep their earlier state.
        if (isNumericAndPick && ViewUtils2.isNotEmpty(item.record.getMethod())) {
            setQuestionPickListHeader(item.getHeaderText());
            setMethodResponseText(item.record.getMethod());
        }
    }

    @Override
    public void onSelected() {
        // Called back by the option adapters after a pick, so a keyboard opened by the input view
        // closes.
        ViewUtils2.hideKeyboard(getContext());
        ViewUtils2.clearFocus(this);
    }

    /**
     * Forgets lastResponse and clears the standard-response selection if that list exists.
     * resolveResponse calls it when a pending response is used.
     */
    public final void resetStandardResponses() {
        lastResponse = null;
        if (responseAdapter != null) {
            responseAdapter.clearSelection();
        }
    }

    /**
     * Inflates one response row directly into itemContainer. The icon view is made visible only
     * when an icon resource is given; otherwise it keeps the layout's default visibility.
     */
    public final void addResponseItem(String text, Integer icon) {

        OptionItemBinding binding = (OptionItemBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.list_item_response, itemContainer, true);
        binding.textOption.setText(text);
        if (icon != null) {
            binding.iconOption.setVisibility(View.VISIBLE);
            binding.iconOption.setImageResource(icon);
        }
    }

    /**
     * In selectable mode the parent groups are listed. Otherwise ItemListMapper maps each group to
     * a list and all lists are flattened into child rows; for example, groups of 2 and 3 items
     * give 5 rows.
     */
    public final void addMultiResponses(List<ResponseGroup> responses, boolean canSelectCurrentResponse) {
        MultiResponsesBindingBase binding = (MultiResponsesBindingBase) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.list_item_multi_responses_group, itemContainer, true);
        // This local adapter is separate from the responseAdapter field that holds the standard
        // responses.
        ResponseAdapter responseAdapter = new ResponseAdapter(getContext(), canSelectCurrentResponse);
        if (canSelectCurrentResponse) {
            responseAdapter.parentResponses.addAll(responses);
        } else {
            List childResponses = new ArrayList<>();
            Objects.requireNonNull(responses);
            com.annimon.stream.operator.ObjMap responseLists = new com.annimon.stream.operator.ObjMap<>(new com.annimon.stream.iterator.LazyIterator<>(responses), ItemListMapper.INSTANCE);
            while (responseLists.hasNext()) {
                childResponses.addAll((List) responseLists.next());
            }
            responseAdapter.childResponses.addAll(childResponses);
        }
        // The layout manager refuses vertical scrolling, so this inner list does not scroll by
        // itself inside the card.
        NonScrollingLayoutManager layoutManager = new NonScrollingLayoutManager(this, getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(responseAdapter);
    }

    /**
     * Opens the chosen expander's list and hides its caption. Removing the click listener keeps
     * the list open.
     */
    public final void showStandardResponses(boolean useExpandedLayout) {
        if (useExpandedLayout) {
            ViewUtils2.setClickListener(expandStdResponseTop, null);
            expandStdResponseCaptionTop.setVisibility(View.GONE);
            standardResponseListTop.setVisibility(View.VISIBLE);
        } else {
            ViewUtils2.setClickListener(expandStdResponseBottom, null);
            expandStdResponseCaptionBottom.setVisibility(View.GONE);
            standardResponseListBottom.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides both expanders; the lists and captions inside them keep their current visibility.
     */
    public final void hideStandardResponses() {
        expandStdResponseTop.setVisibility(View.GONE);
        expandStdResponseBottom.setVisibility(View.GONE);
    }

    /**
     * A pending response is returned after standard responses are reset and the method and
     * pick-list layout is shown. If currentResponse exists, its option text and value are first
     * copied onto the pending object in place. Otherwise, when lastResponse is set, that layout is
     * hidden and null is returned. If neither is set, currentResponse is returned, which may be
     * null.
     */
    public final QuestionResponse resolveResponse() {
        QuestionResponse response = null;
        if (pendingResponse != null) {
            resetStandardResponses();
            methodAndPickListLayout.setVisibility(View.VISIBLE);
            response = pendingResponse;
            // If current response has value, copy only the option text and value.
            if (currentResponse != null) {
                response.setOptionText(currentResponse.getOptionText());
                response.setOptionValue(currentResponse.getOptionValue());
            }
        } else if (lastResponse != null) {
            methodAndPickListLayout.setVisibility(View.GONE);
        } else {
            response = currentResponse;
        }
        return response;
    }

    public void setQuestionTitle(String text) {
        questionText.setText(text);
    }

    public void setQuestionTitle(int resId) {
        questionText.setText(resId);
    }

    /**
     * Always makes the secondary text visible, even for empty text, unlike the header and method
     * setters.
     */
    public void setSecondaryQuestionTitle(String text) {
        secondaryQuestionText.setText(text);
        secondaryQuestionText.setVisibility(View.VISIBLE);
    }

    public void setMethodResponseText(String text) {
        methodResponseText.setText(text);
        boolean isVisible = !TextUtils.isEmpty(text);
        // An empty method hides the view; any other text shows it.
        methodResponseText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void setQuestionPickListHeader(String text) {
        pickListHeader.setText(text);
        boolean isVisible = !TextUtils.isEmpty(text);
        pickListHeader.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * controlled is stored on a non-null response before it is published. A null response is
     * passed on only when questionItemLiveData.getValue() holds an item with a non-null response, and it
     * then also clears selectedAnswer.
     */
    public final void setSelectedResponse(QuestionResponse selectedResponse, boolean controlled) {
        if (selectedResponse != null) {
            selectedResponse.setControlled(controlled);
        }
        if (selectedResponse != null || (questionItemLiveData.getValue() != null && questionItemLiveData.getValue().record != null)) {
            questionItem.record = selectedResponse;
            if (selectedResponse == null) {
                questionItem.selectedAnswer = null;
            }
            questionItemLiveData.setValue(questionItem);
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // This is the redirect the constructor relies on. While itemContainer is null, inflation
        // is still running and children go to this view. Afterwards they go into itemContainer,
        // and a null child hides the container.
        if (itemContainer == null) {
            super.addView(child, index, params);
            return;
        }

        if (child != null) {
            itemContainer.setVisibility(View.VISIBLE);
            itemContainer.addView(child, index, params);
        } else {
            itemContainer.setVisibility(GONE);
        }
    }
}
