/*
 * Shows the start layout, whose button opens DefaultStorageActivity. The splash's openStart leads
 * here once its ad is done.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The start screen: its button opens the storage overview.
 */
public class StartActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // StartActivity is not finished here, so pressing back in DefaultStorageActivity returns
        // to it.
        findViewById(R.id.btn_start).setOnClickListener(v ->
                startActivity(new Intent(getApplicationContext(), DefaultStorageActivity.class)));
    }
}
