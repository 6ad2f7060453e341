/*
 * Robolectric test that the start screen's button reads Start and, when tapped, starts
 * DefaultStorageActivity, checked through the component of the next started intent.
 */
package com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.Activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.valnonix.diskusage.storageanalyzerwithchart.phoneanalyzer.technoworld.R;

/**
 * The start screen leads to the storage overview.
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    @Test
    public void startButtonOpensTheStorageOverview() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();

        Button button = start.findViewById(R.id.btn_start);
        // The label is compared as displayed text, so a change to its string breaks this check.
        assertEquals("Start", button.getText().toString());
        button.performClick();

        assertEquals(DefaultStorageActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }
}
