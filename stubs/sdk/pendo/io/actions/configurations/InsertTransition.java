package sdk.pendo.io.actions.configurations;

/**
 * Plain stand-in for the Pendo SDK's guide transition settings
 * (sdk.pendo.io.actions.configurations.InsertTransition), which is not served: effect, direction and
 * type of one transition.
 */
public final class InsertTransition {
    public enum InsertTransitionEffect { SLIDE, FADE, LAND, POP }

    public enum InsertTransitionDirection { BOTTOM, TOP, LEFT, RIGHT }

    public enum InsertTransitionType { IN, OUT, REVERSE_IN, REVERSE_OUT }

    private final InsertTransitionEffect effect;
    private final InsertTransitionDirection direction;
    private final InsertTransitionType type;

    public InsertTransition(InsertTransitionEffect effect, InsertTransitionDirection direction, InsertTransitionType type) {
        this.effect = effect;
        this.direction = direction;
        this.type = type;
    }

    public InsertTransitionEffect getEffect() {
        return effect;
    }

    public InsertTransitionDirection getDirection() {
        return direction;
    }

    public InsertTransitionType getType() {
        return type;
    }
}
