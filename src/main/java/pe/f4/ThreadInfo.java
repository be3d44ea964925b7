/*
 * Describes one thread by id, name and list of StackFrame objects, and writes and reads those
 * three values as JSON keys through ViewUtils2. equals and hashCode cover all three fields, and
 * the frame lists are compared element by element through List.equals.
 */
package pe.f4;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

import filters.factories.SecondListFactory;
import filters.model.ItemListBase;
import pe.view.ViewUtils2;

public class ThreadInfo implements ItemListBase {

    public long id;
    public String name;
    public List<StackFrame> frames;

    @Override
    public void write(JSONStringer json) throws JSONException {
        ViewUtils2.write(json, "id", this.id);
        ViewUtils2.write(json, "name", this.name);
        ViewUtils2.writeList(json, "frames", this.frames);
    }

    @Override
    public void read(JSONObject json) throws JSONException {
        // getLong has no fallback, so a missing or non-numeric id throws JSONException, while a
        // missing name just becomes null.
        this.id = json.getLong("id");
        this.name = json.optString("name", null);
        this.frames = ViewUtils2.readList(json, "frames", SecondListFactory.INSTANCE);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && ThreadInfo.class == obj.getClass()) {
            ThreadInfo threadInfo = (ThreadInfo) obj;
            if (this.id != threadInfo.id) {
                return false;
            }
            String str = this.name;
            if (str != null ? !str.equals(threadInfo.name) : threadInfo.name != null) {
                return false;
            }
            List<StackFrame> list = this.frames;
            List<StackFrame> list2 = threadInfo.frames;
            return list != null ? list.equals(list2) : list2 == null;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        long id2 = this.id;
        // The long id is folded to an int by XOR of its high and low halves; with id 1 and null
        // name and frames the result is (1*31+0)*31+0 = 961.
        int hashCode = ((((int) (id2 ^ id2 >>> 32)) * 31) + (this.name != null ? this.name.hashCode() : 0)) * 31;
        return hashCode + (this.frames != null ? this.frames.hashCode() : 0);
    }
}
