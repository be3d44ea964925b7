/*
 * Gson-mapped holder for a diet texture's modifier string. DietProfile reads it as the texture
 * part of its summary, skipping it when it has no text.
 */
package pe.selritix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Texture implements Serializable {

    @SerializedName("modifier")
    @Expose
    private String modifier;

    public String getModifier() {
        return modifier;
    }

    public void setModifier(String modifier) {
        this.modifier = modifier;
    }
}
