/*
 * Gson-mapped key and value pair with an optional scope.
 */
package filters.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValueEntry implements Serializable {
    
    @Expose
    @SerializedName("key")
    private String key;
    
    /**
     * With serialize = false, Gson reads scope from JSON but leaves it out when writing, as long
     * as Expose filtering is on.
     */
    @Expose(serialize = false)
    @SerializedName("scope")
    private String scope;
    
    @Expose
    @SerializedName("value")
    private String value;
    
    /**
     * No-arg constructor for deserialization; the two-argument form leaves scope null.
     */
    public KeyValueEntry() {}
    
    public KeyValueEntry(String key, String value) {
        this.key = key;
        this.value = value;
    }
    
    public String getKey() {
        return key;
    }
    
    public String getScope() {
        return scope;
    }
    
    public String getValue() {
        return value;
    }
    
    public void setKey(String key) {
        this.key = key;
    }
    
    public void setScope(String scope) {
        this.scope = scope;
    }
    
    public void setValue(String value) {
        this.value = value;
    }
}
