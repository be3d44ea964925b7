package sdk.pendo.io.actions.handlers;

/**
 * Plain stand-in for the Pendo SDK's global command handler
 * (sdk.pendo.io.actions.handlers.InsertGlobalCommandHandler), which is not served: its destination name.
 */
public final class InsertGlobalCommandHandler {
    public static final String INSERT_GLOBAL_COMMAND_DEST = "InsertGlobal";

    private InsertGlobalCommandHandler() {
    }
}
