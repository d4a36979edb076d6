package com.norritec.base.web.common;

import com.norritec.base.api.service.IAbstractBody;
import com.norritec.base.api.service.IDynamicAttributeObject;
import com.norritec.base.api.service.IItemList;
import com.norritec.base.api.service.IListBody;
import com.norritec.base.api.service.IListHeader;
import com.norritec.base.api.service.ISearchHeader;
import com.norritec.base.common.WriteStream;
import com.norritec.base.support.service.metainfo.BooleanField;
import com.norritec.base.support.service.metainfo.Constants;
import com.norritec.base.support.service.metainfo.FieldVisitor;
import com.norritec.base.support.service.metainfo.IBodyField;
import com.norritec.base.support.service.metainfo.IHeaderField;
import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.SingletonField;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;
import java.util.Map;

/**
 * Writes service data (page bodies, list entries, list and search headers) as a JSON object that
 * the pages read. Each field of the meta information is written as a slot
 * <code>"NAME": value</code> of the object being written (the target): a boolean field as
 * <code>true</code> or <code>false</code>, every other field as a quoted string (a missing value as
 * an empty one). A list of a body is written as <code>"NAME": {"name": ..., "header": {...},
 * "list": [...]}</code>, as a whole list is. Without meta information the target's own attributes
 * are written.
 */
public abstract class AbstractObjectToJavaScriptMapper extends FieldVisitor {

    private static final String TAB = "\t";

    private WriteStream writeStream;
    private int tabLevel;
    private final Deque<IDynamicAttributeObject> targets = new ArrayDeque<>();
    /**
     * Whether the object being written has no slot yet: separators go only between slots.
     */
    private boolean firstSlot = true;

    protected void setWriteStream(WriteStream writeStream) {
        this.writeStream = writeStream;
    }

    protected WriteStream getWriteStream() {
        return writeStream;
    }

    protected void print(String text) {
        writeStream.print(text);
    }

    protected void comma() {
        writeStream.comma();
    }

    /**
     * Starts a new line indented to the current level.
     */
    protected void crtab() {
        print("\n");
        for (int i = 0; i < tabLevel; i++) {
            print(TAB);
        }
    }

    protected void incrementTabLevel() {
        tabLevel++;
    }

    protected void decrementTabLevel() {
        if (tabLevel > 0) {
            tabLevel--;
        }
    }

    /**
     * Makes the object the one whose values are written, until popTarget.
     */
    protected void pushTarget(IDynamicAttributeObject target) {
        targets.push(target);
    }

    protected void popTarget() {
        targets.pop();
    }

    protected IDynamicAttributeObject getTarget() {
        return targets.peek();
    }

    /**
     * Writes <code>"name": "value"</code>; a null value as an empty string.
     */
    protected void printSlot(String name, String value) {
        printName(name);
        printString(value);
    }

    protected void printName(String name) {
        print("\"");
        print(WebStringUtilities.asJSON(name));
        print("\": ");
    }

    protected void printString(String value) {
        print("\"");
        print(WebStringUtilities.asJSON(value));
        print("\"");
    }

    /**
     * Writes the target as an object of the fields of the body's meta information, then its
     * extra information (printExtraBodyInfo).
     *
     * @param bodyField the meta information of the target, or null to write its attributes
     */
    protected void printBody(IBodyField bodyField) {
        boolean outerFirstSlot = startObject();
        if (bodyField == null) {
            printAttributes(getTarget());
        } else {
            bodyField.acceptVisitor(this);
        }
        IDynamicAttributeObject target = getTarget();
        if (target instanceof IListBody && (bodyField == null || bodyField.getSingletonChild(Constants.ACTION_FLAG) == null)) {
            startSlot();
            printSlot(Constants.ACTION_FLAG, ((IListBody) target).getActionFlag());
        }
        printExtraBodyInfo(bodyField);
        endObject(outerFirstSlot);
    }

    /**
     * Called after the fields of a body are written, before its closing brace; by default writes
     * nothing. What a subclass writes here starts with its own separator.
     */
    protected void printExtraBodyInfo(IBodyField field) {
    }

    /**
     * Writes a list header: the fields of its meta information, and <code>moreRows</code> and
     * <code>lastInfo</code>, the request parameters that read the next rows.
     */
    protected void printListHeader(IListHeader header, IHeaderField headerField) {
        boolean outerFirstSlot = startObject();
        if (header != null) {
            pushTarget(header);
            if (headerField == null) {
                printAttributes(header);
            } else {
                headerField.acceptVisitor(this);
            }
            popTarget();
            startSlot();
            printName("moreRows");
            print(String.valueOf(header.hasMoreRows()));
            startSlot();
            printSlot("lastInfo", header.getLastInfoXmlString());
        }
        endObject(outerFirstSlot);
    }

    /**
     * Writes a search header: its values, the search type (<code>SEARCH_TYPE</code>, the request
     * parameter that chooses it) and <code>moreRows</code>.
     */
    protected void printSearchHeader(ISearchHeader header) {
        boolean outerFirstSlot = startObject();
        if (header != null) {
            printAttributes(header);
            startSlot();
            printSlot("SEARCH_TYPE", header.getSearchByFlag());
            startSlot();
            printName("moreRows");
            print(String.valueOf(header.hasMoreRows()));
        }
        endObject(outerFirstSlot);
    }

    /**
     * Writes a whole list: <code>{"name": ..., "header": {...}, "list": [entry, ...]}</code>.
     */
    protected void printItemList(IItemList<? extends IListBody> itemList, ListField listField) {
        boolean outerFirstSlot = startObject();
        startSlot();
        printSlot("name", listField != null ? listField.getName() : itemList.getName());
        startSlot();
        printName("header");
        printListHeader(itemList.getHeader(), listField == null ? null : listField.getHeader());
        startSlot();
        print("\"list\": [");
        incrementTabLevel();
        Iterator<? extends IListBody> iterator = itemList.getListBodies().iterator();
        while (iterator.hasNext()) {
            IListBody item = iterator.next();
            crtab();
            pushTarget(item);
            printBody(listField == null ? null : listField.getBody());
            popTarget();
            if (iterator.hasNext()) {
                comma();
            }
        }
        decrementTabLevel();
        crtab();
        print("]");
        endObject(outerFirstSlot);
    }

    @Override
    protected void visitSingleton(SingletonField<?> field) {
        startSlot();
        Object value = getTarget().get(field.getName());
        if (value instanceof BigDecimal) {
            printSlot(field.getName(), ((BigDecimal) value).toPlainString());
        } else {
            printSlot(field.getName(), getTarget().getString(field.getName()));
        }
    }

    @Override
    public void visitBoolean(BooleanField field) {
        startSlot();
        printName(field.getName());
        print(String.valueOf(getTarget().getBoolean(field.getName())));
    }

    /**
     * A list of the body being written: the target's list of that name, empty when it has none.
     */
    @Override
    public void visitList(ListField field) {
        IDynamicAttributeObject target = getTarget();
        IItemList<? extends IListBody> list = target instanceof IAbstractBody ? ((IAbstractBody) target).getList(field.getName()) : null;
        startSlot();
        printName(field.getName());
        if (list == null) {
            print("{\"name\": \"");
            print(WebStringUtilities.asJSON(field.getName()));
            print("\", \"header\": {}, \"list\": []}");
        } else {
            printItemList(list, field);
        }
    }

    /**
     * Writes every attribute of the object as a slot.
     */
    protected void printAttributes(IDynamicAttributeObject object) {
        if (object == null) {
            return;
        }
        for (Map.Entry<String, Object> each : object.getAttributes().entrySet()) {
            startSlot();
            Object value = each.getValue();
            if (value instanceof Boolean) {
                printName(each.getKey());
                print(value.toString());
            } else if (value instanceof BigDecimal) {
                printSlot(each.getKey(), ((BigDecimal) value).toPlainString());
            } else {
                printSlot(each.getKey(), object.getString(each.getKey()));
            }
        }
    }

    /**
     * Writes the separator before a slot (none before the first one of an object) and starts its
     * line.
     */
    protected void startSlot() {
        if (!firstSlot) {
            comma();
        }
        firstSlot = false;
        crtab();
    }

    private boolean startObject() {
        boolean outer = firstSlot;
        print("{");
        incrementTabLevel();
        firstSlot = true;
        return outer;
    }

    private void endObject(boolean outerFirstSlot) {
        decrementTabLevel();
        crtab();
        print("}");
        firstSlot = outerFirstSlot;
    }
}
