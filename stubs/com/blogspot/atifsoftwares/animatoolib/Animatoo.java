/*
 * Stand-in for the Animatoo transition library, which no registry reached here serves. Only
 * animateFade is called: the activity's fade, with the framework's fade-in and fade-out.
 */
package com.blogspot.atifsoftwares.animatoolib;

import android.app.Activity;
import android.content.Context;

public class Animatoo {
	
	public static void animateFade(Context context) {
		((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
	}
}
