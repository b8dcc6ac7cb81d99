package unnamed;

/** The main page's configuration a business service may give the main activity (none here). */
public class MainPageConfig {
}
