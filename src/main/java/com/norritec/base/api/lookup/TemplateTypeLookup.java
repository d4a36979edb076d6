package com.norritec.base.api.lookup;

import com.norritec.base.api.datatypes.Lookup;
import com.norritec.base.api.datatypes.LookupHelper;

/**
 * @generated
 */
public interface TemplateTypeLookup extends Lookup {

    Constants constants = new Constants();

    /**
     * Returns true if the value of the lookup object is GRID.
     * 
     * @generated
     */
    public boolean isGrid();

    /**
     * Returns true if the value of the lookup object is GRAPH.
     * 
     * @generated
     */
    public boolean isGraph();

    /**
     * Returns true if the value of the lookup object is PANEL.
     * 
     * @generated
     */
    public boolean isPanel();

    /**
     * Returns true if the value of the lookup object is TAB_MENU.
     * 
     * @generated
     */
    public boolean isTabMenu();

    /**
     * Returns true if the value of the lookup object is TAB_PAGE.
     * 
     * @generated
     */
    public boolean isTabPage();

    /**
     * Returns true if the value of the lookup object is EXTERNAL.
     * 
     * @generated
     */
    public boolean isExternal();

    /**
     * Returns true if the value of the lookup object is SEARCH_PAGE.
     * 
     * @generated
     */
    public boolean isSearchPage();

    /**
     * Returns true if the value of the lookup object is TREES.
     * 
     * @generated
     */
    public boolean isTrees();

    /**
     * Returns true if the value of the lookup object is SEARCH_DATA.
     * 
     * @generated
     */
    public boolean isSearchData();

    public static class Constants {

        public TemplateTypeLookup GRID;

        public TemplateTypeLookup GRAPH;

        public TemplateTypeLookup PANEL;

        public TemplateTypeLookup TAB_MENU;

        public TemplateTypeLookup TAB_PAGE;

        public TemplateTypeLookup EXTERNAL;

        public TemplateTypeLookup SEARCH_PAGE;

        public TemplateTypeLookup TREES;

        public TemplateTypeLookup SEARCH_DATA;

        public void initialize() {
            GRID = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "GD  ");
            GRAPH = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "GR  ");
            PANEL = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "PN  ");
            TAB_MENU = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "TM  ");
            TAB_PAGE = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "TP  ");
            EXTERNAL = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "EX  ");
            SEARCH_PAGE = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "SP  ");
            TREES = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "TR  ");
            SEARCH_DATA = LookupHelper.getLookupInstance(TemplateTypeLookup.class, "SD  ");
        }
    }
}
