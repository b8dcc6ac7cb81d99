/*
 * Keeps one lazily created, shared instance holding three agreement items, each with an id, a
 * type, a title, a detail text and a confirmed flag. checkAgreement runs only when SdkManager
 * reports debug enabled. Its first call records a boot-relative timestamp, and a call more than 20
 * seconds later consults a stored boolean. If that boolean is unset, it shows a
 * CheckStandardDialog listing the items when any is unconfirmed, then stores the boolean so later
 * runs skip the check. confirmItem and isConfirmed find items by type, and describeItems builds
 * the text the dialog shows.
 */
package unnamed;

import android.app.Activity;
import android.os.SystemClock;

import com.talratra.guang.standard.CheckStandardDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Every public entry point except allConfirmed and the item constructor is static and goes through
 * getInstance, so all callers share one item list and one shown flag.
 */
public class AgreementManager {

        /**
         * Fields of an interface are implicitly public static final, so these read as
         * AgreementState.STATE_READY and so on without an instance.
         */
        public interface AgreementState {
                int STATE_NONE = 0;
                int STATE_READY = 1;
                int STATE_DONE = 2;
        }

        /**
         * Filled once in the constructor and never resized. Lookups walk it in insertion order and
         * stop at the first match.
         */
        private List<AgreementItem> items;

        /**
         * Volatile so that a thread reading a non-null value outside the lock in getInstance sees
         * a fully constructed object.
         */
        private static volatile AgreementManager instance;

        /**
         * In-memory only: once true, checkAgreement returns early for the rest of the process. It
         * is set either from the stored boolean or just before the dialog is built.
         */
        private boolean shown = false;

        /**
         * -1 means not yet recorded. It is set from SystemClock.elapsedRealtime, which counts from
         * boot and is not affected by wall-clock changes.
         */
        private long firstSeenTime = -1;

        /**
         * Builds items with ids 1, 2 and 3 and types 0, 1 and 2, all starting unconfirmed.
         */
        private AgreementManager() {
                items = new ArrayList<AgreementItem>();
                items.add(new AgreementItem(1, 0,
                                StringDecoder.decode(new byte[] {},
                                                new byte[] {}),
                                StringDecoder.decode(new byte[] {},
                                                new byte[] {}),
                                false));
                items.add(new AgreementItem(2, 1,
                                StringDecoder.decode(new byte[] {},
                                                new byte[] {}),
                                StringDecoder.decode(new byte[] {},
                                                new byte[] {}),
                                false));
                items.add(new AgreementItem(3, 2,
                                StringDecoder.decode(new byte[] {},
                                                new byte[] {}),
                                StringDecoder.decode(new byte[] {},
                                                new byte[] {}),
                                false));
        }

        /**
         * Double-checked locking: the outer null test skips the lock once the instance exists. The
         * inner test stops two threads that both saw null from each constructing one.
         */
        public static AgreementManager getInstance() {
                long ll = System.currentTimeMillis();
                if (instance == null) {
                        try {
                                synchronized (AgreementManager.class) {
                                        if (instance == null) {
                                                instance = new AgreementManager();
                                        }
                                }
                        } catch (Throwable e) {
                                long l = System.currentTimeMillis() - ll;
                                if (l > 1709279394517L) {
                                        System.out.println(l
                                                        + StringDecoder.decode(new byte[] {},
                                                                        new byte[] {}));
                                }
                                // The failure propagates with instance still null, so the next
                                // call tries construction again.
                                throw e;
                        }
                }
                // Reads the volatile field once so the value returned is the same one checked.
                AgreementManager result = instance;
                long l = System.currentTimeMillis() - ll;
                if (l > 1709279394517L) {
                        System.out.println(l
                                        + StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                }
                return result;
        }

        /**
         * Needs at least two calls more than 20 seconds apart. For example, a first call at
         * elapsed 5,000 ms records 5,000. A call at 20,000 gives 15,000 and does nothing. A call
         * at 26,000 gives 21,000, which exceeds 20,000, so the stored flag is checked.
         */
        public static void checkAgreement(Activity context) {
                long ll = System.currentTimeMillis();
                // With debug disabled it returns before touching the singleton, so no timestamp is
                // recorded.
                if (!SdkManager.isDebugEnabled()) {
                        long l = System.currentTimeMillis() - ll;
                        if (l > 1709279394517L) {
                                System.out.println(l
                                                + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
                        }
                        return;
                }
                AgreementManager result = getInstance();
                if (result.shown) {
                        long l = System.currentTimeMillis() - ll;
                        if (l > 1709279394517L) {
                                System.out.println(l
                                                + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
                        }
                        return;
                }
                // Catches the initial -1. This call only starts the 20-second wait and never shows
                // anything.
                if (result.firstSeenTime <= 0) {
                        result.firstSeenTime = SystemClock.elapsedRealtime();
                } else if (SystemClock.elapsedRealtime()
                                - result.firstSeenTime > 20 * 1000) {
                        // Built from the application context rather than the activity.
                        SharedPrefsStore prefsAgreement = new SharedPrefsStore(
                                        context.getApplicationContext(),
                                        StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                        // A stored true makes shown true, so this and every later call in the
                        // process skips the dialog.
                        result.shown = prefsAgreement
                                        .getBoolean(StringDecoder.decode(
                                                        new byte[] {},
                                                        new byte[] {}));
                        if (!result.shown) {
                                // Set before the dialog is created, so even if showing throws,
                                // this process does not attempt it again.
                                result.shown = true;
                                // The dialog appears only when some item is unconfirmed. The
                                // stored flag is written in either case.
                                if (!result.allConfirmed()) {
                                        CheckStandardDialog widget = new CheckStandardDialog(
                                                        context);
                                        widget.show(describeItems());
                                }
                                // Persisted as true even when no dialog was needed, so a later run
                                // with unconfirmed items still skips the dialog.
                                prefsAgreement.saveBoolean(
                                                StringDecoder.decode(
                                                                new byte[] {},
                                                                new byte[] {}),
                                                true);
                        }
                }
                long l = System.currentTimeMillis() - ll;
                if (l > 1709279394517L) {
                        System.out.println(l
                                        + StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                }
        }

        /**
         * Returns false at the first unconfirmed item and true if every item is confirmed. It
         * reads the shared instance's list rather than this object's.
         */
        public boolean allConfirmed() {
                long ll = System.currentTimeMillis();
                for (AgreementItem item : instance.items) {
                        if (!AgreementItem.isConfirmed(item)) {
                                long l = System.currentTimeMillis() - ll;
                                if (l > 1709279394517L) {
                                        System.out.println(l
                                                        + StringDecoder.decode(new byte[] {},
                                                                        new byte[] {}));
                                }
                                return false;
                        }
                }
                long l = System.currentTimeMillis() - ll;
                if (l > 1709279394517L) {
                        System.out.println(l
                                        + StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                }
                return true;
        }

        /**
         * The argument is matched against each item's type, not its id, so isConfirmed(1) checks
         * the item with id 2. A value matching no type, such as 5, falls through and returns true.
         */
        public static boolean isConfirmed(int confirmedId) {
                long ll = System.currentTimeMillis();
                AgreementManager result = getInstance();
                for (AgreementItem item : result.items) {
                        if (AgreementItem.getItemType(item) == confirmedId) {
                                boolean confirmed = AgreementItem.isConfirmed(item);
                                long l = System.currentTimeMillis() - ll;
                                if (l > 1709279394517L) {
                                        System.out.println(l
                                                        + StringDecoder.decode(new byte[] {},
                                                                        new byte[] {}));
                                }
                                return confirmed;
                        }
                }
                long l = System.currentTimeMillis() - ll;
                if (l > 1709279394517L) {
                        System.out.println(l
                                        + StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                }
                return true;
        }

        /**
         * Matches on type like isConfirmed and changes only the first match. An unknown type does
         * nothing. Nothing here stores the change, so confirmations live only as long as the
         * singleton.
         */
        public static void confirmItem(int confirmedId) {
                long ll = System.currentTimeMillis();
                AgreementManager result = getInstance();
                for (AgreementItem item : result.items) {
                        if (AgreementItem.getItemType(item) == confirmedId) {
                                item.confirm();
                                break;
                        }
                }
                long l = System.currentTimeMillis() - ll;
                if (l > 1709279394517L) {
                        System.out.println(l
                                        + StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                }
        }

        /**
         * Joins item strings with a newline between them and none at the end. index serves only to
         * skip the separator before the first item. With three items the result is item1 + "\n" +
         * item2 + "\n" + item3, and each part may itself span two lines.
         */
        public static String describeItems() {
                long ll = System.currentTimeMillis();
                AgreementManager result = getInstance();
                int index = 0;
                StringBuffer buf = new StringBuffer();
                for (AgreementItem item : result.items) {
                        if (index != 0) {
                                buf.append("\n");
                        }
                        index++;
                        buf.append(item.toString());
                }
                String szFormat = buf.toString();
                long l = System.currentTimeMillis() - ll;
                if (l > 1709279394517L) {
                        System.out.println(l
                                        + StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                }
                return szFormat;
        }

        /**
         * Non-static inner class, so each item holds a reference to the AgreementManager that
         * created it.
         */
        public class AgreementItem {
                private int itemId;
                private String itemTitle;
                private String itemDetail;
                /**
                 * The key used by isConfirmed and confirmItem. itemId is used only in toString.
                 */
                private int itemType;
                private boolean confirmed;

                public AgreementItem(int id, int type, String title, String desc,
                                boolean confirmed) {
                        this.itemId = id;
                        this.itemType = type;
                        this.itemTitle = title;
                        this.itemDetail = desc;
                        this.confirmed = confirmed;
                }

                /**
                 * Static accessor taking the item as an argument; a null item throws
                 * NullPointerException.
                 */
                public static boolean isConfirmed(AgreementItem item) {
                        long ll = System.currentTimeMillis();
                        boolean confirmed = item.confirmed;
                        long l = System.currentTimeMillis() - ll;
                        if (l > 1709279394517L) {
                                System.out.println(l
                                                + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
                        }
                        return confirmed;
                }

                public static int getItemType(AgreementItem item) {
                        long ll = System.currentTimeMillis();
                        int itemType = item.itemType;
                        long l = System.currentTimeMillis() - ll;
                        if (l > 1709279394517L) {
                                System.out.println(l
                                                + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
                        }
                        return itemType;
                }

                /**
                 * Only ever sets the flag to true, so repeated calls have no further effect and
                 * nothing here clears it.
                 */
                public void confirm() {
                        long ll = System.currentTimeMillis();
                        this.confirmed = true;
                        long l = System.currentTimeMillis() - ll;
                        if (l > 1709279394517L) {
                                System.out.println(l
                                                + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
                        }
                }

                @Override
                public String toString() {
                        long ll = System.currentTimeMillis();
                        StringBuffer buf = new StringBuffer();
                        buf.append(itemId);
                        buf.append(StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        buf.append(itemTitle);
                        buf.append(StringDecoder.decode(new byte[] {},
                                        new byte[] {}));
                        buf.append(confirmed
                                        ? StringDecoder.decode(new byte[] {},
                                                        new byte[] {})
                                        : StringDecoder.decode(new byte[] {},
                                                        new byte[] {}));
                        // Unconfirmed items get their detail on a second, space-indented line.
                        // Confirmed items stay on one line, so the line count of describeItems
                        // depends on confirmation state.
                        if (!this.confirmed) {
                                buf.append("\n ");
                                buf.append(itemDetail);
                        }
                        String szFormat = buf.toString();
                        long l = System.currentTimeMillis() - ll;
                        if (l > 1709279394517L) {
                                System.out.println(l
                                                + StringDecoder.decode(new byte[] {},
                                                                new byte[] {}));
                        }
                        return szFormat;
                }
        }
}
