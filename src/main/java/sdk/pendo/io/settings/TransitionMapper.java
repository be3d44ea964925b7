/*
 * Turns an InsertTransition's effect, direction and type into one TransitionAnimation in a single
 * static lookup. The effect switch picks the family. SLIDE then branches on direction and on
 * whether the type is IN or REVERSE_IN, while FADE, LAND and POP branch on type alone. An
 * unmatched direction or type yields null, and an effect outside the four cases yields FadeIn.
 */
package sdk.pendo.io.settings;

import sdk.pendo.io.actions.configurations.InsertTransition;
import sdk.pendo.io.animations.TransitionAnimation;

public final class TransitionMapper {

    /**
     * Callers must handle a null return: FADE with REVERSE_OUT gives FadeOut, but SLIDE with a
     * direction not listed below gives null.
     */
    public static TransitionAnimation toAnimation(InsertTransition insertTransition) {
        switch (insertTransition.getEffect()) {
            case SLIDE:
                                switch (insertTransition.getDirection()) {
                    case BOTTOM:
                        // Any type other than IN or REVERSE_IN, including OUT and REVERSE_OUT,
                        // takes the else branch, so BOTTOM with OUT gives SlideOutDown.
                        if (insertTransition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || insertTransition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN)) {
                            return TransitionAnimation.SlideInUp;
                        } else {
                                                        return TransitionAnimation.SlideOutDown;
                        }
                    case TOP:
                        if (insertTransition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || insertTransition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN)) {
                            return TransitionAnimation.SlideInDown;
                        } else {
                                                        return TransitionAnimation.SlideOutUp;
                        }
                    // LEFT maps to the Right-named animations and RIGHT to the Left-named ones,
                    // just as BOTTOM enters with SlideInUp and TOP with SlideInDown.
                    case LEFT:
                        if (insertTransition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || insertTransition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN)) {
                            return TransitionAnimation.SlideInRight;
                        } else {
                                                        return TransitionAnimation.SlideOutRight;
                        }
                    case RIGHT:
                        if (insertTransition.getType().equals(InsertTransition.InsertTransitionType.IN)
                                || insertTransition.getType().equals(InsertTransition.InsertTransitionType.REVERSE_IN)) {
                            return TransitionAnimation.SlideInLeft;
                        } else {
                                                        return TransitionAnimation.SlideOutLeft;
                        }
                    // Every case of this inner switch returns, so control never falls through into
                    // the FADE case.
                    default:
                        return null;

                }
            case FADE:
                switch (insertTransition.getType()) {
                    case IN:
                    case REVERSE_IN:
                        return TransitionAnimation.FadeIn;
                    case OUT:
                    case REVERSE_OUT:
                        return TransitionAnimation.FadeOut;
                    default:
                        return null;
                }

            case LAND:
                switch (insertTransition.getType()) {
                    case IN:
                    case REVERSE_IN:
                        return TransitionAnimation.Landing;
                    case OUT:
                    case REVERSE_OUT:
                        return TransitionAnimation.TakingOff;
                    default:
                        return null;
                }
            case POP:
                switch (insertTransition.getType()) {
                    case IN:
                    case REVERSE_IN:
                        return TransitionAnimation.BounceIn;
                    case OUT:
                    case REVERSE_OUT:
                        return TransitionAnimation.ZoomOut;
                    default:
                        return null;
                }
        }
        // Reached only when the effect matches none of the four cases, so FadeIn serves as the
        // fallback.
        return TransitionAnimation.FadeIn;
    }
}
