/*
 * Plain data holder for one contact's profile and training totals. Every field is public and kept
 * as a string, numeric ones such as weight, height and mileage included, so readers must parse
 * them themselves.
 */
package cc.norvaria.mvp.module.login.entity;

public class ContactListInfo {
        public String userId;
        public String avatarUrl;
        public String nickname;
        public String gender;
        public String birth;
        public String weight;
        public String height;
        public String emUser;
        public String monthRate;
        public String profile; //个性签名
        public String province;//省
        public String city;//市
        public String kmTotal;//里程
        public String doneTotal;//完成的训练
        public String kCalTotal;//消耗的卡路里
        public String friendType;
        public String group;
}
