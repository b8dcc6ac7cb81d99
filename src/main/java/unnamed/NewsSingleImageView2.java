/*
 * Shows a native ad in a single-image news style and maps the NativeAdView4 slots onto views of
 * one inflated layout. The subtitle comes from the news title view, and the banner container is
 * the single-image view. initStyle wraps that container in an AdViewHolder listener. The whole
 * root view is the ad's view, while the bottom button, ad tag, title and icon slots are null for
 * this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageView2 extends NativeAdView4 {

   public NewsSingleImageView2(Context context, ViewGroup parent) {
      super(context, parent);
   }

   @Override
   public TextView getSubTitle() {
      long start = System.currentTimeMillis();
      // The base class's subtitle slot is backed by the news_title view, while getTitle returns
      // null.
      TextView result = (TextView)this.rootView.findViewById(R.id.news_title);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      // The timing block only prints the elapsed milliseconds when they exceed this fixed
      // threshold; it doesn't affect the returned value.
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      return result;
   }

   @Override
   public void initStyle() {
      long start = System.currentTimeMillis();
      // Calls getBannerContainer, so rootView must already hold the inflated layout. The
      // AdViewHolder wraps the news_single_img container and is created with the flag true.
      this.setListener(new AdViewHolder(this.getBannerContainer(), true));
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }
   }

   @Override
   public ViewGroup getBannerContainer() {
      long start = System.currentTimeMillis();
      // Looked up on each call; every call resolves to the same view in the inflated layout.
      ViewGroup result = (ViewGroup)this.rootView.findViewById(R.id.news_single_img);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      return result;
   }

   @Override
   public TextView getBottomButton() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      // This style has no bottom button; the slot is always null.
      return null;
   }

   @NonNull
   @Override
   public View getView() {
      long start = System.currentTimeMillis();
      // The whole inflated root is this ad's view, unlike CountdownInteractionView, which returns
      // only its button.
      ViewGroup result = this.rootView;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      return result;
   }

   @Override
   public ImageView getAdTag() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      // No ad tag view is offered by this style.
      return null;
   }

   @Override
   public int getLayoutRes() {
      long start = System.currentTimeMillis();
      // Layout inflated for this style. Every id looked up in this class must exist in it, or
      // findViewById yields null.
      int result = R.layout.yg_sdk_native_ad_style_23;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      return result;
   }

   @Override
   public TextView getTitle() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      return null;
   }

   @Override
   public View getCloseButton() {
      long start = System.currentTimeMillis();
      // The close control is the close_btn view of the inflated layout.
      View result = this.rootView.findViewById(R.id.close_btn);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      return result;
   }

   @Override
   public ImageView getIconView() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394499L) {
         System.out.println(
            elapsed
               + StringDecoder.decode(
                  new byte[0], new byte[0]
               )
         );
      }

      // No icon view is offered; the slot is always null.
      return null;
   }
}
