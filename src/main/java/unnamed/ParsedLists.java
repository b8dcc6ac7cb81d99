package unnamed;

import java.util.List;

/** The drama and episode id lists of the keyword answer. */
public class ParsedLists {
    public List<String> dramaIds;
    public List<String> episodeIds;
}
