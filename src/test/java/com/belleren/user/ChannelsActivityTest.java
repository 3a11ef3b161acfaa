/*
 * Clicks each of the eight menu entries in order and checks that each click starts its own screen.
 */
package com.belleren.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelsActivityTest {
	
	@Test
	public void eachEntryOpensItsScreen() {
		ChannelsActivity start = Screens.launch(ChannelsActivity.class);
		int[] entries = {R.id.textview1, R.id.textview2, R.id.textview3, R.id.textview4, R.id.textview5, R.id.textview6, R.id.textview7, R.id.textview8};
		Class<?>[] screens = {BeinActivity.class, Sha1Activity.class, OrbaActivity.class, SssActivity.class, KidsActivity.class, NewsActivity.class, TrfehActivity.class, IopisActivity.class};
		for (int i = 0; i < entries.length; i++) {
			start.findViewById(entries[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each pass sees only the
			// start caused by its own click.
			assertEquals(screens[i].getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
