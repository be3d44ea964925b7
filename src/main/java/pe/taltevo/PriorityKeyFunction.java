package pe.taltevo;

import com.annimon.stream.function.Function;
import app.documentation.ServiceDocumentation;

/**
 * A key function that orders documentations by the newest entered date first.
 */
public final class PriorityKeyFunction implements Function<ServiceDocumentation, Long>
{
  @Override
  public final Long apply(ServiceDocumentation input)
  {
    // The value is negated so that an ascending sort on this key puts the newest entered dates
    // first. The entered date must be non-null.
    return -input.getEnteredDate().getEpochSecond();
  }

  /**
   * The shared instance.
   */
  public static final PriorityKeyFunction instance = new PriorityKeyFunction();
}
