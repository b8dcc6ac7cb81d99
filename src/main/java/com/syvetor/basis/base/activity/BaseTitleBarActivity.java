package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the activities that show a title bar; popups over the app skip them. */
public abstract class BaseTitleBarActivity extends AppCompatActivity {
}
