package unnamed;

/** Options of a content route: told when its content fails to load. */
public interface RouteOptions extends LoadErrorListener {
}
