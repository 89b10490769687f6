/*
 * In-memory key-value cache on a ConcurrentHashMap, where timed puts schedule a delayed
 * conditional removal.
 */
package com.ai.ipu.cache.jvm;

import com.ai.ipu.cache.ICache;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;

public class JCache implements ICache {

	/**
	 * Shared by every method; ConcurrentHashMap rejects null keys and values, so put or remove
	 * with null throws NullPointerException.
	 */
	private ConcurrentMap<Object,Object> cacheMap = new ConcurrentHashMap<Object,Object>();
	@Override
	public boolean put(Object key, Object value) throws Exception {
		// True means an existing mapping was replaced, not that the store succeeded.
		return cacheMap.put(key,value) != null;
	}

	@Override
	public Object get(Object key) throws Exception {
		if(key != null) {
			return cacheMap.get(key);
		}
		return null;
	}

	@Override
	public boolean remove(Object key) throws Exception {
		return cacheMap.remove(key) != null;
	}
	

	@Override
	public void clear() throws Exception {
		cacheMap.clear();

	}

	@Override
	public boolean keyExists(String cacheKey) {
		if(cacheKey != null) {
			return cacheMap.containsKey(cacheKey);
		}
		return false;
	}

	@Override
	public boolean put(Object key, Object value, int secondTimeout) throws Exception {
		boolean replaced = put(key, value);
		// Removes only if the key still maps to an equal value, so put(k,a,5) followed by put(k,b)
		// at 2s leaves b in place.
		CompletableFuture.delayedExecutor(secondTimeout, TimeUnit.SECONDS).execute(() -> cacheMap.remove(key, value));
		return replaced;
	}

}
