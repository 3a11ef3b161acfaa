/*
 * Tests three ways a channel gets played. PlayerActivity runs against a local HTTP server to see
 * which headers actually go out. VideoplayerActivity's quality button is tested, and so are the
 * extras that the first server of a Bein channel puts on PlayerActivity's intent. The header test
 * depends on real network I/O on the player's loading threads, so it polls instead of only
 * draining the main looper.
 */
package com.belleren.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import androidx.media3.ui.PlayerView;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

/** The players, and the way into them from a grid. */
@RunWith(RobolectricTestRunner.class)
public class PlayersTest {
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void playerSendsTheChannelsHeadersWhenItReadsThePlaylist() throws Exception {
		final AtomicReference<Headers> request = new AtomicReference<>();
		// Port 0 makes the system pick a free port, which is read back through getAddress when the
		// URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/live.m3u8", exchange -> {
			// Only the headers of the first request are kept.
			request.compareAndSet(null, exchange.getRequestHeaders());
			// A minimal one-segment HLS playlist; ENDLIST marks it as complete, so the player has
			// no reason to reload it.
			byte[] playlist = "#EXTM3U\n#EXT-X-TARGETDURATION:10\n#EXTINF:10.0,\nseg0.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Content-Type", "application/vnd.apple.mpegurl");
			exchange.sendResponseHeaders(200, playlist.length);
			exchange.getResponseBody().write(playlist);
			exchange.close();
		});
		server.start();
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
				.putExtra("lksd1", "Sport 1")
				.putExtra("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/live.m3u8")
				.putExtra("cookie", "session=abc")
				.putExtra("referer", "http://example.test/")
				.putExtra("useragent", "TestAgent/2.0")
				.putExtra("origin", "");
		ActivityController<PlayerActivity> player = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
		try {
			// Runs at most 200 rounds of 50 ms, about 10 seconds. A loading thread makes the
			// request, while Screens.idle advances the main looper that delivers the player's
			// messages.
			for (int i = 0; i < 200 && request.get() == null; i++) {
				Screens.idle();
				Thread.sleep(50);
			}
			Headers headers = request.get();
			assertNotNull("the playlist was never requested", headers);
			assertEquals("session=abc", headers.getFirst("Cookie"));
			assertEquals("http://example.test/", headers.getFirst("Referer"));
			assertEquals("TestAgent/2.0", headers.getFirst("User-Agent"));
			assertEquals(null, headers.getFirst("Origin"));
		}
		finally {
			// The player is destroyed before the server stops, so no load is still using the port.
			player.destroy();
			server.stop(0);
		}
	}
	
	@Test
	public void videoplayerSwitchesToTheStoredHdLink() {
		// The hd link is stored before launch; the sd link arrives only through the extra.
		Screens.setting("Sp", "hd", "http://127.0.0.1:1/hd.m3u8");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoplayerActivity.class)
				.putExtra("lksd1", "News 1").putExtra("player", "http://127.0.0.1:1/sd.m3u8");
		ActivityController<VideoplayerActivity> controller = Robolectric.buildActivity(VideoplayerActivity.class, intent).setup();
		VideoplayerActivity screen = controller.get();
		PlayerView view = screen.findViewById(R.id.playerview1);
		// Reading the current item's URI before and after the tap shows that button2 replaced the
		// stream rather than queueing one.
		assertEquals("http://127.0.0.1:1/sd.m3u8", view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
		screen.findViewById(R.id.button2).performClick();
		assertEquals("http://127.0.0.1:1/hd.m3u8", view.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
		controller.destroy();
	}
	
	@Test
	public void beinServerOneHandsAllEightExtrasToThePlayer() throws Exception {
		// The channel has every field: a clearkey scheme, a licence URL in key, and url2 and url3
		// that must not reach the intent.
		Screens.useDatabase(folder.getRoot(), "{\"bei_20\": {\"c1\": {\"key\": \"http://127.0.0.1:1/licence\", \"hOp4\": \"h\","
				+ " \"lksd1\": \"Sport 1\", \"url\": \"u1\", \"url2\": \"u2\", \"url3\": \"u3\", \"cookie\": \"c=1\","
				+ " \"origin\": \"o\", \"useragent\": \"ua\", \"referer\": \"r\", \"scheme\": \"clearkey\"}}}");
		BeinActivity screen = Screens.launch(BeinActivity.class);
		Screens.cell(screen, 0).findViewById(R.id.linear1).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.findViewById(R.id.b1).performClick();
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
		String[][] extras = {{"lksd1", "Sport 1"}, {"url", "u1"}, {"key", "http://127.0.0.1:1/licence"}, {"cookie", "c=1"},
				{"origin", "o"}, {"useragent", "ua"}, {"referer", "r"}, {"scheme", "clearkey"}};
		for (String[] extra : extras) {
			assertEquals(extra[1], started.getStringExtra(extra[0]));
		}
		// The size check shows that only these eight extras are passed, so url2, url3 and hOp4
		// stay off the intent.
		assertEquals(8, started.getExtras().size());
	}
}
