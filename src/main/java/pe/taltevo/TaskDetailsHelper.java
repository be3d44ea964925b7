/*
 * Bundles a context, a task and the kind of detail to show for it, with the enum tying each kind
 * to a title string resource and a fixed English label.
 */
package pe.taltevo;

import android.content.Context;

import com.norsatix.ceandroid.R;

import filters.tasks.InstructionInfo;

/**
 * A bridge class to get all various understood values of details.
 */
public class TaskDetailsHelper
{
  //information to be displayed
  public enum DetailsType
  {
    TASK_DETAILS_DESCRIPTION(R.string.documentation_task_details_info_description_item_title, "Description"),
    TASK_DETAILS_INSTRUCTION(R.string.documentation_task_details_info_instruction_item_title, "Instruction"),
    TASK_DETAILS_SCHEDULED_TIME(R.string.documentation_task_details_info_scheduled_time_item_title, "Scheduled time");

    private String description;
    private int displayNameResource;

    private DetailsType(int resource, String description)
    {
      this.description = description;
      this.displayNameResource = resource;
    }

    /**
     * Returns the string resource id for the detail's title, for resolving with a context.
     */
    public int getDisplayNameResource()
    {
      return displayNameResource;
    }
  }

  /**
   * Stores its arguments as given; none are checked for null.
   */
  public TaskDetailsHelper(Context context, DetailsType type, InstructionInfo task)
  {
    this.context = context;
    this.detailsType = type;
    this.task = task;
  }

  public Context context;

  public InstructionInfo task;

  public DetailsType detailsType;
}
