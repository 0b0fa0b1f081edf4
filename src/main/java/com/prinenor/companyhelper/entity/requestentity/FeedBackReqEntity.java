/*
 * Request bean for submitting feedback: the user id, a source string, the suggestion text and
 * contact details, each stored unchanged.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class FeedBackReqEntity {

    /**
     * The user id is an int, so an unset bean reads as 0.
     */
    private int UserId;
    private String Source;
    private String Suggest;
    private String Contact;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getSource() {
        return Source;
    }

    public void setSource(String Source) {
        this.Source = Source;
    }

    public String getSuggest() {
        return Suggest;
    }

    public void setSuggest(String Suggest) {
        this.Suggest = Suggest;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }
}
