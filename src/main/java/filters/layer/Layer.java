package filters.layer;

/**
 * A layer of an animation that content is made for.
 */
public class Layer {
}
