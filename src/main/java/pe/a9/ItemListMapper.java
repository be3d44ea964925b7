/*
 * Maps a response group to its list of sub-responses. A group whose sub-response list is null
 * yields an immutable one-element list holding a new sub-response with the group's own
 * description, so that group still appears as an entry.
 */
package pe.a9;

import java.util.Collections;

import app.documentation.ResponseGroup;
import app.documentation.SubResponse;

public final class ItemListMapper implements com.annimon.stream.function.Function {
    public static final ItemListMapper INSTANCE = new ItemListMapper();

    @Override
    public final Object apply(Object obj) {
        ResponseGroup responseGroup = (ResponseGroup) obj;
        if (responseGroup.getSubResponses() == null) {
            SubResponse subResponse = new SubResponse();
            subResponse.setDescription(responseGroup.getDescription());
            return Collections.singletonList(subResponse);
        }
        return responseGroup.getSubResponses();
    }
}
