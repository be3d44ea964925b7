/*
 * Authentication modes with their wire strings; value repeats the Gson serialized name, so
 * getValue yields the same text, for example "2-factor" for TWO_FACTOR.
 */
package filters.model;

import com.google.gson.annotations.SerializedName;

public enum AuthenticationType {
    
    @SerializedName("none")
    NONE("none"),
    
    @SerializedName("password")
    PASSWORD("password"),
    
    @SerializedName("2-factor")
    TWO_FACTOR("2-factor");
    
    private final String value;
    
    
    AuthenticationType(String val) {
        value = val;
    }
    
    public String getValue() {
        return value;
    }
}
