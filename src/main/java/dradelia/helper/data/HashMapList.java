/*
 * Map from each key to a list of values, with a read that never returns null.
 */
package dradelia.helper.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HashMapList<K, V> extends HashMap<K, List<V>> {

	public List<V> getSafe(K key) {
		// The empty default list is not stored, so adding to it leaves the map unchanged.
		return getOrDefault(key, new ArrayList<>());
	}
}
