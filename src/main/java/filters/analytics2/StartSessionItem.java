/*
 * Start item from StartItemBase tagged with the type "startSession".
 */
package filters.analytics2;

import filters.items.StartItemBase;

public class StartSessionItem extends StartItemBase {
    
    @Override
    public String getType() {
        return "startSession";
    }
}
