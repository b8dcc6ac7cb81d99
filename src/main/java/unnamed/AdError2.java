package unnamed;

/** Result of an ad step handed to AdListener.onResult/onReward: a code and a message. */
public class AdError2 {
    public int code;
    public String message;

    public AdError2() {
    }

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
