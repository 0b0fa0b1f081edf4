/*
 * Request bean for a password change: a user id, the old password, the new one and a repeat of it.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class ChangePasswordReqEntity {

    private int UserId;
    private String OldPwd;
    private String NewPwd;
    /**
     * Nothing here compares the new and repeated passwords; all three strings are held exactly as
     * set.
     */
    private String RePwd;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getOldPwd() {
        return OldPwd;
    }

    public void setOldPwd(String OldPwd) {
        this.OldPwd = OldPwd;
    }

    public String getNewPwd() {
        return NewPwd;
    }

    public void setNewPwd(String NewPwd) {
        this.NewPwd = NewPwd;
    }

    public String getRePwd() {
        return RePwd;
    }

    public void setRePwd(String RePwd) {
        this.RePwd = RePwd;
    }
}
