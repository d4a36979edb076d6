package com.norritec.base.api.lookup;

import com.norritec.base.support.impl.AbstractComponentLookup;

/**
 * @generated
 */
public class TemplateTypeLookup_Gen extends AbstractComponentLookup<TemplateTypeLookup> {

    private static final int FIELD_SIZE = 2;

    public String fieldName() {
        return "TEMPLATE_TYPE_FLG             ";
    }

    @Override
    public int getFieldSize() {
        return FIELD_SIZE;
    }

    public boolean isGrid() {
        return getLookup().equals(TemplateTypeLookup.constants.GRID);
    }

    public boolean isGraph() {
        return getLookup().equals(TemplateTypeLookup.constants.GRAPH);
    }

    public boolean isPanel() {
        return getLookup().equals(TemplateTypeLookup.constants.PANEL);
    }

    public boolean isTabMenu() {
        return getLookup().equals(TemplateTypeLookup.constants.TAB_MENU);
    }

    public boolean isTabPage() {
        return getLookup().equals(TemplateTypeLookup.constants.TAB_PAGE);
    }

    public boolean isExternal() {
        return getLookup().equals(TemplateTypeLookup.constants.EXTERNAL);
    }

    public boolean isSearchPage() {
        return getLookup().equals(TemplateTypeLookup.constants.SEARCH_PAGE);
    }

    public boolean isTrees() {
        return getLookup().equals(TemplateTypeLookup.constants.TREES);
    }

    public boolean isSearchData() {
        return getLookup().equals(TemplateTypeLookup.constants.SEARCH_DATA);
    }
}
