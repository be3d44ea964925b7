package sdk.pendo.io.actions;

/**
 * Plain stand-in for the Pendo SDK's command dispatcher (sdk.pendo.io.actions.InsertCommandDispatcher),
 * which is not served: it keeps the last command dispatched to it and runs none.
 */
public final class InsertCommandDispatcher {
    private static final InsertCommandDispatcher INSTANCE = new InsertCommandDispatcher();

    public volatile PendoCommand lastCommand;

    private InsertCommandDispatcher() {
    }

    public static InsertCommandDispatcher getInstance() {
        return INSTANCE;
    }

    public void dispatchCommand(PendoCommand command, boolean immediately) {
        lastCommand = command;
    }
}
