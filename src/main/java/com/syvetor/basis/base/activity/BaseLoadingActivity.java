package com.syvetor.basis.base.activity;

import androidx.appcompat.app.AppCompatActivity;

/** Base of the activities that host a single loading page (e.g. the inner-buy page). */
public abstract class BaseLoadingActivity extends AppCompatActivity {
}
