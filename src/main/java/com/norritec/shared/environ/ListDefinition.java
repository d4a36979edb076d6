package com.norritec.shared.environ;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The definition of a list of a page service. A list read by a query (a mapped list) has the query
 * text, from its "from" clause, and the query results that become the fields of each row.
 */
public class ListDefinition extends DataElementDefinition {

	private String query;

	private final Map<String, String> results = new LinkedHashMap<String, String>();

	/**
	 * @return the query of a mapped list, or null for a list filled otherwise
	 */
	public String getQuery() {
		return query;
	}

	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * @return the expressions of the query by the field of the row they fill, in order
	 */
	public Map<String, String> getResults() {
		return Collections.unmodifiableMap(results);
	}

	public void addResult(String fieldName, String expression) {
		results.put(fieldName, expression);
	}
}
