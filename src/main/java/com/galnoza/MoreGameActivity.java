/*
 * Declares an activity that adds no behaviour to AppCompatActivity.
 */
package com.galnoza;

import android.support.v7.app.AppCompatActivity;

public class MoreGameActivity extends AppCompatActivity {
}
