/*
 * Shows a grid of channels read from the Firebase node n_ew and opens a player for the one the
 * user taps. initialize binds the views and registers a child listener on that node. Each add or
 * change of a child reloads the whole node in one read, rebuilds listmap and installs a fresh
 * Gridview1Adapter. initializeLogic then styles the header from the mode, data11 and colorr
 * preferences, onResume checks network interface names on every resume, and onDestroy removes the
 * child listener. Each grid row binds its image, title and favourite star, and a tap on a row
 * routes by the m3 "log" preference either to a server choice dialog or straight to a player
 * activity.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public class NewsActivity extends AppCompatActivity {
	
	/**
	 * One database instance serves the whole activity; n_ew below is taken from it when the object
	 * is constructed, before onCreate runs.
	 */
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	
	
	/**
	 * Holds the rows last loaded from n_ew. Each reload assigns a new list instead of clearing
	 * this one, so an adapter already set keeps its old list until it is replaced.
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
	 * Six preference files, each opened once in initialize. mode, data11, colorr and m3 are only
	 * read in this class, while Sp and favorite are also written by the grid rows.
	 */
	private SharedPreferences mode;
	private SharedPreferences data11;
	private SharedPreferences m3;
	private SharedPreferences Sp;
	private SharedPreferences favorite;
	private SharedPreferences colorr;
	
	/**
	 * The child listener is attached to this reference in initialize and detached from it in
	 * onDestroy.
	 */
	private DatabaseReference n_ew = _firebase.getReference("n_ew");
	private ChildEventListener _n_ew_child_listener;
	/**
	 * Both intents are kept as fields and reused for every launch: i for the redirect in onResume,
	 * intent for the player launches from grid rows.
	 */
	private Intent i = new Intent();
	private Intent intent = new Intent();
	/**
	 * One animator shared by every server dialog; each dialog retargets it to its own background
	 * before starting it.
	 */
	private ObjectAnimator oo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		// initialize must run before initializeLogic, which styles and fills the views that
		// initialize binds.
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.news);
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
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		m3 = getSharedPreferences("m3", Activity.MODE_PRIVATE);
		Sp = getSharedPreferences("Sp", Activity.MODE_PRIVATE);
		favorite = getSharedPreferences("favorite", Activity.MODE_PRIVATE);
		colorr = getSharedPreferences("colorr", Activity.MODE_PRIVATE);
		
		// Each add or change of one child triggers a full re-read of n_ew rather than an edit of
		// listmap by position. When the listener is attached, Firebase delivers onChildAdded once
		// per existing child, so a node holding 3 channels is read and the adapter replaced 3
		// times at start.
		_n_ew_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				n_ew.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// A fresh list is built for each read, so rows from earlier reads never
						// pile up.
						listmap = new ArrayList<>();
						// If a child can't be converted to a map, the exception stops the loop and
						// the grid shows only the rows read before it; the adapter is set either
						// way.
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
						// A new adapter makes the GridView rebuild all rows from the new list.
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
				n_ew.addListenerForSingleValueEvent(new ValueEventListener() {
					@Override
					public void onDataChange(DataSnapshot _dataSnapshot) {
						// Same full reload as in onChildAdded: the changed child's own value is
						// not used, the whole node is read again.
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
		// Registered only after the listener object exists; onDestroy removes this same instance.
		n_ew.addChildEventListener(_n_ew_child_listener);
	}
	
	private void initializeLogic() {
		// The font is loaded from the asset file on each call; style 0 is Typeface.NORMAL.
		textview4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		// Night mode is stored as the string "true"; any other value, including a missing key read
		// as "", gives the day colours.
		if (mode.getString("night", "").equals("true")) {
			livin2.setBackgroundColor(0xFF0F172A);
			textview4.setTextColor(0xFFFFFFFF);
		}
		else {
			livin2.setBackgroundColor(0xFFFFFFFF);
			textview4.setTextColor(0xFF0F172A);
		}
		// An empty or "ar" language selects the first title; "en" and "kr" replace it, and any
		// other value leaves the text from the layout. The three checks compare the same value, so
		// at most one of them matches.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			textview4.setText("قنوات اخبارية و وثائقية");
		}
		if (data11.getString("language", "").equals("en")) {
			textview4.setText("News and documentary channels");
		}
		if (data11.getString("language", "").equals("kr")) {
			textview4.setText("\u06a9\u06d5\u0646\u0627\u06b5\u06d5\u06a9\u0627\u0646\u06cc \u0647\u06d5\u0648\u0627\u06b5 \u0648 \u062f\u06c6\u06a9\u06cc\u06c6\u0645\u06ce\u0646\u062a\u0627\u0631\u06cc");
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
		// Tints the header icon from the colorr preference.
		_color();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Checked on every resume, so returning from another activity tests again. This activity
		// is not finished here, only covered by VpnActivity.
		if (_isVPN()) {
			i.setAction(Intent.ACTION_VIEW);
			i.setClass(getApplicationContext(), VpnActivity.class);
			startActivity(i);
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removes the same listener instance added in initialize, so child events stop reaching
		// this activity's views.
		n_ew.removeEventListener(_n_ew_child_listener);
	}
	/**
	 * Sets a ripple background over a two-colour gradient with per-corner radii, a stroke and
	 * elevation. The gradient runs from the top-left to the bottom-right corner. Every colour
	 * string goes through Color.parseColor, which throws IllegalArgumentException on a string it
	 * can't parse. Sizes are cast to int first, so a border of 5.9 gives a 5 px stroke.
	 */
	public void _UI_GradientLR(final View _view, final String _color_1, final String _color_2, final double _round_LTR, final double _round_RTR, final double _round_RBR, final double _round_LBR, final double _border_size, final String _border_color, final double _shadow, final String _ripple) {
		GradientDrawable gradient = new GradientDrawable();
		gradient.setColors(new int[] {Color.parseColor(_color_1), Color.parseColor(_color_2)});
		gradient.setOrientation(GradientDrawable.Orientation.TL_BR);
		gradient.setStroke((int)_border_size, Color.parseColor(_border_color));
		// GradientDrawable takes four x/y pairs, top-left, top-right, bottom-right, bottom-left, so
		// each radius appears twice.
		gradient.setCornerRadii(new float[]{(float)_round_LTR, (float)_round_LTR, (float)_round_RTR, (float)_round_RTR, (float)_round_RBR, (float)_round_RBR, (float)_round_LBR, (float)_round_LBR});
		_view.setElevation((int)_shadow);
		
		// An empty state set matches every state, so the single ripple colour applies whether the
		// view is pressed, focused or idle.
		int[][] stateSet = {
			new int[] {}
		};
		int[] colorList =
		{
			Color.parseColor(_ripple)
		};
		ColorStateList myList = new ColorStateList(stateSet, colorList);
		_view.setBackground(new RippleDrawable(myList, gradient, null));
	}
	
	/**
	 * The radii go into the array in GradientDrawable's corner order, top-left, top-right,
	 * bottom-right, bottom-left, each as an x/y pair. The stroke width is cut to a whole number.
	 */
	public void _shape(final double _right_top_round, final double _left_top_round, final double _right_bottom_round, final double _left_bottom_round, final String _color, final String _stroke_color, final double _stroke_size, final View _view) {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		// Arguments arrive right-top first, but the array needs left-top first, so the first two
		// arguments change places here. With all four radii equal, as in getView, the order has no
		// effect.
		shape.setCornerRadii(new float[]{(float)_left_top_round,(float)_left_top_round,(float)_right_top_round,(float)_right_top_round,(float)_right_bottom_round,(float)_right_bottom_round,(float)_left_bottom_round,(float)_left_bottom_round});
		shape.setColor(Color.parseColor(_color));
		// The cast truncates, so a width of 1.5 gives a 1 px stroke.
		shape.setStroke((int)_stroke_size, Color.parseColor(_stroke_color));
		_view.setBackground(shape);
	}
	
	
	/**
	 * Returns true as soon as a checked name contains "tun", "ppp" or "pptp" as a substring, e.g.
	 * "tun0" or "ppp0". Any exception while listing or reading interfaces is caught and printed,
	 * and the method then returns false.
	 */
	public boolean _isVPN() {
		try {
			// Keeps the last recorded name across interfaces
			String name = "";
			// Collections.list copies the enumeration into a list so it can be walked with an
			// iterator.
			for (final Iterator<NetworkInterface> it = java.util.Collections.list(NetworkInterface.getNetworkInterfaces()).iterator(); it.hasNext();) {
				NetworkInterface intf2 = (NetworkInterface)it.next();
				// An interface that is down doesn't update name, so it is tested against the name
				// of the last up interface before it, or against "" if none came first.
				if (intf2.isUp()) {
					name = intf2.getName();
				}
				// Logs once per interface, including the repeated name when an interface is down.
				Log.d("DEBUG", "IFACE NAME: " + name);
				if ( name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
					return true;
				}
				
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return false;
	}
	
	
	/**
	 * Only the exact strings "1" to "5" pick a tint, with "" treated like "1"; any other value
	 * leaves the icon's current filter. MULTIPLY scales each pixel channel by the tint, so white
	 * areas take the tint colour and black stays black.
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
	 * Adapter over a list of channel maps. It keeps the list it was given; the activity installs a
	 * new adapter on each reload instead of changing that list.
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
			// The position serves as the id, so an id follows the slot, not the channel, across
			// reloads.
			return _index;
		}
		
		@Override
		public View getView(final int _position, View _v, ViewGroup _container) {
			LayoutInflater _inflater = getLayoutInflater();
			View _v2 = _v;
			// A recycled row is reused. Listeners are set again on every bind so they use the
			// current position.
			if (_v2 == null) {
				// Inflated with a null parent, so the inflater does not apply layout parameters
				// from the root of R.layout.home.
				_v2 = _inflater.inflate(R.layout.home, null);
			}
			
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
			final LinearLayout linear1 = _v2.findViewById(R.id.linear1);
			
			// Without hOp4, a recycled row's previous image is cleared.
			if (_data.get(_position).containsKey("hOp4")) {
				// Glide is bound to the application context, so loads aren't tied to this
				// activity's lifecycle; the URL string is used as-is through Uri.parse.
				Glide.with(getApplicationContext()).load(Uri.parse(_data.get(_position).get("hOp4").toString())).into(imageview2);
			}
			else {
				Glide.with(getApplicationContext()).clear(imageview2);
			}
			// Without lksd1, a recycled row's previous title is cleared.
			if (_data.get(_position).containsKey("lksd1")) {
				textview1.setText(_data.get(_position).get("lksd1").toString());
			}
			else {
				textview1.setText("");
			}
			// Each bind reloads the font from assets.
			textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
			// m3 "log" is read when tapped, not at bind time. "" or "ar" opens the server dialog,
			// "en" opens VideoplayerActivity and "en2" opens PlayActivity directly; any other
			// value does nothing. The branches call toString on lksd1 and the URL keys, so a row
			// lacking one of them throws NullPointerException when that branch runs.
			linear1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						
						final AlertDialog dialog = new AlertDialog.Builder(NewsActivity.this).create();
						View inflate = getLayoutInflater().inflate(R.layout.dga, null);
						// A transparent window lets the rounded bg drawable set below show its
						// corners.
						dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dialog.setView(inflate);
						
						
						final  TextView t1 = (TextView)inflate.findViewById(R.id.t1); // Message Text
						final  TextView t2 = (TextView)inflate.findViewById(R.id.t2); // Chooes 1
						final  TextView t3 = (TextView)inflate.findViewById(R.id.t3); // Chooes 2
						final  TextView t4 = (TextView)inflate.findViewById(R.id.t4); // Chooes 3
						final  LinearLayout b3 = (LinearLayout)inflate.findViewById(R.id.b3); // Chooes 3 Button Background
						final  LinearLayout b2 = (LinearLayout)inflate.findViewById(R.id.b2); // Chooes 2 Button Background
						final  LinearLayout b1 = (LinearLayout)inflate.findViewById(R.id.b1); // Chooes 1 Button Background
						final  LinearLayout l = (LinearLayout)inflate.findViewById(R.id.l1); // Button Background
						final  LinearLayout bg = (LinearLayout)inflate.findViewById(R.id.bg); // Dialog Background
						
						
						// b1, b2 and b3 each get a separate white, square-cornered background with
						// the same ripple colour.
						android.graphics.drawable.GradientDrawable return_r_e_t = new android.graphics.drawable.GradientDrawable();
						return_r_e_t.setColor(Color.WHITE);
						return_r_e_t.setCornerRadius(0);
						int[][] stateSet = {new int[] {}};
						int[] colorList = {0xFF2DD4BF};
						ColorStateList set = new ColorStateList(stateSet, colorList);
						b1.setBackground(new android.graphics.drawable.RippleDrawable(set, return_r_e_t, null));
						b1.setClickable(true);
						
						
						android.graphics.drawable.GradientDrawable return_r_e_t2 = new android.graphics.drawable.GradientDrawable();
						return_r_e_t2.setColor(Color.WHITE);
						return_r_e_t2.setCornerRadius(0);
						int[][] stateSet2 = {new int[] {}};
						int[] colorList2 = {0xFF2DD4BF};
						ColorStateList set2 = new ColorStateList(stateSet2, colorList2);
						b2.setBackground(new android.graphics.drawable.RippleDrawable(set2, return_r_e_t2, null));
						b2.setClickable(true);
						
						android.graphics.drawable.GradientDrawable return_r_e_t3 = new android.graphics.drawable.GradientDrawable();
						return_r_e_t3.setColor(Color.WHITE);
						return_r_e_t3.setCornerRadius(0);
						int[][] stateSet3 = {new int[] {}};
						int[] colorList3 = {0xFF2DD4BF};
						ColorStateList set3 = new ColorStateList(stateSet3, colorList3);
						b3.setBackground(new android.graphics.drawable.RippleDrawable(set3, return_r_e_t3, null));
						b3.setClickable(true);
						
						// The shared animator is retargeted to this dialog's background and slides
						// it from 500 px below its place up to its place in 300 ms.
						oo.setTarget(bg);
						oo.setPropertyName("translationY");
						oo.setFloatValues(500, 0);
						oo.setDuration(300);
						oo.start();
						
						// The anonymous subclass adds getIns, which sets radius and colour and
						// returns the drawable itself, so it can be built inside the setBackground
						// call.
						bg.setBackground(new GradientDrawable() {
							public GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(30,getResources().getColor(R.color.ui_controls_background)));
						l.setBackground(new GradientDrawable() {
							public GradientDrawable getIns(int a, int b) {
								this.setCornerRadius(a);
								this.setColor(b);
								return this;
							}
						}.getIns(30,0xFFFFFFFF));
						
						
						t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t3.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						t4.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
						
						// Cancelable, so the back key closes the dialog without starting a player.
						dialog.setCancelable(true);
						dialog.show();
						
						// Buttons are wired after show. Each passes the row title and one URL to
						// PlayerActivity, sd for b1, hd for b2 and fhd for b3, then dismisses the
						// dialog.
						b1.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("sd").toString());
								startActivity(intent);
								dialog.dismiss();
							}
						});
						b2.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("hd").toString());
								startActivity(intent);
								dialog.dismiss();
							}
						});
						b3.setOnClickListener(new View.OnClickListener(){
							@Override
							public void onClick(View view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("fhd").toString());
								startActivity(intent);
								dialog.dismiss();
							}
						});
						// Labels follow data11's language, not m3's, with "" treated as "ar"; any
						// other language value leaves the layout's texts.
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
							t2.setText("\u0633\u06ce\u0631\u06a4\u06d5\u0631 1");
							t3.setText("\u0633\u06ce\u0631\u06a4\u06d5\u0631 2");
							t4.setText("\u0633\u06ce\u0631\u06a4\u06d5\u0631 3");
						}
					}
					// This and the next check compare the same m3 value as the dialog branch, so
					// at most one branch runs per tap.
					if (m3.getString("log", "").equals("en")) {
						intent.setClass(getApplicationContext(), VideoplayerActivity.class);
						intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
						intent.putExtra("player", _data.get(_position).get("sd").toString());
						// All three URLs are committed to Sp under sd, hd and fhd, each with its
						// own synchronous commit; only sd goes in the extras, under "player"
						// rather than "url".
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
			// Sizes here pass through SketchwareUtil.getDip, while the radii and stroke given to
			// _UI_GradientLR below are plain pixel numbers.
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			_UI_GradientLR(linear1, "#1D719599", "#1D719599", 25, 25, 25, 25, 5, "#8D4F5E73", 0, "#7DC4C4C4");
			// Text colour is set on every bind so a recycled row follows the current night
			// setting.
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
			// A favourite is stored as the item's key mapped to its image URL. If the image URL
			// changes later, the item shows as not favourite. An item without key or hOp4 is never
			// a favourite.
			if (_data.get(_position).containsKey("key") && _data.get(_position).containsKey("hOp4") && favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
				imageview4.setImageResource(R.drawable.star_0);
			}
			else {
				imageview4.setImageResource(R.drawable.star_1);
			}
			// The handler reads the map at click time through _position and updates the star
			// directly instead of rebinding the row.
			imageview4.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					// A channel without a key or a logo can't be kept as a favourite.
					if (!(_data.get(_position).containsKey("key") && _data.get(_position).containsKey("hOp4"))) {
						return;
					}
					// Example: key "a1" stored with the row's current hOp4 URL counts as set, so a
					// tap removes it; if the stored URL differs or is absent, the tap writes the
					// current URL and shows the item as set.
					if (favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
						// commit writes synchronously before the star image changes.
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
			
			return _v2;
		}
	}
	
	@Deprecated
	public void showMessage(String _s) {
		// Short toast shown on the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		int _location[] = new int[2];
		// getLocationInWindow fills a two-slot array with x and y relative to the window, not the
		// screen; index 0 is x.
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		int _location[] = new int[2];
		// Same lookup as getLocationX, reading index 1 for y.
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		// A new Random is made on each call. The range includes both ends: min 1 and max 6 give
		// nextInt(6), which is 0 to 5, shifted to 1 to 6. If max is below min, the bound is zero
		// or negative and nextInt throws IllegalArgumentException.
		Random random = new Random();
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// Only positions whose flag is true are kept, since the array can also hold false entries.
		// Positions come back as doubles, e.g. checked rows 0 and 2 give [0.0, 2.0].
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts dp to pixels with the current display density: at density 2.0, an input of 15
		// gives 30.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width and height come from the current display metrics of this activity's resources, in
		// pixels.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
