/*
 * Shows a grid of entries read from the Firebase Realtime Database node "ssc", styled from stored
 * preferences, and opens a player screen when an entry is tapped. onCreate binds the views and
 * preferences and registers a child listener on "ssc", then applies the font, night mode, title
 * language and header tint. Every child addition, change or removal makes the listener read the
 * whole node once, rebuild the shared `map` list and install a new Gridview1Adapter over it. The
 * adapter binds each row and routes taps by the "log" preference, either to a three-server dialog
 * or straight to a player. It also toggles favourites in the "favorite" preferences, and onResume
 * opens VpnActivity whenever a network interface name matches a tunnel pattern.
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
import android.widget.AdapterView;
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

public class Sha1Activity extends AppCompatActivity {

	/**
	 * Database handle from which the "ssc" reference below is built when the activity object is
	 * constructed.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	private double position = 0;
	/**
	 * Latest full read of "ssc", one map per child. Each reload assigns a new list instead of
	 * clearing this one, so an adapter built earlier keeps its own list untouched.
	 */
	private ArrayList<HashMap<String, Object>> map = new ArrayList<>();
	/**
	 * Reused for the VpnActivity launch, the second and third dialog buttons and the direct player
	 * launches.
	 */
	private Intent intent = new Intent();
	
	private DatabaseReference ssc = _firebase.getReference("ssc");
	/**
	 * Kept in a field so that onDestroy removes the same listener instance that initialize
	 * registered.
	 */
	private ChildEventListener _ssc_child_listener;
	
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
	/**
	 * Preference files and the keys this code reads or writes: mode "night", m3 "log", Sp
	 * "sd"/"hd"/"fhd", data11 "language", colorr "color". The favorite file maps an entry's "key"
	 * to its "hOp4" string.
	 */
	private SharedPreferences mode;
	private SharedPreferences m3;
	private SharedPreferences Sp;
	private SharedPreferences data11;
	private SharedPreferences colorr;
	private SharedPreferences favorite;
	
	/**
	 * One animator shared by every server dialog; each time a dialog opens it is retargeted to
	 * that dialog's bg view.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	private Intent i = new Intent();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because every findViewById there looks
		// inside it.
		setContentView(R.layout.sha1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		// Runs after initialize because it uses the views and preference files bound there.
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
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		colorr = getSharedPreferences("colorr", Activity.MODE_PRIVATE);
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
			}
		});
		
		// None of the three handlers patches the list with the single child it receives. Each
		// starts a one-time read of the whole node instead. When the listener is attached,
		// onChildAdded fires once for each existing child, so a node with 20 children triggers 20
		// full reads, each ending with a new adapter.
		_ssc_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				ssc.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						// If getValue throws part way through, the catch keeps the entries read so
						// far, and the grid is still given an adapter over them.
						map = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								map.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						// Swapping in a new adapter makes the grid rebind every visible row from
						// the new list.
						gridview1.setAdapter(new Gridview1Adapter(map));
						
					}
					@Override
					public void onCancelled(DatabaseError databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				ssc.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						// Same rebuild as on addition, so a changed child is picked up together
						// with any other changes in the node.
						map = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								map.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						gridview1.setAdapter(new Gridview1Adapter(map));
						
					}
					@Override
					public void onCancelled(DatabaseError databaseError) {
					}
				});
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				ssc.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot dataSnapshot) {
						// After a removal the whole node is read again, so the removed child is
						// simply absent from the new list.
						map = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								map.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						gridview1.setAdapter(new Gridview1Adapter(map));
						
					}
					@Override
					public void onCancelled(DatabaseError databaseError) {
					}
				});
			}
			
			// Moves do not reload; the grid keeps the order from the last full read.
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		// The listener is removed in onDestroy, so a closed screen gets no more updates.
		ssc.addChildEventListener(_ssc_child_listener);
	}
	
	private void initializeLogic() {
		// Style 0 is Typeface.NORMAL; the font is loaded from the app's assets each time.
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		// Only the exact string "true" selects the night colours. A missing key reads as "", which
		// gives the light ones.
		if (mode.getString("night", "").equals("true")) {
			livin2.setBackgroundColor(0xFF0F172A);
			textview4.setTextColor(0xFFFFFFFF);
		}
		else {
			textview4.setTextColor(0xFF0F172A);
			livin2.setBackgroundColor(0xFFFFFFFF);
		}
		// "" or "ar" gives the default title in the else branch. "en" and "kr" each set their own
		// text, and any other value leaves whatever text the layout holds.
		if (!data11.getString("language", "").equals("ar") && !data11.getString("language", "").equals("")) {
			if (data11.getString("language", "").equals("en")) {
				textview4.setText("Sport packages ");
			}
			if (data11.getString("language", "").equals("kr")) {
				textview4.setText("پاکێجی وەرزشی");
			}
		}
		else {
			textview4.setText("باقات سبورت ");
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
		
		// Applies the header image tint chosen by the "color" preference.
		_color();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every return to this screen, so the check repeats after VpnActivity closes. This
		// activity is not finished and stays below it.
		if (_isVPN()) {
			intent.setAction(Intent.ACTION_VIEW);
			intent.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(intent);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		ssc.removeEventListener(_ssc_child_listener);
	}
	
	
	/**
	 * Fills _view with a rounded rectangle of one colour and an outline. Colours are strings for
	 * Color.parseColor, such as "#RRGGBB" or "#AARRGGBB", and a malformed one throws
	 * IllegalArgumentException. The stroke width is cast to int, so 1.9 becomes 1.
	 */
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		// Corner radii go in pairs (x, y) in the order top-left, top-right, bottom-right,
		// bottom-left, so each argument sets both radii of one corner. For example, _topLeft = 15 gives
		// the top-left corner 15 by 15 pixels.
		shape.setCornerRadii(new float[]{(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft});
		shape.setColor(Color.parseColor(_color));
		shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
	}
	
	
	/**
	 * Like _shape, but one radius for all four corners, and it also sets the view's elevation.
	 * Radius and elevation are truncated to int pixels before use.
	 */
	public void _style_2(final View _view, final double _radius, final double _elevation, final double _strokeWidth, final String _strokeColor, final String _color) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setColor(Color.parseColor(_color));
		shape.setCornerRadius((int)_radius);
		shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
		_view.setElevation((int)_elevation);
	}
	
	
	/**
	 * A new animator is built on each call, so animations on different views run independently.
	 * The duration is in milliseconds and is truncated to int.
	 */
	public void _translationX(final View _view, final double _from, final double _to, final double _duration) {
		ObjectAnimator tr = new ObjectAnimator();
		tr.setTarget(_view);
		tr.setPropertyName("translationX");
		tr.setFloatValues((float)_from, (float)_to);
		tr.setDuration((int)_duration);
		tr.start();
	}
	
	
	public void _scaleY(final View _view, final double _from, final double _to, final double _duration) {
		ObjectAnimator scaleY = new ObjectAnimator();
		scaleY.setTarget(_view);
		scaleY.setPropertyName("scaleY");
		scaleY.setFloatValues((float)_from, (float)_to);
		scaleY.setDuration((int)_duration);
		scaleY.start();
	}
	
	
	public void _scaleX(final View _view, final double _from, final double _to, final double _duration) {
		ObjectAnimator scaleX = new ObjectAnimator();
		scaleX.setTarget(_view);
		scaleX.setPropertyName("scaleX");
		scaleX.setFloatValues((float)_from, (float)_to);
		scaleX.setDuration((int)_duration);
		scaleX.start();
	}
	
	
	/**
	 * Arguments six and seven arrive as bottom-left then bottom-right but are written into the
	 * radii array as bottom-right then bottom-left, matching GradientDrawable's clockwise order.
	 * The gradient runs from the top-left to the bottom-right corner.
	 */
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _topleft, final double _topright, final double _bottomleft, final double _bottomright, final double _strokeWidth, final String _strokeColor, final double _elevation, final String _ripplecolor) {
		android.graphics.drawable.GradientDrawable gradientDrawable = new android.graphics.drawable.GradientDrawable();
		gradientDrawable.setColors(
			new int[]{Color.parseColor(_color1), Color.parseColor(_color2)} ); 
		gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR); 
		
		gradientDrawable.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor)); 
		gradientDrawable.setCornerRadii(new float[]{(float)_topleft, (float)_topleft, (float)_topright,(float)_topright,
				(float)_bottomright, (float)_bottomright, (float)_bottomleft, (float)_bottomleft});
		_view.setElevation((int)_elevation);
		// One empty state set matches every view state, so the single ripple colour applies
		// whether the view is pressed, focused or idle.
		int[][] states = {{}};
		int[] colors = {Color.parseColor(_ripplecolor)};
		android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(states, colors);
		// With a null mask the ripple is clipped to the gradient content, so it follows the
		// rounded corners.
		android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(rippleColor,gradientDrawable, null);
		_view.setBackground(rippleDrawable);
	}
	
	
	public void _color() {
		// "" or "1" gives the default tint in the else branch, and "2" through "5" each pick their
		// own colour. Any other value sets no filter, so the image keeps whatever filter it
		// already has.
		if (!colorr.getString("color", "").equals("1") && !colorr.getString("color", "").equals("")) {
			if (colorr.getString("color", "").equals("2")) {
				// MULTIPLY multiplies each pixel by the tint, so white parts of the image take the
				// tint colour and black parts stay black.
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
		else {
			imageview1.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
		}
	}
	
	
	/**
	 * Grid adapter over one list of entry maps, held by reference. An item's id is simply its
	 * position, and each bind reads the entry at that position directly from the list.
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
			// Recycled row views are reused; a row whose item lacks "hOp4" or "lksd1" has the
			// image or text of the item it showed before cleared below.
			if (_view == null) {
				// Views from the grid are reused when offered, so every branch below must set each
				// field again for the new position.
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
			
			if (_data.get(_position).containsKey("hOp4")) {
				// The "hOp4" value is treated as an image address, and Glide loads it into
				// imageview2.
				Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("hOp4").toString())).into(imageview2);
			}
			else {
				Glide.with(getApplicationContext()).clear(imageview2);
			}
			if (_data.get(_position).containsKey("lksd1")) {
				textview1.setText(_data.get(_position).get("lksd1").toString());
			}
			else {
				textview1.setText("");
			}
			// The font is read from assets again on every bind.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// "" or "ar" opens the server dialog. "en" opens VideoplayerActivity and "en2"
					// opens PlayActivity, and any other value makes the tap do nothing.
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						{
							final AlertDialog dialog2 = new AlertDialog.Builder(Sha1Activity.this).create();
							View inflate = getLayoutInflater().inflate(R.layout.dga, null);
							// A transparent window background lets the rounded bg drawable set
							// below show its corners.
							dialog2.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							dialog2.setView(inflate);
							final TextView t1 = inflate.findViewById(R.id.t1);
							final TextView t2 = inflate.findViewById(R.id.t2);
							final TextView t3 = inflate.findViewById(R.id.t3);
							final TextView t4 = inflate.findViewById(R.id.t4);
							final LinearLayout b3 = inflate.findViewById(R.id.b3);
							final LinearLayout b2 = inflate.findViewById(R.id.b2);
							final LinearLayout b1 = inflate.findViewById(R.id.b1);
							final LinearLayout l1 = inflate.findViewById(R.id.l1);
							final LinearLayout bg = inflate.findViewById(R.id.bg);
							// Each button gets its own drawable and ripple instance, because a
							// drawable keeps per-view state such as bounds and pressed state.
							android.graphics.drawable.GradientDrawable w1 = new android.graphics.drawable.GradientDrawable();
							w1.setColor(0xFFFFFFFF);
							w1.setCornerRadius(0);
							int[][] states = {{}};
							int[] colors = {0xFF2DD4BF};
							android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(states, colors);
							android.graphics.drawable.RippleDrawable rippleDrawable = new android.graphics.drawable.RippleDrawable(rippleColor,w1, null);
							b1.setBackground(rippleDrawable);
							b1.setClickable(true);
							android.graphics.drawable.GradientDrawable w11 = new android.graphics.drawable.GradientDrawable();
							w11.setColor(0xFFFFFFFF);
							w11.setCornerRadius(0);
							int[][] states2 = {{}};
							int[] colors2 = {0xFF2DD4BF};
							android.content.res.ColorStateList rippleColor2 = new android.content.res.ColorStateList(states2, colors2);
							android.graphics.drawable.RippleDrawable rippleDrawable2 = new android.graphics.drawable.RippleDrawable(rippleColor2,w11, null);
							b2.setBackground(rippleDrawable2);
							b2.setClickable(true);
							android.graphics.drawable.GradientDrawable w2 = new android.graphics.drawable.GradientDrawable();
							w2.setColor(0xFFFFFFFF);
							w2.setCornerRadius(0);
							int[][] states3 = {{}};
							int[] colors3 = {0xFF2DD4BF};
							android.content.res.ColorStateList rippleColor3 = new android.content.res.ColorStateList(states3, colors3);
							android.graphics.drawable.RippleDrawable rippleDrawable3 = new android.graphics.drawable.RippleDrawable(rippleColor3,w2, null);
							b3.setBackground(rippleDrawable3);
							b3.setClickable(true);
							// Slides the dialog body from 500 pixels below its place up to 0 over
							// 300 ms as it opens.
							oo.setTarget(bg);
							oo.setPropertyName("translationY");
							oo.setFloatValues(500, 0);
							oo.setDuration(300);
							oo.start();
							// An anonymous GradientDrawable subclass whose getIns sets a 30-pixel
							// radius and a colour, then returns itself for inline use.
							bg.setBackground(new android.graphics.drawable.GradientDrawable(){public android.graphics.drawable.GradientDrawable getIns(int a, int b) {setCornerRadius(a);setColor(b);return this;}}.getIns(30, getResources().getColor(R.color.ui_controls_background)));
							l1.setBackground(new android.graphics.drawable.GradientDrawable(){public android.graphics.drawable.GradientDrawable getIns(int a, int b) {setCornerRadius(a);setColor(b);return this;}}.getIns(30, 0xFFFFFFFF));
							t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							// Back or a tap outside dismisses the dialog without launching
							// anything.
							dialog2.setCancelable(true);
							dialog2.show();
							b1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									// Uses the field `i`, not `intent`; the other buttons share
									// `intent`.
									i.setClass(getApplicationContext(), PlayerActivity.class);
									// The entry must hold all eight keys, since get returns null
									// for an absent key and toString on null throws.
									i.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
									i.putExtra("url", _data.get(_position).get("url").toString());
									i.putExtra("key", _data.get(_position).get("key").toString());
									i.putExtra("cookie", _data.get(_position).get("cookie").toString());
									i.putExtra("origin", _data.get(_position).get("origin").toString());
									i.putExtra("useragent", _data.get(_position).get("useragent").toString());
									i.putExtra("referer", _data.get(_position).get("referer").toString());
									i.putExtra("scheme", _data.get(_position).get("scheme").toString());
									startActivity(i);
									dialog2.dismiss();
								}
							});
							b2.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									intent.setClass(getApplicationContext(), PlayerActivity.class);
									intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
									// The second and third buttons send only the title and "url2"
									// or "url3" under the same extra name "url".
									intent.putExtra("url", _data.get(_position).get("url2").toString());
									startActivity(intent);
									dialog2.dismiss();
								}
							});
							b3.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									intent.setClass(getApplicationContext(), PlayerActivity.class);
									intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
									intent.putExtra("url", _data.get(_position).get("url3").toString());
									startActivity(intent);
									dialog2.dismiss();
								}
							});
							// Same language rule as the screen title: "" and "ar" select the texts
							// in the else branch.
							if (!data11.getString("language", "").equals("ar") && !data11.getString("language", "").equals("")) {
								if (data11.getString("language", "").equals("en")) {
									t1.setText("Please select the server first.");
									t2.setText("Server 1");
									t3.setText("Server 2");
									t4.setText("Server 3");
								}
								if (data11.getString("language", "").equals("kr")) {
									t1.setText("تکایە سەرەتا سێرڤەرەکە هەڵبژێرە.");
									t2.setText("سێرڤەر 1");
									t3.setText("سێرڤەر 2");
									t4.setText("سێرڤەر 3");
								}
							}
							else {
								t1.setText("يرجى اختيار السيرفر أولاً");
								t2.setText("سيرفر 1");
								t3.setText("سيرفر 2");
								t4.setText("سيرفر 3");
							}
							}
					}
					else {
						if (m3.getString("log", "").equals("en")) {
							intent.setClass(getApplicationContext(), VideoplayerActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							intent.putExtra("player", _data.get(_position).get("url2").toString());
							// commit writes synchronously, so the three addresses are already
							// saved before VideoplayerActivity starts.
							Sp.edit().putString("sd", _data.get(_position).get("url").toString()).commit();
							Sp.edit().putString("hd", _data.get(_position).get("url2").toString()).commit();
							Sp.edit().putString("fhd", _data.get(_position).get("url3").toString()).commit();
							startActivity(intent);
						}
						if (m3.getString("log", "").equals("en2")) {
							intent.setClass(getApplicationContext(), PlayActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							intent.putExtra("url", _data.get(_position).get("url2").toString());
							startActivity(intent);
						}
					}
				}
			});
			// Row backgrounds are rebuilt on every bind, so reused views get the same look as
			// fresh ones.
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			// The same colour twice makes a flat fill. The radii of 25 and stroke of 5 are used as
			// raw pixels, with no dip conversion.
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
			// Filled star only when the saved value under this entry's "key" equals its current
			// "hOp4". If "hOp4" later changes on the server, the star shows empty until the entry
			// is saved again.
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
					// Tapping a favourite removes its key. Otherwise the entry is stored as key to
					// "hOp4", overwriting any earlier value for that key.
					if (favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
						favorite.edit().remove(_data.get(_position).get("key").toString()).commit();
						imageview4.setImageResource(R.drawable.star_1);
						SketchwareUtil.showMessage(getApplicationContext(), "تم الإزالة ");
					}
					else {
						favorite.edit().putString(_data.get(_position).get("key").toString(), _data.get(_position).get("hOp4").toString()).commit();
						imageview4.setImageResource(R.drawable.star_0);
						SketchwareUtil.showMessage(getApplicationContext(), "تم الاضافة ");
					}
				}
			});
			
			return _view;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// Position relative to the window containing the view, not to the screen.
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
		// Both ends are inclusive: min 3 and max 5 give nextInt(3), which is 0 to 2, plus 3, so 3
		// to 5. A max below min gives a non-positive bound, and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list needs a choice mode, since getCheckedItemPositions returns null when it has
		// none.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array also holds positions that were unchecked, with value false, so only
			// true entries are copied, as doubles.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels using the display density; 15 dp at density 2.0 gives 30.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}

					/**
					 * Returns true at the first interface whose name contains "tun", "ppp" or
					 * "pptp" anywhere, so "tun0" or "ppp1" matches. Each name checked is logged
					 * under the tag "DEBUG".
					 */
					public boolean _isVPN() {
						try {
							String name = "";
							// Any exception while listing the interfaces ends the scan, and the
							// method returns false.
							for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
								if (intf.isUp())
								name = intf.getName();
								
								Log.d("DEBUG", "IFACE NAME: " + name);
								
								if (name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
									return true;
								}
							}
						}
						catch (Exception e) {
							e.printStackTrace();
						}
						
						return false;
					}
}
