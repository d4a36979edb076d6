/*
 * Stand-in for the JDK 8 doclet API type com.sun.javadoc.Tag, which Java 17 no longer has.
 * Only the members that the project's taglets call.
 */
package com.sun.javadoc;

/**
 * A documentation comment tag: its name ("@see") and its text.
 */
public interface Tag {

	String name();

	String text();
}
