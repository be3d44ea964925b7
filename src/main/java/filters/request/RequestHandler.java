package filters.request;

/**
 * Interface for request handlers
 */
public interface RequestHandler {
}
