package com.veldevia.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The resource pipeline: pinned numeric ids of the code resolve through the generated R and the packed resources. */
@RunWith(RobolectricTestRunner.class)
public class TycoonActivityTest {
	public static class BillsSummaryLike extends TycoonActivity {
		@Override
		protected void onCreate(Bundle savedInstanceState){
			super.onCreate(savedInstanceState);
			setContentView(0x7f030024);
		}
	}

	@Test
	public void pinnedLayoutInflatesAndPinnedStringResolves(){
		BillsSummaryLike a = Robolectric.buildActivity(BillsSummaryLike.class).setup().get();
		View amount = a.findViewById(0x7f0c01b9);
		assertTrue(amount instanceof TextView);
		assertEquals(0x7f0c01b9, com.veldevia.R.id.amount);
		assertEquals("true", a.getString(0x7f060009));
		assertEquals("REGISTER_WITH_ACTIVATION_CODE", a.getResources().getResourceEntryName(0x7f060009));
	}
}
