/*
 * Shared command handler that casts each accepted object to PendoCommand, so other types throw
 * ClassCastException, then calls l.a() without passing the command on.
 */
package pe.ralnera;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.handlers.InsertGlobalCommandHandler;
import sdk.pendo.io.d3.e;
import sdk.pendo.io.settings.l;

public final class ClearHandler implements e {
    public static final ClearHandler INSTANCE = new ClearHandler();

    @Override
    public final void accept(Object pendoCommand) {
        PendoCommand command = (PendoCommand) pendoCommand;
        String destination = InsertGlobalCommandHandler.INSERT_GLOBAL_COMMAND_DEST;
        l.a();
    }
}
