/*
 * Holds the Phone, Name, Comany and Position strings of a registration request. Each is stored and
 * returned unchanged with no format or length check, and any field left unset reads as null.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class RegisterReqEntity {
    private String Phone;
    private String Name;
    private String Comany;
    private String Position;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String phone) {
        Phone = phone;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getComany() {
        return Comany;
    }

    public void setComany(String comany) {
        Comany = comany;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String position) {
        Position = position;
    }
}
