package unnamed;

public interface AdConstants {

    interface Keys {
        String VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

}
