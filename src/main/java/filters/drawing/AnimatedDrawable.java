package filters.drawing;

/**
 * The drawable that plays an animation and hosts the content made for its layers.
 */
public class AnimatedDrawable {
}
