/*
 * Gson model holding only the progress note signature string, which is null until JSON or
 * setSignature supplies it.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProgressNote implements Serializable {

    @Expose
    @SerializedName("signature")
    private String signature;

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

}
