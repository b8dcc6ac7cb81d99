/*
 * Displays a countdown interstitial ad and fills the BannerAdView slots from views in one inflated
 * layout. The constructor starts an endless pulse animation on the bottom button. initViews
 * installs a CountdownListener on the countdown text. Each setSecondsLeft call either shows the
 * remaining seconds or, at zero, replaces the countdown title block with the title image.
 * setNativeDate copies the call-to-action onto the same button. Several slots (image, title, icon)
 * are returned as null for this style.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class CountdownInteractionView extends BannerAdView {
   /**
    * These initializers run after the BannerAdView constructor returns, so they depend on rootView
    * already being inflated there. bottomButton is cached once and shared by the animation,
    * getView and setNativeDate.
    */
   private TextView bottomButton = (TextView)this.rootView.findViewById(R.id.bottom_btn);
   private LinearLayout titleLayout = (LinearLayout)this.rootView.findViewById(R.id.ll_countdown_title);
   private ImageView titleImage = (ImageView)this.rootView.findViewById(R.id.scene_title_iv);

   public CountdownInteractionView(Context context, ViewGroup parent) {
      super(context, parent);
      // Pulsing scale animation on the bottom button
      ScaleAnimation animation = new ScaleAnimation(0.9F, 1.0F, 0.9F, 1.0F, 1, 0.5F, 1, 0.5F);
      // Repeat mode 2 reverses each cycle and a count of -1 repeats without end. The scale goes
      // 0.9→1.0→0.9, with each leg taking 200 ms, so one full pulse lasts 400 ms.
      animation.setRepeatMode(2);
      animation.setRepeatCount(-1);
      animation.setInterpolator(new AccelerateDecelerateInterpolator());
      animation.setDuration(200L);
      this.bottomButton.setAnimation(animation);
      animation.start();
   }

   /**
    * Static accessor through which CountdownListener reaches the private field of its enclosing
    * view; it returns the view cached at construction, not a fresh lookup.
    */
   public static ImageView getTitleImage(CountdownInteractionView view) {
      long start = System.currentTimeMillis();
      ImageView result = view.titleImage;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      // Each method body is wrapped in a timing block that prints the elapsed milliseconds only
      // when they exceed this fixed threshold; it never changes what the method returns or does.
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   public static LinearLayout getTitleLayout(CountdownInteractionView view) {
      long start = System.currentTimeMillis();
      LinearLayout result = view.titleLayout;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public TextView getSubTitle() {
      long start = System.currentTimeMillis();
      // Looked up from rootView on every call rather than cached in a field.
      TextView result = (TextView)this.rootView.findViewById(R.id.sceneadsdk_sub_title);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public ImageView getImageView() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      // This style offers no image view, so the slot is always null.
      return null;
   }

   @Override
   public ViewGroup getBannerContainer() {
      long start = System.currentTimeMillis();
      ViewGroup result = (ViewGroup)this.rootView.findViewById(R.id.advanced_view_container);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public TextView getBottomButton() {
      long start = System.currentTimeMillis();
      // Same id as the bottomButton field, so this resolves to the same view that carries the
      // pulse animation.
      TextView result = (TextView)this.rootView.findViewById(R.id.bottom_btn);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public int getImageStyle() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      // Fixed style code for this layout; its meaning is defined by BannerAdView.
      return 1;
   }

   @NonNull
   @Override
   public View getView() {
      long start = System.currentTimeMillis();
      // Returns the animated bottom button rather than rootView as this ad's view.
      TextView result = this.bottomButton;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public ImageView getAdTag() {
      long start = System.currentTimeMillis();
      ImageView result = (ImageView)this.rootView.findViewById(R.id.ad_tag);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public int getLayoutRes() {
      long start = System.currentTimeMillis();
      int result = R.layout.yg_sdk_interction_style_12;
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public void initViews() {
      long start = System.currentTimeMillis();
      // Wraps the countdown text view in a CountdownListener, whose setSecondsLeft later rewrites
      // it; getCountdownText must find that view, so the layout has to be inflated before
      // initViews runs.
      this.setTextHolder(new CountdownInteractionView.CountdownListener(this.getCountdownText()));
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   @Override
   public TextView getTitle() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      // No title TextView is provided; the countdown header is handled through titleLayout and
      // titleImage instead.
      return null;
   }

   @Override
   public TextView getCountdownText() {
      long start = System.currentTimeMillis();
      TextView result = (TextView)this.rootView.findViewById(R.id.native_interction_countdown_text);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public View getCloseButton() {
      long start = System.currentTimeMillis();
      View result = this.rootView.findViewById(R.id.close_btn);
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return result;
   }

   @Override
   public ImageView getIconView() {
      long start = System.currentTimeMillis();
      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }

      return null;
   }

   @Override
   public void setNativeDate(NativeAdBinder<?> binder) {
      long start = System.currentTimeMillis();
      // Base handling runs first, then the button label is overwritten with the binder's
      // call-to-action. A null binder is still passed to super but leaves the label unchanged.
      super.setNativeDate(binder);
      if (binder != null) {
         this.bottomButton.setText(binder.getCallToAction());
      }

      long end = System.currentTimeMillis();
      long elapsed = end - start;
      if (elapsed > 1709279394490L) {
         System.out.println(
            elapsed + StringDecoder.decode(new byte[0], new byte[0])
         );
      }
   }

   /**
    * Non-static inner class, so each listener is bound to the CountdownInteractionView that
    * created it in initViews and can reach that instance's title views.
    */
   public class CountdownListener extends ViewHolderBase {

      public CountdownListener(TextView view) {
         super(view);
      }

      @Override
      public void setSecondsLeft(int seconds) {
         long start = System.currentTimeMillis();
         TextView view = this.getView();
         // With no view to update, neither the text nor the header swap happens.
         if (view != null) {
            // A positive count, e.g. 5, is formatted into the text. Zero or a negative count
            // switches the header instead.
            if (seconds > 0) {
               view.setText(String.format(StringDecoder.decode(new byte[0], new byte[0]), seconds));
            } else {
               // Countdown finished: swap the countdown title for the title image
               CountdownInteractionView.getTitleLayout(CountdownInteractionView.this).setVisibility(8);
               CountdownInteractionView.getTitleImage(CountdownInteractionView.this).setVisibility(0);
            }
         }

         long end = System.currentTimeMillis();
         long elapsed = end - start;
         if (elapsed > 1709279394490L) {
            System.out.println(
               elapsed
                  + StringDecoder.decode(new byte[0], new byte[0])
            );
         }
      }
   }
}
