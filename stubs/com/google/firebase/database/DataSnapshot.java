/*
 * Part of the Realtime Database replacement (see FirebaseDatabase): one node's key and value.
 * Values are read from JSON as the real client returns them: objects as HashMap<String, Object>
 * (a JSON array as a map keyed "0", "1", ...), whole numbers as Long, other numbers as Double,
 * strings and booleans as they are. Children come in the database's key order: keys that are
 * whole numbers first, by value, then the others as strings.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
	
	private static final Comparator<String> KEY_ORDER = new Comparator<String>() {
		@Override
		public int compare(String a, String b) {
			// Ten-digit keys sort as strings here; the real client orders any 32-bit integer key
			// numerically.
			boolean aIndex = a.matches("-?\\d{1,9}"), bIndex = b.matches("-?\\d{1,9}");
			if (aIndex && bIndex) {
				return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
			}
			return aIndex != bIndex ? (aIndex ? -1 : 1) : a.compareTo(b);
		}
	};
	
	private final String key;
	private final Object value;
	
	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}
	
	public String getKey() {
		return key;
	}
	
	public Iterable<DataSnapshot> getChildren() {
		ArrayList<DataSnapshot> children = new ArrayList<>();
		if (value instanceof Map) {
			TreeMap<String, Object> sorted = new TreeMap<>(KEY_ORDER);
			for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
				sorted.put((String) child.getKey(), child.getValue());
			}
			for (Map.Entry<String, Object> child : sorted.entrySet()) {
				children.add(new DataSnapshot(child.getKey(), child.getValue()));
			}
		}
		return children;
	}
	
	/** The value as the indicator's type argument; a value of another type can't be read as it. */
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		Type wanted = ((ParameterizedType) type.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		Class<?> raw = (Class<?>) (wanted instanceof ParameterizedType ? ((ParameterizedType) wanted).getRawType() : wanted);
		// Only the type is checked, with no conversion as in the real client, and a mismatch
		// throws IllegalStateException, not DatabaseException.
		if (value != null && !raw.isInstance(value)) {
			throw new IllegalStateException("Failed to convert a value of type " + value.getClass().getName() + " to " + raw.getName() + " at " + key);
		}
		return (T) value;
	}
	
	static Object fromJson(Object json) {
		HashMap<String, Object> children = new HashMap<>();
		if (json instanceof JSONObject) {
			for (Iterator<String> names = ((JSONObject) json).keys(); names.hasNext();) {
				String name = names.next();
				putChild(children, name, ((JSONObject) json).opt(name));
			}
			return children;
		}
		if (json instanceof JSONArray) {
			for (int i = 0; i < ((JSONArray) json).length(); i++) {
				putChild(children, String.valueOf(i), ((JSONArray) json).opt(i));
			}
			return children;
		}
		if (json instanceof Number) {
			double number = ((Number) json).doubleValue();
			return number == Math.rint(number) && Math.abs(number) < 9.2e18 ? (Object) ((Number) json).longValue() : (Object) number;
		}
		return json == JSONObject.NULL ? null : json;
	}
	
	/** A null child is no child, as in the real database. */
	private static void putChild(HashMap<String, Object> children, String name, Object json) {
		Object child = fromJson(json);
		if (child != null) {
			children.put(name, child);
		}
	}
}
