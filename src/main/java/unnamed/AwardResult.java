package unnamed;

/** The server's answer to a red-packet / award claim (parsed with fastjson), plus what the app adds to it. */
public class AwardResult {
    /** 1: balance award, 2 and 3: the new-user red packet kinds. */
    public int type;
    public double awardAmount;
    public double awardBalance;
    public long awardExp;
    public double balance;
    public double cashBalance;
    public double totalBalance;
    public int currentCount;
    public int totalCount;
    public long progressId;
    public int progressType;
    public long userExp;
    public int userLevel;
    public int level;
    public double price;
    public String nickName;
    public String phoneNumber;
    public DramaItem profile;
    /** Filled by the app: the award as shown, the raw answer, the drama it was earned on. */
    public String awardText;
    public String response;
    public DramaItem dramaItem;
}
