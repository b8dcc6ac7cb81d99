package unnamed;

/** The drama list answer (DataCenter.fetchDramaList). */
public class DramaListInfo {
}
