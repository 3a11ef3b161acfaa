/*
 * Part of the Realtime Database replacement (see FirebaseDatabase): an anonymous subclass names
 * the type DataSnapshot.getValue reads a value as.
 */
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
