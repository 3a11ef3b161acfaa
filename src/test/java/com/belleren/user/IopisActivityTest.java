/*
 * Exercises the FAQ screen: its English texts, panels that show and hide their answers on tap, the
 * message sheet that hands typed text to a mail app, and the icon that closes the screen. Tests
 * that set no language run with an empty data11 file.
 */
package com.belleren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The FAQ: its texts, its panels, its message sheet and its back icon. */
@RunWith(RobolectricTestRunner.class)
public class IopisActivityTest {
	
	@Test
	public void englishTextsAndAPanelThatOpensAndCloses() {
		Screens.setting("data11", "language", "en");
		IopisActivity faq = Screens.launch(IopisActivity.class);
		assertEquals("common questions", ((TextView) faq.findViewById(R.id.textview1)).getText().toString());
		assertEquals("Why do the channels stop automatically...?", ((TextView) faq.findViewById(R.id.textview9)).getText().toString());
		View answer = faq.findViewById(R.id.l1);
		// The answer starts GONE, taking no space, and each tap on linear23 switches it between
		// GONE and VISIBLE.
		assertEquals(View.GONE, answer.getVisibility());
		faq.findViewById(R.id.linear23).performClick();
		assertEquals(View.VISIBLE, answer.getVisibility());
		faq.findViewById(R.id.linear23).performClick();
		assertEquals(View.GONE, answer.getVisibility());
	}
	
	@Test
	public void anotherPanelOpensOnItsFirstTap() {
		IopisActivity faq = Screens.launch(IopisActivity.class);
		faq.findViewById(R.id.linear23).performClick();
		faq.findViewById(R.id.linear26).performClick();
		// Opening a second panel leaves the first one open, and the second opens on its first tap,
		// so each panel keeps its own open state.
		assertEquals(View.VISIBLE, faq.findViewById(R.id.l1).getVisibility());
		assertEquals(View.VISIBLE, faq.findViewById(R.id.l2).getVisibility());
	}
	
	@Test
	public void sendingAMessageMailsTheTypedText() {
		IopisActivity faq = Screens.launch(IopisActivity.class);
		faq.findViewById(R.id.linear89).performClick();
		Dialog sheet = ShadowDialog.getLatestDialog();
		assertTrue(sheet.isShowing());
		ViewGroup field = sheet.findViewById(R.id.b2);
		((EditText) field.getChildAt(0)).setText("no sound on channel 3");
		sheet.findViewById(R.id.b1).performClick();
		Intent mail = shadowOf(faq).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, mail.getAction());
		assertEquals("mailto", mail.getData().getScheme());
		// Only the end of the mailto URI is fixed: the body parameter comes last and carries the
		// URI-encoded text, with each space written as %20.
		assertTrue(mail.getData().toString(), mail.getData().toString().endsWith("&body=" + Uri.encode("no sound on channel 3")));
	}
	
	@Test
	public void theBackIconClosesTheScreen() {
		IopisActivity faq = Screens.launch(IopisActivity.class);
		faq.findViewById(R.id.imageview29).performClick();
		assertTrue(faq.isFinishing());
	}
	
	@Test
	public void withoutAMailAppTheMessageSaysSo() {
		// checkActivities(true) makes startActivity throw when no activity can handle the intent,
		// so the mailto start fails and the screen is expected to catch the error and show a
		// toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		IopisActivity faq = Screens.launch(IopisActivity.class);
		faq.findViewById(R.id.linear89).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.b1).performClick();
		assertEquals("لا يوجد تطبيق بريد", ShadowToast.getTextOfLatestToast());
	}
}
