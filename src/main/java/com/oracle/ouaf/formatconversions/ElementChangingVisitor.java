package com.oracle.ouaf.formatconversions;

import com.norritec.base.support.schema.metadata.constants.SchemaDateTimeAttribute;
import com.norritec.shared.common.Dom4JHelper;
import com.norritec.shared.common.StringUtilities;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.time.ZoneId;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

import org.dom4j.Attribute;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.VisitorSupport;

/**
 * A dom4j.Visitor implementation for operating on a Document element by element, parent to child node, while referring
 * to the relevant schema element for context. This class is abstract and contains abstract methods for dealing with
 * elements requiring format-specific conversions.
 * <p>
 * It is important to note that this class should <emph>not</emph> be used to modify the structure of a Document by
 * deleting or reordering any element nodes, as this may lead to exceptions such as <code>NullPointerExceptions</code>
 * thrown unexpectedly by dom4j functions.
 * <p>
 * Subclasses should override the <code>visitDateTime</code>, <code>visitDate</code>, <code>visitTime</code>,
 * <code>visitBoolean</code>, <code>visitNumber</code>, <code>visitMoney</code>, <code>visitDuration</code>,
 * <code>visitLookup</code>, <code>visitExtendedLookup</code>, and <code>visitUri</code> methods. Subclasses may also
 * optionally override the {@link #isPermissive()} method to return <code>true</code> if using a permissive modifier
 * when converting xsd:number, xsd:money, xsd:duration and xsd:boolean elements.
 * 
 */
public abstract class ElementChangingVisitor extends VisitorSupport {

    /**
     * The logger is also the lock for the lazy DEFAULT_TZ setup in getDefaultTimeZone, so that one
     * lock is shared by every instance of every subclass.
     */
    private static final Logger logger = LoggerFactory.getLogger(ElementChangingVisitor.class);

    /*
     * the default timezone of the Foundation instance
     */
    private static ZoneId DEFAULT_TZ = null;

    /*
     * a utility class for encapsulating context while navigating a document
     */
    private class VisitingContext {

        /**
         * Pairs one schema node with the instance element it currently maps to. For a repeating
         * (list) node, the instance element is moved through each repetition in turn, so one
         * context serves all of them.
         */
        private Element instanceElement;
        private Element schemaElement;
        private List<Element> instances;
        private Iterator<Element> iter;

        public VisitingContext(Element instanceElement, Element schemaElement) {
            this.instanceElement = instanceElement;
            this.schemaElement = schemaElement;
            this.instances = null;
            this.iter = null;
        }

        public Element getInstanceElement() {
            return instanceElement;
        }

        public Element getSchemaElement() {
            return schemaElement;
        }

        /**
         * A null list leaves the context single-instance. A non-null list, even an empty one,
         * marks the list as already expanded, so visit does not expand it again.
         */
        public void setInstances(List<Element> instances) {
            this.instances = instances;
            if (instances != null)
                iter = instances.iterator();
        }

        public boolean hasMultipleInstances() {
            return instances != null;
        }

        public boolean hasNextInstance() {
            return iter != null && iter.hasNext();
        }

        /**
         * Only valid after hasNextInstance returned true. It also makes the returned element the
         * context's current instance element.
         */
        public Element nextInstance() {
            instanceElement = iter.next();
            return instanceElement;
        }
    }

    /**
     * Options for conversions:
     * <dl>
     * <dt>mode</dt>
     * <dd>either strict or permissive</dd>
     * <dt>standard time</dt>
     * <dd>if a datetime has no time zone reference and is marked as standard time, the standard time (base time zone
     * without DST) is used as the treatment timezone unless this option is <code>true</code>, in which case the base
     * Foundation time zone is used</dd>
     * <dt>normalize</dt>
     * <dd>normalize the document to match the schema document by position and arrangement of elements</dd>
     * <dt>pretty print</dt>
     * <dd>generate the resultant output using normal indentation</dd>
     * </dl>
     */
    public static class Options {

        /**
         * Each mode holds the full option token including the "xsd:" prefix, and fromString
         * compares against that token.
         */
        public enum Mode {
            STRICT("xsd:strict"), PERMISSIVE("xsd:permissive");

            private String value;
            
            Mode(String text) {
                this.value = text;
            }

            /**
             * Matches the whole prefixed token ignoring case, e.g. "XSD:Permissive" gives
             * PERMISSIVE. A bare "permissive", an unknown token or null gives null.
             */
            public static Mode fromString(String text) {
                if (text != null) {
                    for (Mode xm : Mode.values()) {
                        if (text.equalsIgnoreCase(xm.value)) {
                            return xm;
                        }
                    }
                }
                return null;
            }
        }

        private Mode mode;
        private boolean ignoreStandardTime;
        private boolean normalize;
        private boolean debug;
        private boolean prettyprint;
        private boolean stripXsiNil;

        /**
         * Defaults are strict mode, standard time honoured, normalize and pretty print on, debug
         * off, and xsi:nil attributes left in place.
         */
        public Options() {
            mode = Mode.STRICT;
            ignoreStandardTime = false;
            normalize = true;
            debug = false;
            prettyprint = true;
            stripXsiNil = false;
        }

        public Options(String m) {
            this();
            parse(m);
        }

        /**
         * Applies one option string on top of the current settings and returns this for chaining.
         * A bare "debug", "nonormalize" or "noprettyprint" is taken on its own. Anything else must
         * be a colon-separated list headed by "xsd", e.g.
         * "xsd:permissive:ignoreStandardTime:debug". A later mode token overrides an earlier one.
         * stripXsiNil cannot be set this way.
         */
        public Options parse(String mm) {
            if (mm != null) {
                String m = mm.trim();
                if (m.equals("debug")) {
                    this.debug();
                } else if (m.equals("nonormalize")) {
                    this.normalize(false);
                } else if (m.equals("noprettyprint")){
                    this.prettyPrint(false);
                } else {
                    // Only the whole string is trimmed and tokens are matched case-sensitively, so
                    // "xsd: permissive" or "XSD:permissive" changes nothing. Unknown tokens and
                    // strings without the "xsd" head are ignored silently.
                    String[] opts = m.split(":");
                    if (opts.length > 0 && opts[0].equals("xsd")) {
                        for (int i = 1; i < opts.length; i++) {
                            if (opts[i].equals("permissive"))
                                mode = Mode.PERMISSIVE;
                            else if (opts[i].equals("strict"))
                                mode = Mode.STRICT;
                            else if (opts[i].equals("ignoreStandardTime"))
                                this.ignoreStandardTime();
                            else if (opts[i].equals("nonormalize"))
                                this.normalize(false);
                            else if (opts[i].equals("debug"))
                                this.debug();
                            else if (opts[i].equals("noprettyprint"))
                                this.prettyPrint(false);
                        }
                    }
                }
            }
            return this;
        }

        public Options strict() {
            mode = Mode.STRICT;
            return this;
        }

        public boolean isStrict() {
            // A null mode counts as strict, so for any Options exactly one of isStrict and
            // isPermissive is true.
            return mode == null || mode == Mode.STRICT;
        }

        public Options permissive() {
            mode = Mode.PERMISSIVE;
            return this;
        }

        public boolean isPermissive() {
            return mode == Mode.PERMISSIVE;
        }

        public Options ignoreStandardTime() {
            ignoreStandardTime = true;
            return this;
        }

        public boolean isIgnoreStandardTime() {
            return ignoreStandardTime;
        }

        public Options normalize(boolean doNormalize) {
            normalize = doNormalize;
            return this;
        }

        public boolean isNormalize() {
            return normalize;
        }

        public Options debug() {
            debug = true;
            return this;
        }

        public boolean isDebug() {
            return debug;
        }
        
        public Options prettyPrint(boolean doPrettyPrint){
            prettyprint = doPrettyPrint;
            return this;
        }
        
        public boolean isPrettyPrint(){
            return prettyprint;
        }

        public Options stripXsiNil(boolean doStripXsiNil){
            stripXsiNil = doStripXsiNil;
            return this;
        }

        public boolean shouldStripXsiNil(){
            return stripXsiNil;
        }

        @Override
        public String toString() {
            // Since isStrict or isPermissive always holds, the result always starts "xsd:strict"
            // or "xsd:permissive". Defaults give "xsd:strict"; adding debug and turning off pretty
            // print gives "xsd:strict:debug:noprettyprint". The normalize and stripXsiNil settings
            // are not written.
            String val = "";
            if (isStrict()) {
                val += ":strict";
            } else if (isPermissive()) {
                val += ":permissive";
            }
            if (isIgnoreStandardTime()) {
                val += ":ignoreStandardTime";
            }
            if (isDebug()) {
                val += ":debug";
            }
            if (!isPrettyPrint()) {
                val += ":noprettyprint";
            }
            if (!val.isEmpty()) {
                val = "xsd" + val;
            }
            return val;
        }
    }

    /**
     * On a schema dateTime node, this attribute's value is an XPath that locates, in the instance,
     * the field holding the time zone name.
     */
    private String stdTimeRefName = SchemaDateTimeAttribute.STD_TIME_REF.attributeName();
    /**
     * control options for transformation
     */
    protected Options options;

    
    /** a stack for maintaining context in traversing the document */
    private Stack<VisitingContext> elements;

    /** root Element of the XML instance document */
    private Element rootElement;

    /**
     * creates a new ElementChangingVisitor for an instance document, providing the Element to traverse and
     * transformation options
     * 
     * @param element
     *            the root element of the xml document
     * @param options
     *            tranformation options
     */
    protected ElementChangingVisitor(Element element, Options options) {
        this.rootElement = element;
        this.elements = new Stack<>();
        this.options = options;
    }

    /**
     * abstract method to convert a datetime value
     * 
     * @param dateTimeElement
     *            the element (an xsd:dateTime) to convert
     * @param schemaNode
     *            the corresponding schema element, which can be consulted for extra info about the entity
     */
    abstract protected void visitDateTime(Element dateTimeElement, Element schemaNode);

    /**
     * abstract method to convert a date value
     * 
     * @param dateElement
     *            the element (an xsd:date) to convert
     * @param schemaNode
     *            the corresponding schema element, which can be consulted for extra info about the entity
     */
    abstract protected void visitDate(Element dateElement, Element schemaNode);

    /**
     * abstract method to convert a time value
     * 
     * @param timeElement
     *            the element (an xsd:time) to convert
     */
    abstract protected void visitTime(Element timeElement);

    /**
     * abstract method to convert a boolean value
     * 
     * @param booleanElement
     *            the element (an xsd::boolean) to convert
     */
    abstract protected void visitBoolean(Element booleanElement);

    /**
     * abstract method to convert a number value
     * 
     * @param numberElement
     *            the element (an xsd:number) to convert
     */
    abstract protected void visitNumber(Element numberElement);

    /**
     * abstract method to convert a money value
     * 
     * @param moneyElement
     *            the element (an xsd:money) to convert
     */
    abstract protected void visitMoney(Element moneyElement);

    /**
     * abstract method to convert a duration value
     * 
     * @param durationElement
     *            the element (an xsd:duration) to convert
     */
    abstract protected void visitDuration(Element durationElement);

    /**
     * abstract method to convert a lookup value
     * 
     * @param lookupElement
     *            the element (an xsd:string) to convert
     */
    abstract protected void visitLookup(Element lookupElement);

    /**
     * abstract method to convert an extended lookup value
     * 
     * @param extendedLookupElement
     *            the element (an xsd:string) to convert
     */
    abstract protected void visitExtendedLookup(Element extendedLookupElement);

    /**
     * abstract method to convert a uri value
     * 
     * @param uriElement
     *            the element (an xsd:uri) to convert
     */
    abstract protected void visitUri(Element uriElement);

    /*
     * (non-Javadoc)
     * 
     * @see org.dom4j.VisitorSupport#visit(org.dom4j.Element)
     */
    @Override
    public void visit(Element node) {
        // A schema node's kind comes from "type", or from "dataType" when "type" is absent. With
        // neither, the node only updates the context stack and is not converted.
        Attribute typeAttr = node.attribute("type");
        if (typeAttr == null) {
            typeAttr = node.attribute("dataType");
        }
        VisitingContext vc = null;
        Element element = null;
        // The first visit pairs the instance root with whichever schema node comes first, so
        // traversal must start by calling accept on the schema root element.
        if (elements.empty()) {
            element = rootElement;
            vc = new VisitingContext(element, node);
            elements.push(vc);
        } else {
            // pop stack if encountered a node's sibling element before returning
            // to the node's parent
            // (this checks the top Element's type is the parent of this element)
            vc = elements.peek();
            // Schema nodes arrive depth-first, so leaving a subtree shows up as a node whose
            // parent is not on top. Pop until the top is the node itself (a list node revisited by
            // its own accept) or its parent. For example, after a/b/c, visiting a/d pops the c and
            // b contexts.
            while (node != vc.getSchemaElement() && node.getParent() != vc.getSchemaElement()) {
                elements.pop();
                vc = elements.peek();
            }
            // now stacktop will contain node's parent (or be the node itself)
            element = vc.getInstanceElement();
            // don't push the node if it's the same as the top of the stack
            if (node != vc.getSchemaElement()) {
                // A missing instance parent stays null for all descendants; a null context is
                // still pushed and their conversions are skipped below.
                if (element != null) {
                    // Only the first child with this name is taken; further repetitions are
                    // reached only through the list handling.
                    element = element.element(node.getName());
                }
                vc = new VisitingContext(element, node);
                elements.push(vc);
            }
        }
        if (typeAttr != null) {
            // Type names are compared trimmed and case-sensitively. An unrecognised type is left
            // untouched.
            String type = typeAttr.getValue().trim();
            if (type.equals("group")) {
                // descend to handle nested elements
                super.visit(node);
            } else if (type.equals("list")) {
                // For repeating nodes, record node<->element mapping and descend just once
                // so that ensuing visits are to all repititions at the current level in the tree
                if (element != null && !vc.hasMultipleInstances()) {
                    // The repetitions are all same-named siblings of the first match, in document
                    // order.
                    List<Element> instances = Dom4JHelper.getElements(element.getParent(), element.getName());
                    vc.setInstances(instances);
                    // Every repetition but the last is walked here by rerunning accept on the
                    // schema node. The revisit finds the node on top and already expanded, so it
                    // neither pushes nor recurses. The last repetition stays as the current
                    // instance, and the accept call already under way descends into the children
                    // for it. A one-element list therefore gets no extra pass.
                    while (vc.hasNextInstance()) {
                        vc.nextInstance();
                        if (vc.hasNextInstance()) {
                            vc.getSchemaElement().accept(this);
                        }
                    }
                }
                // make sure the top stack is node - we always traverse the first sibling of a list of indeterminate
                // length
                // and not unusual to have nested lists of indeterminate length
                while (node != elements.peek().getSchemaElement()) {
                    // Nested lists can leave deeper contexts behind. Without this, the ongoing
                    // descent into this node's children would resolve against a deeper
                    // repetition's context.
                    elements.pop();
                }
            } else if (element != null) {
                // only try and take action on elements with a valid instance element
                if (type.equals("dateTime")) {
                    visitDateTime(element, node);
                } else if (type.equals("date")) {
                    visitDate(element, node);
                } else if (type.equals("time")) {
                    visitTime(element);
                } else if (type.equals("boolean")) {
                    visitBoolean(element);
                } else if (type.equals("number")) {
                    visitNumber(element);
                } else if (type.equals("money")) {
                    visitMoney(element);
                } else if (type.equals("duration")) {
                    visitDuration(element);
                } else if (type.equals("lookup")) {
                    visitLookup(element);
                } else if (type.equals("lookupBo")) {
                    visitExtendedLookup(element);
                } else if (type.equals("uri")) {
                    visitUri(element);
                }
            }
        }
    }

    /**
     * method to retrieve the time zone referenced by an xsd:dateTime element
     * 
     * @param element
     *            the element whose time zone should be resolved
     * @param schemaNode
     *            the corresponding schema element which specifies how to derive the time zone
     */
    protected String getReferencedTimeZone(Element element, Element schemaNode) {
        // Returns null whenever no zone can be resolved: no schema node, no reference attribute,
        // no matching node, or blank text. Callers take null as meaning no referenced zone.
        String tzName = null;
        if (schemaNode == null)
            return null;
        Attribute stdTimeRef = schemaNode.attribute(stdTimeRefName);
        if (stdTimeRef == null)
            return null;
        String xpath = stdTimeRef.getValue();
        if (xpath == null)
            return null;
        // The XPath is evaluated from the dateTime element's parent, so a relative path names a
        // sibling field. For example, a path of "tz" selects a sibling <tz> element.
        Node node = element.getParent().selectSingleNode(xpath);
        if (node == null)
            return null;
        tzName = node.getText().trim();
        if (StringUtilities.isBlankOrNull(tzName))
            return null;
        return tzName;
    }

    /**
     * method to retrieve the time zone referenced by an xsd:dateTime element
     * 
     * @param dtElement
     *            the xsd:dateTime element instance whose time zone should be resolved
     * @param schemaNode
     *            the corresponding schema element which specifies how to derive the time zone
     */
    protected OuafTimeZone getTimezone(Element dtElement, Element schemaNode) {
        // A null name from the lookup is passed on to OuafTimeZone.get unchanged.
        String tzName = getReferencedTimeZone(dtElement, schemaNode);
        return OuafTimeZone.get(tzName);
    }

    /**
     * Whether the compliance option is to be permissive in document conversions.
     * 
     * @return true if compliance is permissive
     */
    protected boolean isPermissive() {
        return options.isPermissive();
    }

    /**
     * Whether the compliance option is to be strict in document conversions.
     * 
     * @return true if compliance is strict
     */
    protected boolean isStrict() {
        return options.isStrict();
    }

    /**
     * Whether to ignore standard time designations in datetime elements and continue to treat them as falling in
     * effective times.
     * 
     * @return true to ignore standard time designations
     */
    protected boolean isIgnoreStandardTime() {
        return options.isIgnoreStandardTime();
    }

    /**
     * Get the document root element.
     * 
     * @return Return the document root element
     */
    protected Element getRootElement() {
        return rootElement;
    }

    /**
     * get the Foundation instance's default time zone
     * 
     * @return the Foundation instance default timezone
     */
    protected ZoneId getDefaultTimeZone() {
        // The zone is computed once per JVM and cached in a static shared by all visitors. Locking
        // on the static logger stops concurrent first calls from racing.
        synchronized (logger) {
            if (DEFAULT_TZ == null) {
                try {
                    DEFAULT_TZ = ZoneId.of(OuafTimeZone.getBaseTimeZone().getID());
                } catch (IllegalArgumentException e) {
                    logger.error("Error determinging base timezone", e);
                    // On failure the cache stays null, so the next call tries again.
                    throw e;
                }
            }
        }
        return DEFAULT_TZ;
    }
}
