// stand-in for the private lmlibrary: the stored "driverinfo" record App reads back.
package com.lmlibrary.bean;

/**
 * Nothing here sets the private fields, so every getter gives null unless something else fills
 * them.
 */
public class DriverInfoData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;
        private String headimg;
        private String name;
        private String aid;

        public String getUuid() {
            return uuid;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public String getAid() {
            return aid;
        }
    }
}
