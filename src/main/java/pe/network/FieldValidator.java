package pe.network;

/**
 * A request whose body decodes straight to its response T.
 */
public class FieldValidator<T extends BaseResponse> extends BodyRequest<T, T> {
}
