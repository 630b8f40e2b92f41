/*
 * Exercises screens and interactor calls that nothing in the app reaches: GuideClubActivity and
 * AdWebActivity are built directly with Robolectric, while ForgotPWInteractorImpl and
 * UpLoadFilePresenterIml are driven as a presenter would drive them. Result records what an
 * interactor reports, and await waits through Host.idleUntil until a success or an error has
 * arrived. Tests that need an account sign in through Host first.
 */
package cc.norvaria.login;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cc.norvaria.App;
import cc.norvaria.R;
import cc.norvaria.mvp.module.login.entity.ResponseBean;
import cc.norvaria.mvp.module.login.interactor.ForgotPWInteractorImpl;
import cc.norvaria.mvp.module.login.interactor.UpLoadFileInteractorImpl;
import cc.norvaria.mvp.presenter.login.UpLoadFilePresenterIml;
import cc.norvaria.mvp.view.home.HomeActivity;
import cc.norvaria.mvp.view.login.activity.AdWebActivity;
import cc.norvaria.mvp.view.login.activity.GuideClubActivity;
import cc.norvaria.mvp.view.login.view.LoginView;
import cc.norvaria.net.callback.RequestCallBack;
import cc.norvaria.net.service.LoginApi;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.utils.LoginUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens and calls with no entry point in the app, started by intent or called as a presenter would. */
@RunWith(RobolectricTestRunner.class)
public class UnusedCallsTest {

    @Before
    public void setUp() {
        Flow.prepare();
    }

    /** The join-a-club prompt shows scan and skip; skip goes to Home. */
    @Test
    public void guideClubShowsAndSkipsToHome() {
        GuideClubActivity screen = Robolectric.buildActivity(GuideClubActivity.class).setup().get();
        assertTrue(screen.findViewById(R.id.tv_scan).isShown());
        assertTrue(screen.findViewById(R.id.tv_no_jin).isShown());
        Flow.click(screen, R.id.tv_no_jin);
        Flow.nextIntent(HomeActivity.class);
    }

    /** The ad landing page loads the ad's address in its web view. */
    @Test
    public void adWebLoadsTheAdPage() {
        String url = Host.URL + "files/ad.html";
        AdWebActivity screen = Robolectric.buildActivity(AdWebActivity.class,
                new Intent().putExtra("webUrl", url)).setup().get();
        WebView web = (WebView) screen.findViewById(R.id.webview);
        assertTrue(web.isShown());
        // The shadow's last loaded URL must be exactly the webUrl extra, so the page loads the
        // address unchanged.
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }

    /** What a presenter would be told by the interactor. */
    private static final class Result<T> implements RequestCallBack<T> {
        /**
         * error holds the message from onError and stays null until then; ok turns true on
         * onSuccess, whose data is dropped.
         */
        String error;
        boolean ok;

        @Override
        public void onStart() {
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(String e) {
            error = e;
        }

        @Override
        public void onSuccess(T data) {
            ok = true;
        }
    }

    /**
     * Returns the same Result once Host.idleUntil sees either field set, so a Result must be fresh
     * for each call or a stale outcome ends the wait at once.
     */
    private static <T> Result<T> await(Result<T> r) {
        Host.idleUntil(() -> r.ok || r.error != null);
        return r;
    }

    /** The SMS reset checks the code the stand-in issued, refuses a wrong one and stores the new password. */
    @Test
    public void forgotPasswordBySms() {
        String id = Host.signIn();
        String phone = UserPrefHelperUtils.getInstance().getUserAccount();
        LoginApi api = App.getBaseApiComponent().getRetrofit().create(LoginApi.class);
        ForgotPWInteractorImpl interactor = new ForgotPWInteractorImpl();
        Map<String, String> form = new HashMap<>();
        form.put("smsType", "2");
        // The phone number is sent encrypted with LoginUtil.encryptString, while Host.smsCode
        // below looks the code up by the plain number and SMS type 2.
        form.put("mobile", LoginUtil.encryptString(phone));
        form.put("areaCode", "86");
        Result<ResponseBean> sent = new Result<>();
        interactor.getSMSCode(form, api, sent);
        assertTrue(await(sent).ok);
        String code = Host.smsCode("2", phone);
        // Picks a code sure to differ from the issued one: 4321 when the issued code is 1234,
        // otherwise 1234.
        String wrong = code.equals("1234") ? "4321" : "1234";
        // The passwords map of the login store is keyed by user id; it is read after the refused
        // attempts and again after the accepted one.
        Map<String, String> stored = Host.BACKEND.store("login", cc.norvaria.stub.backend.LoginApi.Store.class).passwords;

        form.put("smsCode", wrong);
        Result<ResponseBean> verify = new Result<>();
        interactor.setSMSCode(form, api, verify);
        assertEquals("wrong verification code", await(verify).error);
        form.put("password", "newSecret1");
        Result<ArrayList<ResponseBean>> finish = new Result<>();
        // Finishing with the wrong code still in the form must fail on its own, so
        // setForgotPWFinish checks the code itself rather than relying on an earlier setSMSCode.
        interactor.setForgotPWFinish(form, api, finish);
        assertEquals("wrong verification code", await(finish).error);
        assertNull(stored.get(id));

        form.put("smsCode", code);
        // A new Result is needed here because the earlier one already has error set and would end
        // await immediately.
        verify = new Result<>();
        interactor.setSMSCode(form, api, verify);
        assertTrue(await(verify).ok);
        finish = new Result<>();
        interactor.setForgotPWFinish(form, api, finish);
        assertTrue(await(finish).ok);
        assertEquals("newSecret1", stored.get(id));
    }

    /** The test upload, as its presenter starts it, comes back to the screen as done. */
    @Test
    public void uploadFileReportsTheResult() throws Exception {
        Host.signIn();
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "note.txt");
        java.nio.file.Files.write(file.toPath(), "note".getBytes());
        List<String> told = new ArrayList<>();
        UpLoadFilePresenterIml presenter = new UpLoadFilePresenterIml(new UpLoadFileInteractorImpl());
        // A dynamic proxy acts as the view: it records the name of every LoginView method called
        // on it and returns null for each.
        presenter.onBindView((LoginView) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{LoginView.class}, (p, m, a) -> {
                    told.add(m.getName());
                    return null;
                }));
        presenter.upLoadFile(new HashMap<String, String>(), file, App.getBaseApiComponent().getRetrofit().create(LoginApi.class));
        // hideProgress marks the end of the call; success is judged by showErrorMsg never having
        // been called.
        Host.idleUntil(() -> told.contains("hideProgress"));
        assertFalse(told.contains("showErrorMsg"));
    }

    /** The length-limited field built in code stops typed input at its default weight of 20. */
    @Test
    public void lengthLimitedFieldMadeInCodeIsLimited() {
        cc.norvaria.utils.edittextview.LengthLimitEditTextView field =
                new cc.norvaria.utils.edittextview.LengthLimitEditTextView(org.robolectric.RuntimeEnvironment.getApplication());
        // Appending 26 letters leaves only the first 20, showing the limit applies to a field made
        // with the single-argument constructor.
        field.getText().append("abcdefghijklmnopqrstuvwxyz");
        assertEquals("abcdefghijklmnopqrst", field.getText().toString());
    }
}
