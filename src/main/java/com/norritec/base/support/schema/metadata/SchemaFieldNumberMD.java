/*
 * Reads and writes ICU BigDecimal values on an instance node under the field's own name, formats
 * them through Localizer, and sends visitors to visitNumber.
 */
package com.norritec.base.support.schema.metadata;

import com.ibm.icu.math.BigDecimal;
import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.impl.Localizer;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Element;

/**
 * Decimal number field backed by ICU BigDecimal values.
 */
@ThreadSafe
public class SchemaFieldNumberMD extends AbstractSchemaNumberFieldMD<BigDecimal> {

    @Override
    public SchemaDataType getDataType() {
        return SchemaDataType.NUMBER;
    }

    @Override
    public BigDecimal getValue(COTSInstanceNode node) {
        return node.getNumber(getName());
    }

    @Override
    public void setValue(COTSInstanceNode node, BigDecimal value) {
        node.set(getName(), value);
    }

    @Override
    public String localize(BigDecimal value, Element element) {
        // A null value returns null and never reaches the localizer.
        if (value == null) {
            return null;
        }
        return Localizer.localize(value);
    }

    @Override
    public void accept(SchemaFieldDispatcher visitor) {
        visitor.visitNumber(this);
    }

    @Override
    protected boolean supportsFKReferenceAttribute() {
        // Reports that this field type accepts the foreign-key reference attribute.
        return true;
    }

    /**
     * Final, so subclasses cannot withdraw custom search support.
     */
    @Override
    protected final boolean supportsCustomSearchAttribute() {
        return true;
    }

    @Override
    public void addAsParameter(MessageParameters params, Element element) {
        // The element text must parse as a decimal: text such as "12.50" becomes a BigDecimal,
        // while empty or non-numeric text makes the constructor throw NumberFormatException.
        params.addBigDecimal(new BigDecimal(element.getText()));
    }

}
