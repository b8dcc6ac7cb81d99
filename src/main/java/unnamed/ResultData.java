package unnamed;

/** A parsed item answer of the drama server, handed to DataCenter's item callbacks. */
public class ResultData {
}
