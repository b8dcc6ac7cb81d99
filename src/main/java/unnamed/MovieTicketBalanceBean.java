package unnamed;

/** The movie-ticket counts of a balance (UserInfo4) for the analytics event: -1 where a value is unknown. */
public class MovieTicketBalanceBean {
    public int ticketCount = -1;
    public long timestamp;
}
