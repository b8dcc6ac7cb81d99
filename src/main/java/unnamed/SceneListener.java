package unnamed;

/** Told about a reward scene's events; handed to the JuXiangWan scene module. */
public interface SceneListener {
}
