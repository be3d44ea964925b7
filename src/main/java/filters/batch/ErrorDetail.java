/*
 * Gson-mapped error body with a numeric code, a title and a detail text.
 */
package filters.batch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorDetail implements Serializable {
    
    /**
     * Primitive, so an absent code reads as 0.
     */
    @SerializedName("code")
    private int code;
    
    @SerializedName("detail")
    private String detail;
    
    @SerializedName("title")
    private String title;
    
    public int getCode() {
        return code;
    }
    
    public String getDetail() {
        return detail;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setCode(int code) {
        this.code = code;
    }
    
    public void setDetail(String detail) {
        this.detail = detail;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the detail text only; the title is not included.
     */
    public String getMessage() {
        return getDetail();
    }
}
