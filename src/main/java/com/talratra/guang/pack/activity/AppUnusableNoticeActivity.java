package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.SharedPrefsStore;
import unnamed.StringDecoder;

/**
 * The notice that the app can't be used (shown when the server marks the user or device unusable): its title and
 * content, as AdDisplayController.persistState stored them.
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPrefsStore store = new SharedPrefsStore(this, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(read(store, StringDecoder.decode(new byte[]{}, new byte[]{})));
        layout.addView(title);
        TextView content = new TextView(this);
        content.setText(read(store, StringDecoder.decode(new byte[]{}, new byte[]{})));
        layout.addView(content);
        setContentView(layout);
    }

    // The store keeps the unusable flag beside the texts; where a hidden key ("" here) holds the flag, it holds no text.
    private static String read(SharedPrefsStore store, String key) {
        try {
            return store.getString(key);
        } catch (ClassCastException e) {
            return "";
        }
    }
}
