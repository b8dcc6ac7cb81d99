/*
 * Persists one on/off switch in a SharedPrefsStore, reading it with a default of true.
 */
package unnamed;

public class SwitchStore {
   /**
    * Built when a SwitchStore is constructed, so SdkManager.getApplication must already return the
    * application at that point.
    */
   private final SharedPrefsStore prefs = new SharedPrefsStore(
      SdkManager.getApplication(), StringDecoder.decode(new byte[0], new byte[0])
   );

   public boolean isEnabled() {
      long start = System.currentTimeMillis();
      // A missing key yields true, so the switch reads as on until setEnabled(false) stores
      // otherwise.
      boolean result = this.prefs
         .getBooleanWithDefault(
            StringDecoder.decode(new byte[0], new byte[0]), true
         );
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394514L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   public void setEnabled(boolean enabled) {
      long start = System.currentTimeMillis();
      this.prefs.saveBoolean(StringDecoder.decode(new byte[0], new byte[0]), enabled);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394514L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }
}
