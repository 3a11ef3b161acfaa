package com.belleren.user;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

public class PlayActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	private PlayerView playerview1;
	
	private ExoPlayer player;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.play);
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
		player = new ExoPlayer.Builder(this).build();
		playerview1.setPlayer(player);
		player.setMediaItem(MediaItem.fromUri(getIntent().getStringExtra("url")));
		player.prepare();
		player.play();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		player.release();
	}
}
