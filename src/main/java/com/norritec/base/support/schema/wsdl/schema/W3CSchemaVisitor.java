/*
 * Walks an Apache XmlSchema object tree depth-first and hands each attribute, particle and type to
 * an overridable callback, which subclasses override to act on what they meet. The final visit
 * method picks the callback by runtime type. A complex type visits its attributes first, then its
 * particle, or else the base type of a complex-content extension. An element declaration must pass
 * the filter, is pushed on a stack while its type is visited and raises the indent used by debug
 * logging. The indent and the stack are per-instance state, changed in place as the walk goes down
 * and restored as it returns.
 */
package com.norritec.base.support.schema.wsdl.schema;

import com.norritec.base.support.schema.wsdl.WSDLVisitorFilter;
import com.norritec.shared.common.LoggedException;
import com.norritec.shared.logging.Logger;
import com.norritec.shared.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.ws.commons.schema.XmlSchema;
import org.apache.ws.commons.schema.XmlSchemaAll;
import org.apache.ws.commons.schema.XmlSchemaAllMember;
import org.apache.ws.commons.schema.XmlSchemaAnnotated;
import org.apache.ws.commons.schema.XmlSchemaAny;
import org.apache.ws.commons.schema.XmlSchemaAttribute;
import org.apache.ws.commons.schema.XmlSchemaAttributeOrGroupRef;
import org.apache.ws.commons.schema.XmlSchemaComplexContentExtension;
import org.apache.ws.commons.schema.XmlSchemaComplexType;
import org.apache.ws.commons.schema.XmlSchemaContent;
import org.apache.ws.commons.schema.XmlSchemaElement;
import org.apache.ws.commons.schema.XmlSchemaImport;
import org.apache.ws.commons.schema.XmlSchemaObject;
import org.apache.ws.commons.schema.XmlSchemaParticle;
import org.apache.ws.commons.schema.XmlSchemaSequence;
import org.apache.ws.commons.schema.XmlSchemaSequenceMember;
import org.apache.ws.commons.schema.XmlSchemaSimpleType;
import org.apache.ws.commons.schema.XmlSchemaType;

/**
 * This class implements an event driven model of a schema (currently just a W3C Schema).  To use, 
 * subclasses override the methods to provide the functionality they wish. 
 * visitAttributeDecl and visitComplexType
 * are the major entry points. You probably want to override those methods.
 *
 */
public abstract class W3CSchemaVisitor {
	
	private static final Logger logger = LoggerFactory.getLogger(W3CSchemaVisitor.class);
	/**
	 * Consulted before each element declaration is entered; it receives this visitor as well as
	 * the declaration, so it can inspect getElementDeclStack.
	 */
	private final WSDLVisitorFilter filter;
	
	/**
	 * Nesting depth for debug output. Methods save and restore it rather than decrement it, so it
	 * returns to the caller's level after any nested visits.
	 */
	private int currentIndent;
	/**
	 * Element declarations being visited, outermost first; visitElementDecl pushes one before
	 * visiting its type and pops it afterwards.
	 */
	private final List<XmlSchemaElement> elementDeclStack = new ArrayList<XmlSchemaElement>();
	
	protected W3CSchemaVisitor(WSDLVisitorFilter filter) {
		this.filter = filter;
	}
	
	public final List<XmlSchemaElement> getElementDeclStack() {
		// Read-only view over the live list, so a held reference sees later pushes and pops.
		return Collections.unmodifiableList(elementDeclStack);
	}
		
	/**
	 * Dispatches the annotated schema object to the matching visit method.
	 * 
	 * @param annotated an attribute, particle or type
	 */
	protected final void visit(XmlSchemaAnnotated annotated) {
		if (annotated instanceof XmlSchemaAttribute) {
			visitAttributeDecl((XmlSchemaAttribute) annotated);
		}
		else if (annotated instanceof XmlSchemaParticle) {
			visitParticle((XmlSchemaParticle) annotated);
		}
		else if (annotated instanceof XmlSchemaType) {
			visitType((XmlSchemaType) annotated);
		}
		else {
			// Any other subtype, or null, ends here, for example an element whose type could not
			// be resolved.
			throw LoggedException.raised(logger, "Unhandled annotated type " + annotated);
		}
	}

	protected void visitAttributeDecl(XmlSchemaAttribute attributeDecl) {
		// Only the local part is kept; the namespace of the type name is dropped.
		String schemaTypeName = attributeDecl.getSchemaTypeName() != null ? attributeDecl.getSchemaTypeName().getLocalPart() : null;
		// A named type is looked up by local part in the attribute's own schema only; otherwise the
		// inline type is used. It may be null, which is logged as "null" and passed on.
		XmlSchemaSimpleType type = schemaTypeName != null
				? (XmlSchemaSimpleType) attributeDecl.getParent().getTypeByName(schemaTypeName)
				: attributeDecl.getSchemaType();
		if (isLogging()) {
			log("got attribute " + attributeDecl.getName() + " type " + (type != null ? type.getName() : "null"));
		}
		// An unnamed attribute is still logged but never reaches the simple-type callback.
		if (attributeDecl.getName() != null) {
			visitSimpleAttributeType(type, attributeDecl.getName(), schemaTypeName);
		}
	}

	protected void visitType(XmlSchemaType type) {
		if (type instanceof XmlSchemaSimpleType) {
			// A type reached directly has no attribute or type name, so both are passed as null.
			visitSimpleElementType((XmlSchemaSimpleType) type, null, null);
		}
		else if(type instanceof XmlSchemaComplexType) {
			visitComplexType((XmlSchemaComplexType) type);
		}
		else {
			throw LoggedException.raised(logger, "Unhandled XML type " + type);
		}
	}

	protected void visitComplexType(XmlSchemaComplexType type) {

		if (isLogging()) {
			log("Complex type " + type.getName() + " isMultiple=" + occursMultiply(type));
		}

		final int originalTab = currentIndent;
		currentIndent++;
			
		// do attributes first
		final List<XmlSchemaAttributeOrGroupRef> attributeDecls = getAttributeDecls(type);
		// Each entry is dispatched by visit, where only XmlSchemaAttribute entries are handled;
		// other kinds raise.
		for(XmlSchemaAttributeOrGroupRef eachAttribute: attributeDecls) {
			visit(eachAttribute);
		}
	
		// look for something like sequence or complex
		final XmlSchemaParticle particle = getParticles(type);
		// A direct particle wins, and the content model is consulted only when there is none.
		if (particle != null) {
			visit(particle);
		}
		else {
			final XmlSchemaContent content = getContentModel(type);
			if (content != null) {
				// Only complex-content extensions are followed: the base type name is resolved in
				// this type's own schema and, if it is complex, visited recursively at the deeper
				// indent. Other content, and a base that is not found, add nothing.
				if(content instanceof XmlSchemaComplexContentExtension) {
					XmlSchemaComplexContentExtension ext = (XmlSchemaComplexContentExtension) content;
					XmlSchema parentSchema = type.getParent();
					final XmlSchemaType schemaType = parentSchema.getTypeByName(ext.getBaseTypeName());
					if (schemaType instanceof XmlSchemaComplexType) {
						visitComplexType((XmlSchemaComplexType) schemaType);
					}
				}
			}
		}
		
		currentIndent = originalTab;
	}
	
	protected void visitSimpleElementType(XmlSchemaSimpleType type, final String attributeName, final String schemaTypeName) {
		// log checks isLogging itself, so no guard is needed here.
		log("Simple Element type " + type.getName());
		visitSimpleType(type, attributeName, schemaTypeName);
	}
	
	protected void visitSimpleAttributeType(XmlSchemaSimpleType type, final String attributeName, final String schemaTypeName) {
		visitSimpleType(type, attributeName, schemaTypeName);
	}
	
	/**
	 * Empty hook that both simple-type paths end in, so overriding it covers elements and
	 * attributes alike.
	 */
	protected void visitSimpleType(XmlSchemaSimpleType type, final String attributeName, final String schemaTypeName) {
	}
	
	protected void visitParticle(final XmlSchemaParticle particle) {
		if (particle instanceof XmlSchemaElement) {
			final XmlSchemaElement decl = (XmlSchemaElement) particle;
			visitElementDecl(decl);
		}
		else if(particle instanceof XmlSchemaSequence) {
			// visitGroup runs before the members, so the group line is logged above its children.
			visitGroup((XmlSchemaSequence) particle);
			visitSchemaSequence((XmlSchemaSequence) particle);
		}
		else if(particle instanceof XmlSchemaAll) {
			visitGroup((XmlSchemaAll) particle);
			visitSchemaAll((XmlSchemaAll) particle);
		}
		else if (particle instanceof XmlSchemaAny) {
			visitWildCard((XmlSchemaAny) particle);
		}
		else {
			throw LoggedException.raised(logger,"Unhandled Particle type " + particle);
		}
	}
	
	protected void visitWildCard(XmlSchemaAny wildcard) {
		if (isLogging()) {
			log("WildCard " + wildcard.getProcessContent() + " isMultiple=" + occursMultiply(wildcard));
		}
	}

	protected void visitElementDecl(final XmlSchemaElement decl) {
		
		// The filter sees the declaration before it is pushed, so at that point the stack holds
		// only its ancestors.
		if (!filter.shouldVisit(this, decl)) {
			if(isLogging()) {
				log("Skipping due to filter: ElementDecl " + decl.getName() + " isMultiple=" + occursMultiply(decl));
			}					
			return;
		}
		
		final int originalTab = currentIndent;
		currentIndent++;
		
		elementDeclStack.add(decl);
		if(isLogging()) {
			log("ElementDecl " + decl.getName() + " isMultiple=" + occursMultiply(decl));
		}
			
		XmlSchemaType xmlSchemaType = decl.getSchemaType();
			
		if (xmlSchemaType == null) {
			// fall back to the referenced element, or to the type in an imported schema of the same namespace
			if(decl.getRef().getTarget() != null) {
				xmlSchemaType = ((XmlSchemaElement)decl.getRef().getTarget()).getSchemaType();
			}
			else if(decl.getParent() != null) {
				// Every import in the parent schema is checked, and the lookup from the last
				// import with a matching namespace is kept.
				for(XmlSchemaObject xmlSchemaObject: decl.getParent().getItems()) {
					if((xmlSchemaObject instanceof XmlSchemaImport) && 
							((XmlSchemaImport)xmlSchemaObject).getNamespace().equals(decl.getSchemaTypeName().getNamespaceURI())) {
						xmlSchemaType = ((XmlSchemaImport)xmlSchemaObject).getSchema().getTypeByName(decl.getSchemaTypeName().getLocalPart());
					}
				}
			}
		}
		
		// If no type was found, null reaches visit and raises the unhandled-type exception.
		visit(xmlSchemaType);	
		
		// Nested visits have already popped their own entries, so the last entry is this
		// declaration.
		elementDeclStack.remove(elementDeclStack.size()-1);
		
		currentIndent = originalTab;
		
	}

	protected void visitSchemaSequence(XmlSchemaSequence sequence) {		
		for(XmlSchemaSequenceMember member: sequence.getItems()) {
			// Members are cast to XmlSchemaAnnotated so that visit can dispatch elements, nested
			// groups and wildcards.
			visit((XmlSchemaAnnotated) member);
		}
	}
	
	protected void visitSchemaAll(XmlSchemaAll all) {		
		for(XmlSchemaAllMember member: all.getItems()) {
			visit((XmlSchemaAnnotated) member);
		}			
	}

	/**
	 * Called before the members of a sequence are visited; only logs the group.
	 */
	protected void visitGroup(XmlSchemaSequence group) {
		if (isLogging()) {
			log("Group " + group.getId() + ": order=XmlSchemaSequence isMultiple=" + occursMultiply(group));
		}
		final int originalTab = currentIndent;
		currentIndent++;
		currentIndent = originalTab;
	}

	protected void visitGroup(XmlSchemaAll group) {
		if (isLogging()) {
			log("Group " + group.getId() + ": order=XmlSchemaAll isMultiple=" + occursMultiply(group));
		}
		final int originalTab = currentIndent;
		currentIndent++;	
		currentIndent = originalTab;
	}	
	
	protected final boolean isLogging() {
		// Debug level gates the output, while log writes at info level.
		return logger.isDebugEnabled();
	}

	protected final void log(final String text) {
		if(!isLogging()) {
			return;
		}
		StringBuilder output = new StringBuilder();
		// Two spaces per indent level: at depth 2 the text gets four leading spaces.
		for (int i = 0; i < currentIndent; i++) {
			output.append("  ");
		}
		output.append(text);
		logger.info(output);
	}
	
	protected final XmlSchemaParticle getParticles(XmlSchemaComplexType type) {
		return type.getParticle();
	}
	
	protected final XmlSchemaContent getContentModel(XmlSchemaComplexType type) {
		if (type.getContentModel() != null) {
			return type.getContentModel().getContent();
		}
		return null;
	}
	
	protected final List<XmlSchemaAttributeOrGroupRef> getAttributeDecls(XmlSchemaComplexType type) {
		return type.getAttributes();
	}
	
	protected final boolean occursMultiply(XmlSchemaParticle particle) {
		// Any maxOccurs other than 1 counts as multiple, including 0 and very large bounds.
		if(particle.getMaxOccurs()!=1) {
			return true;
		}
		return false;
	}
	
	protected final boolean occursMultiply(XmlSchemaComplexType particle) {
		// A complex type counts as multiple only through its own particle; without a particle the
		// result is false.
		if(particle.getParticle() != null && particle.getParticle().getMaxOccurs()!=1) {
			return true;
		}
		return false;
	}	
	
}
