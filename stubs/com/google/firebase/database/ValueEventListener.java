/*
 * Part of the Realtime Database replacement (see FirebaseDatabase): told of a whole node.
 */
package com.google.firebase.database;

public interface ValueEventListener {
	
	void onDataChange(DataSnapshot snapshot);
	
	void onCancelled(DatabaseError error);
}
