/*
 * Shows a grid of entries from the Firebase "ar_e2" node whose "id" field equals the "id" extra of
 * the launching intent, under a title taken from the "lksd1" extra. A child listener attached in
 * initialize keeps listmap in step with the database and installs a fresh Gridview1Adapter after
 * each accepted change; onDestroy detaches it. Tapping a cell opens a player screen chosen by the
 * "log" preference, either through a three-server dialog or directly. onResume sends the user to
 * VpnActivity whenever _isVPN finds a tunnel-style interface, and the "night" preference picks
 * dark or light colours.
 */
package com.belleren.user;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Screen state is shared between the Firebase callbacks, the adapter and the click handlers:
 * listmap is the adapter's backing list, and the intent and animator fields are reused on every
 * tap.
 */
public class Arb1Activity extends AppCompatActivity {
	
	private LinearLayout bg;
	private LinearLayout bgg;
	private LinearLayout bgnet;
	private LinearLayout linear1;
	private LinearLayout linear1143;
	private TextView textview54;
	private LinearLayout linear1132;
	private LinearLayout linear2;
	private LinearLayout linear1131;
	private TextView erro;
	private LinearLayout linear1134;
	private TextView aad;
	private TextView plees;
	private GridView gridview1;
	
	/**
	 * The four preference files are read by key: mode holds "night", m3 holds "log", Sp receives
	 * the "sd"/"hd"/"fhd" links and data11 holds "language".
	 */
	private SharedPreferences mode;
	private SharedPreferences m3;
	private SharedPreferences Sp;
	private SharedPreferences data11;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Filled from the intent in initializeLogic. If the extra is absent it becomes null,
	 * String.equals(null) is false, and no child is accepted into the grid.
	 */
	private String id = "";
	/**
	 * Each map is one database child, read by key in getView and the click handlers ("hOp4",
	 * "lksd1", "sd", "hd", "fhd").
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * Used only by onResume to open VpnActivity.
	 */
	private Intent i = new Intent();
	private DatabaseReference ar_e2 = _firebase.getReference("ar_e2");
	private ChildEventListener _ar_e2_child_listener;
	/**
	 * A single Intent reused for every launch. putExtra overwrites the same keys each time, so a
	 * later tap replaces the earlier values.
	 */
	private Intent intent = new Intent();
	/**
	 * One animator reused by every dialog. It is retargeted to each new dialog's bg before start.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, because findViewById there returns views from
		// this content.
		setContentView(R.layout.arb1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		bg = (LinearLayout) findViewById(R.id.bg);
		bgg = (LinearLayout) findViewById(R.id.bgg);
		bgnet = (LinearLayout) findViewById(R.id.bgnet);
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		linear1143 = (LinearLayout) findViewById(R.id.linear1143);
		textview54 = (TextView) findViewById(R.id.textview54);
		linear1132 = (LinearLayout) findViewById(R.id.linear1132);
		linear2 = (LinearLayout) findViewById(R.id.linear2);
		linear1131 = (LinearLayout) findViewById(R.id.linear1131);
		erro = (TextView) findViewById(R.id.erro);
		linear1134 = (LinearLayout) findViewById(R.id.linear1134);
		aad = (TextView) findViewById(R.id.aad);
		plees = (TextView) findViewById(R.id.plees);
		gridview1 = (GridView) findViewById(R.id.gridview1);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		
		// For each existing child of "ar_e2", and for each one added later, Firebase calls
		// onChildAdded. The adapter is rebuilt from the whole listmap each time rather than
		// notified of a single change.
		_ar_e2_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Children without an "id" key are skipped. So are children whose id differs from
				// this screen's id. For example, with id "5" only children whose id prints as "5"
				// reach the grid.
				if (_childValue.containsKey("id")) {
					if (_childValue.get("id").toString().equals(id)) {
						listmap.add(_childValue);
						gridview1.setAdapter(new Gridview1Adapter(listmap));
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Uses the same filter as onChildAdded: a changed child whose id matches is
				// appended to listmap and the grid is rebuilt.
				if (_childValue.containsKey("id")) {
					if (_childValue.get("id").toString().equals(id)) {
						listmap.add(_childValue);
						gridview1.setAdapter(new Gridview1Adapter(listmap));
					}
				}
			}
			
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// The removed child's last value equals its entry in listmap, which is taken out.
				listmap.remove(_childValue);
				gridview1.setAdapter(new Gridview1Adapter(listmap));
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		// The listener stays registered until onDestroy removes it.
		ar_e2.addChildEventListener(_ar_e2_child_listener);
	}
	
	private void initializeLogic() {
		textview54.setText(getIntent().getStringExtra("lksd1"));
		id = getIntent().getStringExtra("id");
		textview54.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), 0);
		// Only the exact string "true" selects the dark theme. A missing key reads as "" and gives
		// the light colours.
		if (mode.getString("night", "").equals("true")) {
			bg.setBackgroundColor(0xFF0F172A);
			textview54.setTextColor(0xFFFFFFFF);
		}
		else {
			bg.setBackgroundColor(0xFFFFFFFF);
			textview54.setTextColor(0xFF0F172A);
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The check runs on every resume, not just at creation, so turning a tunnel on while the
		// app is in the background also redirects. VpnActivity is started on top, and this
		// activity is not finished.
		if (_isVPN()) {
			i.setAction(Intent.ACTION_VIEW);
			i.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(i);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching here keeps Firebase from calling into this activity after it is gone. It also
		// stops it from setting adapters on its grid.
		ar_e2.removeEventListener(_ar_e2_child_listener);
	}
	
	
	/**
	 * Returns true when an interface name picked up in the loop contains "tun", "ppp" or "pptp".
	 * iface is only updated for interfaces that are up, and it keeps its last value across
	 * iterations. Any exception while listing interfaces makes the method return false.
	 */
	public boolean _isVPN() {
		try {
			String iface = "";
			// Collections.list copies the Enumeration into a List so it can be walked with
			// for-each.
			final List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (intf.isUp()) {
					iface = intf.getName();
				}
				Log.d("DEBUG", "IFACE NAME: " + iface);
				if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
					return true;
				}
			}
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Paints _view with a two-colour gradient that runs diagonally from top-left to bottom-right,
	 * with a stroke and per-corner radii. The drawable is wrapped in a RippleDrawable whose ripple
	 * uses _ripplecolor in every state. Each colour string goes through Color.parseColor, which
	 * throws IllegalArgumentException on text it cannot parse. Radii and stroke are raw pixels,
	 * and elevation is truncated to int before use.
	 */
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _roundtopleft, final double _roundtopright, final double _roundbottomleft, final double _roundbottomright, final double _stroke, final String _strokecolor, final double _elevation, final String _ripplecolor) {
		android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable();
		GG.setColors(new int[]{Color.parseColor(_color1), Color.parseColor(_color2)});
		GG.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.TL_BR);
		GG.setStroke((int)_stroke, Color.parseColor(_strokecolor)); 
		// Each corner takes two array slots (x radius, y radius), taken clockwise from top-left,
		// so bottom-right is passed before bottom-left.
		GG.setCornerRadii(new float[]{(float)_roundtopleft,(float)_roundtopleft,(float)_roundtopright,(float)_roundtopright,(float)_roundbottomright,(float)_roundbottomright,(float)_roundbottomleft,(float)_roundbottomleft});
		_view.setElevation((int)_elevation);
		// A single empty state set matches every state, so the ripple always uses this colour.
		android.content.res.ColorStateList rip = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{Color.parseColor(_ripplecolor)});
		_view.setBackground(new android.graphics.drawable.RippleDrawable(rip, GG, null));
	}
	
	
	/**
	 * Rounded rectangle with a solid fill and a stroke. The colour strings go through
	 * Color.parseColor. The radii array takes the corners clockwise from top-left, so bottom-right
	 * comes before bottom-left.
	 */
	public void _shape(final double _roundtopleft, final double _roundtopright, final double _roundbottomleft, final double _roundbottomright, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		android.graphics.drawable.GradientDrawable drawable = new android.graphics.drawable.GradientDrawable();
		drawable.setShape(GradientDrawable.RECTANGLE);
		drawable.setCornerRadii(new float[]{(float)_roundtopleft,(float)_roundtopleft,(float)_roundtopright,(float)_roundtopright,(float)_roundbottomright,(float)_roundbottomright,(float)_roundbottomleft,(float)_roundbottomleft});
		drawable.setColor(Color.parseColor(_color));
		drawable.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(drawable);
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
	
	/**
	 * Returns a value from _min to _max inclusive. With min 1 and max 6, nextInt(6) gives 0..5,
	 * and adding 1 gives 1..6. Random.nextInt throws IllegalArgumentException when _max - _min + 1
	 * is not positive, for example when max is below min.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array can also hold positions whose value is false (items that were
		// unchecked), so only entries with a true value are collected.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input){
		// Converts dp to pixels with the screen density. For example, 16 on a density-2.0 display
		// gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels(){
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels(){
		return getResources().getDisplayMetrics().heightPixels;
	}
	
	/**
	 * Holds the very list it is given, not a copy, so its contents follow listmap until a new
	 * adapter replaces it.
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
			// Ids are just positions, so they shift when entries are removed.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v2 = _v;
			// Inflates a new cell only when there is no view to recycle. Every field below is then
			// set again so old values do not carry over.
			if (_v2 == null) {
				_v2 = _inflater.inflate(R.layout.home, null);
			}
			
			final LinearLayout linear1 = (LinearLayout) _v2.findViewById(R.id.linear1);
			final LinearLayout linear17 = (LinearLayout) _v2.findViewById(R.id.linear17);
			final ImageView imageview2 = (ImageView) _v2.findViewById(R.id.imageview2);
			final LinearLayout l1 = (LinearLayout) _v2.findViewById(R.id.l1);
			final LinearLayout linear16 = (LinearLayout) _v2.findViewById(R.id.linear16);
			final LinearLayout linear19 = (LinearLayout) _v2.findViewById(R.id.linear19);
			final LinearLayout linear18 = (LinearLayout) _v2.findViewById(R.id.linear18);
			final LinearLayout linear20 = (LinearLayout) _v2.findViewById(R.id.linear20);
			final LinearLayout linear21 = (LinearLayout) _v2.findViewById(R.id.linear21);
			final LinearLayout linear22 = (LinearLayout) _v2.findViewById(R.id.linear22);
			final ImageView imageview3 = (ImageView) _v2.findViewById(R.id.imageview3);
			final ImageView imageview4 = (ImageView) _v2.findViewById(R.id.imageview4);
			final TextView textview1 = (TextView) _v2.findViewById(R.id.textview1);
			
			// The image and title are set from their keys, and cleared when a key is missing, so a
			// recycled row does not keep the previous item's value.
			if (_data.get(_position).containsKey("hOp4")) {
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
			// The typeface is loaded from assets on every getView call.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// The "log" preference picks the action for a tap. "ar" or an unset value
					// opens the server dialog, "en" opens VideoplayerActivity, "en2" opens
					// PlayActivity, and any other value does nothing. These branches read "lksd1",
					// "sd", "hd" and "fhd" with no containsKey check, so an entry missing one of
					// them throws when toString is called.
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						final AlertDialog dialog = new AlertDialog.Builder(Arb1Activity.this).create(); 
						final View inflate = getLayoutInflater().inflate(R.layout.dga, null); 
						 
						 
						
						// A transparent window background lets the rounded corners drawn on bg and
						// l1 show, instead of the dialog's default rectangle.
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); 
						 
						 
						dialog.setView(inflate); 
						
						final TextView t1 = (TextView) inflate.findViewById(R.id.t1); 
						final TextView t2 = (TextView) inflate.findViewById(R.id.t2); 
						final TextView t3 = (TextView) inflate.findViewById(R.id.t3); 
						final TextView t4 = (TextView) inflate.findViewById(R.id.t4); 
						final LinearLayout b3 = (LinearLayout) inflate.findViewById(R.id.b3); 
						final LinearLayout b2 = (LinearLayout) inflate.findViewById(R.id.b2); 
						final LinearLayout b1 = (LinearLayout) inflate.findViewById(R.id.b1); 
						final LinearLayout l1 = (LinearLayout) inflate.findViewById(R.id.l1); 
						final LinearLayout bg = (LinearLayout) inflate.findViewById(R.id.bg);
						// Each of b1, b2 and b3 gets its own drawable and ripple: a flat white
						// fill with a teal ripple in every state.
						android.graphics.drawable.GradientDrawable GG = new android.graphics.drawable.GradientDrawable(); 
						 
						 
						GG.setColor(0xFFFFFFFF); 
						GG.setCornerRadius(0); 
						android.content.res.ColorStateList rip = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{0xFF2DD4BF}); 
						b1.setBackground(new android.graphics.drawable.RippleDrawable(rip, GG, null)); 
						                                       b1.setClickable(true); 
						android.graphics.drawable.GradientDrawable GG2 = new android.graphics.drawable.GradientDrawable(); 
						 
						 
						GG2.setColor(0xFFFFFFFF); 
						GG2.setCornerRadius(0); 
						android.content.res.ColorStateList rip2 = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{0xFF2DD4BF}); 
						b2.setBackground(new android.graphics.drawable.RippleDrawable(rip2, GG2, null)); 
						                                       b2.setClickable(true); 
						android.graphics.drawable.GradientDrawable GG3 = new android.graphics.drawable.GradientDrawable(); 
						 
						 
						GG3.setColor(0xFFFFFFFF); 
						GG3.setCornerRadius(0); 
						android.content.res.ColorStateList rip3 = new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{0xFF2DD4BF}); 
						b3.setBackground(new android.graphics.drawable.RippleDrawable(rip3, GG3, null)); 
						                                       b3.setClickable(true); 
						
						   // The dialog's bg slides from 500 px below into its place over 300 ms
						   // by animating translationY.
						   oo.setTarget(bg); 
						  oo.setPropertyName("translationY"); 
						  oo.setFloatValues( 500f, 0f); 
						 oo.setDuration(300); 
						 oo.start(); 
						
						// An anonymous subclass whose getIns sets the corner radius (30 px) and
						// colour and returns itself, so the background can be built in one
						// expression.
						bg.setBackground(new GradientDrawable() {
							public GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a); 
								this.setColor(b); 
								return this;
							}
						}.getIns(30, getResources().getColor(R.color.ui_controls_background)));
						
						l1.setBackground(new GradientDrawable() {
							public GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a); 
								this.setColor(b); 
								return this;
							}
						}.getIns(30, 0xFFFFFFFF));
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0); 
						 
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0); 
						 
						t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0); 
						 
						t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0); 
						 
						 
						dialog.setCancelable(true); 
						 
						dialog.show(); 
						
						// b1, b2 and b3 launch PlayerActivity with the "sd", "hd" and "fhd" link
						// of the tapped entry, then dismiss the dialog.
						b1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("sd").toString());
								startActivity(intent);
								dialog.dismiss();
							}
						});
						
						b2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("hd").toString());
								startActivity(intent);
								dialog.dismiss();
							}
						});
						
						b3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("fhd").toString());
								startActivity(intent);
								dialog.dismiss();
							}
						});
						// An unset language falls back to the Arabic labels. "en" and "kr" replace
						// them, and any other value keeps the labels from the dga layout.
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
							t1.setText("تکایە سەرەتا سێرڤەرەکە هەڵبژێرە."); 
							t2.setText("سێرڤەر 1"); 
							t3.setText("سێرڤەر 2"); 
							t4.setText("سێرڤەر 3"); 
						}
					}
					// Only the "sd" link goes to VideoplayerActivity, as "player". All three links
					// are also committed to Sp beforehand, with commit blocking until each write
					// is stored, so they are in place before the next screen starts.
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
						intent.setClass(getApplicationContext(), PlayActivity.class);
						intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
						intent.putExtra("url", _data.get(_position).get("sd").toString());
						startActivity(intent);
					}
				}
			});
			// getDip scales 15 dp and 100 dp to pixels for the corner radii. These cell shapes use
			// Color.parseColor strings with an alpha byte first (#AARRGGBB).
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			// Both gradient colours are the same, so the cell gets a uniform tint. Its radii (25)
			// and stroke (5) are raw pixels, not dp.
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
			// l1 and linear19 are hidden in every cell, whatever the entry holds.
			l1.setVisibility(View.GONE);
			linear19.setVisibility(View.GONE);
			
			return _v2;
		}
	}
}
