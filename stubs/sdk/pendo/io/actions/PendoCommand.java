package sdk.pendo.io.actions;

import java.util.List;

/**
 * Plain stand-in for a Pendo SDK command (sdk.pendo.io.actions.PendoCommand), which is not served:
 * action and event type, source, destination, scope, context and parameters.
 */
public final class PendoCommand {
    private final String action;
    private final String eventType;
    private String sourceId;
    private String destinationId;
    private String scope;
    private Object context;
    private List<PendoCommandsEventBus.Parameter> parameters;

    private PendoCommand(String action, String eventType) {
        this.action = action;
        this.eventType = eventType;
    }

    public String getAction() { return action; }
    public String getEventType() { return eventType; }
    public String getSourceId() { return sourceId; }
    public String getDestinationId() { return destinationId; }
    public String getScope() { return scope; }
    public Object getContext() { return context; }
    public List<PendoCommandsEventBus.Parameter> getParameters() { return parameters; }

    public void setParameters(List<PendoCommandsEventBus.Parameter> parameters) {
        this.parameters = parameters;
    }

    @Override
    public String toString() {
        return "PendoCommand{action=" + action + ", eventType=" + eventType + ", sourceId=" + sourceId
                + ", destinationId=" + destinationId + ", scope=" + scope + "}";
    }

    public static final class Builder {
        private final PendoCommand command;

        public Builder(String action, String eventType) {
            command = new PendoCommand(action, eventType);
        }

        public Builder setSourceId(String sourceId) { command.sourceId = sourceId; return this; }
        public Builder setDestinationId(String destinationId) { command.destinationId = destinationId; return this; }
        public Builder setScope(String scope) { command.scope = scope; return this; }
        public Builder setContext(Object context) { command.context = context; return this; }
        public Builder setParameters(List<PendoCommandsEventBus.Parameter> parameters) { command.parameters = parameters; return this; }

        public PendoCommand build() {
            return command;
        }
    }
}
