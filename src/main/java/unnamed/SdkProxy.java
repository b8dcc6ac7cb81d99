/*
 * Implements ApiService2 by forwarding every call to the RemoteConfig singleton and returning its
 * result unchanged. It keeps no state of its own.
 */
package unnamed;

public class SdkProxy extends BaseApplicationHolder implements ApiService2 {

   @Override
   public boolean hasCachedValue() {
      long start = System.currentTimeMillis();
      // The singleton is fetched again on each call rather than held in a field.
      boolean result = RemoteConfig.getInstance().hasCachedValue();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394475L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public long getRemainingSeconds() {
      long start = System.currentTimeMillis();
      // Returns whatever RemoteConfig computes, with no conversion applied here.
      long result = RemoteConfig.getInstance().getRemainingSeconds();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394475L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public void refreshConfig(String key, ApiService2.ResultCallback callback) {
      long start = System.currentTimeMillis();
      // The callback is passed through as is, so the result is delivered by RemoteConfig and not
      // by this proxy.
      RemoteConfig.getInstance().refreshConfig(key, callback);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394475L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public void putConfig(String key, String value, ApiService2.ResultCallback callback) {
      long start = System.currentTimeMillis();
      // putConfig maps onto RemoteConfig.postConfig with the same key, value and callback.
      RemoteConfig.getInstance().postConfig(key, value, callback);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394475L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public String getCachedValue() {
      long start = System.currentTimeMillis();
      String result = RemoteConfig.getInstance().getCachedValue();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394475L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }
}
