package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * Home menu tree. The reply is a BaseResponseEntity of a list of DataBean; this class only holds
 * the payload bean, whose field names are the JSON names.
 */
public class GetUserMenuResEntity {

    /**
     * A top-level menu; its children are the groups shown on the home screen.
     */
    public static class DataBean {

        private List<ChildMenuBeanXXX> ChildMenu;

        public List<ChildMenuBeanXXX> getChildMenu() {
            return ChildMenu;
        }

        /**
         * A menu group: a heading over a grid of cells.
         */
        public static class ChildMenuBeanXXX {

            private String Name;
            private List<ChildMenuBeanXX> ChildMenu;

            public String getName() {
                return Name;
            }

            public List<ChildMenuBeanXX> getChildMenu() {
                return ChildMenu;
            }

            /**
             * A grid cell. Url is a screen code such as "11", not a link; IconClass is an icon path
             * relative to the login's Ztc_url.
             */
            public static class ChildMenuBeanXX {

                private String Name;
                private String Url;
                private String IconClass;

                public String getName() {
                    return Name;
                }

                public String getUrl() {
                    return Url;
                }

                public String getIconClass() {
                    return IconClass;
                }
            }
        }
    }
}
