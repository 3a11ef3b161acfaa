/*
 * Shows a grid of channels read from the "k_ds" node of a Firebase Realtime Database, and lets the
 * user open a channel in a player screen or mark it as a favourite. A child listener set up in
 * initialize reacts to each added, changed or removed child by reading the whole node once,
 * rebuilding listmap and giving it to a new Gridview1Adapter. The adapter binds each map's "hOp4"
 * and "lksd1" values to a cell. On a tap it branches on the "log" value in m3 to show a server
 * dialog or to start one of two player activities. Night mode, language and tint come from
 * separate SharedPreferences files read when the screen is built, and onResume opens VpnActivity
 * whenever a tunnel-like network interface is up.
 */
package com.belleren.user;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

public class KidsActivity extends AppCompatActivity {
	
	private SharedPreferences Sp;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private LinearLayout livin2;
	private LinearLayout bgtopppp;
	private LinearLayout linear1445;
	private LinearLayout g2;
	private LinearLayout g1;
	private LinearLayout noscrol;
	private ImageView imageview1;
	private TextView textview4;
	private GridView gridview1;
	private LinearLayout linear1448;
	private LinearLayout linear1131;
	private TextView erro;
	private LinearLayout linear1134;
	private TextView plees;
	private LinearLayout linear1132;
	private SharedPreferences colorr;
	private SharedPreferences favorite;
	private SharedPreferences m3;
	private SharedPreferences mode;
	private SharedPreferences data11;
	
	/**
	 * Rows currently shown. It is replaced by a new list on every read of the node, so each
	 * adapter keeps the list that was current when it was built.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * One Intent shared by all grid taps. Each tap sets its target class and the extras it passes
	 * before calling startActivity.
	 */
	private Intent intent = new Intent();
	private DatabaseReference k_ds = _firebase.getReference("k_ds");
	/**
	 * Attached in initialize and removed in onDestroy, so database callbacks stop reaching this
	 * activity once it is destroyed.
	 */
	private ChildEventListener _k_ds_child_listener;
	/**
	 * Used only by onResume to open VpnActivity.
	 */
	private Intent i = new Intent();
	/**
	 * One animator shared by every server dialog. Each dialog points it at its own background
	 * before starting it.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.kids);
		// initialize must run before initializeLogic, because initializeLogic reads the views and
		// preference files that initialize binds.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		livin2 = findViewById(R.id.livin2);
		bgtopppp = findViewById(R.id.bgtopppp);
		linear1445 = findViewById(R.id.linear1445);
		g2 = findViewById(R.id.g2);
		g1 = findViewById(R.id.g1);
		noscrol = findViewById(R.id.noscrol);
		imageview1 = findViewById(R.id.imageview1);
		textview4 = findViewById(R.id.textview4);
		gridview1 = findViewById(R.id.gridview1);
		linear1448 = findViewById(R.id.linear1448);
		linear1131 = findViewById(R.id.linear1131);
		erro = findViewById(R.id.erro);
		linear1134 = findViewById(R.id.linear1134);
		plees = findViewById(R.id.plees);
		linear1132 = findViewById(R.id.linear1132);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		colorr = getSharedPreferences("colorr", Activity.MODE_PRIVATE);
		
		// Each callback reads the whole node again instead of patching listmap, so the grid shows
		// the node's full child list as it stood at read time.
		_k_ds_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A single-value listener fires onDataChange once with the whole node and then
				// detaches itself.
				k_ds.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						listmap = new ArrayList<>();
						// A child that fails to decode throws out of the loop. Only the rows read
						// before it are kept, and the grid is still rebuilt from them below.
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								listmap.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// A fresh adapter on every read makes the grid rebind every cell from the
						// new list.
						gridview1.setAdapter(new Gridview1Adapter(listmap));
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Same full reread as in onChildAdded, so an edited child shows up together with
				// the rest of the node.
				k_ds.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						listmap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								listmap.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						gridview1.setAdapter(new Gridview1Adapter(listmap));
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A removal reloads the grid as a change does.
				onChildChanged(_param1, null);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		// At attach time Firebase calls onChildAdded once for each existing child, so a node with
		// three children starts three full reads of the node.
		k_ds.addChildEventListener(_k_ds_child_listener);
	}
	
	private void initializeLogic() {
		// The second argument, 0, is Typeface.NORMAL.
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		// Night mode is stored as the string "true". Any other value, or no value, gives the light
		// colours.
		if (mode.getString("night", "").equals("true")) {
			livin2.setBackgroundColor(0xFF0F172A);
			textview4.setTextColor(0xFFFFFFFF);
		}
		else {
			livin2.setBackgroundColor(0xFFFFFFFF);
			textview4.setTextColor(0xFF0F172A);
		}
		// "ar" or a missing language picks the first title. "en" and "kr" pick the others, and any
		// other value leaves the title text from the layout.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals(""))
		{
			textview4.setText("\u0642\u0646\u0648\u0627\u062a \u0627\u0637\u0641\u0627\u0644 \u0648\u062a\u0639\u0644\u064a\u0645");
		}
		if (data11.getString("language", "").equals("en"))
		{
			textview4.setText("Children's and educational channels ");
		}
		if (data11.getString("language", "").equals("kr"))
		{
			textview4.setText("\u06a9\u06d5\u0646\u0627\u06b5\u06d5\u06a9\u0627\u0646\u06cc \u0645\u0646\u062f\u0627\u06b5\u0627\u0646 \u0648 \u067e\u06d5\u0631\u0648\u06d5\u0631\u062f\u06d5\u06cc\u06cc");
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
		// The accent tint is applied last, after the views have been bound.
		_color();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The check runs each time the activity comes back to the foreground, not only when it is
		// created.
		if (_isVPN()) {
			i.setAction(Intent.ACTION_VIEW);
			i.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(i);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching here stops later database events from rebuilding a grid that no longer exists.
		k_ds.removeEventListener(_k_ds_child_listener);
	}
	
	/**
	 * Adapter over the list it is given. The list is held without copying, and getItemId returns
	 * the position.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		
		ArrayList<HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
				// Inflated with no parent, so layout parameters from the root of R.layout.home are
				// not applied against the grid.
				_view = _inflater.inflate(R.layout.home, null);
			}
			
			final LinearLayout linear1 = _view.findViewById(R.id.linear1);
			final LinearLayout linear17 = _view.findViewById(R.id.linear17);
			final ImageView imageview2 = _view.findViewById(R.id.imageview2);
			final LinearLayout l1 = _view.findViewById(R.id.l1);
			final LinearLayout linear16 = _view.findViewById(R.id.linear16);
			final LinearLayout linear19 = _view.findViewById(R.id.linear19);
			final LinearLayout linear18 = _view.findViewById(R.id.linear18);
			final LinearLayout linear20 = _view.findViewById(R.id.linear20);
			final LinearLayout linear21 = _view.findViewById(R.id.linear21);
			final LinearLayout linear22 = _view.findViewById(R.id.linear22);
			final ImageView imageview3 = _view.findViewById(R.id.imageview3);
			final ImageView imageview4 = _view.findViewById(R.id.imageview4);
			final TextView textview1 = _view.findViewById(R.id.textview1);
			
			// With no "hOp4", Glide clears the image, so a recycled cell does not keep another
			// row's picture.
			if (_data.get(_position).containsKey("hOp4")) {
				Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("hOp4").toString())).into(imageview2);
			}
			else {
				Glide.with(getApplicationContext()).clear(imageview2);
			}
			// A missing "lksd1" empties the text for the same reason.
			if (_data.get(_position).containsKey("lksd1")) {
				textview1.setText(_data.get(_position).get("lksd1").toString());
			}
			else {
				textview1.setText("");
			}
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			// The tap branches on m3 "log". "ar" or no value shows the server dialog, "en" opens
			// VideoplayerActivity, and "en2" opens PlayActivity. Any other value does nothing.
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						
						// A new dialog and view are built on every tap, so no listener or text
						// carries over from an earlier dialog.
						final AlertDialog dga = new AlertDialog.Builder(KidsActivity.this).create();
						View inflate = getLayoutInflater().inflate(R.layout.dga, null);
						// A transparent window background lets the rounded bg drawable set below
						// show as the visible shape.
						dga.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dga.setView(inflate);
						LinearLayout bg = inflate.findViewById(R.id.bg);
						LinearLayout b1 = inflate.findViewById(R.id.b1);
						LinearLayout b2 = inflate.findViewById(R.id.b2);
						LinearLayout b3 = inflate.findViewById(R.id.b3);
						TextView t1 = inflate.findViewById(R.id.t1);
						TextView t2 = inflate.findViewById(R.id.t2);
						TextView t3 = inflate.findViewById(R.id.t3);
						TextView t4 = inflate.findViewById(R.id.t4);
						final LinearLayout l1 = inflate.findViewById(R.id.l1);
						
						{
							// Each button gets a white base under a ripple with no mask, so the
							// ripple is bounded by the button's own background.
							android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
							gd.setColor(Color.WHITE);
							gd.setCornerRadius(0);
							android.content.res.ColorStateList ripColor = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF2DD4BF});
							android.graphics.drawable.RippleDrawable ripDrawable = new android.graphics.drawable.RippleDrawable(ripColor, gd, null);
							b1.setBackground(ripDrawable);
							b1.setClickable(true);
						}
						
						{
							android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
							gd.setColor(Color.WHITE);
							gd.setCornerRadius(0);
							android.content.res.ColorStateList ripColor = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF2DD4BF});
							android.graphics.drawable.RippleDrawable ripDrawable = new android.graphics.drawable.RippleDrawable(ripColor, gd, null);
							b2.setBackground(ripDrawable);
							b2.setClickable(true);
						}
						
						{
							android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable();
							gd.setColor(Color.WHITE);
							gd.setCornerRadius(0);
							android.content.res.ColorStateList ripColor = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF2DD4BF});
							android.graphics.drawable.RippleDrawable ripDrawable = new android.graphics.drawable.RippleDrawable(ripColor, gd, null);
							b3.setBackground(ripDrawable);
							b3.setClickable(true);
						}
						// Slides the dialog content up from 500 px below its place to its rest
						// position over 300 ms.
						oo.setTarget(bg);
						oo.setPropertyName("translationY");
						oo.setFloatValues(500, 0);
						oo.setDuration(300);
						oo.start();
						// The anonymous subclass's getIns sets radius and colour and returns the
						// drawable, so both fit in one expression. The radius here is 30 px, not
						// dp.
						bg.setBackground(new android.graphics.drawable.GradientDrawable() {
							public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								setCornerRadius(a);
								setColor(b); return this; } }.getIns(30, getResources().getColor(R.color.ui_controls_background)));
						l1.setBackground(new android.graphics.drawable.GradientDrawable() {
							public android.graphics.drawable.GradientDrawable getIns(int a, int b) {
								setCornerRadius(a);
								setColor(b); return this; } }.getIns(30, 0xFFFFFFFF));
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						dga.setCancelable(true);
						dga.show();
						// The three buttons differ only in which row value they pass as "url": b1
						// passes "sd", b2 "hd" and b3 "fhd". All three go to PlayerActivity with
						// "lksd1".
						b1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("sd").toString());
								startActivity(intent);
								dga.dismiss();
							}
						});
						
						b2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("hd").toString());
								startActivity(intent);
								dga.dismiss();
							}
						});
						
						b3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("fhd").toString());
								startActivity(intent);
								dga.dismiss();
							}
						});
						
						// The dialog texts follow the same language rule as the screen title: "ar"
						// or a missing value, then "en", then "kr".
						if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
							t1.setText("\u064a\u0631\u062c\u0649 \u0627\u062e\u062a\u064a\u0627\u0631 \u0627\u0644\u0633\u064a\u0631\u0641\u0631 \u0623\u0648\u0644\u0627\u064b");
							t2.setText("\u0633\u064a\u0631\u0641\u0631 1");
							t3.setText("\u0633\u064a\u0631\u0641\u0631 2");
							t4.setText("\u0633\u064a\u0631\u0641\u0631 3");
						}
						
						if (data11.getString("language", "").equals("en")) {
							t1.setText("Please select the server first.");
							t2.setText("Server 1");
							t3.setText("Server 2");
							t4.setText("Server 3");
						}
						if (data11.getString("language", "").equals("kr")) {
							t1.setText("\u062a\u06a9\u0627\u06cc\u06d5 \u0633\u06d5\u0631\u06d5\u062a\u0627 \u0633\u06ce\u0631\u06a4\u06d5\u0631\u06d5\u06a9\u06d5 \u0647\u06d5\u06b5\u0628\u0698\u06ce\u0631\u06d5.");
							t2.setText("\u0633\u06ce\u0631\u06a4\u06d5\u0631 1");
							t3.setText("\u0633\u06ce\u0631\u06a4\u06d5\u0631 2");
							t4.setText("\u0633\u06ce\u0631\u06a4\u06d5\u0631 3");
						}
					}
					// This branch saves all three of "sd", "hd" and "fhd" in Sp before starting
					// the player, and passes only "sd" as the "player" extra.
					if (m3.getString("log", "").equals("en")) {
						intent.setClass(getApplicationContext(), VideoplayerActivity.class);
						intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
						intent.putExtra("player", _data.get(_position).get("sd").toString());
						Sp.edit().putString("sd", _data.get(_position).get("sd").toString()).commit();
						Sp.edit().putString("hd", _data.get(_position).get("hd").toString()).commit();
						Sp.edit().putString("fhd", _data.get(_position).get("fhd").toString()).commit();
						startActivity(intent);
					}
					// PlayActivity receives "sd" under the "url" key, the same key PlayerActivity
					// receives.
					if (m3.getString("log", "").equals("en2")) {
						intent.setClass(getApplicationContext(), PlayActivity.class);
						intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
						intent.putExtra("url", _data.get(_position).get("sd").toString());
						startActivity(intent);
					}
				}
			});
			
			// Rounded background with 15 dp corners and a zero-width stroke. The fill and stroke
			// colours are the same.
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			// Corners of 100 dp and a 1 px stroke, set on linear22.
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			// Both gradient colours are the same, so the cell's fill is flat. It has 25 px
			// corners, a 5 px stroke and no elevation.
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
			// A favourite is stored as key → "hOp4" value. The filled star (star_0) shows only
			// while the stored value equals the row's current "hOp4". For example, with "a" = "x"
			// stored, a row with key "a" and hOp4 "x" is starred, but if its hOp4 becomes "y" it
			// shows star_1.
			if (_data.get(_position).containsKey("key") && _data.get(_position).containsKey("hOp4") && favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
				imageview4.setImageResource(R.drawable.star_0);
			}
			else {
				imageview4.setImageResource(R.drawable.star_1);
			}
			imageview4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A channel without a key or a logo can't be kept as a favourite.
					if (!(_data.get(_position).containsKey("key") && _data.get(_position).containsKey("hOp4"))) {
						return;
					}
					// Uses the same comparison as the binding above, so the toggle always flips
					// whichever state the star is showing.
					if (favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
						// The entry is removed, not blanked, so the preference file only keeps
						// current favourites.
						favorite.edit().remove(_data.get(_position).get("key").toString()).commit();
						imageview4.setImageResource(R.drawable.star_1);
						SketchwareUtil.showMessage(getApplicationContext(), "\u062a\u0645 \u0627\u0644\u0625\u0632\u0627\u0644\u0629 ");
					}
					else {
						// commit writes synchronously, so the new state is saved before the toast
						// appears.
						favorite.edit().putString(_data.get(_position).get("key").toString(), _data.get(_position).get("hOp4").toString()).commit();
						imageview4.setImageResource(R.drawable.star_0);
						SketchwareUtil.showMessage(getApplicationContext(), "\u062a\u0645 \u0627\u0644\u0627\u0636\u0627\u0641\u0629 ");
					}
				}
			});
			
			return _view;
		}
	}
	
	/**
	 * Builds a rectangle with four separately rounded corners. setCornerRadii takes x/y pairs in
	 * the order top-left, top-right, bottom-right, bottom-left, which is why each radius is
	 * written twice. Colours go through Color.parseColor, which throws IllegalArgumentException on
	 * a string it cannot parse. "#8D4F5E73" is read as AARRGGBB. The stroke width is truncated to
	 * whole pixels.
	 */
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		float[] radius = new float[8];
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE);
		radius[0] = (float)_topLeft;
		radius[1] = (float)_topLeft;
		radius[2] = (float)_topRight;
		radius[3] = (float)_topRight;
		radius[4] = (float)_bottomRight;
		radius[5] = (float)_bottomRight;
		radius[6] = (float)_bottomLeft;
		radius[7] = (float)_bottomLeft;
		shape.setCornerRadii(radius);
		shape.setColor(Color.parseColor(_color));
		shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
	}
	
	
	/**
	 * Fills with a two-colour gradient running from top-left to bottom-right, adds a stroke and
	 * corner radii, and wraps the result in an unmasked ripple of the _ripple colour. The
	 * elevation is truncated to an int before setElevation.
	 */
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _rad1, final double _rad2, final double _rad3, final double _rad4, final double _stroke, final String _strokecolor, final double _elevation, final String _ripple) {
		GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TL_BR, 
		new int[] {
			Color.parseColor(_color1),
			Color.parseColor(_color2) });
			gradient.setStroke((int)_stroke, Color.parseColor(_strokecolor));
			// the last two corner pairs take _rad4 before _rad3
			gradient.setCornerRadii(new float[] {(float)_rad1, (float)_rad1, 
			(float)_rad2, (float)_rad2, 
			(float)_rad4, (float)_rad4, 
			(float)_rad3, (float)_rad3});
			// Setting elevation to 0 removes any shadow the view had from its layout.
			_view.setElevation((int)_elevation);
			android.content.res.ColorStateList rippleColor= new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor(_ripple)});
			android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, gradient, null);
			_view.setBackground(ripple);
			
		}
		/**
		 * Scans every network interface and returns true as soon as the current value of iface
		 * contains "tun", "ppp" or "pptp". For example, with "lo" up and then "tun0" up, the scan
		 * returns true at "tun0". Any exception while listing interfaces ends the scan and gives
		 * false.
		 */
		public boolean _isVPN(){
			try {
				String iface = "";
				for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
					
					
					{
						
						// iface is only updated by interfaces that are up; an interface that
						// is down leaves it holding the name from an earlier interface, or the empty
						// string if none came before.
						if (ni.isUp()) {
							iface = ni.getName();
						}
						
						
						// Logged on every pass, including passes where iface kept an earlier name.
						Log.d("DEBUG", "IFACE NAME: " + iface);
						
						
						
						if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
							return true;
							
						}
					}
				}
			}
			catch (final Exception e) {
				e.printStackTrace();
			}
			return false;
		}
		
		
		/**
		 * A colour value of "1" or no value gives the first tint, and "2" to "5" give the others.
		 * Any other value leaves imageview1 without a filter. MULTIPLY combines each tint with the
		 * image's own colours instead of replacing them.
		 */
		public void _color() {
			if (colorr.getString("color", "").equals("1") || colorr.getString("color", "").equals("")) {
				imageview1.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
			}
			if (colorr.getString("color", "").equals("2")) {
				imageview1.setColorFilter(0xFF00BCD4, PorterDuff.Mode.MULTIPLY);
			}
			if (colorr.getString("color", "").equals("3")) {
				imageview1.setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
			}
			if (colorr.getString("color", "").equals("4")) {
				imageview1.setColorFilter(0xFF4CAF50, PorterDuff.Mode.MULTIPLY);
			}
			if (colorr.getString("color", "").equals("5")) {
				imageview1.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
			}
		}
		
		
		@Deprecated
		public void showMessage(String _s) {
			Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
		}
		
		@Deprecated
		public int getLocationX(View _v) {
			int _location[] = new int[2];
			_v.getLocationInWindow(_location);
			return _location[0];
		}
		
		@Deprecated
		public int getLocationY(View _v) {
			int _location[] = new int[2];
			_v.getLocationInWindow(_location);
			return _location[1];
		}
		
		@Deprecated
		public int getRandom(int _min, int _max) {
			Random random = new Random();
			return random.nextInt(_max - _min + 1) + _min;
		}
		
		@Deprecated
		public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
			ArrayList<Double> _result = new ArrayList<Double>();
			SparseBooleanArray _arr = _list.getCheckedItemPositions();
			for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
				if (_arr.valueAt(_iIdx))
				_result.add((double)_arr.keyAt(_iIdx));
			}
			return _result;
		}
		
		@Deprecated
		public float getDip(int _input) {
			// Converts dp to pixels with the current display density. For example, 15 dp at
			// density 2.0 gives 30.0 px.
			return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
		}
		
		@Deprecated
		public int getDisplayWidthPixels() {
			// Width of the current display metrics, which follows the current orientation.
			return getResources().getDisplayMetrics().widthPixels;
		}
		
		@Deprecated
		public int getDisplayHeightPixels() {
			return getResources().getDisplayMetrics().heightPixels;
		}
		
	}
