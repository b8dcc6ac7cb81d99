/*
 * Builds the debug panel's model: a switch, two text edits and a button, each backed by a value
 * stored through the MediaStoreProperties singleton. Every getter reads its stored property again
 * on each call, and every setter writes it through a private save method, so panel callbacks
 * always see the latest stored value. The button loads drama categories, turns them into a JSON
 * array and reports that array through DramaNetModel. One static loading dialog is shared by every
 * click; it is created on the first click and dismissed by either report callback.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.base.dialog.LoadingV2Dialog;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.constant.DramaRouterPath;
import com.syvetor.drama.model.DramaNetModel;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemButtonFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemSwitchFac;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import unnamed.DramaScript;
import unnamed.MediaStoreProperties;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.Toaster;

public class DramaDebug {
    /**
     * Shared across every button click. It is built with the Context of the first click and reused
     * afterwards, so later clicks show that same dialog instance.
     */
    private static LoadingV2Dialog loadingDialog;

    private final static String firstStoredKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String secondStoredKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String thirdStoredKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String fourthStoredKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The value is stored as text. getSwitchValue parses it back, so anything but "true" (in any
     * case) reads as off.
     */
    private static void saveSwitchValue(String value) {
        MediaStoreProperties.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    private static void saveDebugUrl(String value) {
        MediaStoreProperties.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    private static void saveEcpm(String ecpm) {
        MediaStoreProperties.getInstance().saveProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), ecpm);
    }

    /**
     * Boolean.parseBoolean is true only for "true", ignoring case. A null or any other text,
     * including the default passed here, gives false.
     */
    public static boolean getSwitchValue() {
        return Boolean.parseBoolean(MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static String getDebugUrl() {
        // Gives "" when nothing has been stored, which the URL edit item turns into the online
        // base URL.
        return MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static LoadingV2Dialog getLoadingDialog() {
        return loadingDialog;
    }

    public static void setSwitchValue(String value) {
        DramaDebug.saveSwitchValue(value);
    }

    public static void setDebugUrl(String value) {
        DramaDebug.saveDebugUrl(value);
    }

    public static String getEcpm() {
        // The text is returned as stored, with no numeric check; "" when unset.
        return MediaStoreProperties.getInstance().getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
    }

    public static void setEcpm(String ecpm) {
        DramaDebug.saveEcpm(ecpm);
    }

    /**
     * Each of the four items is created separately, and the order of the appendItem calls below
     * sets the order shown in the panel.
     */
    public static DebugModel createDebugModel() {
        DebugModelItem switchItem = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean defaultValue() {
                        // Reads the stored value each time the panel asks, so the switch reflects
                        // the last saved state.
                        return getSwitchValue();
                    }

                    @Override
                    public void onChangeValue(Context context, boolean currVal) {
                        // Boolean.toString writes "true" or "false", which getSwitchValue parses
                        // back exactly.
                        DramaDebug.setSwitchValue(Boolean.toString(currVal));
                        Toaster.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });

        DebugModelItem editItem = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // TextUtils.isEmpty covers both null and "", so an unset or cleared URL shows the
                // online base URL instead of a blank field.
                String url = getDebugUrl();
                return TextUtils.isEmpty(url) ? DramaRouterPath.instance.getBaseUrlOnline() : url;
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String val) {
                // Any text is accepted and stored as typed; returning true accepts the edit.
                // Saving "" makes defaultValue fall back to the online base URL again.
                setDebugUrl(val);
                Toaster.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        DebugModelItem buttonItem = new DebugModelItemButtonFac()
                .create(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context it) {
                        // Any exception while showing the toast or dialog, or while starting the
                        // load, is caught and ignored, so a failed click gives no error beyond the
                        // absent dialog or toast.
                        try {
                            Toaster.show(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // The dialog is built lazily with this click's Context and made
                            // cancelable, so the user can dismiss it while the load is still
                            // running.
                            if (DramaDebug.getLoadingDialog() == null) {
                                DramaDebug.setLoadingDialog(new LoadingV2Dialog(it));
                                DramaDebug.getLoadingDialog().setCancelable(true);
                            }
                            DramaDebug.getLoadingDialog().show();
                            // The result arrives through the Kotlin function type, whose invoke
                            // gets the loaded list of DramaScript.
                            ComponentManager.Companion.getInstance().getDramaService().loadDramaCategories(it,
                                    new Function1<List<DramaScript>, Unit>() {
                                        @Override
                                        public Unit invoke(List<DramaScript> gzdpDramas) {
                                            JSONArray array = new JSONArray();
                                            Map<String, Integer> localCountMap = new HashMap<>();
                                            // Each script becomes one JSON object holding its
                                            // recordId, title, a fixed value and its type. A
                                            // JSONException skips the rest of that object's
                                            // fields, but the object is still appended.
                                            for (DramaScript gzdpDrama : gzdpDramas) {
                                                JSONObject object = new JSONObject();
                                                try {
                                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.recordId);
                                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.title);
                                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                    object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), gzdpDrama.type);
                                                } catch (JSONException ignored) {
                                                }
                                                // Counts scripts per type: for types A, A, B the map
                                                // ends as {A=2, B=1}. HashMap accepts a null type as
                                                // a key, so untyped scripts are counted together.
                                                int count = 0;
                                                if (localCountMap.containsKey(gzdpDrama.type)) {
                                                    count = localCountMap.get(gzdpDrama.type);
                                                }
                                                ++count;
                                                localCountMap.put(gzdpDrama.type, count);
                                                array.put(object);
                                            }
                                            StringDecoder.decode(new byte[]{}, new byte[]{});
                                            localCountMap.toString();
                                            // Both outcomes dismiss the shared dialog before
                                            // showing their toast. This relies on the dialog set
                                            // earlier in onClick still being in the static field.
                                            DramaNetModel.Companion.getInstance().reportArray(array, new RequestCallbacks.SuccessCallback<JSONObject>() {
                                                @Override
                                                public void onSuccess(JSONObject response) {
                                                    DramaDebug.getLoadingDialog().dismiss();
                                                    Toaster.show(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            }, new RequestCallbacks.ErrorListener() {
                                                @Override
                                                public void onError(VolleyError error) {
                                                    DramaDebug.getLoadingDialog().dismiss();
                                                    Toaster.show(it, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                            });
                                            // Returns null where Unit is expected. The shown code
                                            // does not use the result.
                                            return null;
                                        }
                                    });
                        } catch (Exception ignored) {
                        }
                    }
                });

        DebugModelItem editItem2 = new DebugModelItemEditFac().create(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String defaultValue() {
                // Shows the stored text, or "" when nothing has been saved.
                return getEcpm();
            }

            @Override
            public String editDialogTitleShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String val) {
                // Any text is stored as typed and the edit is always accepted.
                setEcpm(val);
                Toaster.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }

            @Override
            public String rightButtonShow() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public String showTitle() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        });

        // The panel is tied to the application Context rather than an Activity, so the model does
        // not hold on to a screen.
        return DebugModel.newDebugModel(AppUtils2.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(switchItem)
                .appendItem(editItem)
                .appendItem(buttonItem)
                .appendItem(editItem2);
    }

    /**
     * The assignment expression returns the value just stored, so callers can set and use the
     * dialog in one step.
     */
    public static LoadingV2Dialog setLoadingDialog(LoadingV2Dialog loadingDialog) {
        return DramaDebug.loadingDialog = loadingDialog;
    }
}
