/*
 * PAINAD pain level page: one multiple choice question per PainadCategory, with answers from that
 * category's string array, turned into documentation items by PainAdItemMapper and shown by a
 * DocumentationAdapter in a FAB scroll view. The adapter's answers LiveData, a map of question id
 * to response, feeds PainLevelCallback. Back handling compares five category scores of the
 * starting and current answers.
 */
package com.norsatix.ceandroid.ui.documentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pe.solrovan.FabRecyclerBaseBinding;
import pe.ralvolor.ControlType;
import pe.ralvolor.DocumentationAdapter;
import pe.ralvolor.PainadCategory;
import androidx.databinding.DataBindingUtil;
import pe.valbefen.PainAdCancelListener;
import pe.valbefen.PainAdItemMapper;
import pe.valbefen.PainAdSaveListener;
import pe.valbefen.PainLevelCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import app.documentation.QuestionResponse;
import com.annimon.stream.operator.ObjMap;
import pe.synevia.AnswerOption;
import pe.synevia.QuestionTemplate;
import com.annimon.stream.Stream;
import pe.taltevo.PainLevelViewModel;

public class PainAdPainLevelFragment extends CEBaseFragment {
	public PainLevelViewModel viewModel;
	public FabRecyclerBaseBinding binding;
	/**
	 * Rebuilt on each view creation.
	 */
	public List<QuestionTemplate> questions = new ArrayList<>();
	public QuestionResponse initialAnswer;
	public QuestionResponse savedAnswer;
	public QuestionResponse currentAnswer;

	public boolean initialized;

	public Observer<Map<Integer, QuestionResponse>> answersObserver = new PainLevelCallback(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewModel = new ViewModelProvider(activity).get(PainLevelViewModel.class);
		initialAnswer = viewModel.recordLiveData.getValue();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_painad_pain_level, container, false);
		// Cleared first so a recreated view does not append a second set of questions.
		questions.clear();
		for (PainadCategory category : PainadCategory.values()) {
			List<AnswerOption> answers = new ArrayList<>();
			// Answer ids are positions in the string array from 0, so the third string gets id 2;
			// the question id is the category ordinal.
			int i = 0;

			for (String answer : getResources().getStringArray(category.getAnswersRes())) {
				answers.add(new AnswerOption(i++, answer));
			}
			QuestionTemplate question = new QuestionTemplate(category.ordinal(), getString(category.getQuestionRes()), answers);
			questions.add(question);
		}

		// The adapter takes the hosting activity, which must be a CEBaseActivity.
		DocumentationAdapter adapter = new DocumentationAdapter((CEBaseActivity) getActivity());
		// The observer is bound to this fragment's view lifecycle and stops when the view is
		// destroyed.
		adapter.answersLiveData.observe(getViewLifecycleOwner(), answersObserver);

		// map each question to a documentation item
		Stream<QuestionTemplate> stream = Stream.of(questions);
		PainAdItemMapper mapper = new PainAdItemMapper(this);
		// The ObjMap is drained into a raw list; the mapper gets this fragment to build each item.
		ObjMap mapped = new ObjMap(stream.iterator(), mapper);
		List objects = new ArrayList<>();
		while (mapped.hasNext()) {
			objects.add(mapped.next());
		}

		// The same item list goes to the adapter and its data helper, and the helper is refreshed
		// before the adapter is attached to the view.
		adapter.showPositions = false;
		adapter.setItems(objects);
		adapter.dataHelper.setItems(objects);
		adapter.dataHelper.refresh();
		binding.fabScrollView.setAdapter(adapter);
		binding.fabScrollView.setFabIcon(R.drawable.ic_arrow_forward);
		binding.fabScrollView.setOnFabClickListener(new PainAdSaveListener(this));
		// The FAB starts hidden.
		binding.fabScrollView.hide();

		return binding.getRoot();
	}
	
	@Override
	public boolean isBackAllowed() {
		if (!initialized) {
			return false;
		}

		// Starts as changed; only the PAINAD and unknown scales can turn it off, so with the
		// numeric scale leaving this page always asks.
		boolean changed = true;

		ControlType scaleType = viewModel.painScale;
		if (scaleType == ControlType.UNKNOWN || scaleType == ControlType.PAIN_AD) {
			if (initialAnswer == currentAnswer || currentAnswer == null) {
				changed = false;
			} else if (initialAnswer != null) {
				// Any single differing category counts, for example equal scores except
				// consolability still gives changed.
				changed = !initialAnswer.getBreathing().equals(currentAnswer.getBreathing())
						|| !initialAnswer.getNegativeVocalization().equals(currentAnswer.getNegativeVocalization())
						|| !initialAnswer.getFacialExpression().equals(currentAnswer.getFacialExpression())
						|| !initialAnswer.getBodyLanguage().equals(currentAnswer.getBodyLanguage())
						|| !initialAnswer.getConsolability().equals(currentAnswer.getConsolability());
			}
		}

		if (changed) {
			activity.showAlertDialog(getContext(),
					getString(R.string.documentation_pain_level_unsaved_changes_dialog_title),
					getString(R.string.documentation_pain_level_unsaved_changes_dialog_message),
					getString(R.string.documentation_pain_level_unsaved_changes_dialog_discard),
					getString(R.string.cancel), new PainAdCancelListener(this), null).show();

			return true;
		} else {
			return false;
		}
	}
}
