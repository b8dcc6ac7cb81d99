package unnamed;

import java.util.List;

/** One home tab: a drama type and its dramas. Some callers fill the list under the name {@code records}: one field. */
public class DramaListItem {
    public int type;
    public String typeName;
    public List<DramaItem> dramaList;

    public List<DramaItem> getRecords() {
        return dramaList;
    }

    public void setRecords(List<DramaItem> records) {
        dramaList = records;
    }
}
