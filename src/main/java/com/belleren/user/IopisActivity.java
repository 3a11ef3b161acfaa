/*
 * Builds a question-and-answer screen with five sections that can each be opened and closed, plus
 * a bottom sheet that turns typed text into a mailto email. onCreate runs setContentView, then
 * initialize binds the views, opens three SharedPreferences files and attaches every click
 * listener, then initializeLogic styles the window, applies fonts, picks the texts by the stored
 * language, collapses all sections and applies the stored theme colour and night mode. Each
 * is_checked flag is shared between a section's header listener and its panel l1 to l5, and it
 * only stays correct because initializeLogic hides every panel while all flags start false.
 */
package com.belleren.user;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Random;

/**
 * Every view field below is bound once in initialize and read by the later setup methods, so none
 * of them may be used before initialize has run.
 */
public class IopisActivity extends AppCompatActivity {
	
	/**
	 * subject and body keep the last arguments given to _Saif. They are written there and not read
	 * anywhere in the shown methods.
	 */
	private String subject = "";
	private String body = "";
	private String fontName = "";
	private String typeface = "";
	/**
	 * Each flag records whether its section panel is open, pairing is_checked with l1 and im2 up
	 * to is_checked5 with l5 and im6. A flag is true exactly while its panel is VISIBLE.
	 */
	private boolean is_checked = false;
	private boolean is_checked2 = false;
	private boolean is_checked3 = false;
	private boolean is_checked4 = false;
	private boolean is_checked5 = false;
	/**
	 * Holds the text the user typed in the report bottom sheet, copied at the moment the send
	 * button is tapped.
	 */
	private String saif_tx = "";
	
	private LinearLayout linear1;
	private ScrollView vscroll1;
	private LinearLayout linear87;
	private LinearLayout linear4;
	private LinearLayout linear5;
	private LinearLayout linear6;
	private LinearLayout linear7;
	private LinearLayout linear8;
	private LinearLayout background;
	private LinearLayout linear75;
	private LinearLayout linear25;
	private LinearLayout linear76;
	private LinearLayout linear29;
	private LinearLayout linear77;
	private LinearLayout linear33;
	private LinearLayout linear78;
	private LinearLayout linear37;
	private LinearLayout linear41;
	private LinearLayout linear88;
	private LinearLayout linear44;
	private ImageView imageview29;
	private TextView textview1;
	private ImageView im1;
	private LinearLayout linear23;
	private LinearLayout li1;
	private LinearLayout linear24;
	private LinearLayout l1;
	private ImageView im2;
	private TextView textview9;
	private TextView textview15;
	private ImageView selected_img;
	private LinearLayout linear26;
	private LinearLayout li2;
	private LinearLayout linear28;
	private LinearLayout l2;
	private ImageView im3;
	private TextView textview10;
	private TextView textview23;
	private ImageView imageview18;
	private LinearLayout linear30;
	private LinearLayout li3;
	private LinearLayout linear32;
	private LinearLayout l3;
	private ImageView im4;
	private TextView textview11;
	private TextView textview24;
	private ImageView imageview21;
	private LinearLayout linear34;
	private LinearLayout li4;
	private LinearLayout linear36;
	private LinearLayout l4;
	private ImageView im5;
	private TextView textview12;
	private TextView textview32;
	private ImageView imageview24;
	private LinearLayout linear38;
	private LinearLayout li5;
	private LinearLayout linear40;
	private LinearLayout l5;
	private ImageView im6;
	private TextView textview13;
	private TextView textview34;
	private ImageView imageview27;
	private LinearLayout linear42;
	private LinearLayout linear89;
	private TextView textview37;
	
	/**
	 * These three preference files are read without defaults beyond the empty string: colorr key
	 * "color", mode key "night" and data11 key "language".
	 */
	private SharedPreferences colorr;
	private SharedPreferences mode;
	private SharedPreferences data11;
	
	/**
	 * The order matters: setContentView must come first so findViewById in initialize can resolve
	 * ids, and initialize must finish before initializeLogic, which dereferences the bound fields
	 * and the preference objects.
	 */
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.iopis);
		initialize(_savedInstanceState);
		com.google.firebase.FirebaseApp.initializeApp(this);
		initializeLogic();
	}
	
	/**
	 * Binds every view by id, opens the preference files and installs all listeners. It sets no
	 * texts, colours or visibility; initializeLogic does that afterwards.
	 */
	private void initialize(Bundle _savedInstanceState) {
		linear1 = (LinearLayout) findViewById(R.id.linear1);
		vscroll1 = (ScrollView) findViewById(R.id.vscroll1);
		linear87 = (LinearLayout) findViewById(R.id.linear87);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		linear6 = (LinearLayout) findViewById(R.id.linear6);
		linear7 = (LinearLayout) findViewById(R.id.linear7);
		linear8 = (LinearLayout) findViewById(R.id.linear8);
		background = (LinearLayout) findViewById(R.id.background);
		linear75 = (LinearLayout) findViewById(R.id.linear75);
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		linear76 = (LinearLayout) findViewById(R.id.linear76);
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		linear77 = (LinearLayout) findViewById(R.id.linear77);
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		linear78 = (LinearLayout) findViewById(R.id.linear78);
		linear37 = (LinearLayout) findViewById(R.id.linear37);
		linear41 = (LinearLayout) findViewById(R.id.linear41);
		linear88 = (LinearLayout) findViewById(R.id.linear88);
		linear44 = (LinearLayout) findViewById(R.id.linear44);
		imageview29 = (ImageView) findViewById(R.id.imageview29);
		textview1 = (TextView) findViewById(R.id.textview1);
		im1 = (ImageView) findViewById(R.id.im1);
		linear23 = (LinearLayout) findViewById(R.id.linear23);
		li1 = (LinearLayout) findViewById(R.id.li1);
		linear24 = (LinearLayout) findViewById(R.id.linear24);
		l1 = (LinearLayout) findViewById(R.id.l1);
		im2 = (ImageView) findViewById(R.id.im2);
		textview9 = (TextView) findViewById(R.id.textview9);
		textview15 = (TextView) findViewById(R.id.textview15);
		selected_img = (ImageView) findViewById(R.id.selected_img);
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		li2 = (LinearLayout) findViewById(R.id.li2);
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		l2 = (LinearLayout) findViewById(R.id.l2);
		im3 = (ImageView) findViewById(R.id.im3);
		textview10 = (TextView) findViewById(R.id.textview10);
		textview23 = (TextView) findViewById(R.id.textview23);
		imageview18 = (ImageView) findViewById(R.id.imageview18);
		linear30 = (LinearLayout) findViewById(R.id.linear30);
		li3 = (LinearLayout) findViewById(R.id.li3);
		linear32 = (LinearLayout) findViewById(R.id.linear32);
		l3 = (LinearLayout) findViewById(R.id.l3);
		im4 = (ImageView) findViewById(R.id.im4);
		textview11 = (TextView) findViewById(R.id.textview11);
		textview24 = (TextView) findViewById(R.id.textview24);
		imageview21 = (ImageView) findViewById(R.id.imageview21);
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		li4 = (LinearLayout) findViewById(R.id.li4);
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		l4 = (LinearLayout) findViewById(R.id.l4);
		im5 = (ImageView) findViewById(R.id.im5);
		textview12 = (TextView) findViewById(R.id.textview12);
		textview32 = (TextView) findViewById(R.id.textview32);
		imageview24 = (ImageView) findViewById(R.id.imageview24);
		linear38 = (LinearLayout) findViewById(R.id.linear38);
		li5 = (LinearLayout) findViewById(R.id.li5);
		linear40 = (LinearLayout) findViewById(R.id.linear40);
		l5 = (LinearLayout) findViewById(R.id.l5);
		im6 = (ImageView) findViewById(R.id.im6);
		textview13 = (TextView) findViewById(R.id.textview13);
		textview34 = (TextView) findViewById(R.id.textview34);
		imageview27 = (ImageView) findViewById(R.id.imageview27);
		linear42 = (LinearLayout) findViewById(R.id.linear42);
		linear89 = (LinearLayout) findViewById(R.id.linear89);
		textview37 = (TextView) findViewById(R.id.textview37);
		// All three are private to this app; a missing file reads as empty, which the _language
		// and _color checks treat as their default branch.
		colorr = getSharedPreferences("colorr", Activity.MODE_PRIVATE);
		mode = getSharedPreferences("mode", Activity.MODE_PRIVATE);
		data11 = getSharedPreferences("data11", Activity.MODE_PRIVATE);
		
		// The top-left image closes this screen and returns to whatever activity opened it.
		imageview29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				finish();
			}
		});
		
		// Toggles section one. When open it hides l1 and rotates im2 back to 0 degrees; when
		// closed it rotates im2 to 180 and shows l1. Each of the four listeners below repeats this
		// with its own flag, arrow and panel.
		linear23.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The flag flips in both branches, so two taps always bring panel, arrow and flag
				// back to where they started.
				if (is_checked) {
					l1.setVisibility(View.GONE);
					is_checked = !is_checked;
					_Animator(im2, "rotation", 0, 300);
				}
				else {
					// On opening, the animation starts before the panel is shown, so the arrow
					// turn and the panel appearing happen together in the same frame.
					is_checked = !is_checked;
					_Animator(im2, "rotation", 180, 300);
					l1.setVisibility(View.VISIBLE);
				}
			}
		});
		
		linear26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (is_checked2) {
					l2.setVisibility(View.GONE);
					is_checked2 = !is_checked2;
					_Animator(im3, "rotation", 0, 300);
				}
				else {
					is_checked2 = !is_checked2;
					_Animator(im3, "rotation", 180, 300);
					l2.setVisibility(View.VISIBLE);
				}
			}
		});
		
		linear30.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (is_checked3) {
					l3.setVisibility(View.GONE);
					is_checked3 = !is_checked3;
					_Animator(im4, "rotation", 0, 300);
				}
				else {
					is_checked3 = !is_checked3;
					_Animator(im4, "rotation", 180, 300);
					l3.setVisibility(View.VISIBLE);
				}
			}
		});
		
		linear34.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (is_checked4) {
					l4.setVisibility(View.GONE);
					is_checked4 = !is_checked4;
					_Animator(im5, "rotation", 0, 300);
				}
				else {
					is_checked4 = !is_checked4;
					_Animator(im5, "rotation", 180, 300);
					l4.setVisibility(View.VISIBLE);
				}
			}
		});
		
		linear38.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				if (is_checked5) {
					l5.setVisibility(View.GONE);
					is_checked5 = !is_checked5;
					_Animator(im6, "rotation", 0, 300);
				}
				else {
					is_checked5 = !is_checked5;
					_Animator(im6, "rotation", 180, 300);
					l5.setVisibility(View.VISIBLE);
				}
			}
		});
		
		// Opens the report bottom sheet. It inflates saif_custom_report, adds an EditText built in
		// code, styles the containers and wires b1 to send the typed text by email.
		linear89.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(IopisActivity.this);
				View bottomSheetView;
				// Clearing the background of the container with id design_bottom_sheet lets the
				// rounded shape given to b below show, instead of a square sheet background.
				bottomSheetView = IopisActivity.this.getLayoutInflater().inflate(R.layout.saif_custom_report,null);bottomSheetDialog.setContentView(bottomSheetView); bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
				final TextView t1 = (TextView)bottomSheetView.findViewById(R.id.t1);
				final TextView t2 = (TextView)bottomSheetView.findViewById(R.id.t2);
				final LinearLayout b = (LinearLayout)bottomSheetView.findViewById(R.id.bg);
				final LinearLayout b1 = (LinearLayout)bottomSheetView.findViewById(R.id.b1);
				final LinearLayout b2 = (LinearLayout)bottomSheetView.findViewById(R.id.b2);
				// The EditText is made here rather than in the layout, so it is created after
				// _changeActivityFont has run and must get its font and white text colour
				// explicitly.
				final EditText e = new EditText(IopisActivity.this);
				final LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT); e.setLayoutParams(param); b2.addView(e); e.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0); e.setTextColor(Color.parseColor("#FFFFFFFF"));
				// Radius 15 on all four corners, each passed through SketchwareUtil.getDip, with
				// stroke width 0, so only the translucent fill colour is visible on b; b2 gets the
				// same treatment with its own colours.
				_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#4DC4C4C4", "#C4C4C4", 0, b);
				_shape(SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), SketchwareUtil.getDip(getApplicationContext(), 15), "#4D1F8BAB", "#0AAABB", 0, b2);
				// Radius 20 and elevation 3 go to _roundedBackground unchanged; with ripple true,
				// b1 gets a pressed ripple over its filled shape.
				_roundedBackground(b1, 20, 3, "#FF1F8BAB", true);
				// The bottom sheet is a separate view tree that is not under this activity's decor
				// view, so the earlier tree-wide font pass never reached t1 and t2.
				t1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), 0);
				t2.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/almarai_bold.ttf"), 0);
				// Dismisses first, then reads the EditText, then hands off to the mail app. The
				// text stays readable after dismiss because e is still referenced by this
				// listener. An empty field still opens a mail app with an empty body.
				b1.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View _view) {
						bottomSheetDialog.dismiss();
						saif_tx = e.getText().toString();
						_Saif("الخطأ ؛ ", saif_tx);
					}
				});
				bottomSheetDialog.setCancelable(true); /*closes the bottom sheet if user drags it down OR touches outside of the bottom sheet*/
				bottomSheetDialog.show();
			}
		});
	}
	
	/**
	 * Styles the window, applies fonts and texts, collapses all panels and applies colours, in
	 * that order.
	 */
	private void initializeLogic() {
		// The two layout flags let the content draw under the status bar, so the scroll view may
		// start behind it.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		Window w = getWindow();
		// setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
		// FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, which is why these two calls precede it.
		w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		w.setStatusBarColor(Color.TRANSPARENT);
		vscroll1.setVerticalScrollBarEnabled(false);
		vscroll1.setHorizontalScrollBarEnabled(false);
		// Walks the whole decor view tree as it exists now and gives every TextView the tq1 asset;
		// views added later, such as the bottom sheet's, are not covered.
		_changeActivityFont("tq1");
		_language();
		// Each of these calls sets the tq1 asset with style 0, which is Typeface.NORMAL, directly
		// on one known text view.
		textview1.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview9.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview15.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview10.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview23.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview11.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview24.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview13.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview12.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview32.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview34.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		textview37.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/tq1.ttf"), 0);
		// Hiding every panel here matches the five is_checked flags, which start false, so the
		// first tap on any header opens its panel.
		l1.setVisibility(View.GONE);
		l2.setVisibility(View.GONE);
		l3.setVisibility(View.GONE);
		l4.setVisibility(View.GONE);
		l5.setVisibility(View.GONE);
		// The theme colour runs before night mode. textview1 is coloured only here, because _mode
		// skips it, so it keeps the theme colour in both modes.
		_color();
		_mode();
	}
	
	/**
	 * Builds a rectangle with a separate radius per corner, a fill and an optional outline, and
	 * sets it as the view's background. Color.parseColor throws IllegalArgumentException for a
	 * string it cannot parse, and colours use #RRGGBB or #AARRGGBB with the alpha byte first.
	 */
	public void _shape(final double _topLeft, final double _topRight, final double _bottomRight, final double _bottomLeft, final String _color, final String _strokeColor, final double _strokeWidth, final View _view) {
		android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
		shape.setShape(GradientDrawable.RECTANGLE);
		// GradientDrawable wants eight values, an x and a y radius per corner, in the order
		// top-left, top-right, bottom-right, bottom-left. Each value is repeated so every corner
		// is circular; for example, 15,15,15,15 becomes {15,15,15,15,15,15,15,15}.
		shape.setCornerRadii(new float[]{(float)_topLeft, (float)_topLeft, (float)_topRight, (float)_topRight, (float)_bottomRight, (float)_bottomRight, (float)_bottomLeft, (float)_bottomLeft});
		// The stroke width is truncated to an int, so 0 or any value below 1 draws no outline.
		shape.setColor(Color.parseColor(_color)); shape.setStroke((int)_strokeWidth, Color.parseColor(_strokeColor));
		_view.setBackground(shape);
	}
	
	
	/**
	 * Starts a one-off ObjectAnimator on the named property with an accelerate-then-decelerate
	 * curve; the duration is truncated to whole milliseconds, so 300 gives 300 ms.
	 */
	public void _Animator(final View _view, final String _property, final double _value, final double _duration) {
		ObjectAnimator animator = new ObjectAnimator();
		animator.setTarget(_view);
		animator.setPropertyName(_property);
		// With one value the animator reads the property's current value as the start. A tap
		// during a running turn therefore continues from the arrow's present angle instead of
		// jumping to 0 or 180.
		animator.setFloatValues((float)_value);
		animator.setDuration((long)_duration);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.start();
	}
	
	
	/**
	 * Records the arguments, then builds a mailto URI with the subject and body as query
	 * parameters and asks any app that handles it to open.
	 */
	public void _Saif(final String _subject, final String _body) {
		subject = _subject;
		body = _body;
		// Uri.encode percent-encodes spaces, the semicolon and non-ASCII letters, so the Arabic
		// subject prefix and any typed text survive as single query values.
		String uri = "mailto:" + "support@mail.example" + "?&subject=" + Uri.encode(_subject) + "&body=" + Uri.encode(_body);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(uri));
		// If no installed app handles mailto, startActivity throws ActivityNotFoundException, and
		// a message says so instead.
		try {
			startActivity(intent);
		}
		catch (android.content.ActivityNotFoundException e) {
			SketchwareUtil.showMessage(getApplicationContext(), "لا يوجد تطبيق بريد");
		}
	}
	
	
	/**
	 * Gives a view a filled rounded rectangle and an elevation, and with _ripple true wraps the
	 * shape in a RippleDrawable. Radius and elevation are cast to int and passed as pixels without
	 * any dip conversion.
	 */
	public void _roundedBackground(final View _view, final double _radius, final double _elevation, final String _color, final boolean _ripple) {
		if (_ripple) {
			android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable();
			shape.setColor(Color.parseColor(_color)); shape.setCornerRadius((int)_radius);
			// Elevation only casts a shadow when the view has a background with an outline, which
			// the shape set on the next lines provides.
			_view.setElevation((int)_elevation);
			// A ColorStateList with one empty state set matches every state, so the ripple uses
			// the same colour whatever the view's state.
			android.content.res.ColorStateList rippleColor = new android.content.res.ColorStateList(new int[][]{new int[]{ }}, new int[]{ Color.parseColor("#212121")});
			// With a null mask the ripple is clipped to the content drawable, so it stays inside
			// the rounded shape.
			android.graphics.drawable.RippleDrawable ripple = new android.graphics.drawable.RippleDrawable(rippleColor, shape, null);
			// Making the view clickable lets it enter the pressed state, which is what triggers
			// the ripple.
			_view.setClickable(true); _view.setBackground(ripple);
		}
		else {
			// Same shape as the ripple branch but set directly, so the view shows no touch
			// feedback from its background.
			android.graphics.drawable.GradientDrawable shape = new android.graphics.drawable.GradientDrawable(); shape.setColor(Color.parseColor(_color)); shape.setCornerRadius((int)_radius); _view.setBackground(shape);
			_view.setElevation((int)_elevation);
		}
	}
	
	
	/**
	 * Chooses one of three fixed text sets from the "language" key and writes the same twelve text
	 * views in every branch. A value other than "ar", "en", "kr" or empty matches none of the
	 * branches, leaving the texts from the layout.
	 */
	public void _language() {
		// An empty or missing value falls into this first branch, so Arabic is the default. The
		// three checks compare against distinct strings, so at most one branch runs.
		if (data11.getString("language", "").equals("ar") || data11.getString("language", "").equals("")) {
			textview1.setText("الأسئلة الشائعة ");
			textview9.setText("لماذا القنوات تتوقف تلقيائي ... ؟");
			textview15.setText("تتوقف القنوات هوه سبب يعود الى مصدر البث يقد يعود للبث خلال ساعات او دقائق لربما يتوقف الى ايام وربما يتوقف الى الأبد يتم تبديل ..");
			textview10.setText("لماذا يتم حظر القنوات في الاقسام ...؟");
			textview23.setText("قد تتعرض بعض الأقسام الى حظر في اثناء المباريات وربما يتم حظر في بعض البلدان العربية والأوروبية عليك بتشغيل تطبيق VPN يعود للعمل بعد ذلك ");
			textview11.setText("لماذا التطبيق يبقى متكئب عند الخروج ..؟");
			textview24.setText("يتوقف التطبيق ذلك تغيير في السيرفرات والأقسام الي عليك عند الخروج من التطبيق عدم ترك التطبيق يعمل في الخلفية لعدم حدوث معك أخطأ ");
			textview12.setText("هل يتم تبديل السيرفرات خلال فتره  (يوم او يومان او ايام ) ..؟");
			textview32.setText("يتم تبديل السيرفرات خلال ساعات وربما دقائق وربما ايام وفتره الي عليك متابعة قناتنا على تليجرام لمعرفة تغيير السيرفرات @sample_channel");
			textview13.setText("لماذا هناك كثير من التحديثات للتطبيق ...؟");
			textview34.setText("التحديثات بكثره هي تعديل الأخطاء واضافات جديدة لتحسين التطبيق الى جديد تابعنا ");
			textview37.setText("أرسل رسالة ");
		}
		// English set; it writes the same twelve views as the first branch, so switching language
		// never leaves a view with text from another set.
		if (data11.getString("language", "").equals("en")) {
			textview1.setText("common questions");
			textview9.setText("Why do the channels stop automatically...?");
			textview15.setText("Channels stop. This is due to the broadcast source. It may return to broadcasting within hours or minutes. It may stop for days, or it may stop forever. It may be replaced..");
			textview10.setText("Why are channels blocked in sections...?");
			textview23.setText("Some sections may be blocked during matches, and it may be blocked in some Arab and European countries. You must run the VPN application and it will return to work after that.");
			textview11.setText("Why does the app stay depressed when I exit..?");
			textview24.setText("The application stops due to a change in servers and sections. When you exit the application, you must not leave the application running in the background so that you do not get an error");
			textview12.setText("Are servers changed within a period of (one or two days or days)..?");
			textview32.setText("Servers are changed within hours, perhaps minutes, perhaps days, and for a period of time. You must follow our channel on Telegram to know about the server change @sample_channel");
			textview13.setText("Why are there so many updates to the application...?");
			textview34.setText("Frequent updates include correcting errors and new additions to improve the application to new things. Follow us");
			textview37.setText("send a message ");
		}
		// The "kr" set; two of its strings are written as Unicode escapes, which the compiler
		// turns into the same kind of string literal as the others.
		if (data11.getString("language", "").equals("kr")) {
			textview1.setText("پرسیارە زۆرەکان ");
			textview9.setText("بۆچی کەناڵەکان بە شێوەیەکی ئۆتۆماتیکی دەوستن...؟");
			textview15.setText("کەناڵەکان بوەستن.. ئەمەش بەهۆی سەرچاوەی پەخشەکەوەیە.");
			textview10.setText("بۆچی کەناڵەکان بە بەش بلۆک دەکرێن...؟");
			textview23.setText("ڕەنگە هەندێک بەش لە کاتی یارییەکاندا بلۆک بکرێن، وە لەوانەیە لە هەندێک وڵاتی عەرەبی و ئەوروپیدا بلۆک بکرێت پێویستە بەرنامەی VPN جێبەجێ بکەیت و دوای ئەوە دەگەڕێتەوە سەر کارەکەی.");
			textview11.setText("بۆچی ئەپەکە بە خەمۆکی دەمێنێتەوە کاتێک دەردەچم..؟");
			textview24.setText("بەرنامەکە بەهۆی گۆڕانکاری لە سێرڤەر و بەشەکان دەوستێت کاتێک لە بەرنامەکە دەردەچیت، نابێت بەرنامەکە لە پاشبنەمادا بەجێبهێڵیت بۆ ئەوەی هەڵەیەکت دەست نەکەوێت");
			textview12.setText("ئایا سێرڤەرەکان لە ماوەی (یەک یان دوو ڕۆژ یان ڕۆژدا) دەگۆڕدرێن..؟");
			textview32.setText("\u0633\u06ce\u0631\u06a4\u06d5\u0631\u06d5\u06a9\u0627\u0646 \u0644\u06d5 \u0645\u0627\u0648\u06d5\u06cc \u0686\u06d5\u0646\u062f \u06a9\u0627\u062a\u0698\u0645\u06ce\u0631\u06ce\u06a9\u062f\u0627 \u062f\u06d5\u06af\u06c6\u0695\u062f\u0631\u06ce\u0646\u060c \u0695\u06d5\u0646\u06af\u06d5 \u0686\u06d5\u0646\u062f \u062e\u0648\u0644\u06d5\u06a9\u06ce\u06a9\u060c \u0695\u06d5\u0646\u06af\u06d5 \u0686\u06d5\u0646\u062f \u0695\u06c6\u0698\u06ce\u06a9\u060c \u0648 \u0628\u06c6 \u0645\u0627\u0648\u06d5\u06cc\u06d5\u06a9 \u062f\u06d5\u0628\u06ce\u062a \u0641\u06c6\u06b5\u06c6\u0648\u06cc \u06a9\u06d5\u0646\u0627\u06b5\u06d5\u06a9\u06d5\u0645\u0627\u0646 \u0628\u06a9\u06d5\u0646 \u0644\u06d5 \u062a\u06ce\u0644\u06ce\u06af\u0631\u0627\u0645 \u0628\u06c6 \u0626\u06d5\u0648\u06d5\u06cc \u0628\u0632\u0627\u0646\u0646 \u062f\u06d5\u0631\u0628\u0627\u0631\u06d5\u06cc \u06af\u06c6\u0695\u06cc\u0646\u06cc \u0633\u06ce\u0631\u06a4\u06d5\u0631 @sample_channel");
			textview13.setText("بۆچی زۆر نوێکاری ئەپلیکەیشنەکە دەکرێت...؟");
			textview34.setText("\u0646\u0648\u06ce\u06a9\u0627\u0631\u06cc\u06cc\u06d5 \u0628\u06d5\u0631\u062f\u06d5\u0648\u0627\u0645\u06d5\u06a9\u0627\u0646 \u0628\u0631\u06cc\u062a\u06cc\u0646 \u0644\u06d5 \u0695\u0627\u0633\u062a\u06a9\u0631\u062f\u0646\u06d5\u0648\u06d5\u06cc \u0647\u06d5\u06b5\u06d5\u06a9\u0627\u0646 \u0648 \u0632\u06cc\u0627\u062f\u06a9\u0631\u062f\u0646\u06cc \u0646\u0648\u06ce \u0628\u06c6 \u0628\u0627\u0634\u062a\u0631\u06a9\u0631\u062f\u0646\u06cc \u0628\u06d5\u0631\u0646\u0627\u0645\u06d5\u06a9\u06d5 \u0628\u06c6 \u0634\u062a\u06d5 \u0646\u0648\u06ce\u06cc\u06d5\u06a9\u0627\u0646 \u0641\u06c6\u06b5\u06c6\u0648\u0645\u0627\u0646 \u0628\u06a9\u06d5\u0646");
			textview37.setText("نامە بنێرە ");
		}
	}
	
	
	/**
	 * Applies night or day colours based on the "night" key, which is stored as the string "true"
	 * rather than a boolean. Any other value, including a missing key, selects the day colours.
	 */
	public void _mode() {
		// Only the exact string "true" matches; a stored "True" or "1" would fall to the day
		// branch.
		if (mode.getString("night", "").equals("true")) {
			linear1.setBackgroundColor(0xFF0F172A);
			textview9.setTextColor(0xFFFFFFFF);
			textview15.setTextColor(0xFFFFFFFF);
			textview10.setTextColor(0xFFFFFFFF);
			textview23.setTextColor(0xFFFFFFFF);
			textview11.setTextColor(0xFFFFFFFF);
			textview24.setTextColor(0xFFFFFFFF);
			textview12.setTextColor(0xFFFFFFFF);
			textview32.setTextColor(0xFFFFFFFF);
			textview13.setTextColor(0xFFFFFFFF);
			textview34.setTextColor(0xFFFFFFFF);
			textview37.setTextColor(0xFFFFFFFF);
			// MULTIPLY multiplies each pixel by the filter colour, so white leaves the back icon's
			// own colours as they are.
			imageview29.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.MULTIPLY);
		}
		else {
			linear1.setBackgroundColor(0xFFFFFFFF);
			textview9.setTextColor(0xFF000000);
			textview15.setTextColor(0xFF000000);
			textview10.setTextColor(0xFF000000);
			textview23.setTextColor(0xFF000000);
			textview11.setTextColor(0xFF000000);
			textview24.setTextColor(0xFF000000);
			textview12.setTextColor(0xFF000000);
			textview32.setTextColor(0xFF000000);
			textview13.setTextColor(0xFF000000);
			textview34.setTextColor(0xFF000000);
			textview37.setTextColor(0xFF000000);
			// Multiplying by opaque black turns every visible pixel of the back icon black while
			// keeping its transparency.
			imageview29.setColorFilter(0xFF000000, PorterDuff.Mode.MULTIPLY);
		}
	}
	
	
	/**
	 * Applies one of five accent colours, chosen by the "color" key, to the six arrow images, the
	 * title and the five section header backgrounds. A value other than "1" to "5" or empty sets
	 * none of them, leaving the layout's colours.
	 */
	public void _color() {
		// getIns sets corner radius and fill colour, then returns the drawable itself
		if (colorr.getString("color", "").equals("1") || colorr.getString("color", "").equals("")) {
			textview1.setTextColor(0xFFFF6F00);
			im1.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
			im2.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
			im3.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
			im4.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
			im5.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
			im6.setColorFilter(0xFFFF6F00, PorterDuff.Mode.MULTIPLY);
			// Each header gets its own new drawable with radius 0 and a solid fill, since a single
			// Drawable instance tracks one view's bounds and callback and cannot be shared between
			// backgrounds.
			li1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFFF6F00));
			li2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFFF6F00));
			li3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFFF6F00));
			li4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFFF6F00));
			li5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFFF6F00));
		}
		// The value strings "1" to "5" are distinct, so at most one of these blocks runs even
		// though they are separate if statements.
		if (colorr.getString("color", "").equals("2")) {
			im1.setColorFilter(0xFF00BCD4, PorterDuff.Mode.MULTIPLY);
			im2.setColorFilter(0xFF00BCD4, PorterDuff.Mode.MULTIPLY);
			im3.setColorFilter(0xFF00BCD4, PorterDuff.Mode.MULTIPLY);
			im4.setColorFilter(0xFF00BCD4, PorterDuff.Mode.MULTIPLY);
			im5.setColorFilter(0xFF00BCD4, PorterDuff.Mode.MULTIPLY);
			im6.setColorFilter(0xFF00BCD4, PorterDuff.Mode.MULTIPLY);
			textview1.setTextColor(0xFF00BCD4);
			li1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF00BCD4));
			li2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF00BCD4));
			li3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF00BCD4));
			li4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF00BCD4));
			li5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF00BCD4));
		}
		if (colorr.getString("color", "").equals("3")) {
			im1.setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
			im2.setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
			im3.setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
			im4.setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
			im5.setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
			im6.setColorFilter(0xFF673AB7, PorterDuff.Mode.MULTIPLY);
			textview1.setTextColor(0xFF673AB7);
			li1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF673AB7));
			li2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF673AB7));
			li3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF673AB7));
			li4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF673AB7));
			li5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF673AB7));
		}
		if (colorr.getString("color", "").equals("4")) {
			im1.setColorFilter(0xFF4CAF50, PorterDuff.Mode.MULTIPLY);
			im2.setColorFilter(0xFF4CAF50, PorterDuff.Mode.MULTIPLY);
			im3.setColorFilter(0xFF4CAF50, PorterDuff.Mode.MULTIPLY);
			im4.setColorFilter(0xFF4CAF50, PorterDuff.Mode.MULTIPLY);
			im5.setColorFilter(0xFF4CAF50, PorterDuff.Mode.MULTIPLY);
			im6.setColorFilter(0xFF4CAF50, PorterDuff.Mode.MULTIPLY);
			textview1.setTextColor(0xFF4CAF50);
			li1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF4CAF50));
			li2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF4CAF50));
			li3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF4CAF50));
			li4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF4CAF50));
			li5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFF4CAF50));
		}
		if (colorr.getString("color", "").equals("5")) {
			im1.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
			im2.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
			im3.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
			im4.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
			im5.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
			im6.setColorFilter(0xFFF44336, PorterDuff.Mode.MULTIPLY);
			textview1.setTextColor(0xFFF44336);
			li1.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFF44336));
			li2.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFF44336));
			li3.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFF44336));
			li4.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFF44336));
			li5.setBackground(new GradientDrawable() { public GradientDrawable getIns(int radius, int color) { this.setCornerRadius(radius); this.setColor(color); return this; } }.getIns(0, 0xFFF44336));
		}
	}
	
	
	/**
	 * Shows a short Toast with the application context, which stays valid independent of this
	 * activity's lifetime.
	 */
	@Deprecated
	public void showMessage(String _s) {
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	/**
	 * getLocationInWindow fills a two-element array with x at index 0 and y at index 1, relative
	 * to the window rather than the screen.
	 */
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
	 * Returns a value from _min to _max, both included. For example, getRandom(3, 7) calls
	 * nextInt(5), giving 0 to 4, and adding 3 gives 3 to 7.
	 */
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// nextInt throws IllegalArgumentException when its bound is not positive, so _max must be
		// at least _min.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	/**
	 * Collects the positions that are currently checked, converted to Double.
	 */
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// getCheckedItemPositions returns null when the list's choice mode is none, so the list
		// must be in single or multiple choice mode.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			// The sparse array also keeps positions that were checked and then unchecked, with the
			// value false, so the value has to be tested, not just the keys.
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	/**
	 * Converts a dip value to pixels with the screen density. For example, 15 at a density of 2.0
	 * gives 30.0.
	 */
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
	
	/**
	 * Builds the asset path and applies that font to every TextView currently in the window's view
	 * tree. For example, "tq1" becomes "fonts/tq1.ttf".
	 */
	public void _changeActivityFont(final String _fontname) {
		// fontName must be set before the walk, because overrideFonts reads the field instead of
		// taking the path as an argument.
		fontName = "fonts/".concat(_fontname.concat(".ttf"));
		overrideFonts(this, getWindow().getDecorView());
	}
	
	/**
	 * Walks the view tree depth-first: a ViewGroup recurses into each child and a text view gets
	 * the font. The font is loaded again on every call, including calls for groups.
	 */
	private void overrideFonts(final Context context, final View v) {
		try {
			Typeface customFont=null;
			// With a missing or unreadable asset this throws at the root call, before any
			// recursion, so no view changes and the catch below shows one message.
			customFont = Typeface.createFromAsset(getAssets(), fontName); 
			
			// A ViewGroup is only recursed into, never given a font itself, and views that are
			// neither groups nor text views are skipped.
			if (v instanceof ViewGroup) {
				ViewGroup vg = (ViewGroup) v;
				for (int i = 0; i < vg.getChildCount(); i++) {
					View child = vg.getChildAt(i);
					overrideFonts(context, child);
				}
			} else if (v instanceof TextView ) {
				((TextView) v).setTypeface(customFont);
			}
			else if (v instanceof EditText ) {
				((EditText) v).setTypeface(customFont);
			}
			else if (v instanceof Button ) {
				((Button) v).setTypeface(customFont);
			}
			
		} catch (Exception e) {
			// The catch wraps each call separately, so a failure inside a child's call is reported
			// there and the parent's loop moves on to its next child.
			SketchwareUtil.showMessage(getApplicationContext(), "Error Loading Font");
		}
	}
}
