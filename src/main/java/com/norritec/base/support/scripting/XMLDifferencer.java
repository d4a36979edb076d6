package com.norritec.base.support.scripting;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Attribute;
import org.dom4j.Element;

/**
 * Compares two dom4j elements and reports where they differ: element names, attribute values,
 * trimmed text and child elements, recursively.
 */
public class XMLDifferencer {

	private final boolean ignoreChildOrder;

	/**
	 * @param ignoreChildOrder when true, each child element of one side may match any not yet
	 *        matched child of the other; when false children are compared position by position.
	 */
	public XMLDifferencer(boolean ignoreChildOrder) {
		this.ignoreChildOrder = ignoreChildOrder;
	}

	/**
	 * The differences between the two elements.
	 */
	public XMLDifferenceImpl compare(Element first, Element second) {
		XMLDifferenceImpl difference = new XMLDifferenceImpl();
		compare(first, second, first.getPath(), difference);
		return difference;
	}

	private void compare(Element first, Element second, String path, XMLDifferenceImpl difference) {
		if (!first.getQualifiedName().equals(second.getQualifiedName())) {
			difference.add(path + ": element " + first.getQualifiedName() + " differs from " + second.getQualifiedName());
			return;
		}
		compareAttributes(first, second, path, difference);
		compareAttributes(second, first, path, difference);
		String firstText = first.getTextTrim();
		String secondText = second.getTextTrim();
		if (!firstText.equals(secondText)) {
			difference.add(path + ": text '" + firstText + "' differs from '" + secondText + "'");
		}
		List<Element> firstChildren = children(first);
		List<Element> secondChildren = children(second);
		if (firstChildren.size() != secondChildren.size()) {
			difference.add(path + ": " + firstChildren.size() + " child elements differ from " + secondChildren.size());
			return;
		}
		if (ignoreChildOrder) {
			List<Element> unmatched = new ArrayList<Element>(secondChildren);
			for (Element each : firstChildren) {
				Element match = null;
				for (Element candidate : unmatched) {
					XMLDifferenceImpl trial = new XMLDifferenceImpl();
					compare(each, candidate, path, trial);
					if (!trial.areDifferent()) {
						match = candidate;
						break;
					}
				}
				if (match == null) {
					difference.add(path + "/" + each.getQualifiedName() + ": no matching element");
				} else {
					unmatched.remove(match);
				}
			}
		} else {
			for (int i = 0; i < firstChildren.size(); i++) {
				Element firstChild = firstChildren.get(i);
				compare(firstChild, secondChildren.get(i), path + "/" + firstChild.getQualifiedName() + "[" + (i + 1) + "]",
						difference);
			}
		}
	}

	/**
	 * Reports each attribute of one that the other lacks or holds with another value.
	 */
	private static void compareAttributes(Element one, Element other, String path, XMLDifferenceImpl difference) {
		for (Object each : one.attributes()) {
			Attribute attribute = (Attribute) each;
			String otherValue = other.attributeValue(attribute.getQName());
			if (!attribute.getValue().equals(otherValue)) {
				String message = path + ": attribute " + attribute.getQualifiedName() + " '" + attribute.getValue()
						+ "' differs from '" + otherValue + "'";
				if (!difference.getDifferences().contains(message)) {
					difference.add(message);
				}
			}
		}
	}

	@SuppressWarnings("unchecked")
	private static List<Element> children(Element element) {
		return element.elements();
	}

	/**
	 * The outcome of a comparison: the list of differences found, empty when the elements are
	 * alike.
	 */
	public static class XMLDifferenceImpl {
		private final List<String> differences = new ArrayList<String>();

		void add(String difference) {
			differences.add(difference);
		}

		public boolean areDifferent() {
			return !differences.isEmpty();
		}

		public List<String> getDifferences() {
			return differences;
		}

		@Override
		public String toString() {
			return areDifferent() ? String.join("\n", differences) : "no differences";
		}
	}
}
