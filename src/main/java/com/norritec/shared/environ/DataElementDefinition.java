package com.norritec.shared.environ;

import java.util.ArrayList;
import java.util.List;

/**
 * The definition of a data element of a page service: its name and the lists it holds.
 */
public class DataElementDefinition {

	private String name;

	private final List<ListDefinition> lists = new ArrayList<ListDefinition>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the definitions of the lists of the element, in order
	 */
	public List<ListDefinition> getLists() {
		return lists;
	}

	public void addList(ListDefinition list) {
		lists.add(list);
	}
}
