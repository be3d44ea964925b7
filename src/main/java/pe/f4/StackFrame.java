/*
 * Holds one stack frame (class, method, line, file) and converts it to and from JSON through
 * ViewUtils2, writing and reading the same four keys. equals and hashCode compare all four fields
 * with null-aware checks, so frames read back from JSON can be compared or used as hash keys by
 * value.
 */
package pe.f4;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import filters.model.ItemListBase;
import pe.view.ViewUtils2;

public class StackFrame implements ItemListBase {
    public String className;
    public String methodName;
    public Integer lineNumber;
    public String fileName;

    @Override
    public void write(JSONStringer json) throws JSONException {
        ViewUtils2.write(json, "className", this.className);
        ViewUtils2.write(json, "methodName", this.methodName);
        ViewUtils2.write(json, "lineNumber", this.lineNumber);
        ViewUtils2.write(json, "fileName", this.fileName);
    }

    @Override
    public void read(JSONObject json) throws JSONException {
        // optString with a null fallback leaves the field null when its key is absent or JSON
        // null, instead of filling in an empty string.
        this.className = json.optString("className", null);
        this.methodName = json.optString("methodName", null);
        this.lineNumber = ViewUtils2.readInteger(json, "lineNumber");
        this.fileName = json.optString("fileName", null);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && StackFrame.class == obj.getClass()) {
            StackFrame stackFrame = (StackFrame) obj;
            String str = this.className;
            if (str != null ? !str.equals(stackFrame.className) : stackFrame.className != null) {
                return false;
            }
            String str2 = this.methodName;
            if (str2 != null ? !str2.equals(stackFrame.methodName) : stackFrame.methodName != null) {
                return false;
            }
            Integer num = this.lineNumber;
            if (num != null ? !num.equals(stackFrame.lineNumber) : stackFrame.lineNumber != null) {
                return false;
            }
            String str3 = this.fileName;
            String str4 = stackFrame.fileName;
            return str3 != null ? str3.equals(str4) : str4 == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        String str = this.className;
        // Standard 31-multiplier chain with 0 for each null field; with only lineNumber 7 set the
        // result is ((0*31+0)*31+7)*31+0 = 217.
        int hashCode = ((str != null ? str.hashCode() : 0) * 31) + (this.methodName != null ? this.methodName.hashCode() : 0);

        int i7 = (((hashCode * 31) + (this.lineNumber != null ? this.lineNumber.hashCode() : 0)) * 31) + (this.fileName != null ? this.fileName.hashCode() : 0);
        return i7;
    }
}
