package unnamed;

/** A drama script with its per-drama setting and label from the drama config. */
public class DramaWrapper {
    public DramaScript script;
    public String settingValue;
    public String label;
    public String labelExtra;
}
