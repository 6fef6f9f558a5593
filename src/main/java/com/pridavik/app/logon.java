/*
 * Runs a sign-in and registration screen. onCreate sets the layout, binds seven click listeners
 * through _$_viewAutomaticSettingEvent, and fills two inputs from qq.so and pass.so under
 * main.file. Each network action has the same shape: it opens a modal loda dialog and reads the
 * inputs into finals. It then hands gj.xc a Thread that calls wl.hq on a URL under main.url.
 * Finally it passes gj.jmxc a Runnable that parses the reply with zf.json and updates views. The
 * xzzt state of dx1 gates login; the two text dialogs set it and toggleAgreement flips it. A
 * successful login writes token, email and credential files under main.file and ends with gj.tz to
 * "zhuye" carrying sixteen key/value pairs.
 */
package com.pridavik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

import i.app.iActivity;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.dx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.zf;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Extends iActivity and overrides its _$_viewAutomaticSettingEvent(Activity, View) to attach the
 * listeners. Every private handler below is reached only through those bindings.
 */
public class logon extends iActivity
{
    public AlertDialog alertDialog;
    /**
     * Static, so one slot is shared by every instance of the class and outlives any single
     * activity. findAccount overwrites lsv and lstc each time it runs with the newest sheet view
     * and dialog.
     */
    public static View lsv;
    public static BottomSheetDialog lstc;
    /**
     * Both fields point at this activity. lei is the Context passed to View.inflate and
     * BottomSheetDialog, and inside the nested listeners it is reached as logon.this.lei, where a
     * bare this would mean the anonymous listener object.
     */
    public final logon lei = this;
    public final logon 类 = this;
    /**
     * 获取验证码
     */
    private View.OnClickListener sendCodeListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View p1)
        {
            sendCode(p1);
        }
    };
    /**
     * 用户协议
     */
    private View.OnClickListener showAgreementListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View p1)
        {
            showAgreement(p1);
        }
    };
    /**
     * Like the other listener fields, this one only forwards to a private method. The views it is
     * attached to are chosen in _$_viewAutomaticSettingEvent, and none of the target methods reads
     * the View argument p1.
     */
    private View.OnClickListener retrievePasswordListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View p1)
        {
            retrievePassword(p1);
        }
    };
    private View.OnClickListener toggleAgreementListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View p1)
        {
            toggleAgreement(p1);
        }
    };
    private View.OnClickListener showDisclaimerListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View p1)
        {
            showDisclaimer(p1);
        }
    };
    private View.OnClickListener findAccountListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View p1)
        {
            findAccount(p1);
        }
    };
    /**
     * 登录(注册)
     */
    private View.OnClickListener loginListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View p1)
        {
            login(p1);
        }
    };
    /**
     * Holds the agreement control looked up in onCreate. It is a field because showAgreement,
     * showDisclaimer, toggleAgreement and login all read or set its xzzt state after onCreate has
     * returned; if any of them ran before the assignment it would throw NullPointerException.
     */
    public dx dx1;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The order matters: setContentView must come before _$_viewAutomaticSettingEvent, because
        // the binding looks views up by id in the layout just set. Its casts also expect the
        // widget types used in R.layout.logon.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.logon);
        _$_viewAutomaticSettingEvent();
        /**
         * 状态栏透明化设置
         */
        xt.pm().ztl("#00000000", Integer.valueOf(1));

        // dx1 is assigned after the listeners are bound. Click callbacks are only delivered after
        // onCreate returns, so the field is set before any handler that reads it can run. bjk1 and
        // bjk2 stay local because they serve only the pre-fill below.
        dx1 = st.dx(Integer.valueOf(R.id.dx1));
        bjk bjk1=st.bjk(Integer.valueOf(R.id.bjk1));
        bjk bjk2=st.bjk(Integer.valueOf(R.id.bjk2));

        // These are the same paths that login writes with wj.xrwb: the entered email text and the
        // text of the second input. A previous login that reached those writes therefore pre-fills
        // both inputs here.
        String qqfile=main.file + "qq.so";
        String passfile=main.file + "pass.so";

        // Both paths must pass wj.cz before either file is read, and both contents must fail zf.dy
        // against null before either input is set. If either check fails, neither input changes.
        if(wj.cz(qqfile)&&wj.cz(passfile)){

            String qq=wj.dqwb(qqfile, "utf-8");
            String pass=wj.dqwb(passfile, "utf-8");

            if(!zf.dy(qq, null)&&!zf.dy(pass, null)){

                bjk1.zf(qq);
                bjk2.zf(pass);
            }
        }
    }

    /**
     * 获取(发送)验证码
     */
    private void sendCode(View p1)
    {

        // Builds the blocking dialog that sendCode, login and retrievePassword share: the loda
        // layout in a window with a blank ColorDrawable background and outside-touch cancel turned
        // off. As a result, only the code paths below close it.
        View inflate = View.inflate(lei, R.layout.loda, null);
        AlertDialog tc = st.tc(null, inflate);
        ColorDrawable mColorDrawable = new ColorDrawable();
        tc.getWindow().setBackgroundDrawable(mColorDrawable);
        tc.setCanceledOnTouchOutside(false);

        // The email is read once here and captured as a final, so the Thread sends the text as it
        // was at click time even if the input is edited afterwards. state is the label view that
        // the countdown later rewrites.
        final String emailcontent=st.bjk(Integer.valueOf(R.id.bjk1)).zf();
        final wb state = st.wb(Integer.valueOf(R.id.wb2));

        String wb2zf=state.zf();


        // The label doubles as the rate limit: a request goes out only while zf.dy matches the
        // label against the idle prompt. While the countdown shows, say, "57s", the else branch
        // runs instead. It dismisses the dialog and shows the three-minute message without calling
        // wl.hq.
        if(zf.dy(wb2zf, "获取验证码")){

            gj.xc(new Thread(){

                    @Override
                    public void run()
                    {
                        String url=main.url + "code.php";

                        // The email goes into the single parameter exactly as typed, with no
                        // suffix and no URL encoding. login and retrievePassword, by contrast,
                        // both append a fixed suffix.
                        String par1="email=" + emailcontent ;
                        String[] par=new String[]{par1};

                        // wl.hq is called inside the Thread handed to gj.xc, and every view change
                        // waits for the Runnable passed to gj.jmxc. back is final so that Runnable
                        // can capture it.
                        final String back=wl.hq(url, par, "utf-8");

                        gj.jmxc(new Runnable(){

                                @Override
                                public void run()
                                {
                                    // The reply is parsed through zf.json, and its code and msg
                                    // fields are read with formjson.hq. Only a code that zf.dy
                                    // matches against "true" starts the countdown; every other
                                    // reply just closes the dialog and shows msg.
                                    zf.json formjson=zf.json(back);
                                    JSONObject jsonObject=formjson.json;

                                    Object code=formjson.hq(jsonObject, "code");
                                    Object msg=formjson.hq(jsonObject, "msg");

                                    // On success the dialog is dismissed before the countdown
                                    // begins. The countdown is handed to gj.xc as a separate
                                    // Thread rather than looping inside this Runnable.
                                    if(zf.dy(code, "true")){
                                        tc.dismiss();
                                        gj.ts(msg);

                                        // 180 秒倒计时后恢复按钮文字
                                        gj.xc(new Thread(){

                                                @Override
                                                public void run()
                                                {

                                                    // i runs down from 180, and the loop ends at the
                                                    // break when i reaches 0, never at the i > -1 bound.
                                                    // Trace: the label reads "180s", then "179s", one
                                                    // step per gj.zt(1000) call, down to "1s". On the
                                                    // 181st pass the label is restored to the idle
                                                    // prompt that the check in sendCode looks for.
                                                    for (int i=180;i > -1;i--) {
                                                        if (i == 0) {
                                                            gj.jmxc(new Runnable(){

                                                                    @Override
                                                                    public void run()
                                                                    {
                                                                        state.zf("获取验证码");

                                                                    }
                                                                });
                                                            break;
                                                        }
                                                        // ii is an effectively final copy of the loop
                                                        // counter. The anonymous Runnable needs it because i
                                                        // changes on every pass, and the copy makes each
                                                        // Runnable write the value from its own pass.
                                                        final int ii=i;
                                                        gj.jmxc(new Runnable(){

                                                                @Override
                                                                public void run()
                                                                {
                                                                    state.zf(ii + "s");

                                                                }
                                                            });
                                                        // gj.zt(1000) follows each of the 180 label updates,
                                                        // so the prompt returns after 180 such calls. There
                                                        // is no call after the final restore because the
                                                        // break skips it.
                                                        gj.zt(1000);
                                                    }
                                                }
                                            });

                                    }else{
                                        tc.dismiss();
                                        gj.ts(msg);

                                    }
                                }
                            });
                    }
                });


        }else{

            // Reached whenever the label is not the idle prompt, which covers the whole countdown.
            // The dialog built above is dismissed here because no request follows.
            tc.dismiss();
            gj.ts("三分钟内只能获取一次验证码");

        }
    }
    /**
     * 软件使用协议
     */
    private void showAgreement(View p1)
    {
        // The title, body, button label and handler are passed to st.tc. The body literal is shown
        // as it stands, and only the handler below changes any state.
        st.tc(null, "用户协议", "\u5c0a\u91cd\u5404\u7f51\u7edc\u6587\u4ef6\u7684\u7248\u6743\u95ee\u9898\uff0c\u6240\u6709\u8f6f\u4ef6\u6587\u4ef6\u5747\u51fa\u81ea\u7f51\u7edc\uff0c\u6240\u6709\u63d0\u4f9b\u4e0b\u8f7d\u7684\u8f6f\u4ef6\u548c\u8d44\u6e90\u5747\u4e3a\u8f6f\u4ef6\u6216\u7a0b\u5e8f\u4f5c\u8005\u63d0\u4f9b\u548c\u7f51\u53cb\u63a8\u8350\u6536\u96c6\u6574\u7406\u800c\u6765\uff0c\u4ec5\u4f9b\u5b66\u4e60\u548c\u7814\u7a76\u4f7f\u7528\u3002\u5982\u6709\u4fb5\u72af\u4f60\u7684\u7248\u6743\uff0c\u8bf7\u53ca\u65f6 \u901a\u77e5\u6211 \u4eec\uff0c\u672c\u7ad9\u5c06\u7acb\u5373\u6539\u6b63\uff0c\u540c\u65f6\u8981\u6c42\u7528\u6237\u572823\u5c0f\u65f6\u5185\u5220\u9664\u4ece\u6316\u8f6fAPP\u4e0b\u4f20\u7684\u6587\u4ef6\u3002\n\n\u4e3a\u4e86\u786e\u4fdd\u8f6f\u4ef6\u53ef\u9760\u6027\uff0c\u548c\u4f5c\u8005\u7684\u7248\u6743\uff0c\u672c\u7ad9\u5927\u90e8\u5206\u8f6f\u4ef6\u90fd\u7ecf\u8fc7\u68c0\u67e5\u540e\u518d\u53d1\u5e03\uff0c\u4f46\u56e0\u4e3a\u4eba\u5458\u4e0d\u591f\uff0c\u6316\u8f6fAPP\u4e0d\u4fdd\u8bc1\u63d0\u4f9b\u7684\u4e0b\u8f7d\u8d44\u6e90\u7684\u51c6\u786e\u6027\u3001\u5b89\u5168\u6027\u548c\u5b8c\u6574\u6027\uff1b\u4e0b\u8f7d\u540e\u8bf7\u81ea\u884c\u68c0\u67e5\u662f\u5426\u5e26\u6709\u75c5\u6bd2\uff0c\u540c\u65f6\u6316\u8f6fAPP\u4e5f\u4e0d\u627f\u62c5\u7528\u6237\u56e0\u4f7f\u7528\u8fd9\u4e9b\u4e0b\u8f7d\u8d44\u6e90\u5bf9 \u81ea\u5df1\u548c\u4ed6\u4eba\u9020\u6210\u4efb\u4f55\u5f62\u5f0f\u7684\u635f\u5931\u6216\u4f24\u5bb3\u3002\n\n\u672a\u7ecf\u6316\u8f6f\u7684\u660e\u786e\u8bb8\u53ef\uff0c\u4efb\u4f55\u4eba\u4e0d\u5f97\u76d7\u94fe\u672c\u7ad9\u4e0b\u8f7d\u8d44\u6e90\uff1b\u4e0d\u5f97\u590d\u5236\u6216\u4eff\u9020\u672c\u7f51\u7ad9\u6216\u8005\u5728\u975e\u6316\u8f6f\u6240\u5c5e\u7684\u670d\u52a1\u5668\u4e0a\u5efa\u7acb\u955c\u50cf\uff0c\u6316\u8f6f\u5bf9\u5176\u81ea\u884c\u5f00\u53d1\u7684\u6216\u548c\u4ed6\u4eba\u5171\u540c\u5f00\u53d1\u7684\u6240\u6709\u5185\u5bb9\u3001\u6280\u672f\u624b\u6bb5\u548c\u670d\u52a1\u62e5\u6709\u5168\u90e8\u77e5\u8bc6\u4ea7\u6743\uff0c\u4efb\u4f55\u4eba\u4e0d\u5f97\u4fb5\u5bb3\u6216 \u7834\u574f\uff0c\u4e5f\u4e0d\u5f97\u64c5\u81ea\u4f7f\u7528\u3002\n\n\u8bbf\u95ee\u6316\u8f6fAPP\u7684\u7528\u6237\u5fc5\u987b\u660e\u767d\uff0c\u6316\u8f6fAPP\u5bf9\u63d0\u4f9b\u4e0b\u8f7d\u7684\u8f6f\u4ef6\u7b49\u4e0d\u62e5\u6709\u4efb\u4f55\u6743\u5229\uff0c\u5176\u7248\u6743\u5f52\u8be5\u4e0b\u8f7d\u8d44\u6e90\u7684\u5408\u6cd5\u62e5\u6709\u8005\u6240\u6709\u3002\u6316\u8f6fAPP\u4fdd\u8bc1\u7ad9\u5185\u63d0\u4f9b\u7684\u6240\u6709\u53ef\u4e0b\u8f7d\u8d44\u6e90\uff08\u8f6f\u4ef6\u7b49\u7b49\uff09\u90fd\u662f\u6309\u201c\u539f\u6837\u201d\u63d0\u4f9b\uff0c\u6316\u8f6f\u672a\u505a\u8fc7\u4efb\u4f55\u6539\u52a8\uff1b\u4f46\u6316\u8f6fAPP\u4e0d\u4fdd\u8bc1\u672c\u7ad9\u63d0\u4f9b\u7684\u4e0b\u8f7d\u8d44\u6e90\u7684\u51c6\u786e\u6027\u3001\u5b89\u5168\u6027\u548c\u5b8c\u6574\u6027\uff1b\u540c\u65f6\u6316\u8f6fAPP\u4e5f\u4e0d\u627f\u62c5\u7528\u6237\u56e0\u4f7f\u7528\u8fd9\u4e9b\u4e0b\u8f7d\u8d44\u6e90\u5bf9\u81ea\u5df1\u548c\u4ed6\u4eba\u9020\u6210\u4efb\u4f55 \u5f62\u5f0f\u7684\u635f\u5931\u6216\u4f24\u5bb3\u3002\n\n\u672c\u7f51\u7ad9\u53ef\u80fd\u63d0\u4f9b\u7b2c\u4e09\u65b9\u7f51\u7ad9\u7684\u94fe\u63a5\uff0c\u6211\u4eec\u4e0d\u8d1f\u8d23\u7ef4\u62a4\u8fd9\u4e9b\u7f51\u7ad9\u3002\u6211\u4eec\u4e0d\u5bf9\u8fd9\u4e9b\u7f51\u7ad9\u7684\u5185\u5bb9\u8d1f\u8d23\u4efb\u3002\u63d0\u4f9b\u8fd9\u4e9b\u7f51\u7ad9\u7684\u94fe\u63a5\u5e76\u4e0d\u610f\u5473\u6211\u4eec\u5bf9\u8fd9\u4e9b\u7f51\u7ad9\u6216\u5b83\u4eec\u7684\u5185\u5bb9\u7684\u8ba4\u53ef\u6216\u652f\u6301\u3002\u6211\u4eec\u4e0d\u5bf9\u8fd9\u4e9b\u94fe\u63a5\u7f51\u7ad9\u4f5c\u51fa\u4efb\u4f55\u9648\u8ff0\u6216\u4fdd\u8bc1\uff0c\u4e5f\u4e0d\u5bf9\u5b83\u4eec\u8d1f\u4efb\u4f55\u8d23\u4efb\u3002\n\n\u6839\u636e\u4e8c\u25cb\u25cb\u4e8c\u5e74\u4e00\u6708\u4e00\u65e5\u300a\u8ba1\u7b97\u673a\u8f6f\u4ef6\u4fdd\u62a4\u6761\u4f8b\u300b\u89c4\u5b9a\uff1a\u4e3a\u4e86\u5b66\u4e60\u548c\u7814\u7a76\u8f6f\u4ef6\u5185\u542b\u7684\u8bbe\u8ba1\u601d\u60f3\u548c\u539f\u7406\uff0c\u901a\u8fc7\u5b89\u88c5\u3001\u663e\u793a\u3001\u4f20\u8f93\u6216\u8005\u5b58\u50a8\u8f6f\u4ef6\u7b49\u65b9\u5f0f\u4f7f\u7528\u8f6f\u4ef6\u7684\uff0c\u53ef\u4ee5\u4e0d\u7ecf\u8f6f\u4ef6\u8457\u4f5c\u6743\u4eba\u8bb8\u53ef\uff0c\u4e0d\u5411\u5176\u652f\u4ed8\u62a5\u916c!\u9274\u4e8e\u6b64\uff0c\u4e5f\u5e0c\u671b\u5927\u5bb6\u6309\u6b64\u8bf4\u660e\u7814\u7a76\u8f6f\u4ef6\uff01\u8c22 \u8c22\uff01\n\n\u4e0d\u8bba\u4f55\u79cd\u60c5\u5f62\u6211\u4eec\u90fd\u4e0d\u5bf9\u4efb\u4f55\u7531\u4e8e\u4f7f\u7528\u6216\u65e0\u6cd5\u4f7f\u7528\u6316\u8f6f\u63d0\u4f9b\u7684\u4fe1\u606f\u6240\u9020\u6210\u7684\u76f4\u63a5\u7684\u3001\u95f4\u63a5\u7684\u3001\u9644\u5e26\u7684\u3001\u7279\u6b8a\u7684\u6216\u4f59\u6ce2\u6240\u53ca\u7684\u635f\u5931\u3001\u7075\u5931\u3001\u503a\u52a1\u6216\u4e2d\u65ad\u8d1f\u4efb\u4f55\u8d23\u4efb\ufe5d\u4e0d\u8bba\u662f\u53ef\u9884\u89c1\u7684\u6216\u662f\u4e0d\u53ef\u9884\u89c1\u7684\uff0c\u5373\u4f7f\u6211\u4eec\u5df3\u88ab\u544a\u77e5\u8fd9\u79cd\u53ef\u80fd\u6027\ufe5e\u3002"
			, "知道了", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface p1, int p2)
                {
                    gj.sc("感谢使用");
                    // Pressing the button sets dx1's xzzt state to true, the same flag login
                    // checks before sending anything. Acknowledging this text therefore counts as
                    // accepting; showDisclaimer's button does the same.
                    dx1.xzzt(true);
                }
            });
    }
    /**
     * 免责声明
     */
    private void showDisclaimer(View p1)
    {
        st.tc(null, "免责声明", "\u6316\u8f6f\u6240\u6709\u8d44\u6e90\u6765\u81ea\u4e92\u8054\u7f51\u6574\u7406\u6536\u96c6\uff0c\u5168\u90e8\u5185\u5bb9\u91c7\u7528\u64b0\u5199\u5171\u7528\u7248\u6743\u534f\u8bae\uff0c\u8981\u6c42\u7f72\u540d\u3001\u975e\u5546\u4e1a\u7528\u9014\u548c\u76f8\u540c\u65b9\u5f0f\u5171\u4eab\uff0c\u5982\u8f6c\u8f7d\u8bf7\u4e5f\u9075\u5faa\u64b0\u5199\u5171\u7528\u534f\u8bae\u3002\u6839\u636e\u7f72\u540d-\u975e\u5546\u4e1a\u6027\u4f7f\u7528-\u76f8\u540c\u65b9\u5f0f\u5171\u4eab (by-nc-sa) \u8bb8\u53ef\u534f\u8bae\u89c4\u5b9a\uff0c\u53ea\u8981\u4ed6\u4eba\u5728\u4ee5\u539f\u4f5c\u54c1\u4e3a\u57fa\u7840\u521b\u4f5c\u7684\u65b0\u4f5c\u54c1\u4e0a\u9002\u7528\u540c\u4e00\u7c7b\u578b\u7684\u8bb8\u53ef\u534f\u8bae\uff0c\u5e76\u4e14\u5728\u65b0\u4f5c\u54c1\u53d1\u5e03\u7684\u663e\u8457\u4f4d\u7f6e\uff0c\u6ce8\u660e\u539f\u4f5c\u8005\u7684\u59d3\u540d\u3001\u6765\u6e90\u53ca\u5176\u91c7\u7528\u7684\u77e5\u8bc6\u5171\u4eab\u534f\u8bae\uff0c\u4e0e\u8be5\u4f5c\u54c1\u5728\u672c\u7f51\u7ad9\u7684\u539f\u53d1\u5730\u5740\u5efa\u7acb\u94fe\u63a5\uff0c\u4ed6\u4eba\u5c31\u53ef\u57fa\u4e8e\u975e\u5546\u4e1a\u76ee\u7684\u5bf9\u539f\u4f5c\u54c1\u91cd\u65b0\u7f16\u6392\u3001\u4fee\u6539\u3001\u8282\u9009\u6216\u8005\u672c\u4eba\u7684\u4f5c\u54c1\u4e3a\u57fa\u7840\u8fdb\u884c\u521b\u4f5c\u548c\u53d1\u5e03\u3002\u57fa\u4e8e\u539f\u4f5c\u54c1\u521b\u4f5c\u7684\u6240\u6709\u65b0\u4f5c\u54c1\u90fd\u8981\u9002\u7528\u540c\u4e00\u7c7b\u578b\u7684\u8bb8\u53ef\u534f\u8bae\uff0c\u56e0\u6b64\u9002\u7528\u8be5\u9879\u534f\u8bae\uff0c \u5bf9\u4efb\u4f55\u4ee5\u4ed6\u4eba\u539f\u4f5c\u4e3a\u57fa\u7840\u521b\u4f5c\u7684\u4f5c\u54c1\u81ea\u7136\u540c\u6837\u90fd\u4e0d\u5f97\u5546\u4e1a\u6027\u7528\u9014\u3002\u6839\u636e\u4e8c\u3007\u3007\u4e8c\u5e74\u4e00\u6708\u4e00\u65e5\u300a\u8ba1\u7b97\u673a\u8f6f\u4ef6\u4fdd\u62a4\u6761\u4f8b\u300b\u89c4\u5b9a\uff1a\u4e3a\u4e86\u5b66\u4e60\u548c\u7814\u7a76\u8f6f\u4ef6\u5185\u542b\u7684\u8bbe\u8ba1\u601d\u60f3\u548c\u539f\u7406\uff0c\u901a\u8fc7\u5b89\u88c5\u3001\u663e\u793a\u3001\u4f20\u8f93\u6216\u8005\u5b58\u50a8\u8f6f\u4ef6\u7b49\u65b9\u5f0f\u4f7f\u7528\u8f6f\u4ef6\u7684\uff0c\u53ef\u4e0d\u7ecf\u8f6f\u4ef6\u8457\u4f5c\u6743\u4eba\u8bb8\u53ef\uff0c\u65e0\u9700\u5411\u5176\u652f\u4ed8\u62a5\u916c\uff01\u9274\u6b64\uff0c\u4e5f\u671b\u5927\u5bb6\u6309\u6b64\u8bf4\u660e\u8f6c\u8f7d\u548c\u5206\u4eab\u8d44\u6e90\uff01\u672c\u7ad9\u63d0\u4f9b\u7684\u6240\u6709\u4fe1\u606f\u3001\u6559\u7a0b\u3001\u8f6f\u4ef6\u7248\u6743\u5f52\u539f\u516c\u53f8\u6240\u6709\uff0c\u4ec5\u4f9b\u65e5\u5e38\u4f7f\u7528\uff0c\u4e0d\u5f97\u7528\u4e8e\u4efb\u4f55\u5546\u4e1a\u7528\u9014\uff0c\u4e0b\u8f7d\u8bd5\u7528\u540e\u8bf724\u5c0f\u65f6\u5185\u5220\u9664\uff0c\u56e0\u4e0b\u8f7d\u672c\u7ad9\u8d44\u6e90\u9020\u6210\u7684\u635f\u5931\uff0c\u5168\u90e8\u7531\u4f7f\u7528\u8005\u672c\u4eba\u627f\u62c5\uff01\u5982\u679c\u60a8\u53d1\u73b0\u672c\u7ad9\u4fb5\u5bb3\u4e86\u76f8\u5173\u7248\u6743\uff0c\u8bf7\u5e26\u4e0a\u76f8\u5173\u8bc1\u660e\u6587\u4ef6\u6295\u8bc9\u5230email\uff1acontact@site.example"
			, "知道了", new DialogInterface.OnClickListener(){

                @Override
                public void onClick(DialogInterface p1, int p2)
                {
                    gj.sc("感谢使用");
                    // Sets the same xzzt flag as the agreement dialog, so either dialog alone is
                    // enough to pass the check in login.
                    dx1.xzzt(true);
                }
            });

    }
    /**
     * Flips dx1's xzzt state. The two text dialogs only ever set it to true, so this is the only
     * path in the class that turns it back to false.
     */
    private void toggleAgreement(View p1)
    {
        if (dx1.xzzt()) {
            dx1.xzzt(false);
        } else {
            dx1.xzzt(true);
        }
    }
    /**
     * 登录注册
     */
    private void login(View p1)
    {
        // Same modal loda dialog as in sendCode. Here it is built before the agreement check, so
        // the refusal branch below has to dismiss it.
        View inflate = View.inflate(lei, R.layout.loda, null);
        AlertDialog tc = st.tc(null, inflate);
        ColorDrawable mColorDrawable = new ColorDrawable();
        tc.getWindow().setBackgroundDrawable(mColorDrawable);
        tc.setCanceledOnTouchOutside(false);


        // All three inputs are read into finals before the agreement check and before the Thread
        // starts, so the request carries the values from click time. bjk2's text is later stored
        // and displayed as the password.
        final String emailcontent=st.bjk(Integer.valueOf(R.id.bjk1)).zf();
        final String verificationcontent=st.bjk(Integer.valueOf(R.id.bjk2)).zf();
        final String invitecontent=st.bjk(Integer.valueOf(R.id.bjk3)).zf();

        gj.sc(invitecontent);

        // The value from xt.sbxx().id() is sent with the login as imei. It is the same call
        // findAccount uses for its devicesid parameter.
        final String imei=xt.sbxx().id();
        gj.sc(imei);

        // The agreement flag must be true before any request is made. If it is false, the user
        // gets a prompt, the dialog closes and wl.hq is never called.
        if(!dx1.xzzt()){

            gj.ts("请先同意用户协议");
            tc.dismiss();

        }else{

            gj.xc(new Thread(){

                    @Override
                    public void run()
                    {
                        String url=main.url + "login.php";

                        // Four name=value strings, in this order: the email text with a fixed
                        // suffix appended, the code from bjk2, the invite text and the device id.
                        // None is URL-encoded; for an entry of 12345, the first parameter becomes
                        // email=12345 followed by the suffix.
                        String[] par=new String[]{"email=" + emailcontent + "@qq.com", "code=" + verificationcontent,"invite="+invitecontent,"imei="+imei};

                        final String back=wl.hq(url, par, "utf-8");

                        gj.jmxc(new Runnable(){

                                @Override
                                public void run()
                                {
                                    zf.json formjson=zf.json(back);

                                    JSONObject jsonObject=formjson.json;

                                    gj.sc(jsonObject);

                                    Object code=formjson.hq(jsonObject, "code");
                                    Object msg=formjson.hq(jsonObject, "msg");

                                    // The reply has three outcomes. "true" means logged in, split
                                    // by msg into a new registration or an existing account;
                                    // "error" opens the ban dialog with release_time; anything
                                    // else dismisses the dialog and shows msg.
                                    if(zf.dy(code, "true")){

                                        tc.dismiss();

                                        // When msg matches the registration text, the generated
                                        // credentials are shown first. Nothing is stored and no
                                        // further dialog opens until the copy button is pressed;
                                        // for an existing account, storage happens straight away.
                                        if (zf.dy(msg, "注册成功")) {

                                            // Shows the email text as the account and bjk2's text
                                            // as the password. The copy button passes this same
                                            // pair to xt.jqbxr and writes it to qq.so and pass.so.
                                            String str="该帐号未注册已自动为您生成账号，请牢记您的账号信息！\n"
                                                +"\n账号："+emailcontent
                                                +"\n\n密码："+verificationcontent
                                                +"\n\n点击下方确认“复制”按钮复制！";

                                            st.tc(null, "挖软提醒您", str, "复制", new AlertDialog.OnClickListener(){

                                                    @Override
                                                    public void onClick(DialogInterface p1, int p2)
                                                    {
                                                        String str="账号："+emailcontent+"\n密码："+verificationcontent;
                                                        xt.jqbxr(str);

                                                        Object user=formjson.hq(jsonObject, "user");
                                                        Object time=formjson.hq(jsonObject, "time");
                                                        Object token=formjson.hq(jsonObject, "token");

                                                        String tokfile=main.file + "token.so";

                                                        Object email=formjson.hq(jsonObject, "email");
                                                        String emailfile=main.file + "email.so";
                                                        String qqfile=main.file + "qq.so";
                                                        String passfile=main.file + "pass.so";

                                                        // The four writes share one try with an empty catch,
                                                        // so if any wj.xrwb call throws, the writes after it
                                                        // are skipped and nothing is reported. For example,
                                                        // a failure on token.so leaves email.so, qq.so and
                                                        // pass.so unwritten, and onCreate then finds no
                                                        // pre-fill unless those files exist from before.
                                                        try
                                                        {
                                                            wj.xrwb(tokfile, token);
                                                            wj.xrwb(emailfile, email);

                                                            wj.xrwb(qqfile, emailcontent);
                                                            wj.xrwb(passfile, verificationcontent);

                                                        }
                                                        catch (Throwable e1)
                                                        {}

                                                        // The follow-up dialog lives in a listener given to
                                                        // wb10.sj.dj, and performClick on wb10.st is called
                                                        // further down in the same handler. The listener has
                                                        // to be set before that call.
                                                        wb wb10=st.wb(Integer.valueOf(R.id.wb10));
                                                        wb10.sj.dj(new View.OnClickListener(){

                                                                @Override
                                                                public void onClick(View p1)
                                                                {

                                                                    // Opens a second modal from the tc layout, with the
                                                                    // same blank background and outside-touch cancel
                                                                    // turned off. Its local tc shadows the outer loading
                                                                    // dialog, which has already been dismissed.
                                                                    View inflate = View.inflate(logon.this.lei, R.layout.tc, null);
                                                                    AlertDialog tc = st.tc(null, inflate);
                                                                    ColorDrawable mColorDrawable = new ColorDrawable();
                                                                    tc.getWindow().setBackgroundDrawable(mColorDrawable);
                                                                    tc.setCanceledOnTouchOutside(false);

                                                                    // In this branch the image address is built by
                                                                    // inserting the entered email text into a fixed
                                                                    // template. The existing-account branch passes the
                                                                    // img field from the reply instead.
                                                                    st.tx(inflate, Integer.valueOf(R.id.tx1)).tx("http://q1.qlogo.cn/g?b=qq&nk=" + emailcontent + "&s=640");

                                                                    wb wb3=st.wb(inflate, Integer.valueOf(R.id.wb3));
                                                                    wb3.sj.dj(new View.OnClickListener(){

                                                                            @Override
                                                                            public void onClick(View p1)
                                                                            {
                                                                                // Closing through wb3 only dismisses the dialog.
                                                                                // gj.tz is never called, so the user stays on this
                                                                                // screen with the files already written.
                                                                                tc.dismiss();

                                                                            }
                                                                        });

                                                                    wb wb2=st.wb(inflate, Integer.valueOf(R.id.wb2));
                                                                    wb2.sj.dj(new View.OnClickListener(){

                                                                            @Override
                                                                            public void onClick(View p1)
                                                                            {
                                                                                // Rewrites the same two files as the copy handler.
                                                                                // The stored pair is then present even if that
                                                                                // earlier try stopped before reaching them.
                                                                                String qqfile=main.file + "qq.so";
                                                                                String passfile=main.file + "pass.so";

                                                                                try
                                                                                {
                                                                                    wj.xrwb(qqfile, emailcontent);
                                                                                    wj.xrwb(passfile, verificationcontent);

                                                                                }
                                                                                catch (Throwable e)
                                                                                {}

                                                                                Object notice=formjson.hq(jsonObject, "notice");
                                                                                Object invite_state=formjson.hq(jsonObject, "invite_state");
                                                                                Object name=formjson.hq(jsonObject, "name");
                                                                                Object img=formjson.hq(jsonObject, "img");
                                                                                Object experience=formjson.hq(jsonObject, "experience");
                                                                                Object lv=formjson.hq(jsonObject, "lv");
                                                                                Object experienceMax=formjson.hq(jsonObject, "experienceMax");
                                                                                Object article=formjson.hq(jsonObject, "article");
                                                                                Object collect=formjson.hq(jsonObject, "collect");
                                                                                Object comment=formjson.hq(jsonObject, "comment");
                                                                                Object coin=formjson.hq(jsonObject, "coin");
                                                                                Object invite=formjson.hq(jsonObject, "invite");

                                                                                // key and val are matched by index and must stay the
                                                                                // same length, sixteen here; the reply's name field
                                                                                // is sent under the key "username". A new field must
                                                                                // go in at the same position in both arrays and
                                                                                // should match the list in the existing-account
                                                                                // branch, which uses the same sixteen keys.
                                                                                String[] key=new String[]{
                                                                                    "email", "token", "user", "time", "notice", "invite_state", "username", "img", "experience", "lv", "experienceMax", "article", "collect", "comment", "coin", "invite"};
                                                                                Object[] val=new Object[]{
                                                                                    email, token, user, time, notice, invite_state, name, img, experience, lv, experienceMax, article, collect, comment, coin, invite};

                                                                                // In this branch gj.tz and gj.gb are wrapped in a
                                                                                // Runnable passed to gj.jmxc. The existing-account
                                                                                // branch calls them directly from its click handler,
                                                                                // and in both branches gj.gb runs after gj.tz.
                                                                                gj.jmxc(new Runnable(){

                                                                                        @Override
                                                                                        public void run()
                                                                                        {
                                                                                            gj.tz("zhuye", key, val);
                                                                                            gj.gb();
                                                                                        }
                                                                                    });
                                                                            }
                                                                        });

                                                                }
                                                            });
                                                        // performClick on wb10.st follows the dj call that
                                                        // set the listener. Once the copy button is pressed,
                                                        // the tc dialog therefore opens with no further tap.
                                                        wb10.st.performClick();
                                                    }
                                                });

                                        }else{
                                            // For an existing account, token and email are read
                                            // and stored at once. qq.so and pass.so are written
                                            // only if the user presses wb2 in the follow-up
                                            // dialog.
                                            Object user=formjson.hq(jsonObject, "user");
                                            Object time=formjson.hq(jsonObject, "time");
                                            Object token=formjson.hq(jsonObject, "token");

                                            String tokfile=main.file + "token.so";

                                            Object email=formjson.hq(jsonObject, "email");
                                            String emailfile=main.file + "email.so";

                                            // Same empty catch as in the registration branch: a
                                            // failure writing token.so also skips email.so, and
                                            // the flow continues without notice.
                                            try
                                            {

                                                wj.xrwb(tokfile, token);
                                                wj.xrwb(emailfile, email);

                                            }
                                            catch (Throwable e)
                                            {}

                                            Object notice=formjson.hq(jsonObject, "notice");
                                            Object invite_state=formjson.hq(jsonObject, "invite_state");
                                            Object name=formjson.hq(jsonObject, "name");
                                            Object img=formjson.hq(jsonObject, "img");
                                            Object experience=formjson.hq(jsonObject, "experience");
                                            Object lv=formjson.hq(jsonObject, "lv");
                                            Object experienceMax=formjson.hq(jsonObject, "experienceMax");
                                            Object article=formjson.hq(jsonObject, "article");
                                            Object collect=formjson.hq(jsonObject, "collect");
                                            Object comment=formjson.hq(jsonObject, "comment");
                                            Object coin=formjson.hq(jsonObject, "coin");
                                            Object invite=formjson.hq(jsonObject, "invite");

                                            // Built here, before any dialog appears, and captured
                                            // by the wb2 handler. The order and the "username" key
                                            // for name match the registration branch.
                                            String[] key=new String[]{
                                                "email", "token", "user", "time", "notice", "invite_state", "username", "img", "experience", "lv", "experienceMax", "article", "collect", "comment", "coin", "invite"};
                                            Object[] val=new Object[]{
                                                email, token, user, time, notice, invite_state, name, img, experience, lv, experienceMax, article, collect, comment, coin, invite};

                                            wb wb10=st.wb(Integer.valueOf(R.id.wb10));
                                            wb10.sj.dj(new View.OnClickListener(){

                                                    @Override
                                                    public void onClick(View p1)
                                                    {

                                                        View inflate = View.inflate(logon.this.lei, R.layout.tc, null);
                                                        AlertDialog tc = st.tc(null, inflate);
                                                        ColorDrawable mColorDrawable = new ColorDrawable();
                                                        tc.getWindow().setBackgroundDrawable(mColorDrawable);
                                                        tc.setCanceledOnTouchOutside(false);

                                                        // The image comes from the reply's img field here,
                                                        // not from the email-based template used for new
                                                        // registrations.
                                                        st.tx(inflate, Integer.valueOf(R.id.tx1)).tx(img);

                                                        wb wb3=st.wb(inflate, Integer.valueOf(R.id.wb3));
                                                        wb3.sj.dj(new View.OnClickListener(){

                                                                @Override
                                                                public void onClick(View p1)
                                                                {
                                                                    tc.dismiss();

                                                                }
                                                            });

                                                        wb wb2=st.wb(inflate, Integer.valueOf(R.id.wb2));
                                                        wb2.sj.dj(new View.OnClickListener(){

                                                                @Override
                                                                public void onClick(View p1)
                                                                {
                                                                    String qqfile=main.file + "qq.so";
                                                                    String passfile=main.file + "pass.so";

                                                                    try
                                                                    {
                                                                        wj.xrwb(qqfile, emailcontent);
                                                                        wj.xrwb(passfile, verificationcontent);

                                                                    }
                                                                    catch (Throwable e)
                                                                    {}

                                                                    // Unlike the registration branch, gj.tz and gj.gb
                                                                    // run directly in this click handler, right after
                                                                    // the credential writes, without going through
                                                                    // gj.jmxc.
                                                                    gj.tz("zhuye", key, val);
                                                                    gj.gb();
                                                                }
                                                            });

                                                    }
                                                });
                                            // Called right after the listener is set, mirroring
                                            // the registration branch, so the tc dialog opens
                                            // without an extra tap from the user.
                                            wb10.st.performClick();

                                        }
                                    }else if (zf.dy(code, "error")) {
                                        // release_time is read only in this branch and is inserted
                                        // into the ban message as returned, after msg, which
                                        // supplies the reason text.
                                        Object release_time = formjson.hq(jsonObject, "release_time");

                                        // The only exit from this dialog is its button, which
                                        // calls gj.xszm and then gj.gb.
                                        st.tc(null, "提示","您的账户因为："+msg+"\n已被管理员禁止登录。\n解封时间:"+release_time, "知道了", new DialogInterface.OnClickListener(){

                                                @Override
                                                public void onClick(DialogInterface p1, int p2)
                                                {
                                                    gj.xszm();
                                                    gj.gb();
                                                }
                                            });

                                    } else {
                                        // Any code that matches neither "true" nor "error" ends
                                        // here: the dialog closes and msg is shown.
                                        tc.dismiss();
                                        gj.ts(msg);

                                    }
                                }
                            });
                    }
                });

        }
    }
    /**
     * 找回密码
     */
    private void retrievePassword(View p1)
    {
        View inflate = View.inflate(lei, R.layout.loda, null);
        AlertDialog tc = st.tc(null, inflate);
        ColorDrawable mColorDrawable = new ColorDrawable();
        tc.getWindow().setBackgroundDrawable(mColorDrawable);
        tc.setCanceledOnTouchOutside(false);


        // Only the first input is used. The reply's msg is shown whatever its code holds, and the
        // dialog is dismissed afterwards.
        final String email=st.bjk(Integer.valueOf(R.id.bjk1)).zf();

        gj.xc(new Thread(){

                @Override
                public void run()
                {
                    // The email is URL-encoded as UTF-8, so an entry like "a b" is sent as "a+b".
                    // If encoding throws, the raw text is used rather than abandoning the request.
                    String encodedEmail;
                    try
                    {
                        encodedEmail = URLEncoder.encode(email, "utf-8");
                    }
                    catch (Exception e)
                    {
                        encodedEmail = email;
                    }
                    // Unlike login, the email goes into the query string itself. The fixed suffix
                    // is appended after encoding, so the suffix is never encoded.
                    final String url = main.url + "return.php?email=" + encodedEmail + "@qq.com";
                    // This two-argument wl.hq call carries no parameter array; everything travels
                    // in the URL.
                    final String back=wl.hq(url, "utf-8");


                    gj.jmxc(new Runnable(){

                            @Override
                            public void run()
                            {

                                zf.json formjson=zf.json(back);
                                JSONObject jsonObject=formjson.json;
                                Object msg=formjson.hq(jsonObject, "msg");

                                // msg is shown before tc.dismiss(), and both run whatever code
                                // holds, so success and failure differ only in the text shown.
                                gj.ts(msg);
                                tc.dismiss();
                            }
                        });
                }
            });
    }
    /**
     * Lists the accounts returned for xt.sbxx().id() in a bottom sheet. The sheet appears only
     * once a reply with at least one row arrives.
     */
    private void findAccount(View p1)
    {
        // The sheet is built here but not shown yet. show() is called only after a reply with
        // rows, so a failure or an empty list never displays an empty sheet.
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(lei);
        final View sheetView = sheetDialog.getLayoutInflater().inflate(R.layout.reg_tc, null);
        sheetDialog.setContentView(sheetView);
        // Every call replaces the static lstc and lsv with this sheet and its view, so they always
        // refer to the most recent findAccount sheet.
        lstc = sheetDialog;
        lsv = sheetView;
        // Sets a transparent background on the view with id design_bottom_sheet in the dialog
        // window, leaving the reg_tc layout's own background as the visible one.
        sheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        v7lb v7lb1=st.v7lb(sheetView, Integer.valueOf(R.id.v7lb1));
        // Rows are bound through an adapter from v7lb1, with reg_list as the row class and
        // R.layout.reg_list as its layout. spq is final so the reply Runnable can fill it.
        final v7lb.UserAdapter spq=v7lb1.v7lbspq(reg_list.class, Integer.valueOf(R.layout.reg_list));

        final String imei=xt.sbxx().id();
        gj.xc(new Thread(){

                @Override
                public void run()
                {

                    String[] par=new String[]{
                        "devicesid=" + imei
                    };
                    // The device id is sent as the devicesid parameter; it is the same value login
                    // sends as imei.
                    final String back=wl.hq(main.url + "find_account.php", par, "utf-8");

                    gj.jmxc(new Runnable(){

                            @Override
                            public void run()
                            {
                                // Any Throwable while parsing or filling rows lands in the catch,
                                // which shows a fixed error toast and dismisses the sheet. Even a
                                // sheet that was already shown and partly filled is closed.
                                try
                                {

                                    zf.json formjson=zf.json(back);

                                    JSONObject jsonObject=formjson.json;
                                    Object code=formjson.hq(jsonObject, "code");
                                    Object msg=formjson.hq(jsonObject, "msg");

                                    JSONArray data=formjson.dxlb(jsonObject, "data");
                                    int size=formjson.cd(data);

                                    // code is checked against "false" only. Any other value falls
                                    // through to the size check, so an empty data array also ends
                                    // in a silent dismiss.
                                    if(zf.dy(code, "false")){

                                        gj.ts(msg);
                                        sheetDialog.dismiss();

                                    }else{

                                        if(size > 0){
                                            sheetDialog.show();

                                            // Decrementing size before each read walks the array
                                            // from the last index to the first. With 3 rows,
                                            // indexes 2, 1 and 0 are handed to spq.j in that
                                            // order.
                                            while (size > 0) {
                                                size--;

                                                JSONObject row=formjson.dx(data, size);

                                                Object email=formjson.hq(row, "email");
                                                Object time=formjson.hq(row, "time");

                                                // id and val are paired by position and must keep
                                                // the same length: wb1 gets the email, wb2 gets the
                                                // registration-time line, and -1 is paired with the
                                                // email again.
                                                int[] id=new int[]{
                                                    R.id.wb1, R.id.wb2, -1};
                                                Object[] val=new Object[]{
                                                    email, "注册时间:" + time, email};

                                                spq.j(id, val);

                                            }
                                            // spq.sx() is called once, after all rows have been
                                            // passed to spq.j, not once per row.
                                            spq.sx();

                                        }else{

                                            sheetDialog.dismiss();

                                        }
                                    }
                                }
                                catch (Throwable e)
                                {
                                    gj.ts("接口返回错误");
                                    sheetDialog.dismiss();
                                }
                            }
                        });
                }
            });
    }




    
    
    
    
    /**
     * Binds against this activity's own views by passing itself and a null parent to the overload
     * below.
     */
    private void _$_viewAutomaticSettingEvent()
    {
        _$_viewAutomaticSettingEvent(this,null);
    }
    /**
     * Each cast must match the widget type in R.layout.logon, or the line throws
     * ClassCastException. The ids map xxbj3 to sendCode, wb8 and wb9 to the two text dialogs,
     * xxbj9 to the toggle, xxbj5 to login, xxbj6 to retrievePassword and wb12 to findAccount.
     */
    @Override
    public void _$_viewAutomaticSettingEvent(Activity activity,View parentView)
    {
        ((android.widget.LinearLayout) findViewById(activity,parentView,R.id.xxbj3)).setOnClickListener(sendCodeListener);
        ((android.widget.TextView) findViewById(activity,parentView,R.id.wb8)).setOnClickListener(showAgreementListener);
        ((android.widget.TextView) findViewById(activity,parentView,R.id.wb9)).setOnClickListener(showDisclaimerListener);
        ((android.widget.LinearLayout) findViewById(activity,parentView,R.id.xxbj9)).setOnClickListener(toggleAgreementListener);
        ((android.widget.LinearLayout) findViewById(activity,parentView,R.id.xxbj5)).setOnClickListener(loginListener);
        ((android.widget.LinearLayout) findViewById(activity,parentView,R.id.xxbj6)).setOnClickListener(retrievePasswordListener);
        ((android.widget.TextView) findViewById(activity,parentView,R.id.wb12)).setOnClickListener(findAccountListener);
        // __layoutIsLoaded is reached only after all seven listeners have been set.
        __layoutIsLoaded(activity,parentView);
    }
    
}
