/*
 * Shows a screen whose title, text and image come from Intent extras, and on the add button opens
 * a dialog with a 60-second countdown while calling mutil.ZigBeePermitNet(true, 60). initialize
 * fills the views from the extras and then calls mutil.getEPlist; socket replies come back through
 * getMessage. AddNetWork stores the dialog's countdown button in the time field. MyCountDownTimer
 * updates that button every second and re-enables it at the end, so a tap can restart both the
 * countdown and the permit call.
 */
package com.renvanor.pfml.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.cj.pub.hb.R;
import com.renvanor.pfml.ui.base.BaseActivity;

import owon.sdk.entity.BaseBean;
import owon.sdk.util.SocketMessageListener;

public class DetialsSheBeiActivity extends BaseActivity implements SocketMessageListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.Re_add)
    RelativeLayout ReAdd;
    /**
     * Countdown button of the most recently opened dialog; AddNetWork sets it before starting its
     * timer, and MyCountDownTimer reads this field rather than a captured copy.
     */
    private Button time;
    private AlertDialog.Builder dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected int getLayout() {
        return R.layout.activity_detials_she_bei;
    }

    @Override
    protected void initialize() {

        initOwon();

        Intent intent = getIntent();
        tvTitle.setText("添加" + intent.getStringExtra("name"));
        // The msg extra may hold a literal backslash followed by n, which becomes a real line
        // break, e.g. "a\\nb" shows on two lines; with no msg extra the layout's own text stays.
        if (!TextUtils.isEmpty(intent.getStringExtra("msg"))) {
            String s1 = intent.getStringExtra("msg").replace("\\n", "\n");
            tv.setText(s1);
        }
        Glide.with(this).load(intent.getStringExtra("url")).into(iv);
        mutil.getEPlist();

    }


    @OnClick({R.id.back, R.id.Re_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.Re_add:
                AddNetWork();
                if (mutil != null) {
                    // The 60 here matches the 60 * 1000 ms countdown in AddNetWork and its retry,
                    // so change them together.
                    mutil.ZigBeePermitNet(true, 60);//加网
                }
                break;
        }
    }

    @Override
    public void getMessage(int commandID, BaseBean baseBean) {
        // Only a null bean with an ID in 40001–40999 counts as a socket error, which toasts the
        // text for that ID and hides the loading view; e.g. 40005 with null is handled here, while
        // 1010 goes to the switch.
        if (baseBean == null && commandID >= 40001 && commandID <= 40999) {
            //socket process error
            toast(getOwonError(commandID, true));
            dismissLoading();
        } else {
            switch (commandID) {
                // For 1010 the description is printed only when the result flag is true; other IDs
                // are ignored.
                case 1010:
                    if (baseBean.isResult()) {

                        System.out.println(baseBean.getDescription());
                    }
                    break;
            }
        }
    }

    /**
     * 显示加网倒计时对话框
     */
    private void AddNetWork() {
        // Each call inflates a new dialog and a new timer, so the time field always ends up
        // pointing at the newest dialog's button.
        View view = View.inflate(this, R.layout.addnetwork, null);

        time = view.findViewById(R.id.time);
        time.performClick();

        TextView quxiao = view.findViewById(R.id.quxiao);

        dialog = new AlertDialog.Builder(this, R.style.Calldialog);
        dialog.setView(view);
        dialog.create();
        AlertDialog show = dialog.show();

        // 60 s in total, ticking once per second.
        MyCountDownTimer myCountDownTimer = new MyCountDownTimer(60 * 1000, 1000);
        myCountDownTimer.start();
        // Dismissing by any route, including back or an outside touch, stops the countdown so it
        // stops writing to the button.
        show.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                myCountDownTimer.cancel();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                myCountDownTimer.cancel();
            }
        });

        time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only reacts once onFinish has set this text, and onTick keeps it
                // unclickable while counting; calling start() on the same timer runs a full 60 s
                // again.
                if (time.getText().equals("重新加网")) {
                    myCountDownTimer.start();
                    mutil.ZigBeePermitNet(true, 60);//加网
                }
            }
        });

    }

    public class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * @param millisUntilFinished 剩余时间   1000ms  发送一次
         */
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the remainder, e.g. 42,500 ms left shows "42s"; the guard
            // skips the update when no button has been set.
            if (time == null) {
                return;
            }
            time.setClickable(false);
            time.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // This text also serves as the state the button's click listener checks, so change
            // both together.
            time.setText("重新加网");
            time.setClickable(true);
        }
    }

}
