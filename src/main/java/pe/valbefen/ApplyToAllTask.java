package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import filters.api.ServiceDocumentationRequests.CreateServiceDocumentationRequest;
import pe.ralvolor.ControlType;
import pe.synevia.ServiceTask;
import pe.taltevo.DocumentationItem;
import pe.taltevo.DocumentationItemModel;
import pe.taltevo.DocumentationViewModel;
import pe.taltevo.EditMode;
import pe.taltevo.RecordMapper;
import pe.taltevo.RecordValueFilter;
import pe.taltevo.ResponseType;
import app.documentation.QuestionOption;
import app.documentation.QuestionResponse;
import app.documentation.ServiceDocumentation;
import app.documentation.SubOption;
import pe.dorberel.StandardResponse;

/**
 * Builds one editable documentation record for the service task, answers every question with the
 * chosen standard response, and submits it.
 */
public final class ApplyToAllTask implements Runnable {
  public final ApplyToAllFragment fragment;
  public final ServiceTask residentInfo;

  @Override
  public final void run() {
    ApplyToAllFragment applyToAllFragment = fragment;
    ServiceTask serviceTask = residentInfo;
    DocumentationViewModel documentationViewModel = applyToAllFragment.viewModel;
    QuestionResponse questionResponse = applyToAllFragment.responseValues.get(
        ResponseType.STANDARD_RESPONSE.getKey());

    Objects.requireNonNull(documentationViewModel);
    OrderLinkManager linkManager = new OrderLinkManager();

    DocumentationItemModel model = new DocumentationItemModel(serviceTask, EditMode.EDITABLE);
    // setTaskTime runs after saveDocumentation, so the request carries a task time of 0.
    model.saveDocumentation();
    model.model.setTaskTime(0);

    // Items are built from an empty list, so every question starts with no prior responses.
    List<DocumentationItem> entryList = model.buildItems(Collections.emptyList());

    StandardResponse response;
    // A standard response is looked up only when the fragment holds one with option text. The
    // first filtered entry accepted by RecordValueFilter is used, and response stays null when
    // none matches.
    if (questionResponse != null && questionResponse.getOptionText() != null) {
      pe.stream.IteratorWrapper entries = pe.stream.IteratorWrapper.of(documentationViewModel.getFilteredEntries());
      Iterator entryIterator = entries.iterator;
      com.annimon.stream.operator.ObjFilter matches = new com.annimon.stream.operator.ObjFilter<>(entryIterator, new RecordValueFilter(questionResponse));
      pe.stream.Optional firstMatch;
      if (matches.hasNext()) {
        Object match = matches.next();
        firstMatch = new pe.stream.Optional<>(match);
      } else {
        firstMatch = pe.stream.Optional.EMPTY;
      }
      if (!firstMatch.isEmpty()) {
        response = (StandardResponse) firstMatch.get();
      } else {
        response = null;
      }
    } else {
      response = null;
    }
    if (response == null) {
      applyToAllFragment.releaseLatch();
      return;
    }

    for (DocumentationItem documentationItem : entryList) {
      QuestionResponse qr = new QuestionResponse();
      qr.setQuestionId(documentationItem.getEntryId());

      // Pick-list controls take the response as a one-element option list. Every other control
      // stores the code as an integer and the description as text.
      boolean isMultiSelect =
          documentationItem.painType == ControlType.MULTIPLE_SELECT_PICK_LIST
              || documentationItem.getType() == pe.synevia.QuestionType.BEHAVIOR_PICK_LIST
              || documentationItem.getType() == pe.synevia.QuestionType.INTERVENTION_PICK_LIST;

      if (isMultiSelect) {
        qr.setMultiOptions(
            Collections.singletonList(
                new QuestionOption(
                    Integer.valueOf(response.getCode()),
                    response.getDescription(),
                    Collections.<SubOption>emptyList())));
      } else {
        qr.setValueInteger(Integer.valueOf(response.getCode()));
        qr.setValueString(response.getDescription());
      }

      documentationItem.record = qr;
    }

    // Items are registered before each is processed. Only the manager's active items are then
    // mapped to records and applied, so processing decides which answers are sent.
    linkManager.setItems(entryList);
    for (DocumentationItem documentationItem : entryList) {
      linkManager.processItem(documentationItem);
    }
    pe.stream.IteratorWrapper activeItems = pe.stream.IteratorWrapper.of(linkManager.activeItems);
    Iterator activeIterator = activeItems.iterator;
    com.annimon.stream.operator.ObjMap mapped = new com.annimon.stream.operator.ObjMap<>(activeIterator, RecordMapper.instance);
    ArrayList applyItems = new ArrayList<>();
    while (mapped.hasNext()) {
      applyItems.add(mapped.next());
    }
    model.applyEntries(applyItems);

    // This is the same object that applyEntries just updated.
    ServiceDocumentation request = model.model;
    new CreateServiceDocumentationRequest(request)
        .setActivity(applyToAllFragment.getOwner().activeId)
        .execute();
  }

  public ApplyToAllTask(ApplyToAllFragment applyToAllFragment, ServiceTask serviceTask) {
    fragment = applyToAllFragment;
    residentInfo = serviceTask;
  }
}
