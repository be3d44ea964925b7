package pe.response;

import java.io.Serializable;

/**
 * One answer value of a sub-response, shown as text.
 */
public class ResponseValue implements Serializable {
    public String value;

    public ResponseValue(String value) {
        this.value = value;
    }
}
