package com.norritec.base.api.service;

import com.norritec.base.support.service.metainfo.ListField;
import com.norritec.base.support.service.metainfo.MetaInformationRepository;
import com.norritec.shared.environ.ServiceListConstant;

import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;

public class ItemList<E extends DynamicAttributeObject> extends AbstractList<E> implements IItemList<E> {
	/**
	 * no argument constructor
	 */
	public ItemList() {}

	/**
	 * constructor that takes as arguemtn the name of the list
	 * 
	 * @param constant
	 */
	public ItemList(ServiceListConstant constant) {
		// The no-argument constructor leaves the backing list unset, while both named constructors
		// start with an empty one.
		_name = constant.getName();
		setList(new ArrayList<E>());
	}
	
	/**
	 * constructor that takes as arguemtn the name of the list
	 * 
	 * @param listName
	 */
	public ItemList(String listName){
		_name = listName;
		setList(new ArrayList<E>());
	}

	public ListHeader getHeader() {
		return _header;
	}
	
	public String getName() {
		return _name;
	}
	
	/**
	 * sets the name of the list
	 */
	public void setName(String name) {
		_name = name;
	}
	
	public void	 setName(ServiceListConstant constant) {
		_name = constant.getName();
	}

	/**
	 * appends the items of another item list to this list
	 * 
	 * @param itemList
	 */
	public void append(ItemList<E> itemList) {
		// The header is replaced by the other list's header, not merged. Items are added after the
		// existing ones.
		this._header = itemList.getHeader();
		this.getList().addAll(itemList.getList());
	}
	
	public Header getAbstractHeader() {
		return _header;
	}
	
	/**
	 * return the meta infomation associtate with this list
	 */
	public ListField getMetaInfo() {
		return (ListField) (Object) MetaInformationRepository.safelyGetMetaInformation(getMetaInfoKey());
	}

	/** set action flag */
	public void setActionFlag(String actionFlag) {
		getHeader().setActionFlag(actionFlag);
	}

	/** {@inheritDoc} */
	protected String getClassName() {
		return "ItemList";
	}
	/**
	 * converts list into xml
	 * @return
	 */
	public Document toXML() {
		// The double cast only changes the static type. No element is checked or converted.
		return DynamicAttributeObjectToXMLConverter.execute((ItemList<ListBody>) (ItemList) this);
	}
	
	/**
	 * creates a new list which have the meta information, but no items
	 * 
	 * @return
	 */
	public <T extends DynamicAttributeObject> ItemList<T> asCopy() {
		ItemList<T> newList = new ItemList<T>();
		newList._name = this._name;
		newList.setMetaInfoKey(getMetaInfoKey());
		// The header is taken through asCopy rather than by sharing this list's reference.
		newList._header = _header.asCopy();
		// The new list is empty; size() only presizes its capacity.
		newList.setList(new ArrayList<T>(size()));
		return newList;
	}
	
	/**
	 * adds a new list body and returns it
	 */
	public ListBody newListBody() {
		ListBody body = new ListBody();
		List<ListBody> list = getListBodies();
		// The backing list may be unset, for example after the no-argument constructor, so it is
		// created and stored before the first body is added.
		if(list == null) {
			list = new ArrayList<ListBody>();
			setListBodies(list);
		}
		list.add(body);
		return body;
	}
	
	/**
	 * creates a new ListBody typed list which has the meta information and header, but no items
	 */
	public ItemList<ListBody> asWebList(){
		ItemList<ListBody> newList = new ItemList<ListBody>();
		// Only the meta info key and header are carried over; unlike asCopy, the name is not.
		newList.finishCopyingList(this);
		return newList;
	}
	
	private void finishCopyingList(ItemList originalList) {
		setMetaInfoKey(originalList.getMetaInfoKey());
		_header = originalList.getHeader().asCopy();
		setList(new ArrayList<>(originalList.size()));
	}

	private String _name;
	/**
	 * The header starts as an empty ListHeader, so getHeader and setActionFlag never see null
	 * before a header is assigned.
	 */
	private ListHeader _header = new ListHeader();
}
