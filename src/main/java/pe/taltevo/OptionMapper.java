/*
 * Converts a standard response into an answer option whose number comes from the response code and
 * whose label is its description; one shared instance serves all calls.
 */
package pe.taltevo;

import pe.dorberel.StandardResponse;
import com.annimon.stream.function.Function;
import pe.synevia.AnswerOption;

/**
 * A mapper for options.
 */
public final class OptionMapper implements Function<StandardResponse, AnswerOption>
{
  @Override
  public final AnswerOption apply(StandardResponse input)
  {
    return new AnswerOption(Integer.valueOf(input.getCode()), input.getDescription());
  }

  /**
   * The shared instance.
   */
  public static final OptionMapper instance = new OptionMapper();
}
