/*
 * Plain holder for a user group's stored fields and associations, with one getter and one setter
 * per field and no checks or conversion.
 */
package com.norritec.base.domain.security.userGroup;

import com.norritec.base.support.api.HibernatePOJOLookup;

import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unused"})
public class UserGroup_POJO {

    private UserGroup_POJO_Id id;

    private HibernatePOJOLookup customizationOwner;

    // The profiles and users sets start empty, while languageEntities starts null until its setter
    // fills it.
    private Set profiles = new HashSet();

    private Set users = new HashSet();

    public long version;

    public java.util.Set languageEntities;


    public UserGroup_POJO_Id getId() {
        return this.id;
    }
    public void setId(UserGroup_POJO_Id newId) {
        this.id = newId;
    }

    public HibernatePOJOLookup getCustomizationOwner() {
        return this.customizationOwner;
    }
    public void setCustomizationOwner(HibernatePOJOLookup value) {
        this.customizationOwner = value;
    }


    public Set getProfiles() {
        return this.profiles;
    }

    public void setProfiles(Set newSet) {
        this.profiles = newSet;
    }


    public Set getUsers() {
        return this.users;
    }

    public void setUsers(Set newSet) {
        this.users = newSet;
    }

    public long getVersion() {
        return this.version;
    }

    public void setVersion(long newVersion) {
        this.version = newVersion;
    }

    public Set getLanguageEntities() {
        return languageEntities;
    }

    public void setLanguageEntities(Set newLanguageEntities) {
       this.languageEntities = newLanguageEntities;
    }

    // Needs a non-null id, which it prints after the "Entity: " prefix.
    @Override
    public String toString() {
       return "Entity: " + this.id.toString();
    }
}
