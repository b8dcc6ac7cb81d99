package unnamed;

/** One entry of a content feed list: a content item or an ad holder placed between them. */
public interface ContentItem {
}
