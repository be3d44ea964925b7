/*
 * Predicate over map entries of question responses that returns true only for an entry whose key
 * parses to OTHER and whose response is flagged U, is controlled, or has a blank value string;
 * entries with any other key return false.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

import java.util.Map;
import java.util.Objects;

import com.annimon.stream.function.Predicate;
import app.documentation.QuestionResponse;
import pe.view.ViewUtils2;
import pe.garlania.ResponseKey;

public final class SecondaryOtherEntryPredicate
  implements Predicate
{
  public final MedPassSecondaryFragment fragment;
  
  public SecondaryOtherEntryPredicate(MedPassSecondaryFragment paramMedPassSecondaryFragment)
  {
    fragment = paramMedPassSecondaryFragment;
  }
  
  public final boolean test(Object paramObject)
  {
    MedPassSecondaryFragment localMedPassSecondaryFragment = fragment;
    Map.Entry localEntry = (Map.Entry)paramObject;
    Objects.requireNonNull(localMedPassSecondaryFragment);
    boolean bool = true;
    if (ResponseKey.of((String)localEntry.getKey()) == ResponseKey.OTHER)
    {
      QuestionResponse localResponse = (QuestionResponse)localEntry.getValue();
      // If the response is neither flagged U nor controlled, only the value decides: OTHER with
      // "abc" gives false and with "" gives true; if it is flagged U or controlled, the result is
      // true whatever the value.
      if (!localResponse.isFlagU() && !localResponse.isControlled() ? ViewUtils2.isBlank(localResponse.getValueString()) : true) {
        return bool;
      }
    }
    return false;
  }
}
