package unnamed;

/**
 * The A/B test module (registered in ModuleRegistry): whether the tested ad behaviour is on for this user, and
 * whether the user's test group is still being fetched.
 */
public interface ABTestManager {
    boolean isEnabled();

    boolean isPending();
}
