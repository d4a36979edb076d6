/*
 * Serves an in-memory directory through JNDI. getInitialContext records each environment it is
 * given and returns a DirContext proxy that handles only the three-argument search with a string
 * filter, plus close; any other call throws UnsupportedOperationException. Entries added through
 * add sit in a static map keyed by lowercased DN, so tests must call clear between runs. search
 * scopes entries by comparing DN strings and matches a single (attribute=value) term.
 */
package com.norritec.xai.adapters.LDAPImport;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.spi.InitialContextFactory;

/**
 * An in-memory LDAP directory for the tests, reached through JNDI by naming this class as the
 * initial context factory. It answers searches with a filter of one (attribute=value) term,
 * where value may be *.
 */
public class TestDirectory implements InitialContextFactory {

	/**
	 * Insertion order is kept, so search results come back in the order entries were added.
	 */
	static final Map<String, Attributes> ENTRIES = new LinkedHashMap<String, Attributes>();
	/**
	 * Tests read entry 0 to check the URL and principal passed in by the caller.
	 */
	static final List<Hashtable<?, ?>> ENVIRONMENTS = new ArrayList<Hashtable<?, ?>>();

	public static void clear() {
		ENTRIES.clear();
		ENVIRONMENTS.clear();
	}

	public static void add(String pDn, String... pAttributeNamesAndValues) {
		// true makes attribute names case-insensitive, so get("CN") finds cn.
		BasicAttributes attributes = new BasicAttributes(true);
		for (int i = 0; i < pAttributeNamesAndValues.length; i += 2) {
			// A repeated name adds another value to the same attribute, e.g. member given twice
			// becomes one attribute with two values.
			Attribute attribute = attributes.get(pAttributeNamesAndValues[i]);
			if (attribute == null) {
				attribute = new BasicAttribute(pAttributeNamesAndValues[i]);
				attributes.put(attribute);
			}
			attribute.add(pAttributeNamesAndValues[i + 1]);
		}
		// Only the DN is lowercased; attribute values keep their case and are matched exactly.
		ENTRIES.put(pDn.toLowerCase(Locale.ENGLISH), attributes);
	}

	@Override
	public Context getInitialContext(Hashtable<?, ?> pEnvironment) {
		ENVIRONMENTS.add(pEnvironment);
		return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { DirContext.class },
				(proxy, method, args) -> {
					if (method.getName().equals("search") && args.length == 3 && args[1] instanceof String) {
						return search((String) args[0], (String) args[1], (SearchControls) args[2]);
					}
					if (method.getName().equals("close")) {
						return null;
					}
					throw new UnsupportedOperationException(method.getName());
				});
	}

	private static NamingEnumeration<SearchResult> search(String pBase, String pFilter, SearchControls pControls) {
		String base = pBase.toLowerCase(Locale.ENGLISH);
		// Strips the outer parentheses: (uid=jsmith) gives attribute uid and wanted value jsmith.
		String term = pFilter.substring(1, pFilter.length() - 1);
		String attributeName = term.substring(0, term.indexOf('='));
		String wanted = term.substring(term.indexOf('=') + 1);
		List<SearchResult> results = new ArrayList<SearchResult>();
		for (Map.Entry<String, Attributes> each : ENTRIES.entrySet()) {
			String dn = each.getKey();
			// The parent is everything after the first comma: uid=jsmith,ou=people has parent
			// ou=people, which is what one-level scope compares. Subtree scope uses endsWith,
			// which also matches the base entry itself.
			String parent = dn.substring(dn.indexOf(',') + 1);
			boolean inScope = pControls.getSearchScope() == SearchControls.OBJECT_SCOPE ? dn.equals(base)
					: pControls.getSearchScope() == SearchControls.ONELEVEL_SCOPE ? parent.equals(base)
							: dn.endsWith(base);
			Attribute attribute = each.getValue().get(attributeName);
			if (inScope && attribute != null && ("*".equals(wanted) || attribute.contains(wanted))) {
				// The result name is the full lowercased DN, not one relative to the search base.
				results.add(new SearchResult(dn, null, (Attributes) each.getValue().clone()));
			}
		}
		Iterator<SearchResult> it = results.iterator();
		return new NamingEnumeration<SearchResult>() {
			public SearchResult next() {
				return it.next();
			}

			public boolean hasMore() {
				return it.hasNext();
			}

			public void close() {
			}

			public boolean hasMoreElements() {
				return it.hasNext();
			}

			public SearchResult nextElement() {
				return it.next();
			}
		};
	}
}
