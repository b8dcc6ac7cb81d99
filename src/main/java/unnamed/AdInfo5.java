/*
 * Holds one record's values on top of BaseRecord through setters that store what they are given
 * and getters that return single fields. getRemainingMillis is the one derived value, computed
 * from deadline and createdAt. Every method reads the clock on entry and checks the elapsed time
 * before returning or finishing. No method shown depends on another having been called first.
 * Fields never set by a shown method keep their starting values.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class AdInfo5 extends BaseRecord {


    /**
     * Public and static, so other classes can read the value 3 without an instance.
     */
    public static final int MAX_RETRIES = 3;
 
    private String alias;
    private String content3;

    private long createdAt;
    private long createdAt2;
    private String code2;
    private String cacheKey;
    /**
     * Starts at -1 instead of Java's default 0.0 for a double field.
     */
    private double threshold = -1;
    /**
     * A boxed Boolean that starts as null, so getEnabled2 can return null as well as true or
     * false. Unboxing that null into a boolean throws NullPointerException.
     */
    private Boolean enabled2 = null;
    private JSONObject extraJson;
    /**
     * Read only by getRemainingMillis, which treats any value at or below zero as no deadline.
     */
    private long deadline;
    private String hint;
    private String channel;
    private List<String> items;
    private String category6;



  /**
   * The cacheKey parameter is stored in the cacheKey field.
   */
  public void setKey3(String cacheKey) {

             // The start time is taken first so the elapsed-time check covers the whole body of
             // the method.
             long  startTime = System.currentTimeMillis();
        {
    this.cacheKey = cacheKey;
            
             {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1709279394386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }
        }
  }



  /**
   * Keeps the caller's list reference rather than a copy, so later changes to that list show
   * through this object. A null argument is stored as null.
   */
  public void setTags(List<String> items) {

             long  startTime = System.currentTimeMillis();
        {
    this.items = items;
            
             {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1709279394386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }
        }
  }



  /**
   * Returns the category6 field.
   */
  public String getToken() {

             long  startTime = System.currentTimeMillis();
        {
         String value = category6;
        
              {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1709279394386L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }
         return value;
          }
    }



  /**
   * Keeps the caller's JSONObject reference, so later changes made to that object show through
   * this record.
   */
  public void setResponse(JSONObject extraJson) {

             long  startTime = System.currentTimeMillis();
        {
    this.extraJson = extraJson;
            
             {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1709279394386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }
        }
  }



  public void setHint(String hint) {

             long  startTime = System.currentTimeMillis();
        {
    this.hint = hint;
            
             {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1709279394386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }
        }
  }



  public void setLabel2(String channel) {

             long  startTime = System.currentTimeMillis();
        {
    this.channel = channel;
            
             {
                 long elapsed = System.currentTimeMillis() - startTime;
                 if (elapsed > 1709279394386L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                 }
             }
        }
  }



  /**
   * Returns the alias field.
   */
  public String getTitle2() {

             long  startTime = System.currentTimeMillis();
        {
         String value = alias;
        
              {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1709279394385L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }
         return value;
          }
    }



  /**
   * Returns createdAt2 and never reads deadline, unlike getRemainingMillis.
   */
  public long getExpiresAt() {

             long  startTime = System.currentTimeMillis();
        {
         long value = createdAt2;
        
              {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1709279394385L) {
                      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }
         return value;
          }
    }



  // Time between deadline and createdAt, never negative; 0 when no deadline is set.
  public long getRemainingMillis() {

             long  startTime = System.currentTimeMillis();
        {
            // The test uses <= rather than ==, so a negative deadline such as -5 also returns 0
            // without any subtraction.
            if (deadline <= 0) {
               {
                   long elapsed = System.currentTimeMillis() - startTime;
                   if (elapsed > 1709279394385L) {
                       System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                   }
               }
               return 0L;
            } else {
                // For deadline 5000 and createdAt 2000 this gives 3000. For deadline 1000 and
                // createdAt 2000 the difference of -1000 is raised to 0.
                long remaining = Math.max(0L, deadline - createdAt);
                 {
                     long elapsed = System.currentTimeMillis() - startTime;
                     if (elapsed > 1709279394385L) {
                         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     }
                 }
                return remaining;
            }
        }
    }



  /**
   * The result may be null, so compare it with Boolean.TRUE.equals rather than unboxing it.
   */
  public Boolean getEnabled2() {

             long  startTime = System.currentTimeMillis();
        {
         Boolean value = enabled2;
        
              {
                  long elapsed = System.currentTimeMillis() - startTime;
                  if (elapsed > 1709279394386L) {
                     System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }
              }
         return value;
          }
    }


}
