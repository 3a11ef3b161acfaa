/*
 * Part of the Realtime Database replacement (see FirebaseDatabase). The file is read each time a
 * listener is added; as with the real client, the listener is called later on the main looper,
 * never from inside the add call. A file that can't be read or parsed reaches onCancelled. A
 * child listener that is removed before its children are delivered is told of none of them.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DatabaseReference {
	
	private final String path;
	private final Set<ChildEventListener> listening = new HashSet<>();
	
	DatabaseReference(String path) {
		this.path = path;
	}
	
	/**
	 * Children arrive once. Unlike the real client, later changes never reach onChildChanged,
	 * onChildRemoved or onChildMoved.
	 */
	public ChildEventListener addChildEventListener(final ChildEventListener listener) {
		listening.add(listener);
		try {
			final DataSnapshot node = read();
			post(new Runnable() {
				@Override
				public void run() {
					String previous = null;
					for (DataSnapshot child : node.getChildren()) {
						if (!listening.contains(listener)) {
							return;
						}
						listener.onChildAdded(child, previous);
						previous = child.getKey();
					}
				}
			});
		}
		catch (final Exception e) {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, e.toString()));
				}
			});
		}
		return listener;
	}
	
	public void removeEventListener(ChildEventListener listener) {
		listening.remove(listener);
	}
	
	public void addListenerForSingleValueEvent(final ValueEventListener listener) {
		try {
			final DataSnapshot node = read();
			post(new Runnable() {
				@Override
				public void run() {
					listener.onDataChange(node);
				}
			});
		}
		catch (final Exception e) {
			post(new Runnable() {
				@Override
				public void run() {
					listener.onCancelled(new DatabaseError(DatabaseError.UNAVAILABLE, e.toString()));
				}
			});
		}
	}
	
	private DataSnapshot read() throws Exception {
		String file = System.getProperty("firebase.database");
		Object value = null;
		if (file != null) {
			value = DataSnapshot.fromJson(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
		}
		for (String part : path.split("/")) {
			if (!part.isEmpty()) {
				value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
			}
		}
		return new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), value);
	}
	
	private static void post(Runnable delivery) {
		new Handler(Looper.getMainLooper()).post(delivery);
	}
}
