/*
 * Shared handler that executes the script parameters carried by a PendoCommand through
 * JavascriptRunner, using the command's own context; a command without a parameter list is only
 * logged.
 */
package pe.ralnera;

import java.util.List;

import sdk.pendo.io.actions.PendoCommand;
import sdk.pendo.io.actions.PendoCommandsEventBus;
import sdk.pendo.io.actions.handlers.InsertGlobalCommandHandler;
import sdk.pendo.io.d3.e;
import sdk.pendo.io.logging.InsertLogger;
import sdk.pendo.io.utilities.script.JavascriptRunner;

/**
 * Runs the "script" parameters of a command whose value type is "javascript".
 */
public final class ScriptCommandHandler implements e {
    public static final ScriptCommandHandler INSTANCE = new ScriptCommandHandler();

    @Override
    public final void accept(Object pendoCommand) {
        PendoCommand command = (PendoCommand) pendoCommand;

        String destination = InsertGlobalCommandHandler.INSERT_GLOBAL_COMMAND_DEST;

        List<PendoCommandsEventBus.Parameter> parameters = command.getParameters();
        // A null list logs the action and event type at debug level and returns without running
        // anything, while an empty list simply runs nothing.
        if (parameters == null) {
            StringBuilder message = (new StringBuilder()).append("Got ").append(command.getAction()).append(" and ").append(command.getEventType()).append(" without parameters! Doing nothing.");

            String text = message.toString();
            InsertLogger.d(text);
        } else {
            // Every matching parameter runs in list order, so a command with two script entries
            // executes both.
            for (PendoCommandsEventBus.Parameter parameter : parameters) {
                if ("script".equals(parameter.getParameterName())) {
                    String script = parameter.getParameterValue();
                    // Script parameters with any other value type are skipped, and the script's
                    // result is requested as a String.
                    if ("javascript".equals(parameter.getValueType())) {
                        JavascriptRunner.runCode(script, String.class, command.getContext());
                    }
                }
            }
        }

    }
}
