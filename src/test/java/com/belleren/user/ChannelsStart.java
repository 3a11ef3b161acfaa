/*
 * Opens the launcher with a sample database file, prints the text of each entry and saves a PNG of
 * the drawn window. It is a way to look at the screen and asserts nothing.
 */
package com.belleren.user;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start example: `mvn -B test -Dtest=ChannelsStart` opens the launcher on the sample database. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChannelsStart {
	
	@Test
	public void start() throws Exception {
		// This is the same property that Screens.useDatabase sets for the other tests.
		System.setProperty("firebase.database", "stubs/database.json");
		ChannelsActivity activity = Robolectric.buildActivity(ChannelsActivity.class).setup().get();
		// Runs the main-looper tasks posted during setup before the views are read.
		shadowOf(Looper.getMainLooper()).idle();
		ViewGroup entries = activity.findViewById(R.id.linear1);
		for (int i = 0; i < entries.getChildCount(); i++) {
			// Every child of linear1 is assumed to be a TextView; any other child throws
			// ClassCastException here.
			System.out.println(((TextView) entries.getChildAt(i)).getText());
		}
		View decor = activity.getWindow().getDecorView();
		Bitmap picture = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		// With the NATIVE graphics mode on the class, this draw renders real pixels into the
		// bitmap.
		decor.draw(new Canvas(picture));
		// The relative path resolves against the working directory, which is the project root when
		// run with the Maven command in the class comment.
		try (FileOutputStream out = new FileOutputStream("target/channels.png")) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved target/channels.png");
	}
}
