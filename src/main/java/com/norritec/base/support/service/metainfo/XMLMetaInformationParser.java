package com.norritec.base.support.service.metainfo;

import com.norritec.shared.common.XMLParserHelper;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * This class keeps per-parse state (serviceName and the list-name stack). parse creates a fresh
 * instance for each call, so calls share none of it.
 */
public class XMLMetaInformationParser{

    private static final int INIT_STACK_SIZE = 10;

    /**
     * Parses for MetaInformation.
     * 
     * @param url contains xml data
     * @param serviceName
     * @return The page read from the URL.
     * @throws Exception if there is any error.
     */
    public static MetaInformation parse(URL url, String serviceName) throws Exception {
        XMLMetaInformationParser newMe = new XMLMetaInformationParser();
        return newMe.privateParse(url, serviceName);
    }

    /**
     * Parses for MetaInformation from a document already read.
     */
    public static MetaInformation parse(Document document, String serviceName) throws Exception {
        XMLMetaInformationParser newMe = new XMLMetaInformationParser();
        newMe.serviceName = serviceName;
        return newMe.buildMetaInformation(document);
    }

    private String serviceName;

    /**
     * Holds at most INIT_STACK_SIZE (10) enclosing list names. pushListName does not grow the
     * array.
     */
    private String[] listNameStack = new String[INIT_STACK_SIZE];

    private int listNameStackSize = 0;

    protected void addChildren(CollectionField parent, Element element){
        Iterator iter = element.elementIterator();
        while (iter.hasNext()) {
            Element childElement = (Element) iter.next();
            addField(parent, childElement);
        }
    }

    /**
     * Creates and adds child element. This is responsible for recursively
     * creating children of lists and rows.
     * 
     * @param parent parent
     * @param element The element we are adding.
     * @return field added
     */
    protected IField addField(CollectionField parent, Element element){
        IField newField = FieldFactory.makeField(element, parent);
        // The field is attached to its parent before its own children are built.
        parent.addChild(newField);
        if (newField.isList()) {
            ListField newList = (ListField) newField;
            // The name is read before the push, so the list gets its enclosing list's name, or
            // null at top level.
            newList.setParent(getListName());
            // Push and pop bracket the children so that nested lists see this list as their
            // parent. Every push must be followed by exactly one pop.
            pushListName(newList.getName());
            addListChildren(newList, element);
            popListName();
        }
        if (newField instanceof RowField) {
            addChildren((RowField) newField, element);
        }
        return newField;
    }

    /**
     * @param listElement
     * @param field
     */
    protected void addListBody(Element listElement, AbstractListField field) {
        ListBodyField body = field.getBody();
        // The body's parent is set before any children are added.
        body.setParent(field);
        // The list or search element must contain a listBody child, because its children are
        // iterated without a null check.
        Element bodyElement = listElement.element("listBody");
        addListBodyChildren(body, bodyElement, listElement.attributeValue("accessPath"));
        body.finishedBuilding();
    }

    /**
     * @param parent
     * @param bodyElement
     */
    private void addListBodyChildren(ListBodyField parent, Element bodyElement, String firstArrayPath) {
        List<ListBodyGroupField> groupFields = parent.getGroupFields();
        // A group exists before the loop, so fields ahead of the first break still have a group.
        // Each cobolArrayBreak closes the current group and opens a new one. For example, a,
        // break, b, c gives groups [a] and [b, c]. A trailing break leaves an empty last group.
        ListBodyGroupField currentGroup = new ListBodyGroupField();
        currentGroup.setParent(parent);
        currentGroup.setRecordPath(firstArrayPath);
        groupFields.add(currentGroup);
        Iterator<?> iterator = bodyElement.elementIterator();
        while (iterator.hasNext()) {
            Element childElement = (Element) iterator.next();
            if (childElement.getName().equals("cobolArrayBreak")) {
                currentGroup.finishedBuilding();
                currentGroup = new ListBodyGroupField();
                currentGroup.setParent(parent);
                currentGroup.setRecordPath(childElement.attributeValue("accessPath"));
                groupFields.add(currentGroup);
            } else {
                // Each field goes both into the body and into the current group.
                IField field = addField(parent, childElement);
                currentGroup.addChild(field);
            }
        }//end while
        // The last open group is only finished here, after the loop.
        currentGroup.finishedBuilding();
    }//end method

    /**
     * @param field
     * @param listElement
     */
    protected void addListChildren(ListField field, Element listElement) {
        // add header
        Element headerElement = listElement.element("listHeader");
        // The header is filled and finished before it is attached to the list.
        ListHeaderField header = FieldFactory.makeListHeader(headerElement);
        // add lines
        addChildren(header, headerElement);
        header.finishedBuilding();
        field.setHeader(header);
        addListBody(listElement, field);
    }

    /**
     * @param field
     * @param searchElement
     */
    protected void addSearchChildren(SearchField field, Element searchElement) {
        // add header
        Element headerElement = searchElement.element("searchHeader");
        SearchHeaderField header = FieldFactory.makeSearchHeader(headerElement);
        // add lines
        addChildren(header, headerElement);
        header.finishedBuilding();
        field.setHeader(header);
        addListBody(searchElement, field);
    }

    /**
     * @param rootElement
     * @return built list
     */
    protected MetaInformation buildList(Element rootElement) {
        // Only the root list receives the service name. Nested lists get their enclosing list name
        // through addField.
        ListField root = new ListField(rootElement, serviceName);
        pushListName(root.getName());
        addListChildren(root, rootElement);
        popListName();
        return root;
    }

    /**
     * @param rootElement
     * @return built page
     */
    protected MetaInformation buildPage(Element rootElement) {
        PageField root = FieldFactory.makePage(rootElement);
        // The page header is created without an element. Its fields come from the separate
        // pageHeader child.
        PageHeaderField header = FieldFactory.makePageHeader();
        root.setHeader(header);
        Element headerElement = rootElement.element("pageHeader");
        addChildren(header, headerElement);
        header.finishedBuilding();

        // now add the children of the page body
        PageBodyField body = root.getBody();
        Element bodyElement = rootElement.element("pageBody");
        addChildren(body, bodyElement);
        body.finishedBuilding();
        return root;
    }

    /**
     * @param rootElement
     * @return built search
     */
    protected MetaInformation buildSearch(Element rootElement) {
        SearchField root = new SearchField(rootElement);
        addSearchChildren(root, rootElement);
        return root;
    }

    protected String getListName(){
        if (listNameStackSize == 0) {
            return null;
        } else {
            return listNameStack[listNameStackSize - 1];
        }
    }

    /**
     * Pop list name.
     */
    protected void popListName(){
        // There is no underflow check. A pop without a matching push leaves the stack size
        // negative.
        listNameStackSize--;
    }

    /**
     * Parses for MetaInformation.
     * 
     * @param url contains xml data
     * @param aServiceName name of service
     * @return The page read from the URL.
     * @throws Exception if there is any error.
     */
    private MetaInformation privateParse(URL url, String aServiceName) throws Exception{
        // Must be set before building, because buildList reads serviceName.
        this.serviceName = aServiceName;
        SAXReader reader = XMLParserHelper.getSAXReader();
        Document document = reader.read(url);
        return buildMetaInformation(document);
    }

    /**
     * @param document
     * @return MetaInformation
     * @throws Exception
     */
    private MetaInformation buildMetaInformation(Document document) throws Exception {
        Element top = document.getRootElement();
        String rootType = top.getName();
        // The root element name selects the builder. The match is case-sensitive, and any other
        // name fails.
        if (rootType.equals("page")) {
            return buildPage(top);
        } else if (rootType.equals("list")) {
            return buildList(top);
        } else if (rootType.equals("search")) {
            return buildSearch(top);
        } else {
            throw new Exception("Unable to parse mapping type " + rootType);
        }
    }

    /**
     * Push list name.
     * 
     * @param listName
     */
    protected void pushListName(String listName){
        // Post-increment writes into the next free slot, then grows the size. For example, size 2
        // writes index 2 and becomes 3.
        listNameStack[listNameStackSize++] = listName;
    }
}
