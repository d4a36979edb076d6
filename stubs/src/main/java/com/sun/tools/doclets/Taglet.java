/*
 * Stand-in for the JDK 8 doclet API type com.sun.tools.doclets.Taglet, which Java 17 no longer
 * has. Only the members that the project's taglets implement.
 */
package com.sun.tools.doclets;

import com.sun.javadoc.Tag;

/**
 * A custom tag handler: where the tag may appear and how it is written out.
 */
public interface Taglet {

	String getName();

	boolean inConstructor();

	boolean inField();

	boolean inMethod();

	boolean inOverview();

	boolean inPackage();

	boolean inType();

	boolean isInlineTag();

	String toString(Tag tag);

	String toString(Tag[] tags);
}
