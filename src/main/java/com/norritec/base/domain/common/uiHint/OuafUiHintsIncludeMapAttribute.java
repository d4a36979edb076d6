/*
 * Enumerates the attributes of a UI hints include-map element, each giving its schema attribute
 * name either from an explicit string or from its constant name.
 */
package com.norritec.base.domain.common.uiHint;

import com.norritec.base.support.schema.metadata.constants.ISchemaAttribute;
import com.norritec.shared.common.StringUtilities;

public enum OuafUiHintsIncludeMapAttribute implements ISchemaAttribute {
    MAP,
    VISIBLEON("visibleOn"),
    SECTIONCOLUMN("sectionColumn");

    private final String name;

    /**
     * MAP uses this constructor, so its name stays null and attributeName derives it from the
     * constant.
     */
    private OuafUiHintsIncludeMapAttribute() {
        this.name = null;
    }
    private OuafUiHintsIncludeMapAttribute(String attributeNameParm) {
        this.name = attributeNameParm;
    }
    // Without an explicit name the attribute name is the camel case form of the constant.
    @Override
    public String attributeName() {
        if (this.name != null) {
            return this.name;
        }
        return StringUtilities.constantToCamelCase(this.name());
    }
}
