/*
 * Plain Gson-mapped holder for an oral diet: its type, a nested Texture and a fluid consistency
 * type. DietProfile reads these through its summary getters, which assume this object and its
 * texture are non-null.
 */
package pe.selritix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OralDiet implements Serializable {

    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("texture")
    @Expose
    private Texture texture;
    @SerializedName("fluidConsistencyType")
    @Expose
    private String fluidConsistencyType;


    public String getFluidConsistencyType() {
        return fluidConsistencyType;
    }

    public Texture getTexture() {
        return texture;
    }

    public String getType() {
        return type;
    }

    public void setFluidConsistencyType(String fluidConsistencyType) {
        this.fluidConsistencyType = fluidConsistencyType;
    }

    public void setTexture(Texture texture) {
        this.texture = texture;
    }

    public void setType(String type) {
        this.type = type;
    }
}
