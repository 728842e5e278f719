/*
 * Collects feedback from the user. Picking a category sets type and highlights one of three icons.
 * Submitting runs submitFeedBack, which checks that contact and comment are filled and that the
 * contact is a phone number or an email address. On success it schedules sendMsg 500 ms later on
 * sendHandler. sendMsg builds a ReqFeedBack, sends it through RequsetFeedBack and reports loading,
 * success or failure in a PromptDialog; clicks reach onClick through the @OnClick binding.
 */
package com.evvator.chess.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvator.chess.R;
import com.evvator.chess.dto.ReqFeedBack;
import com.evvator.chess.http.request.RequsetFeedBack;
import com.evvator.chess.system.DeviceUuidFactory;
import com.evvator.chess.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class FeedBackActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText feedbackContact;
    private EditText feedbackComment;
    private String TAG = FeedBackActivity.class.getSimpleName();
    /**
     * Set by the category taps and sent as the username. It stays null if the user submits without
     * picking a category.
     */
    private String type;
    private PromptDialog promptDialog;
    private final Handler sendHandler = new Handler();

    @BindView(R.id.not_enough_img)
    ImageView not_enough_img;

    @BindView(R.id.advise_img)
    ImageView advise_img;

    @BindView(R.id.other_img)
    ImageView other_img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        //沉浸式导航栏
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000);

        ButterKnife.bind(this);

        promptDialog = new PromptDialog(FeedBackActivity.this);
        // Sets the dialog's show and hide animation to 1000 ms.
        promptDialog.setViewAnimDuration(1000);

        initView();
    }

    private void initView() {
        //动态设置deper对象的高
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);

        // The two input fields are looked up directly, not through the bindings.
        feedbackContact = findViewById(R.id.feedback_contact);
        feedbackComment = findViewById(R.id.feedback_comment);

    }


    @Override
    @OnClick({R.id.not_enough, R.id.iv_back, R.id.improve, R.id.other, R.id.feedback_submit})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.not_enough:
                // Each category sets a fixed type label. clean() then resets all three icons, and
                // the chosen one gets its highlighted variant, so only one icon is highlighted at
                // a time.
                type = "功能缺陷";
                clean();
                not_enough_img.setImageResource(R.drawable.ic_warning_black_s_24dp);
                break;
            case R.id.improve:
                type = "改进建议";
                clean();
                advise_img.setImageResource(R.drawable.ic_event_note_black_s_24dp);
                break;
            case R.id.other:
                type = "其他";
                clean();
                other_img.setImageResource(R.drawable.ic_help_outline_black_s_24dp);
                break;
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.feedback_submit:
                submitFeedBack();
                break;
        }
    }

    private void clean() {
        not_enough_img.setImageResource(R.drawable.ic_warning_black_24dp);
        advise_img.setImageResource(R.drawable.ic_event_note_black_24dp);
        other_img.setImageResource(R.drawable.ic_help_outline_black_24dp);
    }

    private void submitFeedBack() {
        Log.d("submitFeedBack -- ", "=====");
        // The checks run in order: contact, then comment, then contact format. The first one that
        // fails shows an error and stops the send.
        if (TextUtils.isEmpty(feedbackContact.getText())) {
            promptDialog.showError("联系方式不能为空");
            return;
        }
        if (TextUtils.isEmpty(feedbackComment.getText())) {
            promptDialog.showError("意见描述不能为空");
            return;
        }
        String phoneOrEmail = feedbackContact.getText().toString();
        // The contact passes if it matches either format. An 11-digit string starting with 1 and
        // then 3, 4, 5, 7 or 8 counts as a phone number.
        if (!isPhone(phoneOrEmail) && !isEmail(phoneOrEmail)) {
            promptDialog.showError("请输入正确的联系方式");
            return;
        }

        // sendMsg runs 500 ms later on this thread's Handler. A tap that passes validation drops a
        // send that is still waiting, so one send goes out.
        sendHandler.removeCallbacksAndMessages(null);
        sendHandler.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        sendMsg();
                    }
                }, 500);
    }

    private void sendMsg() {
        try {
            promptDialog.showLoading("提交中...");
            ReqFeedBack feedback = new ReqFeedBack();
            // The app id is fixed. The same contact text goes into both email and phone, whichever
            // format it matched.
            feedback.setAppId("chess_two");
            feedback.setEmail(feedbackContact.getText().toString());
            feedback.setOpinion(feedbackComment.getText().toString());
            feedback.setPhone(feedbackContact.getText().toString());
            feedback.setUsername(type);
            // The device id from DeviceUuidFactory is sent as the imei.
            String imei = String.valueOf(DeviceUuidFactory.getInstance(FeedBackActivity.this).getDeviceUuid());
            feedback.setImei(imei);
            RequsetFeedBack.addData(feedback, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On failure the fields keep their text so the user can submit again.
                    promptDialog.showError("反馈失败！");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The inputs are cleared only after a successful response.
                    promptDialog.showSuccess("反馈成功");

                    feedbackComment.setText("");
                    feedbackContact.setText("");

                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being built or started. Network
            // failures are reported through onError instead.
            promptDialog.showError("反馈失败");
        }


    }


    /**
     * 判断手机格式是否正确
     *
     * @param mobile 手机号
     * @return 正确返回true, 错误返回false
     */
    public static boolean isPhone(String mobile) {
        // The caller must pass a non-null string, because length() is called before the pattern.
        // The pattern means: a 1, then one of 3, 4, 5, 7 or 8, then nine digits, 11 characters in
        // all.
        return !(mobile.length() == 0) && mobile.matches("^[1][34578][0-9]{9}$");
    }

    /**
     * 检查E-mail的格式是否正确
     *
     * @param content 待检测的内容
     * @return true or false
     */
    public static boolean isEmail(String content) {
        if (content == null) {
            return false;
        }
        // The local part is alphanumeric runs, each optionally followed by one of - _ + or ., and
        // it must end in an alphanumeric character before the @. The domain is one or more labels,
        // each ending in a dot (hyphens allowed inside a label), then a top-level part of at least
        // two letters.
        String regex = "^([a-z0-9A-Z]+[-_+.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
        // The pattern is compiled again on every call.
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(content);
        if (m.matches()) {
            return true;
        }
        return false;
    }

}
