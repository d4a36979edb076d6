/*
 * Orders class page files by name without the .html extension using case-sensitive
 * String.compareTo, so "Zeta" sorts before "alpha" and same-named files in different directories
 * compare equal.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.util.Comparator;

public class ClassNameComparator implements Comparator<File> {
    public int compare(File file1, File file2) {
        String nameNoExt1 = JavadocTransformer.removeHtmlFileExtention(file1.getName());
        String nameNoExt2 = JavadocTransformer.removeHtmlFileExtention(file2.getName());

        return nameNoExt1.compareTo(nameNoExt2);
    }
}
