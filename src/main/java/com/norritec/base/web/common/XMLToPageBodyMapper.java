/*
 * Turns page-body XML text into a typed page body by walking its field and list elements against
 * the service's meta information. toPageBody parses the text with dom4j and then hands the root
 * element and the body meta information to fill. fill stores converted single values and, for each
 * known list, adds one list body per listBody row, then recurses into that row with the list's own
 * meta information. Each value is converted through a visitor: convert gives the field a
 * Converter, the field calls back the visit method for its kind, and that method leaves the typed
 * value for convert to return.
 */
package com.norritec.base.web.common;

import com.norritec.base.api.service.CreationHelper;
import com.norritec.base.api.service.IAbstractBody;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IPageBody;
import com.norritec.base.support.service.metainfo.AbstractBodyField;
import com.norritec.base.support.service.metainfo.BigDecimalField;
import com.norritec.base.support.service.metainfo.BigIntegerField;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.DateField;
import com.norritec.base.support.service.metainfo.DateTimeField;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.base.support.service.metainfo.MoneyField;
import com.norritec.base.support.service.metainfo.PageField;
import com.norritec.base.support.service.metainfo.SingletonField;
import com.norritec.base.support.service.metainfo.TimeField;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Builds the page body of a service from the XML the pages send:
 * <code>&lt;pageBody&gt;&lt;field name="X"&gt;value&lt;/field&gt;...&lt;list name="L"&gt;&lt;listBody actionFlag="A"&gt;...&lt;/listBody&gt;&lt;/list&gt;&lt;/pageBody&gt;</code>.
 * Each value is converted to the type the service's meta information gives its field; fields the
 * service does not know are ignored.
 */
public final class XMLToPageBodyMapper {

    private static final Logger logger = LoggerFactory.getLogger(XMLToPageBodyMapper.class);

    private XMLToPageBodyMapper() {
    }

    public static IPageBody toPageBody(String xml, String service) {
        Document doc;
        try {
            doc = DocumentHelper.parseText(xml);
        } catch (DocumentException e) {
            // A parse failure is rethrown through LoggedException.wrap with the service in the
            // message, so no meta information is read and no body is built.
            throw LoggedException.wrap(logger, "Invalid page body XML for service " + service, e);
        }
        PageField metaInfo = MetaInformationRepository.getMetaInformation(service);
        IPageBody body = CreationHelper.getInstance().newPageBody();
        // The root element's own name is never checked; only its direct field and list children
        // are read.
        fill(body, doc.getRootElement(), metaInfo.getBody());
        return body;
    }

    private static void fill(IAbstractBody body, Element element, AbstractBodyField metaInfo) {
        for (Element field : element.elements("field")) {
            String name = field.attributeValue("name");
            // An element without a name attribute is skipped without asking the meta information.
            SingletonField<?> fieldInfo = name == null ? null : metaInfo.getSingletonChild(name);
            if (fieldInfo != null) {
                // dom4j's getText gives the element's text, so an empty field element passes "" to
                // the converter.
                body.put(name, convert(fieldInfo, field.getText()));
            }
        }
        for (Element list : element.elements("list")) {
            String name = list.attributeValue("name");
            ListField listInfo = name == null ? null : metaInfo.getList(name);
            if (listInfo == null) {
                continue;
            }
            // The list is added before its rows are read, so a known list element with no listBody
            // children still leaves an empty list in the body.
            IItemList<? extends IListBody> items = body.newList(name);
            for (Element row : list.elements("listBody")) {
                IListBody item = items.newListBody();
                String actionFlag = row.attributeValue("actionFlag");
                // Without the attribute the row keeps whatever action flag newListBody gave it.
                if (actionFlag != null) {
                    item.setActionFlag(actionFlag);
                }
                // Recursing with the list's body meta information lets rows carry their own fields
                // and nested lists, to any depth.
                fill(item, row, listInfo.getBody());
            }
        }
    }

    /**
     * @return the text as the value of the field's type
     */
    static Object convert(SingletonField<?> field, String text) {
        // A new Converter per call keeps the text and result apart between calls; if the field
        // dispatches to none of the overridden methods, the returned value is null.
        Converter converter = new Converter(text);
        field.acceptVisitor(converter);
        return converter.value;
    }

    /**
     * visitSingleton uses the general string conversion, while boolean, date, date-time, time and
     * the three numeric kinds use their XML-format conversions instead.
     */
    private static final class Converter extends FieldVisitor {
        private final String text;
        private Object value;

        Converter(String text) {
            this.text = text;
        }

        @Override
        public void visitSingleton(SingletonField<?> field) {
            value = field.convertStringToWebType(text);
        }

        @Override
        public void visitBoolean(BooleanField field) {
            value = field.convertBooleanXMLStringToWebType(text);
        }

        @Override
        public void visitDate(DateField field) {
            value = field.convertDateXMLStringToWebType(text);
        }

        @Override
        public void visitDateTime(DateTimeField field) {
            value = field.convertDateTimeXMLStringToWebType(text);
        }

        @Override
        public void visitTime(TimeField field) {
            value = field.convertTimeXMLStringToWebType(text);
        }

        @Override
        public void visitBigDecimal(BigDecimalField field) {
            value = field.convertNumericalXMLStringToWebType(text);
        }

        @Override
        public void visitBigInteger(BigIntegerField field) {
            value = field.convertNumericalXMLStringToWebType(text);
        }

        @Override
        public void visitMoney(MoneyField field) {
            value = field.convertNumericalXMLStringToWebType(text);
        }
    }
}
