package filters.render;

/**
 * Something an animation draws, made from a content model.
 */
public interface Content {
}
