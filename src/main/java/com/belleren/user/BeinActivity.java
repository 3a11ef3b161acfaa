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
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class BeinActivity extends AppCompatActivity {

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
	
	private ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
	
	private SharedPreferences mode;
	private SharedPreferences data11;
	private SharedPreferences m3;
	private SharedPreferences Sp;
	private SharedPreferences favorite;
	private SharedPreferences colorr;
	private Intent intent = new Intent();
	private Intent i = new Intent();
	private ObjectAnimator oo = new ObjectAnimator();
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.bein);
		initialize(_savedInstanceState);
		com.google.firebase.FirebaseApp.initializeApp(this);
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
		
		_bei_20_child_listener = new ChildEventListener() {
			@Override
			public void onChildAdded(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				bei_20.addListenerForSingleValueEvent(new ValueEventListener() {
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
			public void onChildChanged(DataSnapshot _param1, String _param2) {
				GenericTypeIndicator<HashMap<String, Object>> _ind = new GenericTypeIndicator<HashMap<String, Object>>() {};
				final HashMap<String, Object> _childValue = _param1.getValue(_ind);
				bei_20.addListenerForSingleValueEvent(new ValueEventListener() {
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
			@Override
			public void onChildMoved(DataSnapshot _param1, String _param2) {
				
			}
			@Override
			public void onCancelled(DatabaseError _param1) {
				
			}
		};
		bei_20.addChildEventListener(_bei_20_child_listener);
	}
	
	private void initializeLogic() {
		textview4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/tq1.ttf"), 0);
		if (mode.getString("night", "").equals("true")) {
			livin2.setBackgroundColor(0xFF0F172A);
			textview4.setTextColor(0xFFFFFFFF);
		}
		else {
			livin2.setBackgroundColor(0xFFFFFFFF);
			textview4.setTextColor(0xFF0F172A);
		}
		if (!(data11.getString("language", "").equals("ar") || data11.getString("language", "").equals(""))) {
			if (data11.getString("language", "").equals("en")) {
				textview4.setText("Channels BeiN Sport");
			}
			if (data11.getString("language", "").equals("kr")) {
				textview4.setText("کەناڵەکان BeiN Sport");
			}
		}
		else {
			textview4.setText("قنوات BeiN Sport");
		}
		gridview1.setVerticalScrollBarEnabled(false);
		gridview1.setHorizontalScrollBarEnabled(false);
		_color();
	}
	
	@Override
	public void onResume() {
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
		bei_20.removeEventListener(_bei_20_child_listener);
	}
	
	public void _UI_GradientLR (final View _view,final String _color1,final String _color2,final double _topLeft,final double _topRight,final double _bottomLeft,final double _bottomRight,final double _stroke,final String _strokeColor,final double _elevation,final String _rippleColor) {
		GradientDrawable gd = new GradientDrawable();
		int[] colors = {Color.parseColor(_color1),Color.parseColor(_color2)}; gd.setColors(colors);
		gd.setCornerRadii(new float[]{(float)_topLeft, (float)_topLeft, (float)_topRight, (float)_topRight, (float)_bottomRight, (float)_bottomRight, (float)_bottomLeft, (float)_bottomLeft});
		gd.setStroke((int)_stroke, Color.parseColor(_strokeColor)); 
		gd.setOrientation(GradientDrawable.Orientation.TL_BR); _view.setElevation((int)_elevation); android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList( new int[][]{ new int[]{}, },new int[]{Color.parseColor(_rippleColor)}); android.graphics.drawable.RippleDrawable ripple= new android.graphics.drawable.RippleDrawable(rippleColor, gd,null); _view.setBackground(ripple);
	}
	
	
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		GradientDrawable shape = new GradientDrawable(); shape.setShape(GradientDrawable.RECTANGLE); float[] radii = { (float)_topLeft, (float)_topLeft, (float)_topRight, (float)_topRight, (float)_bottomRight, (float)_bottomRight, (float)_bottomLeft, (float)_bottomLeft }; shape.setCornerRadii(radii);
		shape.setColor(Color.parseColor(_color)); shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor)); _view.setBackground(shape);
	}
	
	
	public boolean _isVPN() {
		try {
			// the last recorded name is kept across interfaces
			String name="";
			for (java.util.Enumeration<java.net.NetworkInterface> en = java.net.NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
				java.net.NetworkInterface intf = en.nextElement();
				if (intf.isUp()) {
					name = intf.getName();
				}
				android.util.Log.d("DEBUG", "IFACE NAME: " + name);
				if ( name.contains("tun") || name.contains("ppp") || name.contains("pptp")) {
					return true;
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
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
	public float getDip(int _input){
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
	private ChildEventListener _bei_20_child_listener;
	private FirebaseDatabase _firebase = FirebaseDatabase.getInstance();
	private DatabaseReference bei_20 = _firebase.getReference("bei_20");
	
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
				_view = _inflater.inflate(R.layout.home, null);
			}
			
			final LinearLayout live = _view.findViewById(R.id.linear1);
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
			textview1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/tq1.ttf"), 0);
			live.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View _view) {
					if (m3.getString("log", "").equals("ar") || m3.getString("log", "").equals("")) {
						final AlertDialog dga = new AlertDialog.Builder(BeinActivity.this).create();
						View inflate = getLayoutInflater().inflate(R.layout.dga, null);
						dga.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
						dga.setView(inflate);
						
						final TextView t1 = inflate.findViewById(R.id.t1);
						final TextView t2 = inflate.findViewById(R.id.t2);
						final TextView t3 = inflate.findViewById(R.id.t3);
						final TextView t4 = inflate.findViewById(R.id.t4);
						final LinearLayout b3 = inflate.findViewById(R.id.b3);
						final LinearLayout b2 = inflate.findViewById(R.id.b2);
						final LinearLayout b1 = inflate.findViewById(R.id.b1);
						final LinearLayout l1 = inflate.findViewById(R.id.l1);
						final LinearLayout bg = inflate.findViewById(R.id.bg);
						GradientDrawable GG = new GradientDrawable();
						GG.setColor(
						0xFFFFFFFF);GG.setCornerRadius((
						0
						)); 
						int[][] states11 = new int[][] {new int[] { }};
						int[] colors11 = new int[]{
						0xFF2DD4BF};
						android.content.res.ColorStateList clr = new android.content.res.ColorStateList(states11, colors11); 
						android.graphics.drawable.RippleDrawable ripdr = new android.graphics.drawable.RippleDrawable(clr, GG, null); 
						b1.setBackground(ripdr);  b1.setClickable(true);
						GradientDrawable GG14 = new GradientDrawable();
						GG14.setColor(
						0xFFFFFFFF);GG14.setCornerRadius((
						0
						)); 
						int[][] states141 = new int[][] {new int[] { }};
						int[] colors141 = new int[]{
						0xFF2DD4BF};
						android.content.res.ColorStateList clr14 = new android.content.res.ColorStateList(states141, colors141); 
						android.graphics.drawable.RippleDrawable ripdr4 = new android.graphics.drawable.RippleDrawable(clr14, GG14, null); 
						b2.setBackground(ripdr4);  b2.setClickable(true);
						GradientDrawable GG2 = new GradientDrawable();
						GG2.setColor(
						0xFFFFFFFF);GG2.setCornerRadius((
						0
						)); 
						int[][] states2 = new int[][] {new int[] { }};
						int[] colors2 = new int[]{
						0xFF2DD4BF};
						android.content.res.ColorStateList clr2 = new android.content.res.ColorStateList(states2, colors2); 
						android.graphics.drawable.RippleDrawable ripdr2 = new android.graphics.drawable.RippleDrawable(clr2, GG2, null); 
						b3.setBackground(ripdr2);  b3.setClickable(true);
						oo.setTarget(bg);
						oo.setPropertyName("translationY");
						oo.setFloatValues(500, 0);
						oo.setDuration(300);
						oo.start();
						bg.setBackground(new GradientDrawable() {
								public GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(30, 
						getResources().getColor(R.color.ui_controls_background)));
						l1.setBackground(new GradientDrawable() {
								public GradientDrawable getIns(int a, int b) {
									this.setCornerRadius(a);
									this.setColor(b);
									return this;
								}
							}.getIns(30, 
						0xFFFFFFFF));
						t1.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/tq1.ttf"), 0);
						t2.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/tq1.ttf"), 0);
						t3.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/tq1.ttf"), 0);
						t4.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/tq1.ttf"), 0);
						
						dga.setCancelable(true);
						dga.show();
						
						b1.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								i.setClass(getApplicationContext(), PlayerActivity.class);
								i.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								i.putExtra("url", _data.get(_position).get("url").toString());
								i.putExtra("key", _data.get(_position).get("key").toString());
								i.putExtra("cookie", _data.get(_position).get("cookie").toString());
								i.putExtra("origin", _data.get(_position).get("origin").toString());
								i.putExtra("useragent", _data.get(_position).get("useragent").toString());
								i.putExtra("referer", _data.get(_position).get("referer").toString());
								i.putExtra("scheme", _data.get(_position).get("scheme").toString());
								startActivity(i);
								dga.dismiss();
							}
						});
						
						b2.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("url2").toString());
								startActivity(intent);
								dga.dismiss();
							}
						});
						
						b3.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View _view) {
								intent.setClass(getApplicationContext(), PlayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("url", _data.get(_position).get("url3").toString());
								startActivity(intent);
								dga.dismiss();
							}
						});
						if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
							t1.setText("يرجى اختيار السيرفر أولاً");
							t2.setText("سيرفر 1");
							t3.setText("سيرفر 2");
							t4.setText("سيرفر 3");
						}
						else {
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
					}
					else {
						if (m3.getString("log", "").equals("en2")) {
							intent.setClass(getApplicationContext(), PlayActivity.class);
							intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
							intent.putExtra("url", _data.get(_position).get("url2").toString());
							startActivity(intent);
						}
						else {
							if (m3.getString("log", "").equals("en")) {
								intent.setClass(getApplicationContext(), VideoplayerActivity.class);
								intent.putExtra("lksd1", _data.get(_position).get("lksd1").toString());
								intent.putExtra("player", _data.get(_position).get("url2").toString());
								Sp.edit().putString("sd", _data.get(_position).get("url").toString()).commit();
								Sp.edit().putString("hd", _data.get(_position).get("url2").toString()).commit();
								Sp.edit().putString("fhd", _data.get(_position).get("url3").toString()).commit();
								startActivity(intent);
							}
						}
					}
				}
			});
			_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#8D4F5E73", "#8D4F5E73", 0, l1);
			_shape(SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), SketchwareUtil.getDip(getApplicationContext(), 100), "#4D1C1C1C", "#8D4F5E73", 1, linear22);
			_UI_GradientLR(live,"#1D719599","#1D719599",25,25,25,25,5,"#8D4F5E73",0,"#7DC4C4C4");
			if (mode.getString("night", "").equals("true")) {
				textview1.setTextColor(0xFFFFFFFF);
			}
			else {
				textview1.setTextColor(0xFF0F172A);
			}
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
					if (favorite.getString(_data.get(_position).get("key").toString(), "").equals(_data.get(_position).get("hOp4").toString())) {
						favorite.edit().remove(_data.get(_position).get("key").toString()).commit();
						imageview4.setImageResource(R.drawable.star_1);
						SketchwareUtil.showMessage(getApplicationContext(), "تم الإزالة ");
					} else {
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
