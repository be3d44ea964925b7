/*
 * Gson-mapped content of an alert request: free text alone for a custom alert, or a template's
 * description plus its id as a string.
 */
package filters.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pe.view.ViewUtils2;

public class AlertPayload implements Serializable {

   @Expose
   @SerializedName("contentAlertId")
   private String contentAlertId;

   @Expose
   @SerializedName("contentString")
   private String contentString;

   /**
    * Custom-alert form; contentAlertId stays null.
    */
   public AlertPayload(String customAlert) {
      this.contentString = customAlert;
   }

   public AlertPayload(Alert alert) {
      this.contentString = alert.getDescription();
      // The Integer template id travels as a string in the JSON.
      this.contentAlertId = ViewUtils2.integerToString(alert.getAlertTemplateId());
   }

   public String getContentAlertId() {
      return contentAlertId;
   }

   public String getContentString() {
      return contentString;
   }

   public void setContentAlertId(String contentAlertId) {
      this.contentAlertId = contentAlertId;
   }

   public void setContentString(String contentString) {
      this.contentString = contentString;
   }

}
