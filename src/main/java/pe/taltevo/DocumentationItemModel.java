package pe.taltevo;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pe.valsarex.AssignmentState;
import pe.torvoza.ResidentManager;
import filters.medication.OrderAdministrationHistory;
import pe.synevia.QuestionTemplate;
import pe.synevia.QuestionType;
import pe.selritix.Resident;
import app.documentation.QuestionResponse;
import app.documentation.ServiceDocumentation;
import filters.tasks.InstructionInfo;
import pe.calnovan.DateTimes;
import pe.pelronix.Vitals;

/*
 * Documentation item.
 */
public class DocumentationItemModel implements Serializable
{
  /**
   * Returns an empty string when there is no effective date, so callers never format a null date.
   */
  public String getDisplayText()
  {
    if (getDate() == null)
      return "";
    else
      return getDate().format(DateTimes.dateTimeFormat.formatter());
  }

  /**
   * Uses the entered date, not the effective date that getDisplayText uses. An absent entered date
   * gives an empty string.
   */
  public String getFormattedDate()
  {
      if (model.getEnteredDate() == null)
          return "";
      else
          return org.threeten.bp.ZonedDateTime.ofInstant(model.getEnteredDate(), DateTimes.defaultZone.id).format(DateTimes.dateTimeFormat.formatter());
  }

  /**
   * Builds a list of items based on the given template.
   */
  public List<DocumentationItem> buildItems(List<Vitals> observations)
  {
    // With no template there are no questions, so an empty immutable list is returned and callers
    // must not add to it.
    if (task.getTemplate() == null)
      return Collections.emptyList();

    List<DocumentationItem> items;
    // The read-only modes build items from the saved responses rather than from the template
    // questions.
    if (isViewOnly() || isLinkUnlink() || isReview())
    {
      //we present in read-only display mode
      pe.stream.IteratorWrapper responses = pe.stream.IteratorWrapper.of(model.getResponses());
      Iterator iterator = new com.annimon.stream.operator.ObjMap<>(responses.iterator, ViewOnlyItemMapper.instance);
      items = new ArrayList<>();
      while (iterator.hasNext())
        items.add((DocumentationItem) iterator.next());

      // Placeholders are added only when the template has more questions than there are saved
      // responses.
      if (task.getTemplate().getQuestionTemplates().size() > items.size())
      {
        //we need to fill the missing items with fake not required responses
        for (int i = 0; i < task.getTemplate().getQuestionTemplates().size(); i++)
        {
          QuestionTemplate item = task.getTemplate().getQuestionTemplates().get(i);
          // Matching is by question id, with a linear scan of the current items for each template
          // question.
          Iterator existing = new filters.iteration.ListSource<>(items);
          boolean missingElement = true;
          while (existing.hasNext())
          {
            if (((DocumentationItem) existing.next()).entry.getQuestionId().equals(item.getQuestionId()))
            {
              missingElement = false;
              break;
            }
          }

          if (missingElement)
          {
            //we fill in for missing responses as not required
            QuestionResponse fake = new QuestionResponse(item.getQuestionId());

            // The placeholder copies the question text and type so it renders like a real answer.
            fake.setValueString(CEApplication.instance.getString(R.string.documentation_not_required_response));
            fake.setQuestionText(item.getQuestionText());
            fake.setControlType(item.getQuestionType());

            items.add(i, new DocumentationItem(fake));
          }
        }
      }
    }
    else
    {
      //we present the editable element with selections
      Map<QuestionType, Vitals> lookup = Vitals.indexByType(observations);

      pe.stream.IteratorWrapper templates = pe.stream.IteratorWrapper.of(task.getTemplate().getQuestionTemplates());
      Iterator iterator = new com.annimon.stream.operator.ObjMap<>(templates.iterator, new SelectItemMapper(this, lookup));
      items = new ArrayList<>();
      while (iterator.hasNext())
        items.add((DocumentationItem) iterator.next());
    }
    return items;
  }

  /**
   * Applies the entered date from the task time of day.
   */
  public void saveDocumentation()
  {
    AssignmentState state = ResidentManager.INSTANCE.filterState;
    // The visit start date of the current assignment is the base from which the entered date is
    // derived.
    org.threeten.bp.ZoneId pattern = org.threeten.bp.ZoneId.of(state.visit.getTimeZone());

    model.applyEnteredDate(task.getTimeOfDay(), pattern, state);
  }

  /**
   * Applies the item entries.
   */
  public void applyEntries(List<QuestionResponse> entries)
  {
    AssignmentState state = ResidentManager.INSTANCE.filterState;

    // Ties the responses to this task and to the current shift. Any earlier responses on the model
    // are replaced.
    model.setServiceTaskId(task.getServiceTaskId());
    model.setShiftId(state.assignment.getShiftId());
    model.setResponses(entries);
  }

  /**
   * A new instance.
   */
  public DocumentationItemModel()
  {
  }

  /**
   * A new instance with data.
   */
  public DocumentationItemModel(InstructionInfo task, EditMode mode)
  {
    this.task = task;
    this.mode = mode;
    // The kind is copied once here and is not updated if the task changes later. The task must not
    // be null.
    this.taskKind = task.getKind();
  }

  /**
   * Creates the resident for the patient of the task.
   */
  public Resident createRequest()
  {
    return new Resident(task.getResident());
  }

  /**
   * The model of the item.
   */
  public ServiceDocumentation model = new ServiceDocumentation();

  /**
   * The type of the order item.
   */
  public InstructionInfo.Kind taskKind;

  /**
   * The parent task for the item.
   */
  public InstructionInfo task;

  /**
   * Whether the item was changed.
   */
  public boolean changed;

  /**
   * The edit mode.
   */
  public EditMode mode;

  /**
   * The list of order administrations.
   */
  public List<OrderAdministrationHistory> items;

  /**
   * Convenience method for the model count.
   */
  public Integer getCount()
  {
    // A missing task time counts as 0.
    return model.getTaskTime() == null ? 0 : model.getTaskTime().intValue();
  }

  /**
   * Convenience method for the model date.
   */
  public org.threeten.bp.ZonedDateTime getDate()
  {
    // May be null, and getDisplayText relies on that check.
    return model.getEffectiveDateTime();
  }

  /**
   * Convenience method for the edit mode.
   */
  public boolean isEditable()
  {
    return mode == EditMode.EDITABLE;
  }

  /**
   * Returns true if the task is required, false otherwise.
   */
  public boolean isRequired()
  {
    return task.isRequired();
  }

  /**
   * Convenience method for the edit mode.
   */
  public boolean isLinkUnlink()
  {
    return mode == EditMode.LINK_UNLINK;
  }

  /**
   * Convenience method for the review mode.
   */
  public boolean isReview()
  {
    return mode == EditMode.REVIEW;
  }

  /**
   * Returns true if the task is locked, false otherwise.
   */
  public boolean isLocked()
  {
    return task.isLocked();
  }

  /**
   * Convenience method for the edit mode.
   */
  public boolean isViewOnly()
  {
    return mode == EditMode.VIEW_ONLY;
  }

  /**
   * When the task falls due (documenting ahead shows a banner); null unless the opener sets it.
   */
  public InstructionInfo.Timing changed2;

  /**
   * Starts a new documentation for the task: its request and resident, effective now (or at the
   * scheduled date when documenting a previous shift).
   */
  public void prepareNewDocumentation()
  {
    model = new ServiceDocumentation();
    model.setServiceRequestId(task.getServiceRequestId());
    model.setPatientId(task.getPatientIdOption().orElse(null));
    saveDocumentation();
  }

  /**
   * Opened from the to-do list (a change then refreshes that list rather than the resident's).
   */
  public boolean fromTodoList;

  public boolean isFromTodoList()
  {
    return fromTodoList;
  }
}
