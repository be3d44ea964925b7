package pe.obvara;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * PageCursor: the before/after cursors of a paged query and whether more pages exist
 * in either direction.
 */
@SuppressWarnings("UnusedDeclaration")
public class PageCursor {
    @SerializedName("hasBefore")@Expose private Boolean hasBefore;
    @SerializedName("hasAfter")@Expose private Boolean hasAfter;

    @SerializedName("before")@Expose private String before;
    @SerializedName("after")@Expose private String after;


    public String getAfter() {
        return after;
    }

    public String getBefore() {
        return before;
    }


    public Boolean getHasAfter() {
        return hasAfter;
    }
}
