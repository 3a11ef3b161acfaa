/*
 * Writes hand-made JSON through Screens.useDatabase and checks what the grid screens list: channel
 * order by key, filtering by the "id" extra, an unparseable file, and a screen destroyed before
 * its data arrives. Each test writes its own database.json in a fresh temporary folder and
 * repoints the property at it.
 */
package com.belleren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The grids as they read the database: one cell a channel, package filters, a broken file. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseScreensTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Collects the textview1 text of every cell the adapter builds. A grid with no adapter gives
	 * an empty list instead of throwing, which the broken-file test and the closed-screen test
	 * depend on.
	 */
	private static ArrayList<String> names(Activity screen) {
		GridView grid = screen.findViewById(R.id.gridview1);
		ArrayList<String> names = new ArrayList<>();
		for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
			names.add(((TextView) Screens.cell(screen, i).findViewById(R.id.textview1)).getText().toString());
		}
		return names;
	}
	
	@Test
	public void categoryScreenShowsEachChannelInKeyOrder() throws Exception {
		Screens.useDatabase(folder.getRoot(), "{\"ensp\": {"
				+ "\"b\": {\"key\": \"b\", \"hOp4\": \"http://127.0.0.1:1/b.png\", \"lksd1\": \"Second\"},"
				+ "\"10\": {\"key\": \"10\", \"hOp4\": \"http://127.0.0.1:1/10.png\", \"lksd1\": \"Ten\"},"
				+ "\"9\": {\"key\": \"9\", \"hOp4\": \"http://127.0.0.1:1/9.png\", \"lksd1\": \"Nine\"},"
				+ "\"a\": {\"key\": \"a\", \"hOp4\": \"http://127.0.0.1:1/a.png\", \"lksd1\": \"First\"}},"
				+ "\"k_ds\": {\"x\": {\"key\": \"x\", \"hOp4\": \"h\", \"lksd1\": \"Elsewhere\"}}}");
		// Keys that look like integers are expected first, in numeric order (9 before 10), and the
		// rest follow as strings (a before b). The k_ds channel sits under another node and must
		// not appear.
		assertEquals(Arrays.asList("Nine", "Ten", "First", "Second"), names(Screens.launch(OrbaActivity.class)));
	}
	
	@Test
	public void packageScreenShowsOnlyItsIdUnderItsTitle() throws Exception {
		// Three channels share the ar_e2 node: c1 and c3 have id 1 and c2 has id 2.
		Screens.useDatabase(folder.getRoot(), "{\"ar_e2\": {"
				+ "\"c1\": {\"id\": 1, \"hOp4\": \"h1\", \"lksd1\": \"One\", \"sd\": \"s\", \"hd\": \"h\", \"fhd\": \"f\"},"
				+ "\"c2\": {\"id\": 2, \"hOp4\": \"h2\", \"lksd1\": \"Two\", \"sd\": \"s\", \"hd\": \"h\", \"fhd\": \"f\"},"
				+ "\"c3\": {\"id\": 1, \"hOp4\": \"h3\", \"lksd1\": \"Three\", \"sd\": \"s\", \"hd\": \"h\", \"fhd\": \"f\"}}}");
		// The extra holds the string "1" while the database holds the number 1, so the screen is
		// expected to match them across the two types.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Arb1Activity.class).putExtra("id", "1").putExtra("lksd1", "Package one");
		Arb1Activity screen = Screens.launch(Arb1Activity.class, intent);
		assertEquals(Arrays.asList("One", "Three"), names(screen));
		assertEquals("Package one", ((TextView) screen.findViewById(R.id.textview54)).getText().toString());
	}
	
	@Test
	public void unreadableDatabaseLeavesTheGridEmpty() throws Exception {
		// The JSON stops right after "c1":, so parsing fails, and the screen is expected to show
		// no cells rather than crash.
		Screens.useDatabase(folder.getRoot(), "{\"n_ew\": {\"c1\": ");
		assertTrue(names(Screens.launch(NewsActivity.class)).isEmpty());
	}
	
	@Test
	public void aScreenClosedBeforeItsChannelsArriveGetsNone() throws Exception {
		String channel = "{\"c1\": {\"id\": 1, \"key\": \"k1\", \"hOp4\": \"h\", \"lksd1\": \"One\"}}";
		// The same one-channel node goes under every node name the nine screens read, so every
		// screen has data that could arrive after it closes.
		Screens.useDatabase(folder.getRoot(), "{\"bei_20\": " + channel + ", \"ssc\": " + channel + ", \"ensp\": " + channel + ", \"arsp_1\": " + channel
				+ ", \"k_ds\": " + channel + ", \"n_ew\": " + channel + ", \"tr_f\": " + channel + ", \"ar_e2\": " + channel + ", \"wi_f2\": " + channel + "}");
		Class<?>[] screens = {BeinActivity.class, Sha1Activity.class, OrbaActivity.class, SssActivity.class, KidsActivity.class,
				NewsActivity.class, TrfehActivity.class, Arb1Activity.class, Wifi1Activity.class};
		for (Class<?> screen : screens) {
			Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", "1");
			// The screen is created and destroyed without ever resuming. Screens.idle then lets
			// any pending load run, and the grid must still have no adapter.
			Activity closed = Robolectric.buildActivity(screen.asSubclass(Activity.class), intent).create().destroy().get();
			Screens.idle();
			assertNull(screen.getSimpleName(), ((GridView) closed.findViewById(R.id.gridview1)).getAdapter());
		}
	}
}
