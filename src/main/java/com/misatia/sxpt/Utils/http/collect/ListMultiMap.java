/*
 * Maps each key to a list of values, keeping keys in insertion order and creating a list of
 * initial capacity 2 on a key's first put; null keys are ignored and duplicate values are all
 * kept.
 */
package com.misatia.sxpt.Utils.http.collect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ListMultiMap<K, V> {

    protected Map<K, List<V>> map = new LinkedHashMap<>();

    public void put(K key, V value) {
        if(key != null) {
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<V>(2));
            }
            map.get(key).add(value);
        }
    }

    public List<V> remove(K key) {
        return map.remove(key);
    }

    public List<V> get(K key) {
        return map.get(key);
    }

    public boolean isEmpty() {
        return map.isEmpty();
    }
}
