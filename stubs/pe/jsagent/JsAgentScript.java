// Stands in for the AppDynamics JavaScript agent injector (pe.jsagent): no agent is served here, so
// the injection URL runs no script.
package pe.jsagent;

public final class JsAgentScript {
    private JsAgentScript() {
    }

    public static String buildInjectionUrl(boolean enabled) {
        return "javascript:void(0)";
    }
}
