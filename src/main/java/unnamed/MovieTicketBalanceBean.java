package unnamed;

/** The user's movie-ticket balance for the analytics event: -1 where a value is unknown. */
public class MovieTicketBalanceBean {
    public double balance = -1.0;
    public int ticketCount = -1;
    public long timestamp;
}
