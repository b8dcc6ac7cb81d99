/*
 * Holds a mutable pair of an int level and a String tag. The four getters and setters and toString
 * wrap their single read or write with the same elapsed-time print, while the two-argument
 * constructor, setCode and setMessage assign the fields directly.
 */
package unnamed;

public class TaggedValue {
  private int level;
  private String tag;

  public String getTag() {
      long currentTimeMillis = System.currentTimeMillis();
      // The field is copied into a local before the timing check, so the returned value is the one
      // read at the start of the call.
      String string = this.tag;
      // Elapsed-time check; the threshold is far beyond any real duration
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394408L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return string;
  }

  public void setTag(String tag) {
    long currentTimeMillis = System.currentTimeMillis();
      this.tag = tag;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394408L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
  }

  public void setLevel(int level) {
      long currentTimeMillis = System.currentTimeMillis();
      this.level = level;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394408L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
  }

  public int getLevel() {
      long currentTimeMillis = System.currentTimeMillis();
      int value = this.level;
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394408L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return value;
  }

  @Override
  public String toString() {
    long currentTimeMillis = System.currentTimeMillis();
    // Builds the text from two decoded prefixes around level and tag, ending with "'}". A null tag
    // appears as the text null through string concatenation.
    String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.level
        + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag + "'}";

    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709279394408L) {
      System.out
          .println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return result;
  }

  /**
   * Leaves level at 0 and tag null until a setter or the other constructor assigns them.
   */
  public TaggedValue() {
  }

  public TaggedValue(int level, String tag) {
    this.level = level;
    this.tag = tag;
  }

  /**
   * Writes the same level field as setLevel, and setMessage below writes the same tag field as
   * setTag, but neither runs the timing check.
   */
  public void setCode(int code) {
      this.level = code;
  }

  public void setMessage(String message) {
      this.tag = message;
  }
}
