package sdk.pendo.io.actions;

/**
 * Plain stand-in for the Pendo SDK's command bus (sdk.pendo.io.actions.PendoCommandsEventBus), which
 * is not served: only the command parameter it defines.
 */
public final class PendoCommandsEventBus {
    private PendoCommandsEventBus() {
    }

    /** One named parameter of a command, with its value and value type (such as "javascript"). */
    public static final class Parameter {
        private final String parameterName;
        private final String valueType;
        private final String parameterValue;

        public Parameter(String parameterName, String valueType, String parameterValue) {
            this.parameterName = parameterName;
            this.valueType = valueType;
            this.parameterValue = parameterValue;
        }

        public String getParameterName() {
            return parameterName;
        }

        public String getValueType() {
            return valueType;
        }

        public String getParameterValue() {
            return parameterValue;
        }
    }
}
