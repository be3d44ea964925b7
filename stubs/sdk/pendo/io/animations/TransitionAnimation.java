package sdk.pendo.io.animations;

/**
 * Plain stand-in for the Pendo SDK's guide animations (sdk.pendo.io.animations.TransitionAnimation),
 * which is not served: only the names.
 */
public enum TransitionAnimation {
    SlideInUp, SlideOutDown, SlideInDown, SlideOutUp, SlideInLeft, SlideOutLeft, SlideInRight, SlideOutRight,
    FadeIn, FadeOut, Landing, TakingOff, BounceIn, ZoomOut
}
