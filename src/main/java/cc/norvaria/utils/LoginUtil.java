package cc.norvaria.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import cc.norvaria.App;
import cc.norvaria.spref.UserPrefHelperUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the login values the app sends (AES, Base64 text) and decrypts the ones it gets back;
 * clears the login on logout.
 */
public class LoginUtil {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    private static SecretKeySpec key() throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(App.getAppContext().getPackageName().getBytes(UTF8));
        return new SecretKeySpec(digest, "AES");
    }

    /** The value encrypted, as Base64 text; "" for a null value. */
    public static String encryptString(String value) {
        if (value == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key());
            return Base64.encodeToString(cipher.doFinal(value.getBytes(UTF8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** The plain value of an encryptString result; "" when the text is not one. */
    public static String decryptString(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key());
            return new String(cipher.doFinal(Base64.decode(value, Base64.NO_WRAP)), UTF8);
        } catch (Exception e) {
            return "";
        }
    }

    /** True when the text is not empty and holds only digits. */
    public static boolean isAllDigit(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        for (int i = 0; i < value.length(); i++) {
            if (!Character.isDigit(value.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Leaves the account: the app is no longer logged in and the request token is dropped. */
    public static void Logout(Activity activity) {
        UserPrefHelperUtils.getInstance().setAppIsLogin(false);
        App.setAuthorization("");
    }
}
