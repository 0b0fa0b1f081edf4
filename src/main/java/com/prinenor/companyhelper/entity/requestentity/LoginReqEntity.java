/*
 * Holds one user's login data together with the menu entries and resource types attached to it, as
 * a mutable bean that is filled and read only through plain accessors. Every setter stores its
 * argument as given and every getter returns the stored value, so no field is derived from another
 * and nothing is validated. The two nested static classes carry the per-entry data for the lstMenu
 * and ResourceType lists and hold no reference back to the outer object. Until a setter runs, int
 * fields read 0, booleans read false, and strings and lists read null.
 */
package com.prinenor.companyhelper.entity.requestentity;

import java.util.List;

/**
 * Field names keep their initial capital. A mapper that reads fields directly uses those names as
 * written. One that follows the JavaBeans accessors derives other names, for example isAdmin from
 * isIsAdmin and app_Key from getApp_Key.
 */
public class LoginReqEntity {

    private int Id;
    private String Name;
    private String Password;
    private String Account;
    private String App_Key;
    /**
     * IsAdmin is a boolean but IsSystem is an int, so IsSystem can hold any integer, and no
     * conversion between the two happens here.
     */
    private boolean IsAdmin;
    private int IsSystem;
    private int DepartmentId;
    /**
     * Sex and SexStr are independent fields. Setting one never updates the other, so a caller that
     * needs them to agree must set both.
     */
    private int Sex;
    private String SexStr;
    private String Email;
    private boolean IsActive;
    private String Job;
    private String DepartmentName;
    private int LoginType;
    /**
     * The token is stored and returned unchanged; nothing in this class creates or checks it.
     */
    private String Token;
    /**
     * The three list fields keep whatever reference their setter received. Later changes a caller
     * makes to that list show up through the getter, and a list that was never set reads as null
     * rather than empty.
     */
    private List<String> MyPersonAuthorityCode;
    private List<LstMenuBean> lstMenu;
    private List<ResourceTypeBean> ResourceType;

    public String getAccount() {
        return Account;
    }

    public String getApp_Key() {
        return App_Key;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getEmail() {
        return Email;
    }

    public int getId() {
        return Id;
    }

    public int getIsSystem() {
        return IsSystem;
    }

    public String getJob() {
        return Job;
    }

    public int getLoginType() {
        return LoginType;
    }

    public List<LstMenuBean> getLstMenu() {
        return lstMenu;
    }

    public List<String> getMyPersonAuthorityCode() {
        return MyPersonAuthorityCode;
    }

    public String getName() {
        return Name;
    }

    public String getPassword() {
        return Password;
    }

    public List<ResourceTypeBean> getResourceType() {
        return ResourceType;
    }

    public int getSex() {
        return Sex;
    }

    public String getSexStr() {
        return SexStr;
    }

    public String getToken() {
        return Token;
    }

    /**
     * The boolean accessors put an is prefix before a field name that already starts with Is,
     * which is why the prefix appears twice.
     */
    public boolean isIsActive() {
        return IsActive;
    }

    public boolean isIsAdmin() {
        return IsAdmin;
    }

    public void setAccount(String account) {
        Account = account;
    }

    public void setApp_Key(String app_Key) {
        App_Key = app_Key;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsActive(boolean isActive) {
        IsActive = isActive;
    }

    public void setIsAdmin(boolean isAdmin) {
        IsAdmin = isAdmin;
    }

    public void setIsSystem(int isSystem) {
        IsSystem = isSystem;
    }

    public void setJob(String job) {
        Job = job;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    /**
     * The field is the lowercase lstMenu, the same name as the parameter, so this. is required.
     * Without it the parameter would be assigned to itself and the field would stay null.
     */
    public void setLstMenu(List<LstMenuBean> lstMenu) {
        this.lstMenu = lstMenu;
    }

    public void setMyPersonAuthorityCode(List<String> myPersonAuthorityCode) {
        MyPersonAuthorityCode = myPersonAuthorityCode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setResourceType(List<ResourceTypeBean> resourceType) {
        ResourceType = resourceType;
    }

    public void setSex(int sex) {
        Sex = sex;
    }

    public void setSexStr(String sexStr) {
        SexStr = sexStr;
    }

    public void setToken(String token) {
        Token = token;
    }


    /**
     * One menu entry. Id and ParentId are plain ints, and nothing here checks a link between
     * entries. Any nesting, or ordering by Level and SortId, is left to whoever reads the list.
     */
    public static class LstMenuBean {

        private int Level;
        private String Name;
        private String Url;
        private String Path;
        private String IconClass;
        private int ApplicationId;
        /**
         * PermissionId, PlatformId and ApplicationId are plain numbers. An unset int also reads 0,
         * so a stored 0 cannot be told apart from a missing value here.
         */
        private int PermissionId;
        private int Id;
        private int PlatformId;
        private int ParentId;
        private int SortId;

        public int getApplicationId() {
            return ApplicationId;
        }

        public String getIconClass() {
            return IconClass;
        }

        public int getId() {
            return Id;
        }

        public int getLevel() {
            return Level;
        }

        public String getName() {
            return Name;
        }

        public int getParentId() {
            return ParentId;
        }

        public String getPath() {
            return Path;
        }

        public int getPermissionId() {
            return PermissionId;
        }

        public int getPlatformId() {
            return PlatformId;
        }

        public int getSortId() {
            return SortId;
        }

        public String getUrl() {
            return Url;
        }

        public void setApplicationId(int applicationId) {
            ApplicationId = applicationId;
        }

        public void setIconClass(String iconClass) {
            IconClass = iconClass;
        }

        public void setId(int id) {
            Id = id;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public void setPath(String path) {
            Path = path;
        }

        public void setPermissionId(int permissionId) {
            PermissionId = permissionId;
        }

        public void setPlatformId(int platformId) {
            PlatformId = platformId;
        }

        public void setSortId(int sortId) {
            SortId = sortId;
        }

        public void setUrl(String url) {
            Url = url;
        }
    }

    /**
     * One resource type entry. It holds both ParentId and ParentName, but each setter updates only
     * its own field, so the two agree only if the caller sets both.
     */
    public static class ResourceTypeBean {

        private int Level;
        private String Name;
        private int SortId;
        private String ShortName;
        private String Remark;
        private String Path;
        private int TypeId;
        private String Code;
        private String Spell;
        private int ParentId;
        private String ParentName;
        /**
         * ResourceTypeId and TypeId are separate fields with their own setters; neither is derived
         * from the other.
         */
        private int ResourceTypeId;
        private int TenantId;
        private int PlatformId;
        private int ApplicationId;

        public int getApplicationId() {
            return ApplicationId;
        }

        public String getCode() {
            return Code;
        }

        public int getLevel() {
            return Level;
        }

        public String getName() {
            return Name;
        }

        public int getParentId() {
            return ParentId;
        }

        public String getParentName() {
            return ParentName;
        }

        public String getPath() {
            return Path;
        }

        public int getPlatformId() {
            return PlatformId;
        }

        public String getRemark() {
            return Remark;
        }

        public int getResourceTypeId() {
            return ResourceTypeId;
        }

        public String getShortName() {
            return ShortName;
        }

        public int getSortId() {
            return SortId;
        }

        public String getSpell() {
            return Spell;
        }

        public int getTenantId() {
            return TenantId;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setApplicationId(int applicationId) {
            ApplicationId = applicationId;
        }

        public void setCode(String code) {
            Code = code;
        }

        public void setLevel(int level) {
            Level = level;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setParentId(int parentId) {
            ParentId = parentId;
        }

        public void setParentName(String parentName) {
            ParentName = parentName;
        }

        public void setPath(String path) {
            Path = path;
        }

        public void setPlatformId(int platformId) {
            PlatformId = platformId;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }

        public void setResourceTypeId(int resourceTypeId) {
            ResourceTypeId = resourceTypeId;
        }

        public void setShortName(String shortName) {
            ShortName = shortName;
        }

        public void setSortId(int sortId) {
            SortId = sortId;
        }

        public void setSpell(String spell) {
            Spell = spell;
        }

        public void setTenantId(int tenantId) {
            TenantId = tenantId;
        }

        public void setTypeId(int typeId) {
            TypeId = typeId;
        }
    }
}
