/*
 * Stream-library Consumer that casts its argument to Details and passes it to the held Resident's
 * updateFromRecord. Any other type throws ClassCastException.
 */
package pe.selritix;

import com.annimon.stream.function.Consumer;
import pe.synevia.Details;

public final class ResidentUpdateConsumer implements Consumer {
    public final Resident resident;

    public ResidentUpdateConsumer(Resident resident) {
        this.resident = resident;
    }


    @Override

    public final void accept(Object obj) {
        resident.updateFromRecord((Details) obj);
    }
}
