/*
 * Exercises JCache through ICache: plain and timed puts, reads, removals, clearing, and the
 * exception a null value raises.
 */
package com.ai.ipu.cache.jvm;

import static org.junit.Assert.*;

import com.ai.ipu.cache.ICache;
import org.junit.Test;

public class JCacheTest {

	private ICache cache = new JCache();

	@Test
	public void putGetRemove() throws Exception {
		// The first put of a key returns false, and putting over an existing key returns true.
		assertFalse(cache.put("k", 1));
		assertTrue(cache.put("k", 2));
		assertEquals(2, cache.get("k"));
		assertNull(cache.get(null));
		assertTrue(cache.keyExists("k"));
		assertFalse(cache.keyExists(null));
		assertTrue(cache.remove("k"));
		assertFalse(cache.remove("k"));
		cache.put("k", 1);
		cache.clear();
		assertFalse(cache.keyExists("k"));
	}

	@Test
	public void timedPut() throws Exception {
		assertFalse(cache.put("k", 1, 1));
		cache.put("j", 1, 1);
		cache.put("j", 2);
		assertEquals(1, cache.get("k"));
		// Sleeping past the one-second timeout expires k, while j survives because its plain put
		// replaced the timed entry.
		Thread.sleep(1500);
		assertNull(cache.get("k"));
		assertEquals(2, cache.get("j"));
	}

	@Test(expected = NullPointerException.class)
	public void nullValue() throws Exception {
		cache.put("k", null);
	}
}
