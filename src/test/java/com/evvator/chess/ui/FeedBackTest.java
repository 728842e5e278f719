/*
 * Drives the feedback screen against LocalServer. Bad inputs must show their prompt and add
 * nothing to the server's record. A good submission is checked field by field in the JSON the
 * server recorded, and a failing URL must keep the inputs. Prompts are found by exact text in the
 * shown window through MineTest.shows, and looper time moves only through MineTest.pass.
 */
package com.evvator.chess.ui;

import static com.evvator.chess.ui.MineTest.click;
import static com.evvator.chess.ui.MineTest.shows;
import static com.evvator.chess.ui.MineTest.pass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.SPUtils;
import com.evvator.chess.R;
import com.evvator.chess.dto.ReqFeedBack;
import com.evvator.chess.ui.activity.FeedBackActivity;
import com.google.gson.Gson;

import java.util.List;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FeedBackTest {

    private static void submit(FeedBackActivity activity, String contact, String comment) {
        ((EditText) activity.findViewById(R.id.feedback_contact)).setText(contact);
        ((EditText) activity.findViewById(R.id.feedback_comment)).setText(comment);
        click(activity, R.id.feedback_submit);
    }

    private static String text(FeedBackActivity activity, int id) {
        return ((EditText) activity.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the prompt shows text, the network answering meanwhile. */
    private static void awaitPrompt(FeedBackActivity activity, String text) throws InterruptedException {
        // Up to 200 rounds of 50 ms of real time let the HTTP call finish on its own threads.
        // pass(0) then runs whatever its callback posted to the main looper.
        for (int i = 0; i < 200 && !shows(activity, text); i++) {
            Thread.sleep(50);
            pass(0);
        }
        assertTrue(shows(activity, text));
    }

    @Test
    public void badInputShowsItsErrorAndSendsNothing() {
        LocalServer.start();
        // The count is taken before the test rather than assumed to be zero, so the check does not
        // depend on what the server already holds.
        int sent = LocalServer.feedbacks().size();
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        submit(activity, "", "太难了");
        assertTrue(shows(activity, "联系方式不能为空"));
        submit(activity, "13812345678", "");
        assertTrue(shows(activity, "意见描述不能为空"));
        // Eleven digits with a 12 prefix pass both empty checks but fail the format check, as
        // phoneAndEmailRules also shows.
        submit(activity, "12812345678", "太难了");
        assertTrue(shows(activity, "请输入正确的联系方式"));
        // Advancing the looper 1000 ms lets any delayed main-thread work run before the count is
        // compared.
        pass(1000);
        assertEquals(sent, LocalServer.feedbacks().size());
    }

    @Test
    public void goodFeedbackReachesTheServerAndClearsTheInputs() throws Exception {
        LocalServer.start();
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        click(activity, R.id.improve);
        ImageView icon = activity.findViewById(R.id.advise_img);
        assertEquals(R.drawable.ic_event_note_black_s_24dp, shadowOf(icon.getDrawable()).getCreatedFromResId());
        submit(activity, "player@chess-club.com", "希望增加残局练习");
        // The sending prompt must show after 500 ms of looper time, before awaitPrompt handles the
        // reply.
        pass(500);
        assertTrue(shows(activity, "提交中..."));
        awaitPrompt(activity, "反馈成功");

        List<String> sent = LocalServer.feedbacks();
        // The newest recorded body is parsed back with Gson, so its JSON field names must match
        // ReqFeedBack.
        ReqFeedBack body = new Gson().fromJson(sent.get(sent.size() - 1), ReqFeedBack.class);
        assertEquals("改进建议", body.getUsername());
        // The one contact string is sent as both phone and email.
        assertEquals("player@chess-club.com", body.getPhone());
        assertEquals("player@chess-club.com", body.getEmail());
        assertEquals("希望增加残局练习", body.getOpinion());
        assertEquals("chess_two", body.getAppId());
        assertEquals(36, body.getImei().length());
        assertEquals("", text(activity, R.id.feedback_contact));
        assertEquals("", text(activity, R.id.feedback_comment));
    }

    @Test
    public void serverErrorKeepsTheInputs() throws Exception {
        LocalServer.start();
        // The URL is stored under this SPUtils key before the activity is created. The test
        // expects this address to produce the failure prompt.
        SPUtils.getInstance().put("app.feedback.url", "http://localhost/none");
        FeedBackActivity activity = Robolectric.setupActivity(FeedBackActivity.class);
        submit(activity, "13812345678", "棋子太小");
        pass(500);
        awaitPrompt(activity, "反馈失败！");
        assertEquals("13812345678", text(activity, R.id.feedback_contact));
        assertEquals("棋子太小", text(activity, R.id.feedback_comment));
    }

    @Test
    public void phoneAndEmailRules() {
        // As tested, 13812345678 passes, while a 12 prefix, a comma or only ten digits fail.
        // Emails need a dotted domain and reject a dot just before @ or a | sign, accept _ and +
        // in the local part, and give false for null.
        assertTrue(FeedBackActivity.isPhone("13812345678"));
        assertFalse(FeedBackActivity.isPhone("12812345678"));
        assertFalse(FeedBackActivity.isPhone("1,123456789"));
        assertFalse(FeedBackActivity.isPhone("1381234567"));
        assertFalse(FeedBackActivity.isPhone(""));
        assertTrue(FeedBackActivity.isEmail("wang.li@mail.chess.cn"));
        assertFalse(FeedBackActivity.isEmail("wang@localhost"));
        assertFalse(FeedBackActivity.isEmail("wang.@chess.cn"));
        assertFalse(FeedBackActivity.isEmail("chess.cn"));
        assertTrue(FeedBackActivity.isEmail("wang_li+chess@mail.cn"));
        assertFalse(FeedBackActivity.isEmail("wang|li@mail.cn"));
        assertFalse(FeedBackActivity.isEmail(null));
    }
}
