/*
 * Hosts the home screen: on a fresh start it puts a ListFragment into the activity's content area.
 */
package com.dalvitor.app.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvitor.app.fragment.ListFragment;

public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is skipped when the activity is restored, because the fragment manager brings its
        // fragment back and a second one would stack on top.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new ListFragment())
                    .commit();
        }
    }
}
