/*
 * Holds a contact list reply with a change flag, a time string and the list of Contact entries.
 * Each field has a plain getter and setter with no checks.
 */
package zhx.application.bean.contact;

import java.util.ArrayList;

import zhx.application.bean.Contact;

public class ContactsResponse {
    private boolean hasUpdate;
    private String updateTime;

    /**
     * Stays null until setContactInfos is called. The getter returns the stored list itself, so a
     * caller that edits it also edits this object.
     */
    private ArrayList<Contact> contactInfos;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public void setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public ArrayList<Contact> getContactInfos() {
        return contactInfos;
    }

    public void setContactInfos(ArrayList<Contact> contactInfos) {
        this.contactInfos = contactInfos;
    }
}
