package unnamed;

/**
 * Turns a raw response R into a result T. A parser overrides parse, or convert for the raw-typed ones; parse hands
 * over to convert unless overridden.
 */
public interface ResponseParser<T, R> {

    default T convert(R response) {
        return null;
    }

    default T parse(R response) {
        return convert(response);
    }
}
