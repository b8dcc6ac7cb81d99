package unnamed;

/** Work done on each launch: keeps the install channel in the preferences. */
public class LaunchTask {
    public void execute() {
        ChannelUtil.saveChannel(AppHolder.getInstance().getApplication(), -1);
    }
}
