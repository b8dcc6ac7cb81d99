/*
 * One shared setting key, computed by StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface SettingKeys {

    String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});

}
