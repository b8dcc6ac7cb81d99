package unnamed;

/** The A/B test module (registered in ModuleRegistry): whether the tested ad behaviour is on for this user. */
public interface ABTestManager {
    boolean isEnabled();
}
