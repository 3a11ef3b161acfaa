/*
 * Shows a grid of channels read from the "ensp" node of a Firebase Realtime Database and opens a
 * player for the one tapped. onCreate binds views and preference files, then registers a child
 * listener whose add and change callbacks reread the whole node into listmap and give the grid a
 * fresh Gridview1Adapter over it; onDestroy removes that listener. Each cell loads an image from
 * its "hOp4" value and toggles a favourite kept in the "favorite" preferences. A tap routes by the
 * "log" preference to one of three player screens, in one case through a three-button server
 * dialog. The "night", "language" and "color" preferences set colours, texts and a tint, and every
 * onResume checks network interface names and opens VpnActivity on a match.
 */
package com.belleren.user;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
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
import java.util.HashMap;
import java.util.Random;

public class OrbaActivity extends AppCompatActivity {
	
	/**
	 * Java runs field initialisers in textual order, so this must stay above ensp, which is
	 * derived from it.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	/**
	 * Rows of the grid, one map per child of "ensp"; each reload replaces this reference, and each
	 * adapter holds the list it was built with.
	 */
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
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
	 * Preference files read here: mode holds "night", data11 holds "language", m3 holds "log", Sp
	 * receives "sd"/"hd"/"fhd", favorite maps an item's "key" to its "hOp4", and colorr holds
	 * "color".
	 */
	private SharedPreferences mode;
	private SharedPreferences data11;
	private SharedPreferences m3;
	private SharedPreferences Sp;
	private SharedPreferences favorite;
	private SharedPreferences colorr;
	
	/**
	 * i serves only the VPN redirect; intent is the one Intent reused by every player launch,
	 * which sets its class and extras again before each start.
	 */
	private Intent i = new Intent();
	private Intent intent = new Intent();
	private DatabaseReference ensp = _firebase.getReference("ensp");
	private ChildEventListener _ensp_child_listener;
	/**
	 * One animator shared by every dialog opened from the grid; each open retargets it to that
	 * dialog's panel.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.orba);
		// Must follow setContentView because findViewById searches the inflated layout; it also
		// attaches the database listener, so loading starts here.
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
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		colorr = getSharedPreferences("colorr", Activity.MODE_PRIVATE);
		
		// Add, change and remove all end in a full reload of the node; moves and errors do
		// nothing.
		_ensp_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				// The added child's own value is parsed but the grid is rebuilt from a fresh
				// single read of the whole node; since the database reports each existing child as
				// added when the listener attaches, a node with 3 children triggers 3 full reads,
				// each replacing the adapter.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				ensp.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A new list rather than clear(), so the adapter still on the grid keeps
						// its own rows until setAdapter swaps it.
						listmap = new ArrayList<>();
						// A child that can't be read as a map ends the loop; rows read before it
						// still reach the grid below.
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
					// A cancelled read leaves the grid as it was.
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			@Override
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				// Same full reload as an add; the changed child's value alone is not used to patch
				// the list.
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				ensp.addListenerForSingleValueEvent(new ValueEventListener() {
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
			public void onChildRemoved(DataSnapshot _param1) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A removal reloads the grid as a change does.
				onChildChanged(_param1, null);
			}
			
			// A move causes no reload, so the grid keeps its old order until the next add, change
			// or remove.
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
			}
		};
		// From here callbacks arrive until onDestroy removes this listener.
		ensp.addChildEventListener(_ensp_child_listener);
	}
	
	private void initializeLogic() {
		// Style 0 is normal; the same asset font is applied to every cell and dialog text.
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		// Only the exact string "true" selects the night colours; a missing or other value gives
		// the day colours.
		if (mode.getString("night", "").equals("true")) {
			livin2.setBackgroundColor(0xFF0F172A);
			textview4.setTextColor(0xFFFFFFFF);
		}
		else {
			livin2.setBackgroundColor(0xFFFFFFFF);
			textview4.setTextColor(0xFF0F172A);
		}
		// "ar" or a missing language gives the first title, "en" and "kr" their own; any other
		// value keeps the layout's text. The values exclude each other, so at most one branch
		// applies.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			textview4.setText("قنوات الرياضية الاوروبية");
		}
		if (data11.getString("language", "").equals("en")) {
			textview4.setText("European sports channels");
		}
		if (data11.getString("language", "").equals("kr")) {
			textview4.setText("کەناڵە وەرزشییەکانی ئەوروپا");
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
		_color();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including return from a player; this activity stays on the back
		// stack, so going back reruns the check and reopens VpnActivity while a match remains.
		if (_isVPN()) {
			i.setAction(Intent.ACTION_VIEW);
			i.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(i);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Without this the listener would keep reloading and setting adapters on this destroyed
		// activity's grid.
		ensp.removeEventListener(_ensp_child_listener);
	}
	/**
	 * Returns true as soon as an interface name contains "tun", "ppp" or "pptp", false after the
	 * last interface or on any exception.
	 */
	public boolean _isVPN () {
		try {
		{
			String iface = "";
			for (java.util.Enumeration<NetworkInterface> niList = NetworkInterface.getNetworkInterfaces(); niList.hasMoreElements();) {
			    NetworkInterface intf = niList.nextElement();
			    // Only an up interface updates iface, so a down interface is tested under the last
			    // up name seen (or "" if none); e.g. "wlan0" up then "tun0" down gives no match,
			    // while "tun0" up returns true.
			    if(intf.isUp()) {
			        iface = intf.getName();
			    }
			    Log.d("DEBUG", "IFACE NAME: " + iface);
			    // Substring match: "tun0", "ppp0" and "pptp1" all match.
			    if ( iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
			        return true;
			    }
			}
			return false;
		}
		} catch (java.lang.Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	/**
	 * Builds a two-colour gradient running from top-left to bottom-right with a stroke and
	 * per-corner radii, wraps it in a ripple and sets it as the view's background. Every colour
	 * string must be accepted by Color.parseColor, such as "#RRGGBB" or "#AARRGGBB", or it throws
	 * IllegalArgumentException.
	 */
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _topLeftRadius, final double _topRightRadius, final double _bottomLeftRadius, final double _bottomRightRadius, final double _strokeWidth, final String _strokeColor, final double _elevation, final String _rippleColor) {
		android.graphics.drawable.GradientDrawable gradient = new android.graphics.drawable.GradientDrawable();
		gradient.setColors(new int[]{Color.parseColor(_color1), Color.parseColor(_color2)});gradient.setOrientation(android.graphics.drawable.GradientDrawable.Orientation.TL_BR);
		gradient.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		// setCornerRadii takes x,y pairs in the order top-left, top-right, bottom-right,
		// bottom-left, so bottomRight comes before bottomLeft here although the parameters list
		// bottomLeft first; values are pixels.
		gradient.setCornerRadii(new float[]{(float)_topLeftRadius,(float)_topLeftRadius,(float)_topRightRadius,(float)_topRightRadius,(float)_bottomRightRadius,(float)_bottomRightRadius,(float)_bottomLeftRadius,(float)_bottomLeftRadius});
		// Elevation is truncated to whole pixels, e.g. 2.7 becomes 2.
		_view.setElevation((int)_elevation);
		// One empty state set matches every state, so the ripple colour applies whatever the
		// view's state.
		android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(new int[][] {new int[]{}}, new int[] {Color.parseColor(_rippleColor)});
		// With no mask the ripple is clipped to the gradient layer, so it follows the rounded
		// corners.
		android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, gradient, null);
		_view.setBackground(ripple);
	}
	
	
	/**
	 * Parameters here already follow the array order top-left, top-right, bottom-right,
	 * bottom-left, unlike _UI_GradientLR; radii and stroke width are pixels.
	 */
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		shape.setCornerRadii(new float[]{(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft});
		shape.setColor(Color.parseColor(_color));
		shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
	}
	
	
	/**
	 * A "color" of "1" or missing gives the first tint, "2" to "5" their own; any other value
	 * leaves imageview1 without a filter. MULTIPLY multiplies each pixel by the tint, so white
	 * areas take the tint and black stays black.
	 */
	public void _color() {
		if (colorr.getString("color", "").equals("1") || colorr.getString("color", "").equals("")) {
			imageview1.setColorFilter(Color.parseColor("#FF6F00"), PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("2")) {
			imageview1.setColorFilter(Color.parseColor("#00BCD4"), PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("3")) {
			imageview1.setColorFilter(Color.parseColor("#673AB7"), PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("4")) {
			imageview1.setColorFilter(Color.parseColor("#4CAF50"), PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("5")) {
			imageview1.setColorFilter(Color.parseColor("#F44336"), PorterDuff.Mode.MULTIPLY);
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// Fills x then y relative to the window, not the screen.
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
		// Both bounds are inclusive: min 3 and max 7 give nextInt(5), 0 to 4, plus 3, so 3 to 7;
		// max below min makes the bound non-positive and nextInt throws.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The array can keep false entries for positions unchecked after being checked, hence the
		// valueAt test; checked positions 0 and 3 give [0.0, 3.0].
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels: 15 at density 2.0 gives 30.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Follows the current display metrics, so it changes when the screen rotates.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	/**
	 * Serves the list it was given, not a copy; an item's id is its position.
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
			// A recycled cell is reused, so everything below must set each view's content and
			// listeners again.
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
			
			// Image and name are set when present and cleared when not, so a recycled cell does
			// not keep the previous item's image or text.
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
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			// Set on every bind, so a recycled cell's listener captures its new position.
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// "ar" or a missing "log" opens the server dialog, "en" and "en2" start their
					// screens directly, and any other value does nothing.
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						final AlertDialog dialog = new AlertDialog.Builder(OrbaActivity.this).create();
						LayoutInflater inflater = getLayoutInflater();
						View convertView = inflater.inflate(R.layout.dga, null);
						// Transparent window so only the rounded panel of the dga layout shows.
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.setView(convertView);
						TextView t1 = (TextView) convertView.findViewById(R.id.t1);
						TextView t2 = (TextView) convertView.findViewById(R.id.t2);
						TextView t3 = (TextView) convertView.findViewById(R.id.t3);
						TextView t4 = (TextView) convertView.findViewById(R.id.t4);
						LinearLayout b3 = (LinearLayout) convertView.findViewById(R.id.b3);
						LinearLayout b2 = (LinearLayout) convertView.findViewById(R.id.b2);
						LinearLayout b1 = (LinearLayout) convertView.findViewById(R.id.b1);
						LinearLayout l1 = (LinearLayout) convertView.findViewById(R.id.l1);
						LinearLayout bg = (LinearLayout) convertView.findViewById(R.id.bg);
						{
							  GradientDrawable gd = new GradientDrawable();
							  gd.setColor(0xFFFFFFFF);
							  gd.setCornerRadius(0);
							  ColorStateList colorStateList; {
							    int[] colors = new int[] {
							        0xFF2DD4BF
							    };
							    
							    int[][] states = new int[][] {
							        new int[] {}
							    };
							    
							    colorStateList = new ColorStateList(states, colors);
							  }
							  RippleDrawable  rippleDrawable = new RippleDrawable(colorStateList, gd, null);
							  b1.setBackground(rippleDrawable);
							  b1.setClickable(true);
						}
						
						
						{
							  GradientDrawable gd = new GradientDrawable();
							  gd.setColor(0xFFFFFFFF);
							  gd.setCornerRadius(0);
							  ColorStateList colorStateList; {
							    int[] colors = new int[] {
							        0xFF2DD4BF
							    };
							    
							    int[][] states = new int[][] {
							        new int[] {}
							    };
							    
							    colorStateList = new ColorStateList(states, colors);
							  }
							  RippleDrawable  rippleDrawable = new RippleDrawable(colorStateList, gd, null);
							  b2.setBackground(rippleDrawable);
							  b2.setClickable(true);
						}
						
						
						{
							  GradientDrawable gd = new GradientDrawable();
							  gd.setColor(0xFFFFFFFF);
							  gd.setCornerRadius(0);
							  ColorStateList colorStateList; {
							    int[] colors = new int[] {
							        0xFF2DD4BF
							    };
							    
							    int[][] states = new int[][] {
							        new int[] {}
							    };
							    
							    colorStateList = new ColorStateList(states, colors);
							  }
							  RippleDrawable  rippleDrawable = new RippleDrawable(colorStateList, gd, null);
							  b3.setBackground(rippleDrawable);
							  b3.setClickable(true);
						}
						
						
						// Slides the panel from 500 px below its place up to it over 300 ms.
						oo.setTarget(bg);
						oo.setPropertyName("translationY");
						oo.setFloatValues(500, 0);
						oo.setDuration(300);
						oo.start();
						// The anonymous subclass's getIns sets radius and colour and returns
						// itself, so the drawable is built inline; 30 is pixels.
						bg.setBackground(new GradientDrawable() {
											public GradientDrawable getIns(int a, int b) {
												    this.setCornerRadius(a);
												    this.setColor(b);
												    return this;
											}
										    }.getIns(30, getResources().getColor(R.color.ui_controls_background))
										);
										l1.setBackground(new GradientDrawable() {
											public GradientDrawable getIns(int a, int b) {
												    this.setCornerRadius(a);
												    this.setColor(b);
												    return this;
											}
										    }.getIns(30, 0xFFFFFFFF)
										);
										t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
										t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
										t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
										t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
										// Back or a tap outside dismisses the dialog without
										// launching anything.
										dialog.setCancelable(true);
										// The listeners below are attached before any tap can be
										// handled, since both run on the main thread.
										dialog.show();
										// b1 passes "sd", b2 "hd" and b3 "fhd" as the "url" extra;
										// each starts PlayerActivity, then dismisses the dialog.
										// The item must hold "lksd1" and the chosen key, as get
										// returns null for an absent key and toString then throws
										// NullPointerException.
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
										// The prompt and three labels follow "language" as the
										// title does; any other value keeps the layout's texts.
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
					// Sends "sd" as the "player" extra and commits all three URLs to Sp; commit
					// writes synchronously, so they are stored before startActivity runs.
					if (m3.getString("log", "").equals("en")) {
						intent.setClass(getApplicationContext(), VideoplayerActivity.class);
						intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
						intent.putExtra("player", _data.get(_position).get("sd").toString());
						Sp.edit().putString("sd", _data.get(_position).get("sd").toString()).commit();
						Sp.edit().putString("hd", _data.get(_position).get("hd").toString()).commit();
						Sp.edit().putString("fhd", _data.get(_position).get("fhd").toString()).commit();
						startActivity(intent);
					}
					// Starts PlayActivity with only the "sd" URL.
					if (m3.getString("log", "").equals("en2")) {
						intent.setClass(getApplicationContext(), PlayActivity.class);
						intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
						intent.putExtra("url", _data.get(_position).get("sd").toString());
						startActivity(intent);
					}
				}
			});
			
			// l1 gets 15 dp corners with fill and stroke in one colour; linear22 gets 100 dp
			// corners, a translucent fill and a 1 px stroke.
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			// Both colours are the same, so the gradient is flat; radii are 25 px and the stroke 5
			// px.
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
			// An item counts as favourite only when the value stored under its "key" equals its
			// current "hOp4"; star_0 marks a favourite, star_1 not. If "hOp4" later changes in the
			// database, the item shows as not favourite.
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
					// Removes or stores the pair and sets the icon directly, since the list is not
					// rebuilt; commit writes before the message shows.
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
	
}
