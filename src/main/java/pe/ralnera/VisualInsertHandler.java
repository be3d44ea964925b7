/*
 * Forwards a PendoCommand to the VisualInsert destination by building a fresh command that copies
 * action, event type, source id and scope, then dispatching it through the shared
 * InsertCommandDispatcher.
 */
package pe.ralnera;

import java.util.List;

import sdk.pendo.io.actions.InsertCommandDispatcher;
import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.PendoCommandsEventBus;
import sdk.pendo.io.actions.handlers.InsertGlobalCommandHandler;
import sdk.pendo.io.d3.e;
import sdk.pendo.io.logging.InsertLogger;

/**
 * Re-dispatches a command to the "VisualInsert" destination, keeping its parameters.
 */
public final class VisualInsertHandler implements e {
    public static final VisualInsertHandler INSTANCE = new VisualInsertHandler();

    @Override
    public final void accept(Object pendoCommand) {

        String destination = InsertGlobalCommandHandler.INSERT_GLOBAL_COMMAND_DEST;
        // The incoming command is logged at debug level before it is rebuilt.
        InsertLogger.d(((PendoCommand) pendoCommand).toString());

        // The original destination is replaced, and only the copied fields plus any parameters
        // carry over.
        PendoCommand command = new PendoCommand.Builder(((PendoCommand) pendoCommand).getAction(), ((PendoCommand) pendoCommand).getEventType())
               .setSourceId(((PendoCommand) pendoCommand).getSourceId())
               .setDestinationId("VisualInsert")
               .setScope(((PendoCommand) pendoCommand).getScope())
               .build();

        List<PendoCommandsEventBus.Parameter> parameters = ((PendoCommand)pendoCommand).getParameters();
        // Null or empty parameter lists are not copied, which leaves the new command with whatever
        // parameters the builder gave it.
        if (parameters != null && parameters.size() > 0) {
            command.setParameters(parameters);
        }

        InsertCommandDispatcher.getInstance().dispatchCommand(command, false);
    }
}
