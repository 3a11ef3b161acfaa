/*
 * Builds the launcher menu of eight text entries, each given a title, the tq1 font and a click
 * handler that starts one screen. onCreate inflates the channels layout, binds the views in
 * initialize and then wires them in initializeLogic, so the views are always bound before _entry
 * touches them. All eight entries share one Intent field and change only its target class before
 * each start.
 */
package com.belleren.user;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ChannelsActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	private TextView textview2;
	private TextView textview3;
	private TextView textview4;
	private TextView textview5;
	private TextView textview6;
	private TextView textview7;
	private TextView textview8;
	
	/**
	 * Shared by all eight listeners; each click swaps only the component with setClass and then
	 * starts it.
	 */
	private Intent intent = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.channels);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		textview2 = findViewById(R.id.textview2);
		textview3 = findViewById(R.id.textview3);
		textview4 = findViewById(R.id.textview4);
		textview5 = findViewById(R.id.textview5);
		textview6 = findViewById(R.id.textview6);
		textview7 = findViewById(R.id.textview7);
		textview8 = findViewById(R.id.textview8);
	}
	
	private void initializeLogic() {
		// Each entry carries its screen's own Arabic title.
		_entry(textview1, "قنوات BeiN Sport", BeinActivity.class);
		_entry(textview2, "باقات سبورت ", Sha1Activity.class);
		_entry(textview3, "قنوات الرياضية الاوروبية", OrbaActivity.class);
		_entry(textview4, "قنوات  العربية الرياضية ", SssActivity.class);
		_entry(textview5, "\u0642\u0646\u0648\u0627\u062a \u0627\u0637\u0641\u0627\u0644 \u0648\u062a\u0639\u0644\u064a\u0645", KidsActivity.class);
		_entry(textview6, "قنوات اخبارية و وثائقية", NewsActivity.class);
		_entry(textview7, "قنوات ترفيهية VIP", TrfehActivity.class);
		_entry(textview8, "الأسئلة الشائعة ", IopisActivity.class);
	}
	
	public void _entry(final TextView _view, final String _title, final Class<?> _screen) {
		_view.setText(_title);
		// The typeface is loaded from assets again for every entry, so each onCreate makes eight
		// loads; style 0 is the normal style.
		_view.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _v) {
				// The application context only names the package; startActivity is still called on
				// this activity, so the intent needs no new-task flag.
				intent.setClass(getApplicationContext(), _screen);
				startActivity(intent);
			}
		});
	}
}
