/*
 * Shows a grid of entries read from the Realtime Database node "wi_f2", keeping only children
 * whose "id" field equals the "id" extra this activity was started with. The child listener
 * filters each snapshot into the shared listmap and rebuilds the grid adapter over it; a removal
 * takes the entry back out. The "log" value in the m3 preferences decides what a tap does: it
 * either opens a three-button dialog that starts PlayerActivity with the entry's "sd", "hd" or
 * "fhd" link, or starts VideoplayerActivity or PlayActivity directly. Colours follow the "night"
 * preference. Every onResume checks the network interfaces and opens VpnActivity when a
 * tunnel-like one is up.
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
import java.util.Random;

public class Wifi1Activity extends AppCompatActivity {
	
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
	 * Sp receives the three links before VideoplayerActivity starts, m3's "log" picks the tap
	 * behaviour, mode's "night" picks colours, and data11's "language" picks the dialog texts.
	 */
	private SharedPreferences Sp;
	private SharedPreferences m3;
	private SharedPreferences mode;
	private SharedPreferences data11;
	
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Set from the "id" extra in initializeLogic. If that extra is absent, id becomes null, and
	 * since String.equals(null) is false, no child is listed.
	 */
	private String id = "";
	/**
	 * Backing list for the grid; each Gridview1Adapter keeps this same list reference rather than
	 * its own copy.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	/**
	 * One Intent serves every launch from the grid; each launch resets its target class and
	 * overwrites extras of the same name.
	 */
	private Intent intent = new Intent();
	private Intent i = new Intent();
	private DatabaseReference wi_f2 = _firebase.getReference("wi_f2");
	private ChildEventListener _wi_f2_child_listener;
	/**
	 * A single animator that each newly shown dialog retargets to its own bg view.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be set before initialize, whose findViewById calls would otherwise
		// return null.
		setContentView(R.layout.wifi1);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		bg = findViewById(R.id.bg);
		bgg = findViewById(R.id.bgg);
		bgnet = findViewById(R.id.bgnet);
		linear1 = findViewById(R.id.linear1);
		linear1143 = findViewById(R.id.linear1143);
		textview54 = findViewById(R.id.textview54);
		linear1132 = findViewById(R.id.linear1132);
		linear2 = findViewById(R.id.linear2);
		linear1131 = findViewById(R.id.linear1131);
		erro = findViewById(R.id.erro);
		linear1134 = findViewById(R.id.linear1134);
		aad = findViewById(R.id.aad);
		plees = findViewById(R.id.plees);
		gridview1 = findViewById(R.id.gridview1);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		
		// Firebase delivers these callbacks on the main thread after onCreate has returned, so id
		// has already been read from the intent when they first run.
		_wi_f2_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				// The snapshot's fields come back as a map, such as "id", "lksd1", "hOp4", "sd",
				// "hd" and "fhd", which the adapter reads.
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// Children without an "id" field are skipped; a child whose "id" differs from this
				// screen's id is ignored.
				if (_childValue.containsKey("id")) {
					if (_childValue.get("id").toString().equals(id)) {
						listmap.add(_childValue);
						// A fresh adapter over the whole list redraws the grid with every entry
						// collected so far.
						gridview1.setAdapter(new Gridview1Adapter(listmap));
					}
				}
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				if (_childValue.containsKey("id")) {
					// Uses the same filter as onChildAdded and appends the child's new value to
					// the list.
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
				// Rebuilds the grid so the removed entry disappears from view.
				gridview1.setAdapter(new Gridview1Adapter(listmap));
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		// On attach, Firebase replays each existing child through onChildAdded and then reports
		// live changes, so the grid fills without a separate query.
		wi_f2.addChildEventListener(_wi_f2_child_listener);
	}
	
	private void initializeLogic() {
		// The screen title comes from the "lksd1" extra, the same key each entry uses for its own
		// title.
		textview54.setText(getIntent().getStringExtra("lksd1"));
		id = getIntent().getStringExtra("id");
		textview54.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), 0);
		// Only the exact string "true" selects the dark colours; a missing preference reads as ""
		// and gives the light ones.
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
		// Because onResume runs on every return to the foreground, the check repeats each time.
		// When it passes, VpnActivity starts on top and this activity is left running.
		if (_isVPN()) {
			i.setAction(Intent.ACTION_VIEW);
			i.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(i);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Detaching here stops database callbacks from rebuilding the adapter of a destroyed
		// screen.
		wi_f2.removeEventListener(_wi_f2_child_listener);
	}
	
	/**
	 * Builds a two-colour gradient running diagonally from top-left to bottom-right, with stroke
	 * and per-corner radii, and wraps it in a ripple tinted with _onPressColor. Every colour
	 * string goes through Color.parseColor, which throws on text it can't parse, such as "#12345".
	 */
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _topLeftRadius, final double _topRightRadius, final double _bottomLeftRadius, final double _bottomRightRadius, final double _stroke, final String _strokeColor, final double _elevation, final String _onPressColor) {
		android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable(
		android.graphics.drawable.GradientDrawable.Orientation.TL_BR,
		new int[] {
			Color.parseColor(_color1),
			Color.parseColor(_color2) });
		gradient.setStroke((int)_stroke, Color.parseColor(_strokeColor));
		// The radii array takes x/y pairs in the order top-left, top-right, bottom-right,
		// bottom-left, so the bottom-right argument is placed before the bottom-left one even
		// though the parameters list bottom-left first.
		gradient.setCornerRadii(new float[] {(float)_topLeftRadius,(float)_topLeftRadius,(float)_topRightRadius,(float)_topRightRadius,(float)_bottomRightRadius,(float)_bottomRightRadius,(float)_bottomLeftRadius,(float)_bottomLeftRadius});
		_view.setElevation((int)_elevation);
		// A state list with one empty state set matches every state, so the ripple always uses
		// _onPressColor; the gradient is the ripple's content.
		android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(new android.content.res.ColorStateList(new int[][]{new int[]{}},new int[]{ Color.parseColor(_onPressColor)}), gradient, null);
		_view.setBackground(ripdr);
	}
	
	
	/**
	 * Radii are given clockwise from top-left and used as raw pixels. The stroke width is cast to
	 * int, so 1.5 becomes 1 pixel.
	 */
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadii(new float[]{(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft});
		shape.setColor(Color.parseColor(_color));
		shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
	}
	
	
	public boolean _isVPN() {
		try {
			// Collects every interface regardless of state. type keeps the name of the last
			// interface found up, and that name is tested for "tun", "ppp" or "pptp".
			ArrayList<NetworkInterface> inter = Collections.list(NetworkInterface.getNetworkInterfaces());
			String type = "";
			for(NetworkInterface i: inter) {
				if(i.isUp()) {
					type = i.getName();
				}
				Log.d("DEBUG", "IFACE NAME: " + type);
				if (type.contains("tun") || type.contains("ppp") || type.contains("pptp")) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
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
		// Both ends are inclusive: with min 3 and max 5, nextInt(3) yields 0 to 2, giving 3 to 5.
		// max below min makes nextInt throw.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array can hold positions that were checked and later unchecked with value
			// false; only true ones are returned.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density: at density 2.0, an input of 15 gives
		// 30.0.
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
	 * Wraps the list passed in without copying, so later changes to listmap show once the grid
	 * redraws.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		ArrayList<java.util.HashMap<String, Object>> _data;
		
		public Gridview1Adapter(ArrayList<java.util.HashMap<String, Object>> _arr) {
			_data = _arr;
		}
		
		@Override
		public int getCount() {
			return _data.size();
		}
		
		@Override
		public java.util.HashMap<String, Object> getItem(int _index) {
			return _data.get(_index);
		}
		
		@Override
		public long getItemId(int _index) {
			// The position serves as the id, so ids are not stable when entries are removed from
			// the middle of the list.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v2 = _v;
			// A recycled row view is reused as it is; the "home" layout is inflated only when no
			// view is passed in.
			if (_v2 == null) {
				_v2 = _inflater.inflate(R.layout.home, null);
			}
			
			final LinearLayout linear1 = _v2.findViewById(R.id.linear1);
			final LinearLayout linear17 = _v2.findViewById(R.id.linear17);
			final ImageView imageview2 = _v2.findViewById(R.id.imageview2);
			final LinearLayout l1 = _v2.findViewById(R.id.l1);
			final LinearLayout linear16 = _v2.findViewById(R.id.linear16);
			final LinearLayout linear19 = _v2.findViewById(R.id.linear19);
			final LinearLayout linear18 = _v2.findViewById(R.id.linear18);
			final LinearLayout linear20 = _v2.findViewById(R.id.linear20);
			final LinearLayout linear21 = _v2.findViewById(R.id.linear21);
			final LinearLayout linear22 = _v2.findViewById(R.id.linear22);
			final ImageView imageview3 = _v2.findViewById(R.id.imageview3);
			final ImageView imageview4 = _v2.findViewById(R.id.imageview4);
			final TextView textview1 = _v2.findViewById(R.id.textview1);
			
			// The image loads only when "hOp4" is present. A recycled row with no "hOp4" has the
			// image of its previous row cleared.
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
				// The text is cleared explicitly so a recycled row doesn't show the previous
				// entry's title.
				textview1.setText("");
			}
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			// Each bind replaces the row's click listener, so a recycled view always acts on its
			// current _position.
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A "log" of "ar", or none stored, opens the server dialog; "en" starts
					// VideoplayerActivity and "en2" starts PlayActivity; any other value makes the
					// tap do nothing.
					if ((m3.getString("log", "").equals("ar") || m3.getString("log", "").equals(""))) {
						final AlertDialog dialog = new AlertDialog.Builder(Wifi1Activity.this).create();
						LayoutInflater layoutInflater = getLayoutInflater();
						View dialogView = layoutInflater.inflate(R.layout.dga, null);
						// A transparent window lets the rounded backgrounds set below show their
						// corners instead of the default dialog frame.
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.setView(dialogView);
						
						final TextView t1 = dialogView.findViewById(R.id.t1);
						final TextView t2 = dialogView.findViewById(R.id.t2);
						final TextView t3 = dialogView.findViewById(R.id.t3);
						final TextView t4 = dialogView.findViewById(R.id.t4);
						final LinearLayout b3 = dialogView.findViewById(R.id.b3);
						final LinearLayout b2 = dialogView.findViewById(R.id.b2);
						final LinearLayout b1 = dialogView.findViewById(R.id.b1);
						final LinearLayout l1 = dialogView.findViewById(R.id.l1);
						final LinearLayout bg = dialogView.findViewById(R.id.bg);
						android.graphics.drawable.GradientDrawable b1Background = new android.graphics.drawable.GradientDrawable();
						b1Background.setColor(0xFFFFFFFF);
						b1Background.setCornerRadius(0);
						// All three server buttons share the same white background and ripple
						// colour.
						android.content.res.ColorStateList b1Color = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF2DD4BF});
						android.graphics.drawable.RippleDrawable b1Ripple = new android.graphics.drawable.RippleDrawable(b1Color, b1Background, null);
						b1.setBackground(b1Ripple);
						b1.setClickable(true);
						android.graphics.drawable.GradientDrawable b2Background = new android.graphics.drawable.GradientDrawable();
						b2Background.setColor(0xFFFFFFFF);
						b2Background.setCornerRadius(0);
						android.content.res.ColorStateList b2Color = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF2DD4BF});
						android.graphics.drawable.RippleDrawable b2Ripple = new android.graphics.drawable.RippleDrawable(b2Color, b2Background, null);
						b2.setBackground(b2Ripple);
						b2.setClickable(true);
						android.graphics.drawable.GradientDrawable b3Background = new android.graphics.drawable.GradientDrawable();
						b3Background.setColor(0xFFFFFFFF);
						b3Background.setCornerRadius(0);
						android.content.res.ColorStateList b3Color = new android.content.res.ColorStateList(new int[][]{new int[]{}}, new int[]{0xFF2DD4BF});
						android.graphics.drawable.RippleDrawable b3Ripple = new android.graphics.drawable.RippleDrawable(b3Color, b3Background, null);
						b3.setBackground(b3Ripple);
						b3.setClickable(true);
						oo.setTarget(bg);
						oo.setPropertyName("translationY");
						// translationY values are pixels, so the dialog body slides up from 500 px
						// below its place over 300 ms.
						oo.setFloatValues(500,0);
						oo.setDuration(300);
						oo.start();
						// An inline GradientDrawable subclass sets a 30 px corner radius and a
						// colour in one expression.
						bg.setBackground(new GradientDrawable(){public GradientDrawable getIns(int a, int b){this.setCornerRadius(a);this.setColor(b);return this;}}.getIns(30, getResources().getColor(R.color.ui_controls_background)));
						l1.setBackground(new GradientDrawable(){public GradientDrawable getIns(int a, int b){this.setCornerRadius(a);this.setColor(b);return this;}}.getIns(30, 0xFFFFFFFF));
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						dialog.setCancelable(true);
						dialog.show();
						// b1, b2 and b3 pass the "sd", "hd" and "fhd" link as "url". The entry
						// must hold "lksd1" and that link key, or toString on the missing value
						// throws.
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
						// The three language checks are separate, but they test different values,
						// so at most one applies. An unrecognised language leaves the texts from
						// the dialog layout.
						if ((data11.getString("language", "").equals("ar") || data11.getString("language", "").equals(""))) {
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
					else {
						if (m3.getString("log", "").equals("en")) {
							intent.setClass(getApplicationContext(), VideoplayerActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							intent.putExtra("player", _data.get(_position).get("sd").toString());
							// commit writes each link synchronously before the launch.
							// VideoplayerActivity gets the "sd" link as "player", and the stored
							// values are available to it.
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
				}
			});
			
			// The getDip helper turns 15 dp into pixels for the radii of l1, and 100 dp makes
			// linear22's corners fully round at most sizes.
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8d4f5e73", "#8d4f5e73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4d1c1c1c", "#8d4f5e73", 1, linear22);
			// Here the radii and the 5-pixel stroke are raw pixels, not dp. The colour strings put
			// alpha first, as "#AARRGGBB".
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
			// l1 and linear19 are hidden on every bind, so recycled rows never show them.
			l1.setVisibility(View.GONE);
			linear19.setVisibility(View.GONE);
			
			return _v2;
		}
	}
	
}
