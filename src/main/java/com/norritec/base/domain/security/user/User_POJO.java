/*
 * Holds a user's data as a plain object with no behavior beyond field access: scalar attributes,
 * lookup values, identifiers of related records, eight sets of related items and a version number.
 * Each getter returns the stored reference and each setter replaces it, so nothing is validated,
 * copied or defaulted. The sets start as empty HashSet instances, and every other reference field
 * starts as null until it is set. toString is the only method that reads a field in order to build
 * a new value.
 */
package com.norritec.base.domain.security.user;

import com.norritec.base.domain.common.displayProfile.DisplayProfile_POJO;
import com.norritec.base.domain.common.language.Language_POJO;
import com.norritec.base.domain.common.navigationOption.NavigationOption_POJO_Id;
import com.norritec.base.domain.common.timeZone.TimeZone_POJO_Id;
import com.norritec.base.domain.security.accessGroup.AccessGroup_POJO_Id;

import java.util.HashSet;
import java.util.Set;

/**
 * No method checks values or relationships between fields, so whatever combination callers set is
 * kept exactly as given.
 */
public class User_POJO {
	/**
	 * Identifier of this user; toString dereferences it, so it must be set before that method is
	 * called.
	 */
	private User_POJO_Id                           id;

	private java.lang.String                       firstName;

	private java.lang.String                       lastName;

	/**
	 * Both to-do age fields are BigInteger, so they have no range limit of their own and start as
	 * null rather than zero.
	 */
	private java.math.BigInteger                   toDoEntriesAge1;

	private java.math.BigInteger                   toDoEntriesAge2;

	/**
	 * Lookup-typed fields such as this one hold a HibernatePOJOLookup reference unchanged; their
	 * getters and setters neither resolve nor validate the value.
	 */
	private com.norritec.base.support.api.HibernatePOJOLookup userType;

	private java.lang.String                       emailAddress;

	private java.lang.String                       dashboardWidth;

	private com.norritec.base.support.api.HibernatePOJOLookup userEnable;

	private com.norritec.base.support.api.HibernatePOJOLookup customizationOwner;

	private java.lang.String                       externalUserId;

	/**
	 * Held as the Bool datatype, not a primitive, so it stays null until a value is assigned.
	 */
	private com.norritec.base.api.datatypes.Bool      shouldDisplayAllPremises;

	private com.norritec.base.support.api.HibernatePOJOLookup dashboardLocation;

	private java.lang.String                       securityHash;

	private com.norritec.base.support.api.HibernatePOJOLookup dashboardState;

	/**
	 * Language and display profile are held as full POJO objects, whereas the fields below hold
	 * only identifier objects of related records.
	 */
	private Language_POJO                          language;

	private DisplayProfile_POJO                    displayProfileCode;

	/**
	 * Both profile user fields point to other user records through User_POJO_Id values, not
	 * through object references.
	 */
	private User_POJO_Id                           portalsProfileUserId;

	private User_POJO_Id                           favoritesProfileUserId;

	private TimeZone_POJO_Id                       timeZoneId;

	private NavigationOption_POJO_Id               homeNavigationOptionId;

	private AccessGroup_POJO_Id                    accessGroupId;

    //User favorites
	private Set favorites = new HashSet();

    //User data access
	private Set dataAccesses = new HashSet();

    //List of user bookmarks
	private Set bookmarks = new HashSet();

    //User Characteristic
	private Set characteristics = new HashSet();

    //User portals
	private Set portals = new HashSet();

    //User Role
	private Set roles = new HashSet();

    //User Group
	private Set groups = new HashSet();

    //User scripts
	private Set scripts = new HashSet();

	/**
	 * Public field that also has a getter and setter; both paths read and write the same value,
	 * which starts at zero.
	 */
	public long version;

	public User_POJO_Id getId() {
		return this.id;
    }

	public void setId(User_POJO_Id newId){
		this.id = newId;
	}

	public java.lang.String getFirstName() {
		return this.firstName;
	}

	public void setFirstName(java.lang.String value) {
		this.firstName = value;
	}

	public java.lang.String getLastName() {
		return this.lastName;
	}

	public void setLastName(java.lang.String value) {
		this.lastName = value;
	}

	public java.math.BigInteger getToDoEntriesAge1() {
		return this.toDoEntriesAge1;
	}

	public void setToDoEntriesAge1(java.math.BigInteger value) {
		this.toDoEntriesAge1 = value;
	}

	public java.math.BigInteger getToDoEntriesAge2() {
		return this.toDoEntriesAge2;
	}

	public void setToDoEntriesAge2(java.math.BigInteger value) {
		this.toDoEntriesAge2 = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getUserType() {
		return this.userType;
	}

	public void setUserType(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.userType = value;
	}

	public java.lang.String getEmailAddress() {
		return this.emailAddress;
	}

	public void setEmailAddress(java.lang.String value) {
		this.emailAddress = value;
	}

	public java.lang.String getDashboardWidth() {
		return this.dashboardWidth;
	}

	public void setDashboardWidth(java.lang.String value) {
		this.dashboardWidth = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getUserEnable() {
		return this.userEnable;
	}

	public void setUserEnable(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.userEnable = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getCustomizationOwner() {
		return this.customizationOwner;
	}

	public void setCustomizationOwner(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.customizationOwner = value;
	}

	public java.lang.String getExternalUserId() {
		return this.externalUserId;
	}

	public void setExternalUserId(java.lang.String value) {
		this.externalUserId = value;
	}

	public com.norritec.base.api.datatypes.Bool getShouldDisplayAllPremises() {
		return this.shouldDisplayAllPremises;
	}

	public void setShouldDisplayAllPremises(com.norritec.base.api.datatypes.Bool value) {
		this.shouldDisplayAllPremises = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getDashboardLocation() {
		return this.dashboardLocation;
	}

	public void setDashboardLocation(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.dashboardLocation = value;
	}

	public java.lang.String getSecurityHash() {
		return this.securityHash;
	}

	public void setSecurityHash(java.lang.String value) {
		this.securityHash = value;
	}

	public com.norritec.base.support.api.HibernatePOJOLookup getDashboardState() {
		return this.dashboardState;
	}

	public void setDashboardState(com.norritec.base.support.api.HibernatePOJOLookup value) {
		this.dashboardState = value;
	}

	public Language_POJO getLanguage() {
		return this.language;
	}

	public void setLanguage(Language_POJO theValue){
		this.language = theValue;
	}

	public DisplayProfile_POJO getDisplayProfileCode() {
		return this.displayProfileCode;
	}

	public void setDisplayProfileCode(DisplayProfile_POJO theValue){
		this.displayProfileCode = theValue;
	}

	public User_POJO_Id getPortalsProfileUserId(){
		return this.portalsProfileUserId;
	}

	public void setPortalsProfileUserId(User_POJO_Id newId){
		this.portalsProfileUserId = newId;
	}

	public User_POJO_Id getFavoritesProfileUserId(){
		return this.favoritesProfileUserId;
	}

	public void setFavoritesProfileUserId(User_POJO_Id newId){
		this.favoritesProfileUserId = newId;
	}

	public TimeZone_POJO_Id getTimeZoneId(){
		return this.timeZoneId;
	}

	public void setTimeZoneId(TimeZone_POJO_Id newId){
		this.timeZoneId = newId;
	}

	public NavigationOption_POJO_Id getHomeNavigationOptionId(){
		return this.homeNavigationOptionId;
	}

	public void setHomeNavigationOptionId(NavigationOption_POJO_Id newId){
		this.homeNavigationOptionId = newId;
	}

	public AccessGroup_POJO_Id getAccessGroupId(){
		return this.accessGroupId;
	}

	public void setAccessGroupId(AccessGroup_POJO_Id newId){
		this.accessGroupId = newId;
	}

	/**
	 * Returns the live set, not a copy, so adding or removing elements changes this object's
	 * contents directly.
	 */
	public Set getFavorites(){
		return favorites;
	}

	/**
	 * Stores the given set reference as is; passing null makes the getter return null afterwards.
	 */
	public void setFavorites(Set newSet){
		favorites = newSet;
	}

	public Set getDataAccesses(){
		return dataAccesses;
	}

	public void setDataAccesses(Set newSet){
		dataAccesses = newSet;
	}

	public Set getBookmarks(){
		return bookmarks;
	}

	public void setBookmarks(Set newSet){
		bookmarks = newSet;
	}

	public Set getCharacteristics(){
		return characteristics;
	}

	public void setCharacteristics(Set newSet){
		characteristics = newSet;
	}

	public Set getPortals(){
		return portals;
	}

	public void setPortals(Set newSet){
		portals = newSet;
	}

	public Set getRoles(){
		return roles;
	}

	public void setRoles(Set newSet){
		roles = newSet;
	}

	public Set getGroups(){
		return groups;
	}

	public void setGroups(Set newSet){
		groups = newSet;
	}

	public Set getScripts(){
		return scripts;
	}

	public void setScripts(Set newSet){
		scripts = newSet;
	}

	public long getVersion() {
		return version;
	}

	public void setVersion(long newVersion) {
		version = newVersion;
	}

	/**
	 * Builds "Entity: " followed by the id's text; with a null id this throws
	 * NullPointerException.
	 */
	public String toString() {
		return "Entity: "+ id.toString();
	}

}
