package filters.api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Json deserialized representation of API error.
 */
public class ApiError implements Serializable {

    /**
     * Unique identifier of the error.
     */
    @Expose
    @SerializedName("id")
    private String id;

    /**
     * HTTP status code.
     */
    @SerializedName("status")
    @Expose
    private Integer status;

    /**
     * Application-specific error code.
     */
    @SerializedName("code")
    @Expose
    private Integer code;

    /**
     * Some short explanation about error.
     */
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Meaningful details about error.
     */
    @SerializedName("detail")
    @Expose
    private String detail;

    /**
     * Fields map to their JSON keys. Status and code are Integer, so missing values stay null
     * instead of becoming 0.
     */
    public ApiError(String id, Integer status, Integer code, String title, String detail) {
        this.id = id;
        this.status = status;
        this.code = code;
        this.title = title;
        this.detail = detail;
    }

    public Integer getCode() {
        return code;
    }

    public String getDetail() {
        return detail;
    }

    public String getId() {
        return id;
    }

    public Integer getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }
}
