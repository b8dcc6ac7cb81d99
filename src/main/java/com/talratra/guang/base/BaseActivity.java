package com.talratra.guang.base;

import androidx.appcompat.app.AppCompatActivity;

/** The base of the content SDK's activities. */
public abstract class BaseActivity extends AppCompatActivity {
}
