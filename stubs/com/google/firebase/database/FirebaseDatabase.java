/*
 * Working replacement for Firebase's Realtime Database client, which no registry reached here
 * serves. The database is the JSON file (a Realtime Database export) named by the Java system
 * property "firebase.database"; without it the database is empty. See DatabaseReference.
 */
package com.google.firebase.database;

public class FirebaseDatabase {
	
	private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
	
	public static FirebaseDatabase getInstance() {
		return INSTANCE;
	}
	
	/**
	 * Unlike Firebase, the path is not checked for invalid characters.
	 */
	public DatabaseReference getReference(String path) {
		return new DatabaseReference(path);
	}
}
