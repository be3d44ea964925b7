package pe.taltevo;

import pe.dorberel.StandardResponse;
import pe.l3.c;
import pe.synevia.AnswerOption;

/**
 * A mapper for options.
 */
public final class OptionMapper implements c<StandardResponse, AnswerOption>
{
  @Override
  public final AnswerOption apply(StandardResponse input)
  {
    // Passes the response code and then its description to the option.
    return new AnswerOption(input.getCode(), input.getDescription());
  }

  /**
   * The shared instance.
   */
  public static final OptionMapper instance = new OptionMapper();
}
