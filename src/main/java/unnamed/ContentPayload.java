package unnamed;

/** The JSON payload of a content scheme link: which content page to open and with what. */
public class ContentPayload {

    public String id;
    public String url;
    public String title;
    public String data;
}
