/*
 * Holds DEFAULT_TOKEN, set once from StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface StringConstants2 {
  String DEFAULT_TOKEN = StringDecoder.decode(new byte[]{},
          new byte[]{});
}
