/*
 * Consumer that passes each loaded Resident to its owning Details through onResidentLoaded.
 */
package pe.synevia;

import com.annimon.stream.function.Consumer;
import pe.selritix.Resident;

public final class ResultConsumer implements Consumer<Resident> {

  public final Details owner;

  public ResultConsumer(Details owner) {
    this.owner = owner;
  }

  public final void accept(Resident resident) {
    owner.onResidentLoaded(resident);
  }
}
