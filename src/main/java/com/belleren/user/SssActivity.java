/*
 * Shows a grid of channel entries read from the Firebase Realtime Database node "arsp_1", styled
 * from stored preferences, and opens a player screen for a tapped entry. initialize binds the
 * views and preference files, then attaches a child listener. Each add, change or removal on the
 * node triggers one full read that rebuilds listmap and sets a new Gridview1Adapter.
 * initializeLogic applies the night-mode colors, the title for the stored language and the icon
 * tint from _color. Each grid cell shows an image, a name and a favorite star kept in the
 * "favorite" preferences, and what a tap opens depends on the "log" value in "m3".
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

public class SssActivity extends AppCompatActivity {
	
	private LinearLayout livin2;
	private LinearLayout bgtopppp;
	private TextView textview4;
	private LinearLayout linear1445;
	private GridView gridview1;
	private LinearLayout linear1448;
	private LinearLayout linear1131;
	private TextView erro;
	private LinearLayout linear1134;
	private TextView plees;
	private LinearLayout linear1132;
	private LinearLayout g2;
	private LinearLayout g1;
	private LinearLayout noscrol;
	private ImageView imageview1;
	
	/**
	 * initialize opens all seven files. log11 is read by _logo and m3 by the grid click handler;
	 * mode, data11 and colorr are read for styling; favorite is read and written; and Sp is
	 * written when an "en" tap opens a player.
	 */
	private SharedPreferences log11;
	private SharedPreferences mode;
	private SharedPreferences m3;
	private SharedPreferences Sp;
	private SharedPreferences data11;
	private SharedPreferences colorr;
	private SharedPreferences favorite;
	
	/**
	 * _firebase and arsp_1 are created when the activity object is constructed, before onCreate
	 * calls FirebaseApp.initializeApp. The default Firebase app must therefore already exist at
	 * construction time.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private double position = 0;
	/**
	 * Each reload replaces listmap rather than clearing it, so an adapter built earlier keeps the
	 * list it was given.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * i is reused for every VPN redirect. intent is shared by all grid taps, so extras put by an
	 * earlier tap, such as "player", stay on it until they are overwritten.
	 */
	private Intent i = new Intent();
	private DatabaseReference arsp_1 = _firebase.getReference("arsp_1");
	private ChildEventListener _arsp_1_child_listener;
	private Intent intent = new Intent();
	/**
	 * One animator serves every server dialog; each open retargets it to that dialog's bg and
	 * restarts it.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.sss);
		// initialize has to run after setContentView because it looks views up in the sss layout.
		// The listener it attaches writes to gridview1, so that view must be bound before the
		// listener can fire.
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		livin2 = (LinearLayout) findViewById(R.id.livin2);
		bgtopppp = (LinearLayout) findViewById(R.id.bgtopppp);
		linear1445 = (LinearLayout) findViewById(R.id.linear1445);
		g2 = (LinearLayout) findViewById(R.id.g2);
		g1 = (LinearLayout) findViewById(R.id.g1);
		noscrol = (LinearLayout) findViewById(R.id.noscrol);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		textview4 = (TextView) findViewById(R.id.textview4);
		gridview1 = (GridView) findViewById(R.id.gridview1);
		linear1448 = (LinearLayout) findViewById(R.id.linear1448);
		linear1131 = (LinearLayout) findViewById(R.id.linear1131);
		erro = (TextView) findViewById(R.id.erro);
		linear1134 = (LinearLayout) findViewById(R.id.linear1134);
		plees = (TextView) findViewById(R.id.plees);
		linear1132 = (LinearLayout) findViewById(R.id.linear1132);
		log11 = getSharedPreferences("log11", Activity.MODE_PRIVATE);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		colorr = getSharedPreferences("colorr", Activity.MODE_PRIVATE);
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		
		// Each handled callback re-reads the whole node instead of patching one entry, so the grid
		// always shows a full snapshot. When the listener is first attached, onChildAdded fires
		// once per existing child. With 3 children, that means three full reads, each of which
		// sets a new adapter.
		_arsp_1_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				arsp_1.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A fresh list is built for each read. If decoding throws partway through,
						// the catch keeps the entries already decoded, and the adapter is still
						// set with them.
						listmap = new ArrayList<>();
						try {GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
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
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				arsp_1.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						listmap = new ArrayList<>();
						try {GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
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
				// onChildChanged never reads its second argument, so the null passed below has no
				// effect. The rebuild comes from a fresh read of the node, which no longer holds
				// the removed child.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A removal reloads the grid as a change does.
				onChildChanged(_param1, null);
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		// The listener is attached here and removed in onDestroy, so a closed screen gets no more
		// updates.
		arsp_1.addChildEventListener(_arsp_1_child_listener);
	}
	
	private void initializeLogic() {
		// Style 0 is Typeface.NORMAL. The font is loaded from assets again on every call.
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		// Night colors apply only when the stored string is exactly "true". A missing key yields
		// "", which selects the light colors.
		if (mode.getString("night", "").equals("true")) {
			livin2.setBackgroundColor(0xFF0F172A);
			textview4.setTextColor(0xFFFFFFFF);
		}
		else {
			livin2.setBackgroundColor(0xFFFFFFFF);
			textview4.setTextColor(0xFF0F172A);
		}
		// The language checks are separate ifs. A missing or empty language takes the "ar" branch,
		// and a value matching none of the three leaves the layout's own text.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			textview4.setText("قنوات  العربية الرياضية ");
		}
		if (data11.getString("language", "").equals("en")) {
			textview4.setText("Al Arabiya Sports Channels ");
		}
		if (data11.getString("language", "").equals("kr")) {
			textview4.setText("کەناڵە وەرزشییەکانی ئەلعەرەبیە");
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
		_color();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The check runs on every resume, including the first one after onCreate, so returning
		// from another screen repeats it. This activity is not finished here and stays beneath
		// VpnActivity.
		if (_isVPN()) {
			i.setAction(Intent.ACTION_VIEW);
			i.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(i);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		arsp_1.removeEventListener(_arsp_1_child_listener);
	}
	
	/**
	 * Radii are in pixels, and both colors go through Color.parseColor, which throws
	 * IllegalArgumentException for a string it can't parse. An eight-digit string is read as ARGB,
	 * so "#8D4F5E73" has alpha 0x8D. _stroke is truncated to int, so 1.9 becomes 1 pixel.
	 */
	public void _shape(final double _radiusTopLeft, final double _radiusTopRight, final double _radiusDownLeft, final double _radiusDownRight, final String _color, final String _strokeColor, final double _stroke, final View _view) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setShape(android.graphics.drawable.GradientDrawable.RECTANGLE); 
		// GradientDrawable takes radii as x/y pairs in clockwise order: top-left, top-right,
		// bottom-right, bottom-left. The third pair here is fed the down-right value and the fourth
		// the down-left value.
		shape.setCornerRadii(new float[] { (float)_radiusTopLeft , (float)_radiusTopLeft , (float)_radiusTopRight , (float)_radiusTopRight , (float)_radiusDownRight , (float)_radiusDownRight , (float)_radiusDownLeft , (float)_radiusDownLeft });  
		shape.setColor(Color.parseColor(_color)); 
		shape.setStroke((int)_stroke, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
	}
	
	
	/**
	 * The gradient runs from top-left to bottom-right between _c1 and _c2; the grid passes the
	 * same color twice, which gives a flat fill. The drawable becomes the content layer of a
	 * RippleDrawable with no mask, and radii are raw pixel values.
	 */
	public void _UI_GradientLR(final View _view, final String _c1, final String _c2, final double _radTL, final double _radTR, final double _radBL, final double _radBR, final double _stroke, final String _strokeClr, final double _elevation, final String _rippleClr) {
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
		new int[] {Color.parseColor(_c1), Color.parseColor(_c2)});
		
		gd.setStroke((int) _stroke, Color.parseColor(_strokeClr));
		
		gd.setCornerRadii(new float[]{(float) _radTL,(float) _radTL, (float) _radTR,(float) _radTR, (float) _radBR,(float) _radBR, (float) _radBL,(float) _radBL});
		
		// The cast drops any fraction before setElevation, which takes pixels.
		_view.setElevation((int) _elevation);
		
		// A single empty state set means the d uses this color in every state.
		android.content.res.ColorStateList csl = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{Color.parseColor(_rippleClr)});
		
		android.graphics.drawable.Drawable d = new android.graphics.drawable.RippleDrawable(csl, gd, null);
		_view.setBackground(d);
	}
	
	
	public void _logo() {
		if (log11.getString("log", "").equals("ar") || log11.getString("log", "").equals("")) {
			
		}
		if (log11.getString("log", "").equals("ar1") || log11.getString("log", "").equals("")) {
			
		}
		if (log11.getString("log", "").equals("ar2") || log11.getString("log", "").equals("")) {
			
		}
		if (log11.getString("log", "").equals("ar3") || log11.getString("log", "").equals("")) {
			
		}
		if (log11.getString("log", "").equals("en")) {
			
		}
		if (log11.getString("log", "").equals("en1")) {
			
		}
		if (log11.getString("log", "").equals("en2")) {
			
		}
		if (log11.getString("log", "").equals("en3")) {
			
		}
	}
	
	
	/**
	 * Each call builds a new animator that moves scaleY from _startScaleY to _endScaleY over
	 * _duration milliseconds, truncated to int. The animation starts from _startScaleY whatever
	 * the view's current scale is.
	 */
	public void _scaleY(final View _view, final double _startScaleY, final double _endScaleY, final double _duration) {
		ObjectAnimator scale = new ObjectAnimator();
		scale.setTarget(_view);
		scale.setPropertyName("scaleY");
		scale.setFloatValues((float)_startScaleY, (float) _endScaleY);
		scale.setDuration((int)_duration);
		scale.start();
	}
	
	
	/**
	 * Works the same way as _scaleY, but on scaleX.
	 */
	public void _scaleX(final View _view, final double _startScaleX, final double _endScaleX, final double _duration) {
		ObjectAnimator scale = new ObjectAnimator();
		scale.setTarget(_view);
		scale.setPropertyName("scaleX");
		scale.setFloatValues((float)_startScaleX, (float) _endScaleX);
		scale.setDuration((int)_duration);
		scale.start();
	}
	
	
	/**
	 * translationX values are pixel offsets from the view's laid-out position, not absolute
	 * coordinates.
	 */
	public void _translationX(final View _view, final double _x1, final double _x2, final double _duration) {
		ObjectAnimator translation = new ObjectAnimator();
		translation.setTarget(_view);
		translation.setPropertyName("translationX");
		translation.setFloatValues((float)_x1, (float) _x2);
		translation.setDuration((int)_duration);
		translation.start();
	}
	
	
	/**
	 * The stored values "1" to "5" each select one multiply tint for imageview1. An empty or
	 * missing value uses the same tint as "1", and any other value sets no filter, leaving
	 * whatever the view already had. Multiply leaves dark pixels dark and colors light ones, so a
	 * white icon takes on the exact tint.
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
	
	
	/**
	 * Walks every network interface and returns true as soon as a name contains "tun", "ppp" or
	 * "pptp". For up interfaces lo, wlan0 and tun0, it returns true at tun0. Any exception thrown
	 * while listing or querying interfaces is caught and gives false.
	 */
	public boolean _isVPN() {
		try {
			String iface = "";
			for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// iface is reassigned only for interfaces that are up, but the name test below
				// runs on every pass. A down interface is therefore judged by the name of the last
				// up one before it, or by "" if there was none.
				if (intf.isUp())
				iface = intf.getName(); 
				Log.d("DEBUG", "IFACE NAME: " + iface);
				if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
					return true; }
			}
			return false;
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Wraps the list it receives without copying it. getItemId returns the position, so ids shift
	 * whenever the list is rebuilt.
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
			// A view is inflated only when the grid has none to recycle. A recycled view keeps the
			// previous item's listeners and colors until the code below replaces each of them.
			if (_view == null) {
				_view = _inflater.inflate(R.layout.home, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _view.findViewById(R.id.linear1);
			final LinearLayout linear17 = (LinearLayout) _view.findViewById(R.id.linear17);
			final ImageView imageview2 = (ImageView) _view.findViewById(R.id.imageview2);
			final LinearLayout l1 = (LinearLayout) _view.findViewById(R.id.l1);
			final LinearLayout linear16 = (LinearLayout) _view.findViewById(R.id.linear16);
			final LinearLayout linear19 = (LinearLayout) _view.findViewById(R.id.linear19);
			final LinearLayout linear18 = (LinearLayout) _view.findViewById(R.id.linear18);
			final LinearLayout linear20 = (LinearLayout) _view.findViewById(R.id.linear20);
			final LinearLayout linear21 = (LinearLayout) _view.findViewById(R.id.linear21);
			final LinearLayout linear22 = (LinearLayout) _view.findViewById(R.id.linear22);
			final ImageView imageview3 = (ImageView) _view.findViewById(R.id.imageview3);
			final ImageView imageview4 = (ImageView) _view.findViewById(R.id.imageview4);
			final TextView textview1 = (TextView) _view.findViewById(R.id.textview1);
			
			// The keys "hOp4" and "lksd1" are optional for display: a child without them shows
			// no image or text, whatever the recycled view last showed.
			if (_data.get(_position).containsKey("hOp4")) {
				// Glide is tied to the application context, so this load follows the application's
				// lifecycle, not this activity's. Loading into the same view replaces any earlier
				// request on it.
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
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			// The "log" value in "m3" chooses the flow. "ar", or a missing or empty value, opens
			// the server dialog; "en" and "en2" go straight to a player; any other value does
			// nothing.
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						final AlertDialog dga = new AlertDialog.Builder(SssActivity.this).create();
						View inflate = getLayoutInflater().inflate(R.layout.dga,null);
						// A transparent window background leaves only the inflated layout's
						// rounded shapes visible.
						dga.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dga.setView(inflate);
						
						final TextView t1 = (TextView) inflate.findViewById(R.id.t1);
						final TextView t2 = (TextView) inflate.findViewById(R.id.t2);
						final TextView t3 = (TextView) inflate.findViewById(R.id.t3);
						final TextView t4 = (TextView) inflate.findViewById(R.id.t4);
						final LinearLayout b3 = (LinearLayout) inflate.findViewById(R.id.b3);
						final LinearLayout b2 = (LinearLayout) inflate.findViewById(R.id.b2);
						final LinearLayout b1 = (LinearLayout) inflate.findViewById(R.id.b1);
						final LinearLayout l1 = (LinearLayout) inflate.findViewById(R.id.l1);
						final LinearLayout bg = (LinearLayout) inflate.findViewById(R.id.bg);
						{android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
							int a = Color.parseColor("#FFFFFF");
							GG.setColor(a);
							GG.setCornerRadius(0);
							int strokecolor = Color.parseColor("#FF2DD4BF");
							int[][] states = new int[][]{new int[]{}};
							int[] colors = new int[]{strokecolor};
							android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(states, colors);
							android.graphics.drawable.Drawable g = new android.graphics.drawable.RippleDrawable(colorStateList, GG, null);
							b1.setBackground(g);
							b1.setClickable(true);
						}
						{android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
							int a = Color.parseColor("#FFFFFF");
							GG.setColor(a);
							GG.setCornerRadius(0);
							int strokecolor = Color.parseColor("#FF2DD4BF");
							int[][] states = new int[][]{new int[]{}};
							int[] colors = new int[]{strokecolor};
							android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(states, colors);
							android.graphics.drawable.Drawable g = new android.graphics.drawable.RippleDrawable(colorStateList, GG, null);
							b2.setBackground(g);
							b2.setClickable(true);
						}
						// Slides the panel up from 500 pixels below its place to 0 over 300 ms
						// each time a dialog opens.
						oo.setTarget(bg); oo.setPropertyName("translationY"); oo.setFloatValues(500, 0); oo.setDuration(300); oo.start();
						{android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
							int a = Color.parseColor("#FFFFFF");
							GG.setColor(a);
							GG.setCornerRadius(0);
							int strokecolor = Color.parseColor("#FF2DD4BF");
							int[][] states = new int[][]{new int[]{}};
							int[] colors = new int[]{strokecolor};
							android.content.res.ColorStateList colorStateList = new android.content.res.ColorStateList(states, colors);
							android.graphics.drawable.Drawable g = new android.graphics.drawable.RippleDrawable(colorStateList, GG, null);
							b3.setBackground(g);
							b3.setClickable(true);
						}
						
						// The anonymous GradientDrawable subclasses act as builders: getIns sets a
						// 30-pixel corner radius and the fill, then returns the same drawable.
						bg.setBackground(new android.graphics.drawable.GradientDrawable() { public android.graphics.drawable.GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(30, getResources().getColor(R.color.ui_controls_background)));
						l1.setBackground(new android.graphics.drawable.GradientDrawable() { public android.graphics.drawable.GradientDrawable getIns(int a, int b) { this.setCornerRadius(a); this.setColor(b); return this; } }.getIns(30, 0xFFFFFFFF));
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						dga.setCancelable(true);
						dga.show();
						// The listeners are attached after show(), which still works because taps
						// arrive later on the main thread. Each handler closes the dialog after
						// starting the player.
						b1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								// b1, b2 and b3 send the "sd", "hd" and "fhd" URL respectively
								// under "url". The tapped entry must contain "lksd1" and the
								// chosen key, because toString is called on each value.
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
						{
							// The dialog texts follow the same rule as the title: an empty value
							// counts as "ar", and an unmatched value leaves the layout's text.
							if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
								t1.setText("يرجى اختيار السيرفر أولاً");
								t2.setText("سيرفر 1");
								t3.setText("سيرفر 2");
								t4.setText("سيرفر 3");
							}
							if (data11.getString("language", "").equals("en")) {
								t1.setText("Please select the server first.");
								t2.setText("Server 1");
								t3.setText("Server 2");
								t4.setText("Server 3");
							}
							if (data11.getString("language", "").equals("kr")) {
								t1.setText("\u062a\u06a9\u0627\u06cc\u06d5 \u0633\u06d5\u0631\u06d5\u062a\u0627 \u0633\u06ce\u0631\u06a4\u06d5\u0631\u06d5\u06a9\u06d5 \u0647\u06d5\u06b5\u0628\u0698\u06ce\u0631\u06d5.");
								t2.setText("سێرڤەر 1");
								t3.setText("سێرڤەر 2");
								t4.setText("سێرڤەر 3");
							}
						}
					}
					else {
						// The "en" path passes the "sd" URL as "player" and also stores all three
						// quality URLs in "Sp", so the entry must have sd, hd and fhd. Each commit
						// writes synchronously on the main thread, one key at a time.
						if (m3.getString("log", "").equals("en")) {
							intent.setClass(getApplicationContext(), VideoplayerActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							intent.putExtra("player", _data.get(_position).get("sd").toString());
							Sp.edit().putString("sd", _data.get(_position).get("sd").toString()).commit();
							Sp.edit().putString("hd", _data.get(_position).get("hd").toString()).commit();
							Sp.edit().putString("fhd", _data.get(_position).get("fhd").toString()).commit();
							startActivity(intent);
						}
						if (m3.getString("log", "").equals("en2")) {
							// PlayActivity receives the "sd" URL under "url", the same extra name
							// the dialog path uses.
							intent.setClass(getApplicationContext(), PlayActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							intent.putExtra("url", _data.get(_position).get("sd").toString());
							startActivity(intent);
						}
						
					}
				}
			});
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			// Passing one color for both ends gives linear1 a flat translucent fill, a 5-pixel
			// outline, 25-pixel corners, no elevation and a press ripple. It is rebuilt on every
			// bind.
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
			// A channel counts as a favorite only while the stored value under its "key" equals
			// its current "hOp4". If "hOp4" changes on the server, the star turns off even though
			// an entry remains. Items without "key" or "hOp4" are never favorites.
			if (_data.get(_position).containsKey("key") && _data.get(_position).containsKey("hOp4") && favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
				// star_0 marks a favorite and star_1 a non-favorite, matching what the click
				// handler sets.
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
					// The toggle re-reads the stored value, so it uses the same key-and-logo match
					// as the star above. A stale entry whose logo no longer matches is overwritten
					// with the current logo rather than removed.
					if (favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
						favorite.edit().remove(_data.get(_position).get("key").toString()).commit();
						imageview4.setImageResource(R.drawable.star_1);
						// The toast texts are fixed and don't follow the language preference.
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
}
