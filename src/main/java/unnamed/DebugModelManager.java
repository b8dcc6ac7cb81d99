/*
 * Keeps one process-wide, ordered list of debug models and shows it in list dialogs on whatever
 * activity ActivityUtils reports as top. The list is filled through addModel, addDebugModel or
 * setModel and emptied by clearModels, while refreshModels and show only read it. Both dialog
 * methods return without showing anything when there is no top activity or the list is empty. They
 * build and show an AlertDialog, which Android expects to happen on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;

import java.util.ArrayList;
import java.util.List;

public class DebugModelManager {

    /**
     * The volatile field lets the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    private static volatile DebugModelManager instance;

    /**
     * Insertion order is kept, so the row index that show passes back maps straight to
     * models.get(which).
     */
    private List<DebugModel> models = new ArrayList<>();

    private DebugModelManager(Context context) {
    }

    /**
     * Creates the single instance on the first call while holding the class lock, and rechecks
     * inside the lock so two racing threads still build only one; later calls return the instance
     * without locking, and their context is not used.
     */
    public static DebugModelManager getInstance(Context context) {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        DebugModelManager result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279395205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live list, not a copy, so a caller's changes appear in later dialogs.
     */
    public List<DebugModel> getModels() {
        long start = System.currentTimeMillis();
        List<DebugModel> result = models;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279395206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns this so calls can be chained; duplicate and null models are appended just as given.
     */
    public DebugModelManager addModel(DebugModel model) {
        long start = System.currentTimeMillis();
        models.add(model);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279395205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModel getModelById(long id) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279395206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * After this call both dialog methods show nothing until a model is added again.
     */
    public DebugModelManager clearModels() {
        long start = System.currentTimeMillis();
        models.clear();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279395205L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void recordModel(DebugModel model) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279395206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Flattens the models into one row list, each model's title followed by the setting titles of
     * its items, so two models with two items each give six rows; no click listener is set, so
     * tapping a row opens no model.
     */
    public void refreshModels() {
        long start = System.currentTimeMillis();
        Activity activity = ActivityUtils.getTopActivity();
        if (activity != null && !models.isEmpty()) {
            List<String> rows = new ArrayList<>();
            for (DebugModel model : models) {
                rows.add(model.getTitle());
                for (DebugModelItem item : model.getItems()) {
                    rows.add(item.getIDebugModelItemSetting().showTitle());
                }
            }
            new AlertDialog.Builder(activity).setItems(rows.toArray(new String[0]), null).show();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709279395206L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same append-and-return-this behaviour as addModel.
     */
    public DebugModelManager addDebugModel(DebugModel model) {
        models.add(model);
        return this;
    }

    /**
     * Replaces the whole list with one model, so show will then offer a single title.
     */
    public DebugModelManager setModel(DebugModel model) {
        models.clear();
        models.add(model);
        return this;
    }

    /** Lists the models' titles in a dialog on the top screen; picking one opens it. */
    public void show() {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || models.isEmpty()) {
            return;
        }
        // Titles are copied in list order so the index given to the click lambda picks the model
        // with that title.
        String[] titles = new String[models.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = models.get(i).getTitle();
        }
        // The index is looked up in the list only when the user clicks, so changing the list while
        // the dialog is open changes which model opens.
        new AlertDialog.Builder(activity)
                .setItems(titles, (dialog, which) -> models.get(which).open())
                .show();
    }
}
