package com.norritec.base.support.scripting;

import org.w3c.dom.Element;

/**
 * Data areas built on an element the caller supplies (its document may be of the optimized XML
 * kind that XPath 2.0 can evaluate directly), rather than on a new document.
 */
public class OptimizedScriptDataArea extends DataAreas {

	/**
	 * @param root the element the data areas are added under.
	 */
	public OptimizedScriptDataArea(Element root) {
		super(root.getOwnerDocument());
		setRoot(root);
	}
}
