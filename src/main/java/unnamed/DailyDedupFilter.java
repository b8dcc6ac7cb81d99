package unnamed;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Daily strategy of {@link CallbackDispatcher}: allows at most freqLimit shows a day (0 = no limit) and none on the
 * disabled dates ("yyyy-MM-dd").
 */
public class DailyDedupFilter implements StrategyReporter {
    /** Status returned when today's shows are used up or today is disabled. */
    public static final int STATUS_BLOCKED = 7;

    private int freqLimit;
    private List<String> disabledDates = new ArrayList<>();
    private String day;
    private int shownToday;

    public void configure(int freqLimit, List<String> disabledDates) {
        this.freqLimit = freqLimit;
        this.disabledDates = disabledDates != null ? new ArrayList<>(disabledDates) : new ArrayList<>();
    }

    private String rollDay() {
        String today = DateHelper.formatDate(new Date());
        if (!today.equals(day)) {
            day = today;
            shownToday = 0;
        }
        return today;
    }

    @Override
    public void reportEvent(String tag, String channel, String subchannel, int weight, String vendor) {
        rollDay();
        shownToday++;
    }

    @Override
    public void reportError(String tag, String channel, String message) {
    }

    @Override
    public int queryStatus(String tag, String channel, String subchannel, boolean expired, boolean locked) {
        String today = rollDay();
        if (disabledDates.contains(today) || (freqLimit > 0 && shownToday >= freqLimit)) {
            return STATUS_BLOCKED;
        }
        return 0;
    }
}
