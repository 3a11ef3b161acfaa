/*
 * Builds each screen the way a host starts it, with a full create, start and resume, and then
 * drains the main looper so that posted work finishes before the test looks at views. The data
 * files and settings that those screens read are prepared first. A grid cell is built by calling
 * the adapter directly, without scrolling or laying out the grid.
 */
package com.belleren.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** What the tests share: a database of their own, stored settings, a screen started as the host starts it. */
final class Screens {
	
	private Screens() {
	}
	
	static void useDatabase(File folder, String json) throws IOException {
		File file = new File(folder, "database.json");
		// The system property is global to the JVM and outlives the test, so every test that reads
		// data calls this before launching a screen.
		Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
		System.setProperty("firebase.database", file.getPath());
	}
	
	static void setting(String file, String key, String value) {
		// commit writes synchronously, so the value is already there when the next screen launched
		// reads it.
		RuntimeEnvironment.getApplication().getSharedPreferences(file, Activity.MODE_PRIVATE).edit().putString(key, value).commit();
	}
	
	static <T extends Activity> T launch(Class<T> screen, Intent intent) {
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		// Lets tasks posted during setup run before the caller inspects any view.
		idle();
		return activity;
	}
	
	static <T extends Activity> T launch(Class<T> screen) {
		return launch(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
	}
	
	/** The cell the grid's own adapter makes for a position. */
	static View cell(Activity activity, int position) {
		GridView grid = activity.findViewById(R.id.gridview1);
		// A null convertView asks the adapter for a new view rather than a recycled one.
		return grid.getAdapter().getView(position, null, grid);
	}
	
	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
