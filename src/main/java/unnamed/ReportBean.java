package unnamed;

/** Base type of the beans that are sent as reports. */
public class ReportBean {
}
