/*
 * Turns an integer style code into a newly constructed ad view or holder, each built from the
 * caller's Context and parent ViewGroup. createAdView covers one set of codes and returns AdView2;
 * createNativeAdView covers another and returns AdResult, and for code 4 it also looks at how many
 * image URLs the binder holds. Before either builder reads the code, hasNoAdContent can send an ad
 * with no images and no view to a fixed fallback class. The two WithCheck wrappers call the
 * builders with that fallback turned on. There are no fields, so calls share no state and may come
 * in any order.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.talratra.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields; nothing is cached, so every call constructs a fresh
 * object and two calls with the same code never return the same instance.
 */
public class AdViewFactory {
  // When fallbackOnEmpty is set and the ad has neither images nor a view, the default holder is used.
  public static AdView2 createAdView(int i, Context context, ViewGroup viewGroup,
      NativeAdBinder<?> nativeAdBinder, boolean fallbackOnEmpty) {
    // Resolution has two stages: the empty-content fallback first, then the style code. Codes 25,
    // 26, 33 and 50 are tested by the if chain, 6 to 9 by the first switch and 16 to 20 by the
    // nested switch. Every other value, including 0 and negatives, lands on NativeInteractionAd.
    // Only the fallback test reads the binder, so with fallbackOnEmpty false it may be null and is
    // ignored.
    long currentTimeMillis = System.currentTimeMillis();
    // The order of the three tests matters: a false flag skips the content lookups, and the null
    // check protects hasNoAdContent, which dereferences the binder without checking it. Example:
    // flag true, a binder with an empty image list and a null ad view, and code 6 give
    // InteractionAdHolder, not NativeInteractionAdViewHolder.
    if (fallbackOnEmpty && nativeAdBinder != null && hasNoAdContent(nativeAdBinder)) {
      // This is the same class that code 16 builds, so the returned type alone does not show
      // whether the fallback or the code chose it.
      InteractionAdHolder interactionAdHolder = new InteractionAdHolder(context, viewGroup);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394494L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return interactionAdHolder;
    } else if (i != 25) {
      if (i != 26) {
        if (i != 33) {
          if (i != 50) {
            // Codes 6 through 9 each map to one class; any other code reaching this switch falls
            // into its default, which opens a second switch.
            switch (i) {
              case 6: {
                NativeInteractionAdViewHolder nativeInteractionAdViewHolder =
                    new NativeInteractionAdViewHolder(context, viewGroup);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394494L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeInteractionAdViewHolder;
              }
              case 7: {
                InteractionAdViewHolder interactionAdViewHolder =
                    new InteractionAdViewHolder(context, viewGroup);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394494L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return interactionAdViewHolder;
              }
              case 8: {
                NativeInteractionHolder nativeInteractionHolder =
                    new NativeInteractionHolder(context, viewGroup);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394494L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return nativeInteractionHolder;
              }
              case 9: {
                AnimatedNativeAdView2 animatedNativeAdView2 =
                    new AnimatedNativeAdView2(context, viewGroup);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1709279394494L) {
                  System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return animatedNativeAdView2;
              }
              default:
                // Second level, handling 16 through 20, with everything left over sent to the
                // catch-all. Example: code 10 matches neither the if chain, the first switch nor
                // this switch, so it ends at NativeInteractionAd.
                switch (i) {
                  case 16: {
                    InteractionAdHolder interactionAdHolder =
                        new InteractionAdHolder(context, viewGroup);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394494L) {
                      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return interactionAdHolder;
                  }
                  case 17: {
                    InteractionAdView interactionAdView = new InteractionAdView(context, viewGroup);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394494L) {
                      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return interactionAdView;
                  }
                  case 18: {
                    InteractionAdView2 interactionAdView2 =
                        new InteractionAdView2(context, viewGroup);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394494L) {
                      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return interactionAdView2;
                  }
                  case 19: {
                    NativeInteractionStyleView nativeInteractionStyleView =
                        new NativeInteractionStyleView(context, viewGroup);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394494L) {
                      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return nativeInteractionStyleView;
                  }
                  case 20: {
                    AnimatedNativeAdView animatedNativeAdView =
                        new AnimatedNativeAdView(context, viewGroup);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394494L) {
                      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return animatedNativeAdView;
                  }
                  default: {
                    // Catch-all for unrecognised codes. An unknown or out-of-range value does not
                    // throw here but yields this class, so a mistyped code shows up as an
                    // unexpected layout rather than as an error.
                    NativeInteractionAd nativeInteractionAd =
                        new NativeInteractionAd(context, viewGroup);
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1709279394494L) {
                      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return nativeInteractionAd;
                  }
                }
            }
          } else {
            // Code 50 resolves here; in createNativeAdView the same number matches no case and
            // falls through to NativeAdTemplate2.
            SingleImageAdHolder singleImageAdHolder = new SingleImageAdHolder(context, viewGroup);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394494L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return singleImageAdHolder;
          }
        } else {
          // Code 33; the two builders use separate code spaces, so the same number can mean
          // different classes or nothing at all in the other builder.
          NativeInteractionAdView2 nativeInteractionAdView2 =
              new NativeInteractionAdView2(context, viewGroup);
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
          }
          return nativeInteractionAdView2;
        }
      } else {
        CountdownInteractionView countdownInteractionView =
            new CountdownInteractionView(context, viewGroup);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394494L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return countdownInteractionView;
      }
    } else {
      // Code 25 is tested first and resolves at the outermost else.
      NativeInteractionAdView nativeInteractionAdView =
          new NativeInteractionAdView(context, viewGroup);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394494L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return nativeInteractionAdView;
    }
  }

  // When fallbackOnEmpty is set and the ad has neither images nor a view, the default holder is used.
  public static AdResult createNativeAdView(int i, Context context, ViewGroup viewGroup,
      NativeAdBinder<?> nativeAdBinder, boolean fallbackOnEmpty) {
    // Same two-stage resolution as createAdView, over a separate code space: 1, 3, 4, 10 and 11
    // through the if chain, then nested switches for 13 to 15, 21 to 24, 34 to 49 and 55 to 57,
    // with NativeAdTemplate2 for anything else. Numbers that createAdView handles, such as 25 or
    // 50, match nothing here. Unlike createAdView, this builder also reads the binder for code 4.
    long currentTimeMillis = System.currentTimeMillis();
    // The binder is checked before the code, so with fallbackOnEmpty true an empty binder returns
    // NoBannerAdView even for code 4, and the image-count branch further down is never reached.
    if (fallbackOnEmpty && nativeAdBinder != null && hasNoAdContent(nativeAdBinder)) {
      // Matches what code 15 builds, so the returned class alone does not reveal which path
      // produced it.
      NoBannerAdView noBannerAdView = new NoBannerAdView(context, viewGroup);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394494L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return noBannerAdView;
    } else if (i != 1) {
      if (i != 3) {
        if (i != 4) {
          if (i != 10) {
            if (i != 11) {
              // The switches nest through their default branches: each handles one block of codes
              // and passes everything else to the next, ending at NativeAdTemplate2.
              switch (i) {
                case 13: {
                  NativeAdView nativeAdView = new NativeAdView(context, viewGroup);
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1709279394494L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                  }
                  return nativeAdView;
                }
                case 14: {
                  NativeAdView3 nativeAdView3 = new NativeAdView3(context, viewGroup);
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1709279394494L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                  }
                  return nativeAdView3;
                }
                case 15: {
                  // Code 15 produces the same class as the empty-content fallback above.
                  NoBannerAdView noBannerAdView = new NoBannerAdView(context, viewGroup);
                  long elapsed = System.currentTimeMillis() - currentTimeMillis;
                  if (elapsed > 1709279394494L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                  }
                  return noBannerAdView;
                }
                default:
                  // Codes 21 to 24 use two classes that take an extra integer argument. 21 passes
                  // 3 and 22 passes 2 to NativeAdView2, while 23 passes 2 and 24 passes 3 to
                  // AdMarqueeBannerView, so the pairing of code and argument is reversed between
                  // the two classes.
                  switch (i) {
                    case 21: {
                      NativeAdView2 nativeAdView2 = new NativeAdView2(context, viewGroup, 3);
                      long elapsed = System.currentTimeMillis() - currentTimeMillis;
                      if (elapsed > 1709279394494L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                      }
                      return nativeAdView2;
                    }
                    case 22: {
                      NativeAdView2 nativeAdView2 = new NativeAdView2(context, viewGroup, 2);
                      long elapsed = System.currentTimeMillis() - currentTimeMillis;
                      if (elapsed > 1709279394494L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                      }
                      return nativeAdView2;
                    }
                    case 23: {
                      AdMarqueeBannerView adMarqueeBannerView =
                          new AdMarqueeBannerView(context, viewGroup, 2);
                      long elapsed = System.currentTimeMillis() - currentTimeMillis;
                      if (elapsed > 1709279394494L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                      }
                      return adMarqueeBannerView;
                    }
                    case 24: {
                      AdMarqueeBannerView adMarqueeBannerView =
                          new AdMarqueeBannerView(context, viewGroup, 3);
                      long elapsed = System.currentTimeMillis() - currentTimeMillis;
                      if (elapsed > 1709279394494L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                      }
                      return adMarqueeBannerView;
                    }
                    default:
                      // Codes 34 to 49 each have a case, and several share a class: 34 and 36 both
                      // build NewsSingleImageView, and 38 builds the same NewsAdView2 as code 3.
                      switch (i) {
                        case 34: {
                          NewsSingleImageView newsSingleImageHolder =
                              new NewsSingleImageView(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsSingleImageHolder;
                        }
                        case 35: {
                          NewsBannerAdView newsBannerAdView =
                              new NewsBannerAdView(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsBannerAdView;
                        }
                        case 36: {
                          // Same class as code 34; the two codes cannot be told apart by their
                          // result.
                          NewsSingleImageView newsSingleImageView =
                              new NewsSingleImageView(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsSingleImageView;
                        }
                        case 37: {
                          NewsStyle15AdView newsStyle15AdView =
                              new NewsStyle15AdView(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsStyle15AdView;
                        }
                        case 38: {
                          // Third route to NewsAdView2, after code 3 and code 4 with at most one
                          // image URL.
                          NewsAdView2 newsAdView = new NewsAdView2(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsAdView;
                        }
                        case 39: {
                          NativeAdTemplate nativeAdTemplate =
                              new NativeAdTemplate(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return nativeAdTemplate;
                        }
                        case 40: {
                          NativeAdStyle18Holder nativeAdStyle18Holder =
                              new NativeAdStyle18Holder(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return nativeAdStyle18Holder;
                        }
                        case 41: {
                          NativeAdStyle19Holder nativeAdStyle19Holder =
                              new NativeAdStyle19Holder(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return nativeAdStyle19Holder;
                        }
                        case 42: {
                          NewsSingleImageAd newsSingleImageAd =
                              new NewsSingleImageAd(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsSingleImageAd;
                        }
                        case 43: {
                          BannerAdView2 bannerAdView2 = new BannerAdView2(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return bannerAdView2;
                        }
                        case 44: {
                          NativeAdStyleView nativeAdStyleView =
                              new NativeAdStyleView(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return nativeAdStyleView;
                        }
                        case 45: {
                          NewsSingleImageView2 newsSingleImageView2 =
                              new NewsSingleImageView2(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsSingleImageView2;
                        }
                        case 46: {
                          NativeAdStyleView2 nativeAdStyleView2 =
                              new NativeAdStyleView2(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return nativeAdStyleView2;
                        }
                        case 47: {
                          NewsSingleImageBanner newsSingleImageBanner =
                              new NewsSingleImageBanner(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsSingleImageBanner;
                        }
                        case 48: {
                          NewsAdViewHolder newsAdViewHolder =
                              new NewsAdViewHolder(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsAdViewHolder;
                        }
                        case 49: {
                          NewsAdViewHolder2 newsAdViewHolder2 =
                              new NewsAdViewHolder2(context, viewGroup);
                          long elapsed = System.currentTimeMillis() - currentTimeMillis;
                          if (elapsed > 1709279394494L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                          }
                          return newsAdViewHolder2;
                        }
                        default:
                          // Last level, 55 to 57. The gaps, such as 50 to 54, anything above 57
                          // and anything below 1, fall to the default.
                          switch (i) {
                            case 55: {
                              LockerAdHolder lockerAdHolder =
                                  new LockerAdHolder(context, viewGroup);
                              long elapsed =
                                  System.currentTimeMillis() - currentTimeMillis;
                              if (elapsed > 1709279394494L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                              }
                              return lockerAdHolder;
                            }
                            case 56: {
                              MarqueeAdViewHolder marqueeAdViewHolder =
                                  new MarqueeAdViewHolder(context, viewGroup);
                              long elapsed =
                                  System.currentTimeMillis() - currentTimeMillis;
                              if (elapsed > 1709279394494L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                              }
                              return marqueeAdViewHolder;
                            }
                            case 57: {
                              // The only class here imported from another package; like the rest,
                              // it takes just the context and the parent.
                              NativeAdStyle29 nativeAdStyle29 =
                                  new NativeAdStyle29(context, viewGroup);
                              long elapsed =
                                  System.currentTimeMillis() - currentTimeMillis;
                              if (elapsed > 1709279394494L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                              }
                              return nativeAdStyle29;
                            }
                            // Catch-all: any code that no earlier test or case matched is built as
                            // NativeAdTemplate2 instead of being rejected.
                            default: {
                              NativeAdTemplate2 nativeAdTemplate2 =
                                  new NativeAdTemplate2(context, viewGroup);
                              long elapsed =
                                  System.currentTimeMillis() - currentTimeMillis;
                              if (elapsed > 1709279394494L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
                              }
                              return nativeAdTemplate2;
                            }
                          }
                      }
                  }
              }
            } else {
              NativeAdHolder nativeAdHolder = new NativeAdHolder(context, viewGroup);
              long elapsed = System.currentTimeMillis() - currentTimeMillis;
              if (elapsed > 1709279394494L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
              }
              return nativeAdHolder;
            }
          } else {
            NativeBannerAdView nativeBannerAdView = new NativeBannerAdView(context, viewGroup);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709279394494L) {
              System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return nativeBannerAdView;
          }
        } else if (nativeAdBinder == null || nativeAdBinder.getImageUrls() == null ||
            nativeAdBinder.getImageUrls().size() <= 1) {
          // Code 4 with a null binder, a null URL list or at most one URL gets the same class as
          // code 3. The short-circuit order lets a null binder reach this branch without any call
          // on it. Example: one image URL gives NewsAdView2, and so does an empty list when the
          // fallback is off.
          NewsAdView2 newsAdView2 = new NewsAdView2(context, viewGroup);
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
          }
          return newsAdView2;
        } else {
          // Code 4 with two or more image URLs, for example a list of three, takes the multi-image
          // class.
          NewsMultiImageAdView newsMultiImageAdView = new NewsMultiImageAdView(context, viewGroup);
          long elapsed = System.currentTimeMillis() - currentTimeMillis;
          if (elapsed > 1709279394494L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
          }
          return newsMultiImageAdView;
        }
      } else {
        // Once past the fallback test, code 3 ignores the binder and builds NewsAdView2.
        NewsAdView2 newsAdView2 = new NewsAdView2(context, viewGroup);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709279394494L) {
          System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return newsAdView2;
      }
    } else {
      // Code 1 is tested first and resolves at the outermost else.
      StaticNativeAdView staticNativeAdView = new StaticNativeAdView(context, viewGroup);
      long elapsed = System.currentTimeMillis() - currentTimeMillis;
      if (elapsed > 1709279394494L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
      }
      return staticNativeAdView;
    }
  }

  /**
   * Returns true only when both sources of content are missing: the image URL list is null or
   * empty, and getAdView returns null. Examples: one URL and no view gives false; no URLs but a
   * view gives false; a null list and a null view give true. The binder must be non-null, which
   * both builders ensure by testing it before the call.
   */
  private static boolean hasNoAdContent(@NonNull NativeAdBinder<?> nativeAdBinder) {
    long currentTimeMillis = System.currentTimeMillis();
    // getImageUrls is called twice, once for the null test and once for isEmpty. The &&
    // short-circuits, so getAdView is asked only when there are no images.
    boolean empty = (nativeAdBinder.getImageUrls() == null || nativeAdBinder.getImageUrls().isEmpty()) && nativeAdBinder.getAdView() == null;
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709279394494L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return empty;
  }

  /**
   * Returns exactly what createNativeAdView returns. Callers who want the code honoured even for
   * empty ads must call createNativeAdView directly with false.
   */
  public static AdResult createNativeAdViewWithCheck(int i, Context context,
      ViewGroup viewGroup, NativeAdBinder<?> nativeAdBinder) {
    long currentTimeMillis = System.currentTimeMillis();
    // Passes true, so a binder with no images and no view yields NoBannerAdView; a null binder
    // still skips the test and the code alone decides.
    AdResult nativeAdView =
        createNativeAdView(i, context, viewGroup, nativeAdBinder, true);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709279394494L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return nativeAdView;
  }

  /**
   * Returns exactly what createAdView returns. Callers who want the code honoured even for empty
   * ads must call createAdView directly with false.
   */
  public static AdView2 createAdViewWithCheck(int i, Context context, ViewGroup viewGroup,
      NativeAdBinder<?> nativeAdBinder) {
    long currentTimeMillis = System.currentTimeMillis();
    // Passes true, so a binder with no images and no view yields InteractionAdHolder; a null
    // binder skips the test and the code alone decides.
    AdView2 adView =
        createAdView(i, context, viewGroup, nativeAdBinder, true);
    long elapsed = System.currentTimeMillis() - currentTimeMillis;
    if (elapsed > 1709279394494L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
    }
    return adView;
  }
}
