/*
 * Plays one stream described entirely by intent extras. "lksd1" becomes the title and "url" the
 * media URI, four optional extras become HTTP request headers, and "scheme" with "key" can add
 * DRM. _header fills the header map before the data source factory receives it, and the same map
 * is reused for licence requests. The player is built and started in onCreate and released in
 * onDestroy.
 */
package com.belleren.user;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.ui.PlayerView;

import java.util.HashMap;
import java.util.UUID;

public class PlayerActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	private PlayerView playerview1;
	
	private ExoPlayer player;
	/**
	 * Maps header name to value. Only extras that are present and non-empty are put here, so an
	 * empty "origin" extra sends no Origin header at all.
	 */
	private HashMap<String, String> headers = new HashMap<>();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.player);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		playerview1 = findViewById(R.id.playerview1);
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("lksd1"));
		// Bein and Sha1's server 1 hand on the request headers; the other servers hand on none.
		_header("Cookie", "cookie");
		_header("Origin", "origin");
		_header("User-Agent", "useragent");
		_header("Referer", "referer");
		DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory().setDefaultRequestProperties(headers);
		// Every request the media source makes goes through the header-carrying data source.
		player = new ExoPlayer.Builder(this).setMediaSourceFactory(new DefaultMediaSourceFactory(http)).build();
		playerview1.setPlayer(player);
		MediaItem.Builder item = new MediaItem.Builder().setUri(getIntent().getStringExtra("url"));
		// With a DRM scheme ("widevine", "playready", "clearkey" or a UUID), "key" is the licence URL.
		String scheme = getIntent().getStringExtra("scheme");
		String key = getIntent().getStringExtra("key");
		// A missing scheme is never passed to getDrmUuid, and an unrecognised one makes it return
		// null, so either case plays with no DRM configuration.
		UUID drm = scheme == null ? null : Util.getDrmUuid(scheme);
		// DRM is set up only when a known scheme and a non-empty key are both present; a scheme
		// with no key plays the item as if it were clear.
		if (drm != null && key != null && !key.isEmpty()) {
			// Licence requests carry the same headers as the media requests.
			item.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(drm).setLicenseUri(key).setLicenseRequestHeaders(headers).build());
		}
		player.setMediaItem(item.build());
		player.prepare();
		player.play();
	}
	
	/**
	 * Copies one string extra into the map under the HTTP header name _name; a null or empty extra
	 * adds nothing.
	 */
	public void _header(final String _name, final String _extra) {
		String value = getIntent().getStringExtra(_extra);
		if (value != null && !value.isEmpty()) {
			headers.put(_name, value);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player's resources, which it has held since initializeLogic.
		player.release();
	}
}
