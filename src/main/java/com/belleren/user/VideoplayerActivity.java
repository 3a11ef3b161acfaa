/*
 * Plays a channel at one of three qualities. The first URL arrives in the "player" extra and the
 * title in "lksd1". The three buttons replace the stream with the links stored under "sd", "hd"
 * and "fhd" in the Sp preferences file. initialize wires the buttons before initializeLogic builds
 * the player, which works because each listener reads player only when clicked, after onCreate has
 * built it.
 */
package com.belleren.user;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public class VideoplayerActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	private PlayerView playerview1;
	private LinearLayout linear2;
	private Button button1;
	private Button button2;
	private Button button3;
	
	private SharedPreferences Sp;
	private ExoPlayer player;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.videoplayer);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		playerview1 = findViewById(R.id.playerview1);
		linear2 = findViewById(R.id.linear2);
		button1 = findViewById(R.id.button1);
		button2 = findViewById(R.id.button2);
		button3 = findViewById(R.id.button3);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		// The grid screens store the channel's three links in Sp before starting this screen.
		_quality(button1, "sd");
		_quality(button2, "hd");
		_quality(button3, "fhd");
	}
	
	private void initializeLogic() {
		textview1.setText(getIntent().getStringExtra("lksd1"));
		player = new ExoPlayer.Builder(this).build();
		playerview1.setPlayer(player);
		_play(getIntent().getStringExtra("player"));
	}
	
	public void _quality(final Button _button, final String _key) {
		_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The link is read at click time, so a link stored after this screen opened is
				// still used; a missing key yields "" and the player gets an empty URI.
				_play(Sp.getString(_key, ""));
			}
		});
	}
	
	/**
	 * setMediaItem replaces the current item instead of queueing after it, so each button switches
	 * the stream at once.
	 */
	public void _play(final String _url) {
		player.setMediaItem(MediaItem.fromUri(_url));
		player.prepare();
		player.play();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		player.release();
	}
}
