/*
 * Session token stored with the UTC time it was created, plus optional edit and scan settings. The
 * constructor stamps the current time as text; getDate parses it back, and isExpired compares it
 * with the current time minus 24 hours.
 */
package filters.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.alvanex.AppLog;
import pe.time.DateFormatter;
import pe.time.DateTime;
import pe.calnovan.DateTimes;

public class SessionToken implements Serializable {
    
    @Expose
    @SerializedName("token")
    private String token;
    
    @Expose
    @SerializedName("date")
    private String date;
    
    public SessionToken(String token) {
        this.token = token;
        this.date = DateTimes.formatInUtc(DateFormatter.of(DateTime.now(), DateTimes.utcZone).toDateTime());
    }
    
    public DateFormatter getDate() {
       try {
           return DateFormatter.of(DateTime.parse(date), DateTimes.utcZone);
       } catch (Exception e) {
           AppLog.error(null, e.getMessage(), null);
       }
        // After a parse failure the error is logged and the current time is returned, so an
        // unreadable date makes the token look just created rather than expired.
        return DateFormatter.of(DateTime.now(), DateTimes.utcZone);
    }
    
    public boolean isExpired(){
        DateFormatter now = DateFormatter.of(DateTime.now(), DateTimes.utcZone);
        DateFormatter sessionDate = getDate();
         // Valid only while the creation time is strictly after now minus 24 hours; a token made
         // at 09:00 is valid at 08:59 the next day and expired at 09:00.
         if (now.addHours(-24L).isBefore(sessionDate)){
             return false;
         } else {
             return true;
         }
    }
    
    public String getToken() {
        return token;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setDate(String date) {
        this.date = date;
    }

    /** The stored unit settings' edit and scan options (profile edit menu, barcode scan item). */
    @Expose
    @SerializedName("editConfig")
    private Config editConfig;

    @Expose
    @SerializedName("scanConfig")
    private Config scanConfig;

    /**
     * Unlike getScanConfig, this can return null.
     */
    public Config getEditConfig() {
        return editConfig;
    }

    /** Never null: settings without a scan option read as scanning off. */
    public Config getScanConfig() {
        // Returns a fresh default each time, whose isEnabled is false and getAllowed is null.
        return scanConfig != null ? scanConfig : new Config();
    }

    public static class Config implements Serializable {
        @Expose @SerializedName("allowed") private Boolean allowed;
        @Expose @SerializedName("enabled") private Boolean enabled;

        public Boolean getAllowed() { return allowed; }

        /**
         * A null or false value both read as disabled.
         */
        public boolean isEnabled() { return Boolean.TRUE.equals(enabled); }
    }
}
