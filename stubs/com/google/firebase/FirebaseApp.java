/*
 * Stand-in for Firebase's FirebaseApp, which no registry reached here serves. The screens only
 * call initializeApp(Context); the database replacement beside it (com.google.firebase.database)
 * needs no setup, so this hands back one shared instance.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	
	private static final FirebaseApp INSTANCE = new FirebaseApp();
	
	/**
	 * Context is ignored; the real call reads the app's options from it.
	 */
	public static FirebaseApp initializeApp(Context context) {
		return INSTANCE;
	}
}
