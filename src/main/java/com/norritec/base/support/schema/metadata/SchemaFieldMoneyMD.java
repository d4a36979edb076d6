/*
 * Describes a money-typed schema field. It reads and writes the value on a business object node
 * under the field's name. It finds the currency by evaluating a currency-reference XPath, read
 * once at initialization, against the XML element being processed. getCurrency is the shared step
 * behind localize and addAsParameter. When the XPath yields an id with no matching entity,
 * getCurrency records an error on the current session and returns null instead of throwing, so
 * both callers carry on without a currency.
 */
package com.norritec.base.support.schema.metadata;

import com.norritec.base.api.businessObject.COTSInstanceNode;
import com.norritec.base.api.datatypes.Money;
import com.norritec.base.domain.StandardMessages;
import com.norritec.base.domain.common.currency.Currency;
import com.norritec.base.domain.common.currency.Currency_Id;
import com.norritec.base.domain.common.message.MessageParameters;
import com.norritec.base.support.context.SessionHolder;
import com.norritec.base.support.impl.Localizer;
import com.norritec.base.support.schema.SchemaFieldDispatcher;
import com.norritec.base.support.schema.metadata.constants.SchemaDataType;
import com.norritec.base.support.schema.metadata.constants.SchemaFieldMoneyAttribute;
import com.norritec.base.support.schema.metadata.mapping.SchemaOutputContext;

import java.util.Set;

import net.jcip.annotations.ThreadSafe;

import org.dom4j.Element;

@ThreadSafe
public class SchemaFieldMoneyMD extends AbstractSchemaNumberFieldMD<Money> {

    /**
     * XPath taken from the currency-reference attribute in initialize, or null when the schema
     * gives none; hascurrencyReferencePath and addStandardAttributes test it.
     */
    private String currencyReferencePath;

    @Override
    public SchemaDataType getDataType() {
        return SchemaDataType.MONEY;
    }

    @Override
    public Money getValue(COTSInstanceNode node) {
        return node.getMoney(getName());
    }

    @Override
    public void setValue(COTSInstanceNode node, Money value) {
        node.set(getName(), value);
    }

    @Override
    public String localize(Money value, Element element) {
        if (value == null) {
            return null;
        }
        // A currency can be missing because no reference was configured, the XPath yielded
        // nothing, or the id did not load an entity. In each of those cases formatting falls back
        // to Localizer with a fixed Currency_Id literal instead of the value's own currency-aware
        // formatting.
        Currency currency = getCurrency(element);
        if (currency != null) {
            return value.toLocalizedString(currency);
        } else {
            return Localizer.localizeMoney(value, new Currency_Id("nul"));
        }
    }

    /**
     * Returns null silently when the XPath yields no text. An id that loads no entity also returns
     * null, but first adds a record-not-found error for that id to the session, so every caller
     * can trigger that error.
     */
    public Currency getCurrency(Element element) {
        String currencyIdString = getValueViaXPath(element, currencyReferencePath);
        if (currencyIdString == null) {
            return null;
        }
        Currency_Id currencyId = new Currency_Id(currencyIdString);
        Currency currency = currencyId.getEntity();
        if (currency == null) {
            SessionHolder.getSession().addError(StandardMessages.recordNotFoundError(currencyId));
        }
        return currency;
    }
    
    @Override
    protected void initialize(Element each) {
        // Superclass attributes are read before the currency reference.
        super.initialize(each);
        currencyReferencePath = getXPathAttribute(each,
                 SchemaFieldMoneyAttribute.CURRENCY_REF,
                1708);
    }

    @Override
    public void accept(SchemaFieldDispatcher visitor) {
        visitor.visitMoney(this);
    }

    @Override
    protected Set<String> getAllowedAttributeNames() {
        // Adds every money-specific attribute name to the set the superclass returns, so those
        // attributes are accepted on a money field.
        Set<String> allowedAttributeNames = super.getAllowedAttributeNames();
        for (SchemaFieldMoneyAttribute each : SchemaFieldMoneyAttribute.values()) {
            allowedAttributeNames.add(each.attributeName());
        }
        return allowedAttributeNames;
    }

    public boolean hascurrencyReferencePath() {
        return currencyReferencePath != null;
    }

    public String getCurrencyReferenceXPath() {
        return currencyReferencePath;
    }

    @Override
    public void addAsParameter(MessageParameters params, Element element) {
        Currency currency = getCurrency(element);
        // The element text is the amount and the resolved currency's id is its currency, or null
        // when none resolved. A failed lookup therefore leaves both a session error and a
        // currency-less parameter.
        params.addMoney(new Money(element.getText(), (currency == null) ? null : currency.getId()));
    }

    @Override
    protected void addStandardAttributes(Element element, SchemaOutputContext outputContext) {
        super.addStandardAttributes(element, outputContext);
        // The reference is written back only when one was configured, so output carries it only if
        // the input did.
        if (currencyReferencePath != null) {
            addAttribute(element, SchemaFieldMoneyAttribute.CURRENCY_REF,
                    currencyReferencePath);
        }
    }

}
