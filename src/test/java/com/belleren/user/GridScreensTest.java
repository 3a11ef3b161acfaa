/*
 * Drives the Kids, News and Trfeh grids through one shared channel, c1 with key k1. It checks the
 * favourite star, the server dialog's language, which player each "log" value opens, the night and
 * colour theme, and Trfeh's back key. Each setting is stored with Screens.setting before the
 * screen launches, so the screen reads it while starting.
 */
package com.belleren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** What the grid screens do with a channel: favourites, opening it, their theme; and Trfeh's Back. */
@RunWith(RobolectricTestRunner.class)
public class GridScreensTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Before
	public void database() throws Exception {
		// A complete channel: logo URL, title, and the sd, hd and fhd links s1, h1 and f1 that the
		// player tests look for.
		String channel = "{\"key\": \"k1\", \"hOp4\": \"http://127.0.0.1:1/k1.png\", \"lksd1\": \"Channel 1\", \"sd\": \"s1\", \"hd\": \"h1\", \"fhd\": \"f1\"}";
		// Only k_ds, n_ew and tr_f are filled, which covers the Kids, News and Trfeh screens used
		// here; the logo-less test writes a database of its own.
		Screens.useDatabase(folder.getRoot(), "{\"k_ds\": {\"c1\": " + channel + "}, \"n_ew\": {\"c1\": " + channel + "}, \"tr_f\": {\"c1\": " + channel + "}}");
	}
	
	/**
	 * Returns the resource id the star's drawable was inflated from, so star_1 and star_0 can be
	 * told apart.
	 */
	private static int starIn(View cell) {
		return shadowOf(((ImageView) cell.findViewById(R.id.imageview4)).getDrawable()).getCreatedFromResId();
	}
	
	@Test
	public void theStarTogglesTheFavourite() {
		NewsActivity screen = Screens.launch(NewsActivity.class);
		View cell = Screens.cell(screen, 0);
		// Before any tap the star shows star_1, the state for a channel that is not a favourite.
		assertEquals(R.drawable.star_1, starIn(cell));
		cell.findViewById(R.id.imageview4).performClick();
		// The favourite is stored in the favorite file with the channel key as its name and the
		// logo URL as its value.
		assertEquals("http://127.0.0.1:1/k1.png", RuntimeEnvironment.getApplication().getSharedPreferences("favorite", 0).getString("k1", ""));
		assertEquals(R.drawable.star_0, starIn(cell));
		assertEquals("تم الاضافة ", ShadowToast.getTextOfLatestToast());
		cell.findViewById(R.id.imageview4).performClick();
		// The second tap removes the key entirely instead of writing an empty value.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("favorite", 0).contains("k1"));
		assertEquals(R.drawable.star_1, starIn(cell));
		assertEquals("تم الإزالة ", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void aChannelWithoutALogoIsShownAndCannotBeAFavourite() throws Exception {
		// This channel has no hOp4 field at all. The cell must still show the title, and tapping
		// the star must neither store k1 nor change the icon.
		String channel = "{\"c1\": {\"key\": \"k1\", \"lksd1\": \"Channel 1\"}}";
		Screens.useDatabase(folder.getRoot(), "{\"bei_20\": " + channel + ", \"ssc\": " + channel + ", \"ensp\": " + channel + ", \"arsp_1\": " + channel
				+ ", \"k_ds\": " + channel + ", \"n_ew\": " + channel + ", \"tr_f\": " + channel + "}");
		Class<?>[] screens = {BeinActivity.class, Sha1Activity.class, OrbaActivity.class, SssActivity.class, KidsActivity.class, NewsActivity.class, TrfehActivity.class};
		for (Class<?> screen : screens) {
			// The favorite file persists across the loop's passes, so a k1 stored by one screen
			// would fail the check for every later screen.
			View cell = Screens.cell(Screens.launch(screen.asSubclass(Activity.class)), 0);
			assertEquals(screen.getSimpleName(), "Channel 1", ((TextView) cell.findViewById(R.id.textview1)).getText().toString());
			cell.findViewById(R.id.imageview4).performClick();
			assertEquals(screen.getSimpleName(), R.drawable.star_1, starIn(cell));
			assertFalse(screen.getSimpleName(), RuntimeEnvironment.getApplication().getSharedPreferences("favorite", 0).contains("k1"));
		}
	}
	
	@Test
	public void theServerDialogSpeaksTheStoredLanguage() {
		Screens.setting("data11", "language", "en");
		KidsActivity screen = Screens.launch(KidsActivity.class);
		// With no "log" stored in m3, tapping the cell is expected to open the server dialog
		// rather than start a player.
		Screens.cell(screen, 0).findViewById(R.id.linear1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog texts are expected in English because data11 holds "en".
		assertEquals("Please select the server first.", ((TextView) dialog.findViewById(R.id.t1)).getText().toString());
		assertEquals("Server 2", ((TextView) dialog.findViewById(R.id.t3)).getText().toString());
	}
	
	@Test
	public void logEnOpensTheVideoplayerWithTheStoredLinks() {
		// log "en" is expected to send the sd link as the "player" extra and to store the hd and
		// fhd links in Sp for VideoplayerActivity's buttons.
		Screens.setting("m3", "log", "en");
		KidsActivity screen = Screens.launch(KidsActivity.class);
		Screens.cell(screen, 0).findViewById(R.id.linear1).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(VideoplayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("s1", started.getStringExtra("player"));
		assertEquals("h1", RuntimeEnvironment.getApplication().getSharedPreferences("Sp", 0).getString("hd", ""));
		assertEquals("f1", RuntimeEnvironment.getApplication().getSharedPreferences("Sp", 0).getString("fhd", ""));
	}
	
	@Test
	public void logEn2OpensPlayActivity() {
		// log "en2" is expected to start PlayActivity and pass the sd link as "url" instead.
		Screens.setting("m3", "log", "en2");
		KidsActivity screen = Screens.launch(KidsActivity.class);
		Screens.cell(screen, 0).findViewById(R.id.linear1).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(PlayActivity.class.getName(), started.getComponent().getClassName());
		assertEquals("s1", started.getStringExtra("url"));
	}
	
	@Test
	public void nightModeAndThemeColour() {
		Screens.setting("mode", "night", "true");
		Screens.setting("colorr", "color", "3");
		NewsActivity screen = Screens.launch(NewsActivity.class);
		// The cast requires the night background to be a plain ColorDrawable; any other drawable
		// type throws here.
		assertEquals(0xFF0F172A, ((ColorDrawable) screen.findViewById(R.id.livin2).getBackground()).getColor());
		assertEquals(new PorterDuffColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY), ((ImageView) screen.findViewById(R.id.imageview1)).getColorFilter());
	}
	
	@Test
	public void trfehBackOpensTheStartAndClosesTrfeh() {
		TrfehActivity screen = Screens.launch(TrfehActivity.class);
		// Back is expected to start ChannelsActivity explicitly and also finish Trfeh.
		screen.onBackPressed();
		assertEquals(ChannelsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}
}
