/*
 * Holds a user's data in one object: client and Bluetooth firmware version info, club, profile
 * with an auth token, a state code and a list of bound core devices. Every value is kept as a
 * string, version numbers and flags included, so callers must parse or compare the text
 * themselves. The nested types are non-static inner classes, so each of their instances belongs to
 * an enclosing UserBean.
 */
package cc.norvaria.mvp.module.login.entity;

import java.util.ArrayList;

public class UserBean {
    public App app;
    public Ble ble;
    public Club club;
    public User user;
    public String stateCode;
    /**
     * ArrayList of BindCore records, one per bound core entry, each with its own version, firmware
     * package and beta fields.
     */
    public ArrayList<BindCore> bindCore;


    /******************************
     * 客户端版本信息
     *******************************/
    public class App {
        public String newesVn;
        public String packageUrl;
        /**
         * The upgrade flag is a string, not a boolean, so callers compare its text.
         */
        public String isUpgrade;
    }

    /**********************
     * ble蓝牙固件版本信息
     **********************/
    public class Ble {
        public String newesVn;
        public String packageUrl;
        public String isUpgrade;
    }

    /*******************
     * 用户基本信息
     *******************/
    public class User {
        public String userId;
        public String nickname;
        public String profile;
        public String avatarUrl;
        public String province;
        public String city;
        public String height;
        public String weight;
        public String mobile;
        public String gender;
        public String birth;
        public String loginType;
        public String maxHr;
        public String adjustNum;
        public String authToken;
        public String isPerfect;
        public String isBeta;
        public String qrCodeUrl;
        public String weChat;
    }


    /************************
     * 用户俱乐部信息
     *************************/
    public class Club {
        public String clubId;
        public String clubName;
    }


    /***
     * 绑定核心版本信息
     */
    public class BindCore {
        public String sn;
        public String swVn;
        public String hwVn;
        public String firmAppVerMin;
        public String firmAppVerMax;
        public String firmUpdateLog;
        public String bleVn;
        public String bleName;
        public String firmPackageUrl;
        public String firmSwVn;
        public String firmIsBeta;
    }


    public class IEmg {
        public String muscleId;
        public String gModulus;
        public String eModulus;
        public String maxVal;
        public String minVal;
        public String isAdjust;

    }
}
