/*
 * Builds a packages DOM with one package element per package frame file, named after that file's
 * directory relative to the destination directory, for the overview stylesheets. Unlike the
 * all-classes writer, the cache and lock are per instance, so each overview writer builds its own
 * document from its own list, once.
 */
package com.norritec.javadoc.reindex;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public abstract class OverviewAbstractWriter  extends JavadocTransformer {

	private Object lock = new Object();
	private Document sourceDocument;
	private List packageFrameFiles;


	public OverviewAbstractWriter(Configuration configuration, String filename) throws IOException {
		super(configuration, filename);
	
	}


	public Document getDocumentToTransform() throws ParserConfigurationException {
		
		//only create document once.
		synchronized (lock) {
			
			// Later calls on the same instance return the first document even if the frame file
			// list was changed since.
			if (sourceDocument != null) {
				return sourceDocument;
			}
				
			sourceDocument = createNewDocument();
	
			// write root element
			Element root = sourceDocument.createElement("packages");
			
			sourceDocument.appendChild(root);
	
			// add all the other items
			Iterator iter = packageFrameFiles.iterator();
			// Packages appear in list order; no sorting is done here. The list must be set
			// beforehand or iterating it fails with a NullPointerException.
			while (iter.hasNext()) {
				File packageFrameFile = (File)iter.next();
				File packageDirectory = packageFrameFile.getParentFile();
				Element elem = (Element)root.appendChild(sourceDocument.createElement("package"));
				
				// E.g. dest/com/x/package-frame.html has parent dest/com/x, which gives "com.x".
				String packageName = getFullyQualifiedJavaName(packageDirectory);
				elem.setAttribute("name", packageName);
			}
			
			return sourceDocument;
		}
	}

	public List getPackageFrameFiles() {
		return packageFrameFiles;
	}

	public void setPackageFrameFiles(List packageFrameFiles) {
		this.packageFrameFiles = packageFrameFiles;
	}
}
