package unnamed;

import java.util.List;

/** Three name lists read from one JSON object. */
public class LookupResult {
    public List<String> listOne;
    public List<String> listTwo;
    public List<String> listThree;
}
