/*
 * Lookup for the template type field, with one test for each template kind and a fixed field size
 * reported through getFieldSize.
 */
package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractRootLookup;

public class TemplateTypeLookup_Gen extends AbstractRootLookup implements TemplateTypeLookup {

    /**
     * Private, static and final, so every instance reports the same width of 2 through
     * getFieldSize.
     */
    private static final int FIELD_SIZE = 2;

	@Deprecated
    protected TemplateTypeLookup getLookup() {
		return this;
	}

	/**
	 * The returned name keeps its trailing spaces, so it is longer than the bare TEMPLATE_TYPE_FLG
	 * text.
	 */
	public String fieldName() {
		return "TEMPLATE_TYPE_FLG             ";
	}

	public int getFieldSize() {
		return FIELD_SIZE;
	}

	/**
	 * Each of the nine tests compares this value to its own TemplateTypeLookup constant with
	 * equals.
	 */
	public boolean isTabPage() {
		return equals(TemplateTypeLookup.constants.TAB_PAGE);
	}

	public boolean isSearchData() {
		return equals(TemplateTypeLookup.constants.SEARCH_DATA);
	}

	public boolean isPanel() {
		return equals(TemplateTypeLookup.constants.PANEL);
	}

	public boolean isGrid() {
		return equals(TemplateTypeLookup.constants.GRID);
	}

	public boolean isTabMenu() {
		return equals(TemplateTypeLookup.constants.TAB_MENU);
	}

	public boolean isSearchPage() {
		return equals(TemplateTypeLookup.constants.SEARCH_PAGE);
	}

	public boolean isTrees() {
		return equals(TemplateTypeLookup.constants.TREES);
	}

	public boolean isGraph() {
		return equals(TemplateTypeLookup.constants.GRAPH);
	}

	public boolean isExternal() {
		return equals(TemplateTypeLookup.constants.EXTERNAL);
	}

}
