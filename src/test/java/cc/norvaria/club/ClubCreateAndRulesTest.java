/*
 * Drives the club activity creation screen, the club screens opened only by intent, and the
 * backend's join, quit and ranking rules, using ClubFlow's helpers and the store behind
 * Host.BACKEND. The UI tests click through real views and popups, then check what the club store
 * recorded or which screen intent the app started. filledForm fills the form in the order a user
 * would: name, target, start and end times, then a picked and cropped cover whose results are
 * handed back to the screen. The rule tests call TrainService directly and read each reply's JSON
 * status, 200 for accepted and 300 for refused.
 */
package cc.norvaria.club;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bigkoo.pickerview.TimePopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import cc.norvaria.R;
import cc.norvaria.mvp.view.club.activity.ClubCampDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubCourseActivity;
import cc.norvaria.mvp.view.club.activity.ClubCreateExerciseActivity;
import cc.norvaria.mvp.view.club.activity.ClubDetailsActivity;
import cc.norvaria.mvp.view.club.activity.ClubTeamDetailsActivity;
import cc.norvaria.mvp.view.train.activity.ScanInputActivity;
import cc.norvaria.spref.UserPrefHelperUtils;
import cc.norvaria.support.Host;
import cc.norvaria.widget.ucrop.UCropActivity;

import okhttp3.ResponseBody;

import static cc.norvaria.club.ClubFlow.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a club activity, the screens only reached by intent, and the rules the club jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class ClubCreateAndRulesTest {

    /**
     * Calls ClubFlow.reset before every test; without it, toasts and clicks in any test after the
     * first in this JVM can silently do nothing.
     */
    @org.junit.Before
    public void setUp() throws Exception {
        ClubFlow.reset();
    }

    /** Name, calorie target, start and end, a cropped cover; publishing opens the new activity. */
    @Test
    public void createWithCroppedCoverAndPublish() throws Exception {
        // member signs in a new user who has already joined club 1, with that club set as the
        // default.
        member();
        ClubCreateExerciseActivity create = filledForm("Morning burn");
        // text_join opens a confirm dialog, and its text_1 view publishes the activity.
        create.findViewById(R.id.text_join).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.text_1).performClick();
        // Closes the loading dialog; otherwise the looper never goes idle and nextIntent would
        // wait forever.
        noSpinner();
        // The new activity's id comes back as the "data" extra of the details intent and is the
        // key into the club store's activities.
        Intent opened = nextIntent(ClubCampDetailsActivity.class.getName());
        Map<String, String> made = club().activities.get(opened.getStringExtra("data"));
        assertEquals("Morning burn", made.get("name"));
        // The rb_base_k_cal choice made in filledForm gives a calorie target of "2000".
        assertEquals("2000", made.get("targetVal"));
        // The cover is stored as an uploaded file, so its address contains "/files/".
        assertTrue(made.get("image").contains("/files/"));
        // Only the length of the generated activity number is fixed, at six characters.
        assertEquals(6, made.get("activityNum").length());
    }

    /** A saved draft stays on the phone and fills the form when it is opened again. */
    @Test
    public void draftIsKeptAndRestored() throws Exception {
        member();
        ClubCreateExerciseActivity create = filledForm("Evening burn");
        // text_save keeps the draft and closes the screen, which isFinishing confirms.
        create.findViewById(R.id.text_save).performClick();
        assertTrue(create.isFinishing());
        // A fresh screen opened with an empty intent; the name can only come from the saved draft.
        ClubCreateExerciseActivity again = open(ClubCreateExerciseActivity.class, new Intent());
        assertEquals("Evening burn", ((EditText) again.findViewById(R.id.text_name)).getText().toString());
    }

    /** The create form filled as a user does: name, calorie target, start and end, a cropped cover. */
    private ClubCreateExerciseActivity filledForm(String name) throws Exception {
        // Opens the screen empty; each step below depends on the popups and results of the one
        // before it.
        ClubCreateExerciseActivity create = open(ClubCreateExerciseActivity.class, new Intent());
        ((EditText) create.findViewById(R.id.text_name)).setText(name);
        // Chooses the calorie target preset.
        create.findViewById(R.id.rb_base_k_cal).performClick();
        // Start two hours ahead (2 × 3600000 ms) and end fifty hours ahead, so both lie in the
        // future and the end comes well after the start.
        pickTime(create, R.id.text_start_time, new Date(System.currentTimeMillis() + 2 * 3600000L));
        pickTime(create, R.id.text_end_time, new Date(System.currentTimeMillis() + 50 * 3600000L));

        // An always-true wait used as a settle step between actions, as open and pickTime use it.
        Host.idleUntil(() -> true);
        // The cover tap opens a chooser dialog; its first item starts a picker for a result.
        create.findViewById(R.id.image_top).performClick();
        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(choose).clickOnItem(0);
        // The picker's intent is kept so the result can be delivered against that same request.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // A real 64×48 PNG is written to the cache directory so the screen gets a readable file as
        // the picked image.
        File photo = new File(create.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Receiving the picked image makes the screen start the crop screen, whose intent carries
        // the output address.
        Intent cropIntent = nextIntent(UCropActivity.class.getName());
        // The crop screen's answer, as UCrop gives it: the cropped file at the output address it was handed.
        Uri cropped = cropIntent.getParcelableExtra("cc.norvaria.ucrop.OutputUri");
        // Writes a 48×48 JPEG at the output path, so the cropped file exists when the screen reads
        // it.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        // The crop result returns that same output address under the same extra key.
        shadowOf(create).receiveResult(cropIntent, Activity.RESULT_OK,
                new Intent().putExtra("cc.norvaria.ucrop.OutputUri", cropped));

        // Lets the screen handle the cropped cover before the filled form is returned.
        Host.idleUntil(() -> true);
        return create;
    }

    /**
     * Opens the field's time popup, sets the date on it, then clicks the content view's first
     * child, which these tests use to confirm the choice.
     */
    private static void pickTime(Activity a, int field, Date when) {
        Host.idleUntil(() -> true);
        a.findViewById(field).performClick();
        // The popup that the click just opened is the latest one the app has shown.
        TimePopupWindow popup = (TimePopupWindow) app().getLatestPopupWindow();
        popup.setTime(when);
        ((ViewGroup) popup.getContentView()).getChildAt(0).performClick();
    }

    /** Rule: the target offers its presets; an end not after the start, as the fields show them, is cleared. */
    @Test
    public void targetPresetsAndEndAfterStart() {
        member();
        ClubCreateExerciseActivity create = open(ClubCreateExerciseActivity.class, new Intent());
        // text_mb opens a list of target presets; clicking its first entry fills in "1000".
        create.findViewById(R.id.text_mb).performClick();
        ((ViewGroup) app().getLatestPopupWindow().getContentView()).getChildAt(0).performClick();
        assertEquals("1000", ((EditText) create.findViewById(R.id.text_mb)).getText().toString());

        // Tomorrow, so every picked time is in the future and only the start-to-end order decides
        // the outcome.
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DATE, 1);
        day.set(java.util.Calendar.HOUR_OF_DAY, 14);
        day.set(java.util.Calendar.MINUTE, 20);
        pickTime(create, R.id.text_start_time, day.getTime()); // shown as 14:30
        day.set(java.util.Calendar.MINUTE, 40);
        pickTime(create, R.id.text_end_time, day.getTime()); // also 14:30
        // An end equal to the start as shown is not after it, so the end field is cleared.
        assertEquals("", text(create, R.id.text_end_time));
        day.set(java.util.Calendar.HOUR_OF_DAY, 18);
        // 18:xx tomorrow falls after the shown start, so this end is kept.
        pickTime(create, R.id.text_end_time, day.getTime());
        assertTrue(text(create, R.id.text_end_time).endsWith("18:30"));
        day.set(java.util.Calendar.HOUR_OF_DAY, 20);
        // Moving the start past the kept end clears the end again, so the rule is checked from
        // both fields.
        pickTime(create, R.id.text_start_time, day.getTime());
        assertEquals("", text(create, R.id.text_end_time));
    }

    private static String text(Activity a, int id) {
        return ((android.widget.TextView) a.findViewById(id)).getText().toString();
    }

    /** Rule: a club join that fails or is refused on the club's page closes the spinner and says so. */
    @Test
    public void failedClubJoinIsShown() {
        // Only signed in, not a member of any club yet.
        Host.signIn();
        // Replaces the backend's club join handler with one that throws, so the first join attempt
        // fails.
        Host.BACKEND.on("club", "join", c -> {
            throw new IllegalStateException("server down"); // the stand-in answers HTTP 500
        });
        // The first recommended club supplies the data for the club page.
        cc.norvaria.mvp.module.club.entity.ClubListBean club = service().toRecommendClubData("club?do=recommend",
                new HashMap<String, String>()).blockingFirst().get(0);
        ClubDetailsActivity details = open(ClubDetailsActivity.class, new Intent().putExtra("data", club));
        details.findViewById(R.id.text_button).performClick();
        // The loading dialog opened by the join tap; the test waits until it is hidden before
        // checking the toast.
        android.app.Dialog spinner = ShadowDialog.getLatestDialog();
        Host.idleUntil(() -> !spinner.isShowing());
        assertTrue(org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // Registers ClubApi's handlers again, so later joins reach the normal handler instead of
        // the throwing one.
        new cc.norvaria.stub.backend.ClubApi().register(Host.BACKEND);
        details.findViewById(R.id.text_button).performClick(); // joins
        Host.idleUntil(() -> !spinner.isShowing());
        details.findViewById(R.id.text_button).performClick(); // a member already: refused
        Host.idleUntil(() -> !spinner.isShowing());
        // The refusal text is read from the app's own toast layout, in its tv_toast_str view.
        assertEquals("you are already a member of this club", ((android.widget.TextView) org.robolectric.shadows.ShadowToast
                .getLatestToast().getView().findViewById(R.id.tv_toast_str)).getText().toString());
    }

    /** A club code typed on the join-by-code page joins that club and makes it the default. */
    @Test
    public void joinClubByCode() {
        Host.signIn();
        ScanInputActivity scan = open(ScanInputActivity.class, new Intent());
        // the second tab is the club's
        assertEquals("Club", ((android.widget.TextView) find(scan.getWindow().getDecorView(), "Club")).getText().toString().trim());
        // Looks up the club tab's fragment to reach its code field; if that fragment is absent,
        // code stays null.
        EditText code = null;
        for (android.support.v4.app.Fragment f : scan.getSupportFragmentManager().getFragments()) {
            if (f instanceof cc.norvaria.mvp.view.train.fragment.ScanInputClubFragment) {
                code = (EditText) f.getView().findViewById(R.id.edit_team_id);
            }
        }
        // No button is pressed, so the join starts from the text change alone.
        code.setText("HARB02");
        noSpinner();
        // Waits until the default club becomes "2", the club that the backend links to this code.
        Host.idleUntil(() -> "2".equals(UserPrefHelperUtils.getInstance().getDefClubId()));
        assertTrue(club().members.get("2").contains(UserPrefHelperUtils.getInstance().getUserUid()));
    }

    /** The unreached club pages open by intent and load their data. */
    @Test
    public void unreachedPagesOpenByIntent() {
        member();
        // Opened with an empty intent and passes once "Leg day" appears.
        waitFor(open(ClubCourseActivity.class, new Intent()), "Leg day");
        cc.norvaria.mvp.module.club.entity.ClubListBean harbour = service().toRecommendClubData("club?do=recommend",
                new HashMap<String, String>()).blockingFirst().get(0);
        // Built directly rather than with open, because open idles right after setup while the
        // spinner would keep the looper busy; noSpinner has to run first.
        ClubDetailsActivity details = org.robolectric.Robolectric.buildActivity(ClubDetailsActivity.class,
                new Intent().putExtra("data", harbour)).setup().get();
        noSpinner();
        waitFor(details, "Harbour Gym");
        // Only checks that this screen opens without failing.
        open(ClubTeamDetailsActivity.class, new Intent());
    }

    /** Joining twice, a wrong code, quitting what one has not joined, and the ranking order. */
    @Test
    public void rulesOfJoiningQuittingAndRanking() throws Exception {
        member();
        Map<String, String> form = new HashMap<>();
        form.put("clubId", "1");
        // member already joined club 1, so a second join is refused.
        assertEquals(300, status(service().toAddClub("club?do=join", form).blockingFirst()));
        form.put("clubId", "NOPE99");
        // A club id the backend does not know is refused as well.
        assertEquals(300, status(service().toAddClub("club?do=join", form).blockingFirst()));
        form.clear();
        form.put("activityId", "ZZZZZZ");
        form.put("idType", "2");
        // An unknown activity id is refused.
        assertEquals(300, status(service().toJoinClub("activity?do=joinActivity", form).blockingFirst()));
        form.put("activityId", "703");
        form.put("idType", "1");
        // Activity 703 refuses this user even with idType "1".
        assertEquals(300, status(service().toJoinClub("activity?do=joinActivity", form).blockingFirst()));
        form.put("activityId", "701");
        // Activity 701 accepts the first join and refuses the same join repeated on the next line.
        assertEquals(200, status(service().toJoinClub("activity?do=joinActivity", form).blockingFirst()));
        assertEquals(300, status(service().toJoinClub("activity?do=joinActivity", form).blockingFirst()));
        // Quitting is checked through the store: the user must be gone from 701's joiners.
        service().toClubExitExercise("activity?do=quitActivity", form).blockingFirst();
        assertTrue(!club().joiners.get("701").contains(UserPrefHelperUtils.getInstance().getUserUid()));

        // Low burned more kcal (100 against 50) but High has the higher trimp (70 against 10), so
        // with rankType "3" High coming first shows the ranking follows trimp.
        String low = trainedMember("Low", 100, 10);
        String high = trainedMember("High", 50, 70);
        form.clear();
        form.put("clubId", "1");
        form.put("rankType", "3");
        form.put("startIndex", "0");
        java.util.List<?> rows = service().toClubSportList("ranking?do=getClubRank", form).blockingFirst().getDataList();
        assertEquals("High", ((cc.norvaria.mvp.module.club.entity.ClubSportRankingListBean) rows.get(0)).getNickname());
        assertEquals("Low", ((cc.norvaria.mvp.module.club.entity.ClubSportRankingListBean) rows.get(1)).getNickname());
    }

    /**
     * Reads the reply body once and takes its JSON "status"; optInt returns 0 when that field is
     * missing.
     */
    private static int status(ResponseBody body) throws Exception {
        return new org.json.JSONObject(body.string()).optInt("status");
    }
}
