/*
 * Part of the Realtime Database replacement (see FirebaseDatabase): why a read failed.
 */
package com.google.firebase.database;

public class DatabaseError {
	
	/** The database could not be read. */
	public static final int UNAVAILABLE = -10;
	
	private final int code;
	private final String message;
	
	DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}
	
	public int getCode() {
		return code;
	}
	
	public String getMessage() {
		return message;
	}
}
