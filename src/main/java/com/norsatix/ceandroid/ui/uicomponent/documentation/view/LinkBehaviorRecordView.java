/*
 * Provides the input view for linked behaviors: it shows a count and, when tapped, opens the
 * link-behavior history fragment on the hosting activity. It uses an ItemsViewModel scoped to that
 * activity, stores the bound item there, and observes keysLiveData with a LinkBehaviorListObserver
 * built around this view. That observer is removed on detach and added again on attach. The
 * context must be a CEBaseActivity, because it is cast for the view model, the lifecycle owner and
 * the fragment host.
 */
package com.norsatix.ceandroid.ui.uicomponent.documentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.medpass.LinkBehaviorHistoryFragment;

import pe.taltevo.DocumentationItem;
import pe.taltevo.ItemsViewModel;
import pe.a9.LinkBehaviorListObserver;
import pe.a9.QuestionItemView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;
import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;

public class LinkBehaviorRecordView extends LinearLayout implements QuestionItemView, View.OnClickListener {
    public ItemsViewModel viewModel;
    public PccTextView countText;
    public MutableLiveData<QuestionResponse> inputLiveData = new MutableLiveData<>();
    private LinkBehaviorListObserver listObserver;

    public LinkBehaviorRecordView(Context context) {
        this(context, null);
    }

    public LinkBehaviorRecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkBehaviorRecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        CEBaseActivity activity = (CEBaseActivity) context;
        // Scoped to the activity, so every view built in the same activity shares one
        // ItemsViewModel and the item stored on it.
        viewModel = new ViewModelProvider(activity).get(ItemsViewModel.class);

        LayoutInflater.from(context).inflate(R.layout.view_link_behavior_record, this, true);
        countText = findViewById(R.id.linked_behaviors_count);
        ViewGroup selectedItems = findViewById(R.id.new_link_behavior_layout_wrapper);
        ViewUtils2.setClickListener(selectedItems, this);
    }

    @Override
    public void setQuestionItemViewModel(DocumentationItem item) {
        // The item is stored on the view model before the observer is registered. Each call adds a
        // LinkBehaviorListObserver tied to the activity, replacing the one from the previous call.
        viewModel.item = item;
        if (listObserver != null) {
            viewModel.keysLiveData.removeObserver(listObserver);
        }
        listObserver = new LinkBehaviorListObserver(this);
        viewModel.keysLiveData.observe((CEBaseActivity) getContext(), listObserver);
    }

    // A view that leaves the card releases its observer, and takes it up again when it comes back.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listObserver != null) {
            // LiveData accepts a repeat observe with the same observer and owner, so re-attaching
            // after a binding that already observed does not throw.
            viewModel.keysLiveData.observe((CEBaseActivity) getContext(), listObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (listObserver != null) {
            viewModel.keysLiveData.removeObserver(listObserver);
        }
        super.onDetachedFromWindow();
    }

    /**
     * This method and the two below do nothing for this view; nothing is shown as an error and
     * nothing is reset.
     */
    @Override
    public void setErrorMessages(String... errorMessages) {
    }

    @Override
    public void clearErrors() {
    }

    @Override
    public void clear() {
    }

    @Override
    public LiveData<QuestionResponse> getInputLiveData() {
        return inputLiveData;
    }

    @Override
    public void onClick(View v) {
        // Uses the clicked view's context, which is the same activity the constructor cast.
        final CEBaseActivity activity = (CEBaseActivity) v.getContext();
        activity.showFragment(new LinkBehaviorHistoryFragment());
    }

}
