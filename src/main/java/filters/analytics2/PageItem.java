/*
 * Session item tagged with the type "page"; it adds no state.
 */
package filters.analytics2;

public class PageItem extends SessionItem {
    
    @Override
    public String getType() {
        return "page";
    }
}
