/*
 * ViewState is a mutable holder for one view item: text, a url, an index, a sizes array, a
 * listener, a container ViewGroup, several boolean flags and a JSON payload. Most methods store or
 * return a field as given, with no copying, validation or synchronization. The payload is the one
 * field with logic: mergePayload adopts the first object it receives and afterwards passes new
 * data to AnalyticsHelper.copyJson with the existing object, initPayloadFlag creates it on demand
 * and writes a true flag, and clearPayload drops it so the next merge adopts again.
 */
package unnamed;

import android.view.ViewGroup;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds view state. Every accessor measures its own run time and prints it
 * only when it exceeds a huge threshold.
 */
public class ViewState {
   private String label;
   private boolean selected;
   /**
    * Kept by reference. setSizes assigns the caller's array, so later writes to that array by the
    * caller show up in getSizes.
    */
   private int[] sizes;
   private String url;
   private boolean visible;
   private int index;
   private ItemListener listener;
   private boolean expanded;
   private ViewGroup container;
   /**
    * Null until mergePayload or initPayloadFlag runs, and null again after clearPayload. Callers
    * of getPayload must handle null.
    */
   private JSONObject payload;
   private boolean locked;
   private boolean active;

   /**
    * expanded and active are set to false, which matches the Java default. label, url, sizes,
    * listener, container and payload start null, selected, visible and locked start false, and
    * index starts at 0.
    */
   public ViewState() {
      this.expanded = false;
      this.active = false;
   }

   public void clearPayload() {
      // Each method uses the same pattern: take a wall-clock time in milliseconds before the work
      // and subtract it afterwards. A clock adjustment can make elapsed negative, and then nothing
      // prints.
      long start = System.currentTimeMillis();
      // Resets the payload so that the next mergePayload stores its argument directly instead of
      // combining it with the old object.
      payload = null;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }

   public boolean isActive() {
      long start = System.currentTimeMillis();
      boolean value = this.active;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }
   /**
    * If no payload is held, the given object itself becomes the payload and is not copied, so the
    * caller's later edits to it remain visible. Passing null while empty leaves the payload null.
    */
   public void mergePayload(JSONObject source) {
      long start = System.currentTimeMillis();
      // Read once into a local so the null test and the copy both act on the same object.
      JSONObject current = payload;
      if(current == null) {
         payload = source;
      } else {
         // Otherwise the existing object stays as the payload and copyJson receives source first
         // and the held object second. How keys are merged or overwritten is decided there.
         AnalyticsHelper.copyJson(source, current);
      }

      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }
   public void setVisible(boolean visible) {
      long start = System.currentTimeMillis();
      this.visible = visible;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }
   }
   public void setListener(ItemListener listener) {
      long start = System.currentTimeMillis();
      this.listener = listener;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }
   public boolean isExpanded() {
      long start = System.currentTimeMillis();
      boolean value = this.expanded;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }
   public int getIndex() {
      long start = System.currentTimeMillis();
      // Holds whatever setIndex last stored, with no range check, and 0 before any call.
      int value = this.index;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }
   public void setUrl(String url) {
      long start = System.currentTimeMillis();
      this.url = url;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }
   public void setExpanded(boolean expanded) {
      long start = System.currentTimeMillis();
      this.expanded = expanded;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }
   public void setActive(boolean active) {
      long start = System.currentTimeMillis();
      this.active = active;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void setLabel(String label) {
      long start = System.currentTimeMillis();
      this.label = label;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }
   /**
    * Returns the ViewGroup set by setContainer, or null if none was set. The view is held by
    * strong reference for as long as this object lives.
    */
   public ViewGroup getContainer() {
      long start = System.currentTimeMillis();
      ViewGroup value = this.container;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public JSONObject getPayload() {
      long start = System.currentTimeMillis();
      JSONObject value = this.payload;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Unlike mergePayload, this never leaves the payload null. An empty JSONObject is created
    * first, so the flag can be written even when no merge has happened.
    */
   public void initPayloadFlag() {
      long start = System.currentTimeMillis();
      if(this.payload == null) {
         this.payload = new JSONObject();
      }

      // put can throw JSONException. It is caught and its stack trace printed, so the method
      // always returns normally, and the payload may then be an empty object without the flag.
      try {
         this.payload.put(StringCipher.decode(new byte[]{}, new byte[]{}), true);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }

   public int[] getSizes() {
      long start = System.currentTimeMillis();
      // Returns the stored array itself, so a caller that writes into the result changes this
      // state too.
      int[] value = this.sizes;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Only stores the value. No setter in this class reads locked, so it does not block any of the
    * other setters.
    */
   public void setLocked(boolean locked) {
      long start = System.currentTimeMillis();
      this.locked = locked;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }

   public boolean isVisible() {
      long start = System.currentTimeMillis();
      boolean value = this.visible;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public void setIndex(int index) {
      long start = System.currentTimeMillis();
      this.index = index;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }

   public boolean isLocked() {
      long start = System.currentTimeMillis();
      boolean value = this.locked;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Replaces any earlier container without detaching or otherwise touching it.
    */
   public void setContainer(ViewGroup container) {
      long start = System.currentTimeMillis();
      this.container = container;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Stored by setListener and returned here. Nothing in this class calls the listener, so
    * notifying it is left to the caller.
    */
   public ItemListener getListener() {
      long start = System.currentTimeMillis();
      ItemListener value = this.listener;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public boolean isSelected() {
      long start = System.currentTimeMillis();
      boolean value = this.selected;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   public String getLabel() {
      long start = System.currentTimeMillis();
      String value = this.label;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }
   /**
    * Plain assignment. Selecting one ViewState does not clear selection on any other instance.
    */
   public void setSelected(boolean selected) {
      long start = System.currentTimeMillis();
      this.selected = selected;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }

   public String getUrl() {
      long start = System.currentTimeMillis();
      String value = this.url;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

      return value;
   }

   /**
    * Accepts null or an array of any length. No size is checked, and the array is not copied.
    */
   public void setSizes(int[] sizes) {
      long start = System.currentTimeMillis();
      this.sizes = sizes;
      long elapsed = System.currentTimeMillis() - start;
      if(elapsed > 1709279394400L) {
         System.out.println(elapsed + StringCipher.decode(new byte[]{}, new byte[]{}));
      }

   }
}
