package com.norritec.shared.common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Where in a page's data a message points: the path of lists, from the outermost in, with the
 * zero-based index of the row in each. For example, row 2 of the list OPERATIONS and within it row
 * 0 of the list PARAMETERS.
 */
public class AlertRow implements Serializable {

	private static final long serialVersionUID = 1L;

	private final List<String> listNames = new ArrayList<>();
	private final List<Integer> indexes = new ArrayList<>();

	/**
	 * Adds a list and row at the innermost end of the path.
	 * @param listName the list's name
	 * @param index the zero-based row
	 */
	public void addListAndIndex(String listName, int index) {
		listNames.add(listName);
		indexes.add(index);
	}

	/**
	 * Adds a list and row at the outermost end of the path, for a caller that learns the enclosing
	 * row after the inner ones.
	 * @param listName the list's name
	 * @param index the zero-based row
	 */
	public void addFirstListAndIndex(String listName, int index) {
		listNames.add(0, listName);
		indexes.add(0, index);
	}

	/**
	 * @return the lists, from the outermost in
	 */
	public List<String> getListNames() {
		return listNames;
	}

	/**
	 * @return the zero-based rows, one for each list
	 */
	public List<Integer> getIndexes() {
		return indexes;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		for (int i = 0; i < listNames.size(); i++) {
			builder.append(i == 0 ? "" : "/").append(listNames.get(i)).append('[').append(indexes.get(i)).append(']');
		}
		return builder.toString();
	}
}
