/*
 * Shows a grid of channels read from the "tr_f" node of Firebase Realtime Database and opens a
 * player for the one tapped. Every child add, change or remove event triggers a one-shot read of
 * the whole node, which rebuilds listMap and sets a fresh Gridview1Adapter on gridview1. Several
 * SharedPreferences files steer the screen: "mode" picks light or dark colours, "data11" picks the
 * language of the texts, "colorr" tints the header image, "favorite" marks starred channels, and
 * "m3" decides which player a tap opens. Each time the screen resumes it looks for tunnel-type
 * network interfaces and, if it finds one, opens VpnActivity. onDestroy detaches the database
 * listener and cancels the timer.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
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
import java.util.Timer;
import java.util.TimerTask;

/**
 * Activity whose grid is rebuilt from the "tr_f" node on every child event; listMap and the
 * adapter are replaced as a whole each time, never edited in place.
 */
public class TrfehActivity extends AppCompatActivity {

	private Timer _timer = new Timer();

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
	 * Each preference file is opened by name in private mode in initialize(), so every field below
	 * is null until onCreate has run.
	 */
	private SharedPreferences favorite;
	private SharedPreferences darkmode;
	private RequestNetwork vpn;
	private AlertDialog.Builder d;
	private SharedPreferences log11;
	private SharedPreferences Sp;
	private SharedPreferences m3;
	private SharedPreferences mode;
	private SharedPreferences data11;
	private SharedPreferences colorr;
	
	private TimerTask for_Net;
	private TimerTask for_VPN;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private String id ="";
	private double position = 0;
	private boolean vpnInUse = false;
	/**
	 * Replaced by a new list on every refresh; an adapter built earlier keeps the list it was
	 * given, so rows already on screen never see later changes.
	 */
	private ArrayList<HashMap<String, Object>> listMap = new ArrayList<>();
	/**
	 * i is used only to open VpnActivity and intent only to open the players; both are reused, so
	 * extras put on intent by an earlier tap stay on it for the next launch.
	 */
	private Intent i = new Intent();
	private Intent intent = new Intent();
	private DatabaseReference tr_f = _firebase.getReference("tr_f");
	private ChildEventListener _tr_f_child_listener;
	/**
	 * One animator shared by every dialog; each opening retargets it to the new dialog's panel
	 * before starting it.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	
	private RequestNetwork.RequestListener _vpn_request_listener;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize() must run before initializeLogic(), which reads the views and preferences
		// that initialize() binds and opens.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.trfeh);
		initialize(_savedInstanceState);
		FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds the layout views, opens the preference files and creates the listeners; attaching the
	 * child listener at the end is what starts loading the grid.
	 */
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
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		darkmode = getSharedPreferences("darkmode", Activity.MODE_PRIVATE);
		vpn = new RequestNetwork(this);
		d = new AlertDialog.Builder(this);
		log11 = getSharedPreferences("log11", Activity.MODE_PRIVATE);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		colorr = getSharedPreferences("colorr", Activity.MODE_PRIVATE);
		
		// Cell taps are handled by the click listener each cell's linear1 gets in getView, not by
		// this grid-level listener.
		gridview1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> _param1, View _param2, int _param3, long _param4) {
				
			}
		});
		
		_vpn_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2, HashMap<String, Object> _param3) {
				
			}
			
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				
			}
		};
		
		// All three data callbacks ignore the single child they receive and reload the whole node.
		// Firebase calls onChildAdded once for each existing child when the listener is attached,
		// so a node with 12 children causes 12 full reads and 12 adapter rebuilds on start.
		_tr_f_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				// A single-value read fetches the current node once and detaches itself, so these
				// reads do not pile up as lasting listeners.
				tr_f.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						listMap = new ArrayList<>();
						// If one child can't be converted to a map the loop stops there, but the
						// rows read so far are still shown because setAdapter runs after the
						// catch.
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								listMap.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						gridview1.setAdapter(new Gridview1Adapter(listMap));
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
				// Same full reload as in onChildAdded, so an edited channel appears with the whole
				// list read again.
				tr_f.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						listMap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								listMap.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						gridview1.setAdapter(new Gridview1Adapter(listMap));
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
				// Same full reload; the removed child is already gone from the node, so the new
				// list lacks it.
				tr_f.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						listMap = new ArrayList<>();
						try {
							GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
							for (DataSnapshot _data : _dataSnapshot.getChildren()) {
								HashMap<String, Object> _map = _data.getValue(_ind);
								listMap.add(_map);
							}
						}
						catch (Exception _e) {
							_e.printStackTrace();
						}
						gridview1.setAdapter(new Gridview1Adapter(listMap));
					}
					@Override
					public void onCancelled(DatabaseError _databaseError) {
					}
				});
			}
			
			// Order changes do not trigger a reload, so the grid keeps its old order until another
			// event arrives.
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		// Registration starts the initial burst of onChildAdded calls; it stays active until
		// onDestroy removes it.
		tr_f.addChildEventListener(_tr_f_child_listener);
	}
	
	private void initializeLogic() {
		// Only the exact string "true" selects the dark colours; a missing key reads as "" and
		// gives the light theme.
		if (mode.getString("night", "").equals("true")) {
			livin2.setBackgroundColor(0xff0f172a);
			textview4.setTextColor(0xffffffff);
		}
		else {
			livin2.setBackgroundColor(0xffffffff);
			textview4.setTextColor(0xff0f172a);
		}
		// Three separate ifs, not an else-if chain: "ar" or an unset language gives the Arabic
		// title, "en" and "kr" give their own, and any other code leaves the text from the layout.
		if (data11.getString("language", "").equals("ar")||data11.getString("language", "").equals("")) {
			textview4.setText("قنوات ترفيهية VIP");
		}if (data11.getString("language", "").equals("en")) {
			textview4.setText("VIP entertainment channels");
		}if (data11.getString("language", "").equals("kr")) {
			textview4.setText("کەناڵەکانی کات بەسەربردنی VIP");
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
		// Applies the accent tint to imageview1 once; a colour change made elsewhere shows only
		// when this screen is created again.
		_color();
		
	}
	
	@Override
	public void onBackPressed() {
		// Back opens ChannelsActivity with a fade and closes this screen, so Back from the start
		// does not come here again.
		startActivity(new Intent(this, ChannelsActivity.class));
		Animatoo.animateFade(this);
		finish();
	}
	@Override
	public void onResume() {
		// Runs on every return to the foreground, including right after onCreate. VpnActivity is
		// started on top and this activity is not finished, so it is still on the back stack.
		super.onResume();
		if (_isVPN()) {
			i.setAction(Intent.ACTION_VIEW);
			i.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(i);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the listener stops later database events from reaching this destroyed activity
		// and its views.
		tr_f.removeEventListener(_tr_f_child_listener);
		_timer.cancel();
	}
	
	
	/**
	 * Radii are given clockwise from top-left: upper-left, upper-right, lower-right, lower-left,
	 * each repeated for x and y. _strokeWidth is in px truncated to int. The colour
	 * strings must be parseable by Color.parseColor, otherwise it throws IllegalArgumentException.
	 */
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		// Each corner needs an x and a y radius, so every value is written twice to fill the eight
		// floats.
		shape.setCornerRadii(new float[] {(float)_topLeft,(float)_topLeft,(float)_topRight,(float)_topRight,(float)_bottomRight,(float)_bottomRight,(float)_bottomLeft,(float)_bottomLeft});
		shape.setColor(Color.parseColor(_color));
		shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
	}
	
	
	public void _UI_GradientLR(final View _view, final String _color1, final String _color2, final double _radius1, final double _radius2, final double _radius3, final double _radius4, final double _stroke, final String _stroke_color, final double _elevation, final String _click_color) {
		// TL_BR draws the two colours diagonally from the top-left to the bottom-right corner.
		android.graphics.drawable.GradientDrawable gd = new android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TL_BR, new int[] { Color.parseColor(_color1), Color.parseColor(_color2) });
		gd.setStroke((int)_stroke, Color.parseColor(_stroke_color));
		// The radii go top-left, top-right, bottom-right, bottom-left, so _radius4 sets the
		// bottom-right corner and _radius3 the bottom-left.
		gd.setCornerRadii(new float[]{(float)_radius1, (float)_radius1, (float)_radius2, (float)_radius2, (float)_radius4, (float)_radius4, (float)_radius3, (float)_radius3});
		_view.setElevation((int)_elevation);
		// A single empty state set matches every view state, so _click_color is the ripple colour
		// whenever the view is touched.
		int[][] states = new int[][]{new int[]{}};
		int[] colors = new int[]{Color.parseColor(_click_color)};
		android.content.res.ColorStateList rd = new android.content.res.ColorStateList(states, colors);
		// With no mask layer the ripple is clipped to the gradient itself, so it follows the
		// rounded corners.
		android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(rd,gd,null);
		_view.setBackground(ripdr);
	}
	
	public void _logo() {
		if (log11.getString("log", "").equals("ar")||log11.getString("log", "").equals("")) {
			
		}if (log11.getString("log", "").equals("en")) {
			
		}if (log11.getString("log", "").equals("ar1")||log11.getString("log", "").equals("")) {
			
		}if (log11.getString("log", "").equals("en1")) {
			
		}if (log11.getString("log", "").equals("ar2")||log11.getString("log", "").equals("")) {
			
		}if (log11.getString("log", "").equals("en2")) {
			
		}if (log11.getString("log", "").equals("ar3")||log11.getString("log", "").equals("")) {
			
		}if (log11.getString("log", "").equals("en3")) {
			
		}
	}
	
	
	public void _color() {
		// Value "1" or an unset key gives the first tint; "2" to "5" pick the others; any other
		// value leaves imageview1 with no filter. MULTIPLY scales each pixel's channels by the
		// tint, so white areas take the full tint and black stays black.
		if (colorr.getString("color", "").equals("1")||colorr.getString("color", "").equals("")) {
			imageview1.setColorFilter(0xFFFF6E00, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("2")) {
			imageview1.setColorFilter(0xFF00BCD4, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("3")) {
			imageview1.setColorFilter(0xFF673AB7, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("4")) {
			imageview1.setColorFilter(0xFF4CAF50, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
		if (colorr.getString("color", "").equals("5")) {
			imageview1.setColorFilter(0xFFF44336, android.graphics.PorterDuff.Mode.MULTIPLY);
		}
	}
	/**
	 * Returns true as soon as an interface name contains "tun", "ppp" or "pptp", for example
	 * "tun0"; any exception during the scan gives false.
	 */
	public boolean _isVPN() {
		try {
			String iface = "";
			for (NetworkInterface networkInterface: Collections.list(NetworkInterface.getNetworkInterfaces())) {
				// iface keeps the name of the last interface found up, so a down interface is
				// tested under the previous up interface's name.
				if (networkInterface.isUp()) {
					iface = networkInterface.getName();
				}
				// Logs every name tested, at debug level, on each resume.
				Log.d("DEBUG", "IFACE NAME: " + iface);
				if (iface.contains("tun") || iface.contains("ppp") || iface.contains("pptp")) {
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
		// getLocationInWindow gives coordinates inside this window, not on the whole screen.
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
		// Both ends are included: min 1 and max 6 give nextInt(6), that is 0 to 5, plus 1, so 1 to
		// 6. If max is below min the bound is not positive and nextInt throws
		// IllegalArgumentException.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The list needs a choice mode other than none; in that mode the platform returns null
		// here. Only positions still marked true are copied, and each is stored as a Double.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the screen density; 10 dp on a density-2.0 screen gives 20.0
		// px.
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
	 * The adapter keeps a reference to the list it is given rather than a copy. Each row is
	 * expected to hold "key", "hOp4", "lksd1", "sd", "hd" and "fhd"; the click handlers call
	 * toString on them without checking, so a missing key throws NullPointerException there. The
	 * star leaves a row without "key" or "hOp4" unset.
	 */
	public class Gridview1Adapter extends BaseAdapter {
		
		/**
		 * The same list object the activity built, so its size and contents define the cells
		 * shown.
		 */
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
			// The id is simply the position, so ids are not stable across refreshes.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _view = _v;
			if (_view == null) {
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
			
			// Image and title are set when present and cleared when not, so a recycled row
			// missing these keys does not keep the previous row's image or text.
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
			// The font is loaded from assets again on each bind.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			// The tap action depends on m3's "log" value in separate ifs: "ar" or unset opens the
			// server dialog, "en2" opens PlayActivity with the "sd" address, "en" opens
			// VideoplayerActivity and saves all three addresses, and any other value does nothing.
			linear1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						if (m3.getString("log", "").equals("ar")||m3.getString("log", "").equals("")) {
							
							// A custom dialog; the transparent window background lets the rounded
							// panel set below show without the default frame.
							final AlertDialog dga = new AlertDialog.Builder(TrfehActivity.this).create();
							LayoutInflater layoutInflater = getLayoutInflater();
							View convertView = layoutInflater.inflate(R.layout.dga, null);
							dga.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
							dga.setView(convertView);
							final TextView t1 = convertView.findViewById(R.id.t1);
							final TextView t2 = convertView.findViewById(R.id.t2);
							final TextView t3 = convertView.findViewById(R.id.t3);
							final TextView t4 = convertView.findViewById(R.id.t4);
							final LinearLayout b3 = convertView.findViewById(R.id.b3);
							final LinearLayout b2 = convertView.findViewById(R.id.b2);
							final LinearLayout b1 = convertView.findViewById(R.id.b1);
							final LinearLayout l1 = convertView.findViewById(R.id.l1);
							final LinearLayout bg = convertView.findViewById(R.id.bg);
							
							// Each of the three buttons gets its own white drawable and ripple,
							// because a Drawable keeps its own bounds and state and must not be
							// shared between views.
							android.graphics.drawable.GradientDrawable fifi = new android.graphics.drawable.GradientDrawable();
							fifi.setColor(Color.WHITE);
							
							fifi.setCornerRadius(0);
							int[][] states = new int[][]{new int[]{}};
							int[] colors = new int[]{0xFF2DD4BF};
							android.content.res.ColorStateList rd = new android.content.res.ColorStateList(states, colors);
							android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(rd,fifi,null);
							b1.setBackground(ripdr);
							b1.setClickable(true);
							android.graphics.drawable.GradientDrawable fifi2 = new android.graphics.drawable.GradientDrawable();
							fifi2.setColor(Color.WHITE);
							
							fifi2.setCornerRadius(0);
							int[][] states2 = new int[][]{new int[]{}};
							int[] colors2 = new int[]{0xFF2DD4BF};
							android.content.res.ColorStateList rd2 = new android.content.res.ColorStateList(states2, colors2);
							android.graphics.drawable.RippleDrawable ripdr2 = new android.graphics.drawable.RippleDrawable(rd2,fifi2,null);
							b2.setBackground(ripdr2);
							b2.setClickable(true);
							android.graphics.drawable.GradientDrawable fifi3 = new android.graphics.drawable.GradientDrawable();
							fifi3.setColor(Color.WHITE);
							
							fifi3.setCornerRadius(0);
							int[][] states3 = new int[][]{new int[]{}};
							int[] colors3 = new int[]{0xFF2DD4BF};
							android.content.res.ColorStateList rd3 = new android.content.res.ColorStateList(states3, colors3);
							android.graphics.drawable.RippleDrawable ripdr3 = new android.graphics.drawable.RippleDrawable(rd3,fifi3,null);
							b3.setBackground(ripdr3);
							b3.setClickable(true);
							// Slides the panel up from 500 px below its place to its rest position
							// over 300 ms; starting the shared animator again restarts it.
							oo.setTarget(bg);
							oo.setPropertyName("translationY");
							oo.setFloatValues(500f, 0f); 
							oo.setDuration(300);
							oo.start();
							// An anonymous subclass whose getIns sets a 30 px corner radius and a
							// colour and returns itself, so the drawable is configured in one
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
							}.getIns(30, 0xffffffff));
							t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
							// The listeners and texts below are set right after show(); they run
							// on the same thread before the dialog is drawn, so they appear at
							// once.
							dga.setCancelable(true);
							dga.show();
							b1.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View _view) {
									// PlayerActivity receives the channel name under "lksd1" and
									// the chosen address under "url"; the three buttons differ
									// only in which of "sd", "hd" or "fhd" they pass.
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
							// The dialog texts follow the same language rule as the screen title,
							// with "ar" or unset as the Arabic default.
							if (data11.getString("language", "").equals("ar")||data11.getString("language", "").equals("")) {
								t1.setText("يرجى اختيار السيرفر أولاً");
								t2.setText("سيرفر 1");
								t3.setText("سيرفر 2");
								t4.setText("سيرفر 3");
							}if (data11.getString("language", "").equals("en")) {
								t1.setText("Please select the server first.");
								t2.setText("Server 1");
								t3.setText("Server 2");
								t4.setText("Server 3");
							}if (data11.getString("language", "").equals("kr")) {
								t1.setText("تکایە سەرەتا سێرڤەرەکە هەڵبژێرە.");
								t2.setText("سێرڤەر 1");
								t3.setText("سێرڤەر 2");
								t4.setText("سێرڤەر 3");
							}
							
						}if (m3.getString("log", "").equals("en2")) {
							// PlayActivity always receives the "sd" address; no server choice is
							// offered on this path.
							intent.setClass(getApplicationContext(), PlayActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							intent.putExtra("url", _data.get(_position).get("sd").toString());
							startActivity(intent);
						}if (m3.getString("log", "").equals("en")) {
							intent.setClass(getApplicationContext(), VideoplayerActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							// Here the address goes in the "player" extra, and all three addresses
							// are also saved to the Sp preferences, each with its own synchronous
							// commit.
							intent.putExtra("player", _data.get(_position).get("sd").toString());
							Sp.edit().putString("sd",_data.get(_position).get("sd").toString()).commit();
							Sp.edit().putString("hd",_data.get(_position).get("hd").toString()).commit();
							Sp.edit().putString("fhd",_data.get(_position).get("fhd").toString()).commit();
							startActivity(intent);
						}
					}
			});
			
			// Sizes here go through the dp helper: l1 gets 15 dp corners, and linear22 gets 100 dp
			// corners, which round it fully at typical cell sizes.
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			// Unlike the calls above, these radii and the 5 stroke are raw pixels, so they look
			// smaller on denser screens.
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xffffffff);
			}
			else {
				textview1.setTextColor(0xff0f172a);
			}
			// The favourites file maps a channel's "key" to its "hOp4" address; a row is starred
			// (star_0) only when the stored value equals the current address, so a changed address
			// shows the row unstarred.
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
						// Tapping toggles the favourite: a match removes the entry, anything else
						// stores the current address. The star icon is changed directly, without
						// rebuilding the grid.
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
