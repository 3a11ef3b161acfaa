/*
 * Shows a single notice asking the user to turn off a VPN, in the language stored under "language"
 * in the data11 preferences. Arabic covers both "ar" and an absent value, while "en" and "kr" each
 * get their own text. Any other value leaves the text the layout already has.
 */
package com.belleren.user;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class VpnActivity extends AppCompatActivity {
	
	private LinearLayout linear1;
	private TextView textview1;
	
	private SharedPreferences data11;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.vpn);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		linear1 = findViewById(R.id.linear1);
		textview1 = findViewById(R.id.textview1);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
	}
	
	private void initializeLogic() {
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		// As on the other screens, an empty language is Arabic.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			textview1.setText("تم اكتشاف VPN مفعل. يرجى إيقافه لمشاهدة القنوات.");
		}
		if (data11.getString("language", "").equals("en")) {
			textview1.setText("A VPN is on. Please turn it off to watch the channels.");
		}
		if (data11.getString("language", "").equals("kr")) {
			textview1.setText("VPN چالاکە. تکایە بیکوژێنەرەوە بۆ سەیرکردنی کەناڵەکان.");
		}
	}
}
