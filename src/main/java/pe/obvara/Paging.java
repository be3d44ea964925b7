package pe.obvara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Paging: an object that contains the meta-data of the current query state.
 * <p/>
 * Create instances of this class by parsing JSON into it.
 */
@SuppressWarnings("UnusedDeclaration")
public class Paging implements Serializable {
    /**
     * offset: the offset value of the current query.
     */
    @SerializedName("offset") private Integer offset;

/**
 * limit: the maximum size of the events list contained in the current response.
 */
    @SerializedName("limit") private Integer limit;

/**
 * hasMore: a boolean value that indicates the presence of at least one more item in
 * the list of events.
 */
    @SerializedName("hasMore") private Boolean hasMore;


    /**
     * All three fields are boxed and stay null when the response omits them. Test hasMore with
     * Boolean.TRUE.equals rather than unboxing it.
     */
    public Boolean getHasMore() {
        return hasMore;
    }

    public Integer getLimit() {
        return limit;
    }

    public Integer getOffset() {
        return offset;
    }

    public void setHasMore(Boolean value) {
        this.hasMore = value;
    }

    public void setLimit(Integer value) {
        this.limit = value;
    }

    public void setOffset(Integer value) {
        this.offset = value;
    }

    /** The 1-based page number of this response (offset / limit + 1). */
    public Integer getPage() {
        return offset == null || limit == null || limit == 0 ? 1 : offset / limit + 1;
    }

    public boolean hasMore() {
        return Boolean.TRUE.equals(hasMore);
    }

    public boolean hasNextPage() {
        return hasMore();
    }
}
