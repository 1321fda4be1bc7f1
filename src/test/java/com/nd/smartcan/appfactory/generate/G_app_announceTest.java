/*
 * Loads the generated class by name and casts it to IJsonMapCreator, as the host does, then checks
 * the tree that createMap() returns. The helpers unpack the "native" and "local-h5" lists and find
 * entries by their component name. The tests pin the entry counts, the exact contents of some
 * entries, the key order at both levels, and that each call yields an independent tree.
 */
package com.nd.smartcan.appfactory.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.nd.smartcan.appfactory.businessInterface.IJsonMapCreator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class G_app_announceTest {

	/**
	 * Needs the class on the classpath with a public no-argument constructor, or the test errors
	 * before any assertion runs.
	 */
	private static Map<String, Object> load() throws Exception {
		IJsonMapCreator creator = (IJsonMapCreator) Class
				.forName("com.nd.smartcan.appfactory.generate.G_app_announce").newInstance();
		return creator.createMap();
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> entries(Map<String, Object> tree, String key) {
		// The unchecked cast is not checked per element, so a wrong element type only fails when
		// an entry is read.
		return (List<Map<String, Object>>) tree.get(key);
	}

	@SuppressWarnings("unchecked")
	private static String name(Map<String, Object> entry) {
		// Throws NullPointerException on an entry without a "component" map.
		return (String) ((Map<String, Object>) entry.get("component")).get("name");
	}

	private static Map<String, Object> named(List<Map<String, Object>> list, String name) {
		for (Map<String, Object> entry : list) {
			if (name.equals(name(entry))) {
				return entry;
			}
		}
		// Throwing AssertionError makes a missing entry fail the test, not error it.
		throw new AssertionError("no entry " + name);
	}

	@Test
	public void hostLoadsClassByNameAndReadsTheTree() throws Exception {
		Map<String, Object> tree = load();
		// Copying the key set into a list makes the comparison order-sensitive, so the same keys
		// in another order fail.
		assertEquals(Arrays.asList("native", "local-h5"), new ArrayList<String>(tree.keySet()));
		List<Map<String, Object>> natives = entries(tree, "native");
		assertEquals(93, natives.size());
		assertEquals(2, entries(tree, "local-h5").size());

		Map<String, Object> component = new LinkedHashMap<String, Object>();
		component.put("namespace", "com.nd.sdp.component");
		component.put("name", "elearning-h5");
		Map<String, Object> first = new LinkedHashMap<String, Object>();
		first.put("component", component);
		first.put("android", "com.nd.hy.android.elearning.h5container.H5ContainerComponent");
		first.put("ios", "ELearningH5Component");
		// Map equality ignores order but demands exactly these three keys, so an extra key such as
		// "type" fails.
		assertEquals(first, natives.get(0));
		assertEquals("floating-button", name(natives.get(92)));
	}

	@Test
	public void everyCallBuildsANewTree() throws Exception {
		Map<String, Object> changed = load();
		// Emptying this tree must not affect the next load, which passes only if createMap()
		// builds fresh collections.
		entries(changed, "native").clear();
		changed.remove("local-h5");

		Map<String, Object> next = load();
		assertEquals(93, entries(next, "native").size());
		assertEquals("elearning-h5", name(entries(next, "native").get(0)));
		assertEquals(2, entries(next, "local-h5").size());
	}

	@Test
	public void keysFollowThePutOrder() throws Exception {
		Map<String, Object> tree = load();
		for (Map<String, Object> entry : entries(tree, "native")) {
			List<String> keys = new ArrayList<String>(entry.keySet());
			assertEquals(name(entry), "component", keys.get(0));
			// "type" is optional, but when present it must be the last key.
			if (entry.containsKey("type")) {
				assertEquals(name(entry), "type", keys.get(keys.size() - 1));
			}
		}
		List<Map<String, Object>> h5 = entries(tree, "local-h5");
		assertEquals(Arrays.asList("model-app", "health-app"), Arrays.asList(name(h5.get(0)), name(h5.get(1))));
		assertEquals(Arrays.asList("1.55.11", "2.0.17"), Arrays.asList(h5.get(0).get("version"), h5.get(1).get("version")));
		for (Map<String, Object> entry : h5) {
			assertEquals(Arrays.asList("host", "version", "component"), new ArrayList<String>(entry.keySet()));
		}
	}

	@Test
	public void missingPlatformIsLeftOutWhileEmptyOneIsKept() throws Exception {
		List<Map<String, Object>> natives = entries(load(), "native");
		// containsKey tells an absent platform from an empty one, where get would give null for
		// the absent one and "" for mui-audio.
		assertFalse(named(natives, "local-data-management").containsKey("android"));
		Map<String, Object> audio = named(natives, "mui-audio");
		assertEquals("", audio.get("android"));
		assertEquals("library", audio.get("type"));
	}
}
