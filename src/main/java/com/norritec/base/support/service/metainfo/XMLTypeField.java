/*
 * Field for XML-typed values held as strings: the size attribute sets the COBOL buffer width, and
 * the field never matches search criteria.
 */
package com.norritec.base.support.service.metainfo;

import org.dom4j.Element;

public class XMLTypeField extends SingletonField<String>{

	private final int size;

	protected XMLTypeField(Element element, CollectionField parent) {
		super(element, parent);
		this.size = Integer.parseInt(element.attributeValue("size"));
	}

	@Override
	public void acceptVisitor(IFieldVisitor visitor){
		visitor.visitXMLType(this);
	}

	@Override
	public int getCobolBufferSize() {
		return size;
	}

	@Override
	public String getType(){
		return "xmlType";
	}

	/**
	 * Every pair fails, even two nulls or two equal strings, unlike stringsMatch.
	 */
	@Override
	public boolean webDataTypesMatch(String eachValue, String criteriaValue) {
		// XML type values never match. Always return false.
		return false;
	}

	@Override
	public void printOn(StringBuilder buffer) {
		buffer.append("(XMLType) ");
		buffer.append(getName());
		buffer.append(" ");

		// print size
		buffer.append(size);
		// With name notes, size 40 and a prime key, the text so far reads (XMLType) notes 40 PK.
		printPrimeKeyOn(buffer);
		printSearchCriteriaGroupOn(buffer);
	}


    /**
     * @return the size
     */
    public int getSize() {
        return size;
    }



}
