package filters.content;

import filters.drawing.AnimatedDrawable;
import filters.layer.Layer;
import filters.render.Content;

/**
 * A model part of an animation that can make the content drawn for a layer.
 */
public interface ContentModel {
    Content toContent(AnimatedDrawable drawable, Layer layer);
}
