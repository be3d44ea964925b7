/*
 * Predicate over Integer keys that is true when the held map has no value for the key or maps it
 * to null.
 */
package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.BehaviorDocumentationFragment;

import java.util.Map;

import com.annimon.stream.function.Predicate;

public final class MissingKeyFilter implements Predicate {
   public final Map lookup;

   public final boolean test(Object key) {
      // Keys must be Integers; any other type throws ClassCastException.
      Integer id = (Integer)key;
      int count = BehaviorDocumentationFragment.DEFAULT_INDEX;
      Object value = this.lookup.get(id);
      boolean missing;
      if (value == null) {
         missing = true;
      } else {
         missing = false;
      }

      return missing;
   }

   public MissingKeyFilter(Map lookup) {
      this.lookup = lookup;
   }
}
