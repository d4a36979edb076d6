package com.norritec.base.web.common;

import com.norritec.shared.common.StringUtilities;

/**
 * A foreign key reference as the web pages need it: how to search for a value (search
 * navigation key, search type, tool tip field), how to go to it (navigation option, tab page and
 * target navigation keys, navigation mode, tool tip field), its context menu and its zone.
 * Values are kept trimmed; missing ones are empty strings.
 */
public final class CachedForeignKeyReference {

    /**
     * The reference given for an unknown code: everything empty.
     */
    public static final CachedForeignKeyReference EMPTY =
            new CachedForeignKeyReference(null, null, null, null, null, null, null, null, null, null, null);

    private final String searchToolTipField;
    private final String gotoToolTipField;
    private final String contextMenu;
    private final String tabPageNavigationKey;
    private final String searchNavigationKey;
    private final String searchType;
    private final String navigationOption;
    private final String targetNavigationKey;
    private final String navigationMode;
    private final String foreignKeyReference;
    private final String zone;

    public CachedForeignKeyReference(String searchToolTipField, String gotoToolTipField, String contextMenu,
            String tabPageNavigationKey, String searchNavigationKey, String searchType, String navigationOption,
            String targetNavigationKey, String navigationMode, String foreignKeyReference, String zone) {
        this.searchToolTipField = clean(searchToolTipField);
        this.gotoToolTipField = clean(gotoToolTipField);
        this.contextMenu = clean(contextMenu);
        this.tabPageNavigationKey = clean(tabPageNavigationKey);
        this.searchNavigationKey = clean(searchNavigationKey);
        this.searchType = clean(searchType);
        this.navigationOption = clean(navigationOption);
        this.targetNavigationKey = clean(targetNavigationKey);
        this.navigationMode = clean(navigationMode);
        this.foreignKeyReference = clean(foreignKeyReference);
        this.zone = clean(zone);
    }

    private static String clean(String value) {
        return value == null ? "" : value.trim();
    }

    public String getSearchToolTipField() {
        return searchToolTipField;
    }

    public String getGotoToolTipField() {
        return gotoToolTipField;
    }

    public String getContextMenu() {
        return contextMenu;
    }

    public boolean hasContextMenu() {
        return StringUtilities.notEmptyOrBlank(contextMenu);
    }


    public String getSearchNavigationKey() {
        return searchNavigationKey;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getNavigationOption() {
        return navigationOption;
    }




}
