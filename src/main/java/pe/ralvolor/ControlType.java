/*
 * Maps each question type to the views that render it. Every constant holds an optional
 * QuestionBindingProvider, which inflates one input view for the whole question, and an optional
 * ViewHolderFactory, which builds one row holder per answer option. of picks a constant from a
 * QuestionType's ordinal, and hasContainerView and hasQuestionOptionsView tell callers which
 * providers exist before they call them. NUMERIC_AND_PICK_LIST is the only constant with both
 * providers, and UNKNOWN has neither.
 */
package pe.ralvolor;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;

import pe.jalnenor.QuestionBodyLocationBinding;
import pe.jalnenor.QuestionDoubleNumericInputBinding;
import pe.jalnenor.QuestionPainLevelBinding;
import pe.jalnenor.QuestionSignatureBindingBase;
import pe.jalnenor.QuestionTextInputBindingBase;
import pe.alvanex.AppLog;
import pe.synevia.QuestionType;
import pe.a9.BindingFactory;
import pe.a9.LinkBehaviorRecordBindingBase;
import pe.a9.QuestionBindingProvider;
import pe.a9.QuestionItemView;
import pe.rallazo.BaseViewHolder;
import pe.rallazo.BindingInflater;
import pe.rallazo.CheckableItemViewHolder;
import pe.rallazo.ChecklistItemViewHolder;
import pe.rallazo.CountItemViewHolder;
import pe.rallazo.IconItemViewHolder;
import pe.rallazo.ToggleItemViewHolder;
import pe.rallazo.ViewHolderFactory;

/**
 * The question control type.
 */
public enum ControlType {

    /**
     * Plain text input: inflates list_item_text_input and returns its questionInput view;
     * NUMERIC_AND_PICK_LIST and PAIN_NUMERIC reuse the same layout and view.
     */
    TEXT_INPUT(new QuestionBindingProvider() {
                   @Override
                   public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                       // Delegates inflation to BindingFactory, passing this provider as the first
                       // argument together with the parent and layout.
                       return BindingFactory.createBinding(this, parentView, layoutId);
                   }

                   @Override
                   public QuestionItemView createItemView(ViewGroup parent) {
                       // The cast ties the layout to its generated binding class; pointing this at
                       // a layout whose binding has a different type throws ClassCastException
                       // here.
                       final QuestionTextInputBindingBase binding =
                               (QuestionTextInputBindingBase) createBinding(parent, R.layout.list_item_text_input);
                       return binding.questionInput;
                   }
               },
               null),

    /**
     * Two numeric fields from list_item_double_numeric_input_view; BLOOD_PRESSURE builds the
     * identical view.
     */
    DOUBLE_NUMERIC(new QuestionBindingProvider() {
                       @Override
                       public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                           return BindingFactory.createBinding(this, parentView, layoutId);
                       }

                       @Override
                       public QuestionItemView createItemView(ViewGroup parent) {
                           final QuestionDoubleNumericInputBinding binding =
                                   (QuestionDoubleNumericInputBinding) createBinding(parent, R.layout.list_item_double_numeric_input_view);
                           return binding.questionDoubleNumericInput;
                       }
                   },
                   null),

    /**
     * A signature capture view from list_item_second_signature_input_view, with no option rows.
     */
    SECOND_SIGNATURE(new QuestionBindingProvider() {
                         @Override
                         public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                             return BindingFactory.createBinding(this, parentView, layoutId);
                         }

                         @Override
                         public QuestionItemView createItemView(ViewGroup parent) {
                             final QuestionSignatureBindingBase binding =
                                     (QuestionSignatureBindingBase) createBinding(parent, R.layout.list_item_second_signature_input_view);
                             return binding.questionSignatureInput;
                         }
                     },
                     null),

    /**
     * Single choice list: there is no container view, and each option row is a
     * CheckableItemViewHolder on list_item_button_pick_list.
     */
    PICK_LIST(null,
              new ViewHolderFactory() {
                  @Override
                  public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                      // Row bindings go through BindingInflater rather than BindingFactory, with
                      // this factory passed first.
                      return BindingInflater.inflate(this, parentView, layoutId);
                  }

                  @Override
                  public BaseViewHolder createHolder(ViewGroup parent) {
                      return new CheckableItemViewHolder(
                              createBinding(parent, R.layout.list_item_button_pick_list));
                  }
              }),

    /**
     * Multi choice list whose option rows are ChecklistItemViewHolder instances on
     * list_item_multi_selection_pick_list; PickListUpdater checks for this constant to send a list
     * of selected options instead of a single value.
     */
    MULTIPLE_SELECT_PICK_LIST(null,
                              new ViewHolderFactory() {
                                  @Override
                                  public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                                      return BindingInflater.inflate(this, parentView, layoutId);
                                  }

                                  @Override
                                  public BaseViewHolder createHolder(ViewGroup parent) {
                                      return new ChecklistItemViewHolder(
                                              createBinding(parent, R.layout.list_item_multi_selection_pick_list));
                                  }
                              }),

    /**
     * Container-only control that inflates link_behavior_record and returns its
     * linkBehaviorRecordView.
     */
    LINK_BEHAVIOR_RECORD(new QuestionBindingProvider() {
                             @Override
                             public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                                 return BindingFactory.createBinding(this, parentView, layoutId);
                             }

                             @Override
                             public QuestionItemView createItemView(ViewGroup parent) {
                                 final LinkBehaviorRecordBindingBase binding =
                                         (LinkBehaviorRecordBindingBase) createBinding(parent, R.layout.link_behavior_record);
                                 return binding.linkBehaviorRecordView;
                             }
                         },
                         null),

    /**
     * The one constant with both providers: a text input container from list_item_text_input plus
     * checkable option rows like PICK_LIST, so both has checks return true.
     */
    NUMERIC_AND_PICK_LIST(new QuestionBindingProvider() {
                              @Override
                              public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                                  return BindingFactory.createBinding(this, parentView, layoutId);
                              }

                              @Override
                              public QuestionItemView createItemView(ViewGroup parent) {
                                  final QuestionTextInputBindingBase binding =
                                          (QuestionTextInputBindingBase) createBinding(parent, R.layout.list_item_text_input);
                                  return binding.questionInput;
                              }
                          },
                          new ViewHolderFactory() {
                              @Override
                              public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                                  return BindingInflater.inflate(this, parentView, layoutId);
                              }

                              @Override
                              public BaseViewHolder createHolder(ViewGroup parent) {
                                  return new CheckableItemViewHolder(
                                          createBinding(parent, R.layout.list_item_button_pick_list));
                              }
                          }),

    /**
     * Option rows only, each an IconItemViewHolder on list_item_meal_consumption.
     */
    MEAL_CONSUMPTION(null,
                     new ViewHolderFactory() {
                         @Override
                         public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                             return BindingInflater.inflate(this, parentView, layoutId);
                         }

                         @Override
                         public BaseViewHolder createHolder(ViewGroup parent) {
                             return new IconItemViewHolder(
                                     createBinding(parent, R.layout.list_item_meal_consumption));
                         }
                     }),

    /**
     * Builds the same double numeric view as DOUBLE_NUMERIC, under its own constant.
     */
    BLOOD_PRESSURE(new QuestionBindingProvider() {
                       @Override
                       public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                           return BindingFactory.createBinding(this, parentView, layoutId);
                       }

                       @Override
                       public QuestionItemView createItemView(ViewGroup parent) {
                           final QuestionDoubleNumericInputBinding binding =
                                   (QuestionDoubleNumericInputBinding) createBinding(parent, R.layout.list_item_double_numeric_input_view);
                           return binding.questionDoubleNumericInput;
                       }
                   },
                   null),

    /**
     * Container-only pain level view from list_item_pain_level, returned as questionPainLevel.
     */
    PAIN_LEVEL(new QuestionBindingProvider() {
                   @Override
                   public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                       return BindingFactory.createBinding(this, parentView, layoutId);
                   }

                   @Override
                   public QuestionItemView createItemView(ViewGroup parent) {
                       final QuestionPainLevelBinding binding =
                               (QuestionPainLevelBinding) createBinding(parent, R.layout.list_item_pain_level);
                       return binding.questionPainLevel;
                   }
               },
               null),

    /**
     * Option rows only, each a ToggleItemViewHolder on list_item_pain_scale.
     */
    PAIN_SCALE(null,
               new ViewHolderFactory() {
                   @Override
                   public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                       return BindingInflater.inflate(this, parentView, layoutId);
                   }

                   @Override
                   public BaseViewHolder createHolder(ViewGroup parent) {
                       return new ToggleItemViewHolder(
                               createBinding(parent, R.layout.list_item_pain_scale));
                   }
               }),

    /**
     * Text input container identical to TEXT_INPUT's, under its own constant.
     */
    PAIN_NUMERIC(new QuestionBindingProvider() {
                     @Override
                     public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                         return BindingFactory.createBinding(this, parentView, layoutId);
                     }

                     @Override
                     public QuestionItemView createItemView(ViewGroup parent) {
                         final QuestionTextInputBindingBase binding =
                                 (QuestionTextInputBindingBase) createBinding(parent, R.layout.list_item_text_input);
                         return binding.questionInput;
                     }
                 },
                 null),

    /**
     * Option rows only, each a CountItemViewHolder on list_item_pain_ad.
     */
    PAIN_AD(null,
            new ViewHolderFactory() {
                @Override
                public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                    return BindingInflater.inflate(this, parentView, layoutId);
                }

                @Override
                public BaseViewHolder createHolder(ViewGroup parent) {
                    return new CountItemViewHolder(
                            createBinding(parent, R.layout.list_item_pain_ad));
                }
            }),

    /**
     * Container-only body location view from list_item_body_location, returned as
     * questionBodyLocation.
     */
    BODY_LOCATION(new QuestionBindingProvider() {
                      @Override
                      public ViewDataBinding createBinding(ViewGroup parentView, int layoutId) {
                          return BindingFactory.createBinding(this, parentView, layoutId);
                      }

                      @Override
                      public QuestionItemView createItemView(ViewGroup parent) {
                          final QuestionBodyLocationBinding binding =
                                  (QuestionBodyLocationBinding) createBinding(parent, R.layout.list_item_body_location);
                          return binding.questionBodyLocation;
                      }
                  }, null),

    /**
     * Fallback with neither provider: both getters return null and both has checks return false;
     * of returns it for any ordinal it does not list.
     */
    UNKNOWN(null, null);

    /**
     * Log tag used by of, taken from the enum's simple name.
     */
    private static final String TAG = ControlType.class.getSimpleName();

    /**
     * Builds the single input view for a question; it is null for the constants that have option
     * rows only.
     */
    private QuestionBindingProvider mOptionInputProvider;

    /**
     * Builds one holder per option row; it is null for container-only constants.
     */
    private ViewHolderFactory mViewHolderProvider;


    ControlType(
            QuestionBindingProvider optionInputProvider,
            ViewHolderFactory viewHolderProvider) {

        mOptionInputProvider = optionInputProvider;
        mViewHolderProvider = viewHolderProvider;
    }

    /**
     * Chooses a constant from the type's ordinal, so the mapping depends on QuestionType's
     * declaration order: inserting or reordering its constants shifts which control each type
     * gets. The type is logged before the switch, so a null type throws NullPointerException from
     * name().
     */
    public static ControlType of(QuestionType type) {

        final String message = String.format("ControlType = %s", type.name());
        AppLog.debug(TAG, message, null);
        ControlType merged;

        // Cases are QuestionType ordinals
        switch (type.ordinal()) {
            // Two ordinals share the single choice list.
            case 0:
            case 3:
                merged = ControlType.PICK_LIST;
                break;

            case 1:
                merged = ControlType.MULTIPLE_SELECT_PICK_LIST;
                break;

            case 2:
                merged = ControlType.LINK_BEHAVIOR_RECORD;
                break;

            // Nine ordinals render as plain text input; ordinals 18 to 20, 25 and any above 26
            // fall through to the default.
            case 4:
            case 6:
            case 12:
            case 13:
            case 15:
            case 22:
            case 23:
            case 24:
            case 26:
                merged = ControlType.TEXT_INPUT;
                break;

            case 5:
                merged = ControlType.BLOOD_PRESSURE;
                break;

            // Four ordinals get a text input plus checkable option rows.
            case 7:
            case 9:
            case 16:
            case 17:
                merged = ControlType.NUMERIC_AND_PICK_LIST;
                break;

            case 8:
                merged = ControlType.MEAL_CONSUMPTION;
                break;

            case 10:
                merged = ControlType.PAIN_LEVEL;
                break;

            case 11:
                merged = ControlType.PAIN_SCALE;
                break;

            case 14:
                merged = ControlType.SECOND_SIGNATURE;
                break;

            case 21:
                merged = ControlType.DOUBLE_NUMERIC;
                break;

            // Unlisted ordinals map to UNKNOWN instead of throwing, so callers must check the has
            // methods before using a provider.
            default:
                merged = ControlType.UNKNOWN;
                break;
        }
        return merged;
    }

    public QuestionBindingProvider getOptionInputProvider() {
        return mOptionInputProvider;
    }

    public ViewHolderFactory getViewHolderProvider() {
        return mViewHolderProvider;
    }

    /**
     * True when a container view can be built; checking it before getOptionInputProvider avoids
     * working with a null provider.
     */
    public boolean hasContainerView() {
        return getOptionInputProvider() != null;
    }

    /**
     * True when option rows can be built, that is, when the view holder factory is non-null.
     */
    public boolean hasQuestionOptionsView() {
        return getViewHolderProvider() != null;
    }
}
