package unnamed;

/** The item answer as fastjson parses it from the response's data. */
public class ItemResponse extends ResultData {
}
