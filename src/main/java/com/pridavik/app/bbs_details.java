/*
 * Drives a single forum post screen. onCreate binds the views and list adapters, then 刷新, 加载评论列表
 * and 加载打赏列表 each send email, token and tid to a bbs.php endpoint under main.url. In a Runnable
 * handed to gj.jmxc, each reply goes through data.jiemi and zf.json, and its code and msg decide
 * between an error message and a view update; later actions repeat that pattern. Three string
 * fields, pid, tpid and sxtype, are shared by the comment, report, delete and reward flows, so the
 * tap that last set them decides what a later send, report or delete targets. Hidden views tc_wb42
 * to tc_wb46 are clicked from code to open the comment sheet, the post reward, report, delete and
 * comment reward dialogs. The single Richtext field renders every rich text block into whatever
 * container loader_view holds when initView is called.
 */
package com.pridavik.app;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.qt.box.tool;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import i.app.iActivity;
import i.runlibrary.app.gj;
import i.runlibrary.app.sj;
import i.runlibrary.app.v.bjk;
import i.runlibrary.app.v.kp;
import i.runlibrary.app.v.qtgd;
import i.runlibrary.app.v.tx;
import i.runlibrary.app.v.v7lb;
import i.runlibrary.app.v.wb;
import i.runlibrary.app.v.xdbj;
import i.runlibrary.app.v.xxbj;
import i.runlibrary.app.zf;
import i.runlibrary.app.zf.json;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import tp.xz.SelectedPhotoActivity;
import tp.xz.bean.ImgOptions;

/**
 * Activity whose views, state strings and listeners live in public fields. Every listener field
 * below only forwards to a handler method on the same instance, so behaviour changes belong in
 * those handlers, not here.
 *
 * Post detail screen. It covers image upload, the manage sheet, following the author and buying
 * hidden content. Manage actions all post to bbs.php?act=post&mod=manageArticle with a type of
 * setLock, cancelLock, setAllTop, setClassTop, delArticle or cancelTop.
 */
public class bbs_details extends iActivity
{
/**
 * These fields belong to the instance, so a second open post screen keeps its own views and tid
 * and does not overwrite this one's.
 */
public EditText editor_focus;
/**
 * Its icon and tint follow the editor state: the bjk1 focus listener, onEmojiToggleClick and
 * onImageToggleClick each set edit_emojis or edit_emoji with a colour, so any new state has to be
 * handled in all three places.
 */
public tx emoji_image_view;
/**
 * Upload strip container; onImageToggleClick shows and hides it, and onEmojiToggleClick,
 * onSendCommentClick and onCancelCommentClick hide it again.
 */
public xxbj image_view;
public Context mContext;
/**
 * This screen's thread id. onRestart reloads it from tidwb, which holds the same value.
 */
public String tid;
/**
 * Hidden in onCreate and shown only when bjk1 gains focus; sending or cancelling a comment hides
 * it again.
 */
public xxbj tool_tab;
/**
 * Emoji grid container; only onEmojiToggleClick shows it, and only while Richtext.editor_state is
 * 1.
 */
public xxbj view_emoji;
public bjk bjk1;
/**
 * Like the other string fields filled in 刷新 (comments, content, imageNum, image, likeNum, share,
 * price, toemail, lock, top and the manage flags), this holds String.valueOf of the reply value,
 * so a null from hq becomes the text "null" rather than a Java null.
 */
public String collect;
public String comments;
/**
 * Rich text markup of the comment last tapped; the copy row in onManageCommentClick copies
 * loadText of it. Top-level taps read it from key -7, sub-comment taps from key -4.
 */
public String comments_content;
/**
 * Only the exact text "false" hides the delete row in onManageCommentClick; "null" or anything
 * else leaves it visible.
 */
public String comments_manage_del;
/**
 * Sub-comment taps always set "false", so their sheet never offers set-top or cancel-top.
 */
public String comments_manage_top;
/**
 * Views of the top-level comment row last tapped or whose reply panel was last opened. 刷新评论打赏列表
 * writes the new reward list, total and reply label into them after a comment reward, so they must
 * have been set by then; until a row is tapped or opened, all six are null.
 */
public kp comments_reward_list_kp;
public v7lb comments_reward_list_lb;
public v7lb.UserAdapter comments_reward_list_spq;
public wb comments_reward_list_wb;
public wb comments_reward_list_wb10;
public xxbj comments_reward_list_xxbj;
/**
 * Parsed with Integer.parseInt in onManageCommentClick when comments_manage_top is not "false":
 * above 0 keeps cancel-top, otherwise set-top. Sub-comment taps set "0".
 */
public String comments_top;
public String content;
/**
 * "true" routes post deletion through showDeleteDialog, which asks for a reason; any other value
 * deletes straight from the manage sheet.
 */
public String controller;
public String image;
/**
 * 加载文章图片列表 builds the image grid only when this is not "", null or "0", and every tile receives
 * this value together with the full image string.
 */
public String imageNum;
public kp kp11;
public kp kp2;
public kp kp4;
public kp kp5;
public kp kp6;
public kp kp7;
public v7lb lb1;
public v7lb lb10;
public v7lb lb11;
public v7lb lb2;
public v7lb lb3;
public v7lb lb4;
public v7lb lb6;
public v7lb lb7;
public v7lb lb8;
public v7lb lb9;
public String likeNum;
/**
 * "0" means unlocked: 刷新 picks the reply hint from it, onNewCommentClick opens the editor only
 * then, and the manage sheet picks both the lock label and setLock or cancelLock from the same
 * test.
 */
public String lock;
/**
 * manage_all_top, manage_top, manage_del and manage_edit hide the rows xdbj7, xdbj5, xdbj4 and
 * xdbj3 of the post sheet only when they are exactly "false"; "null" or any other text leaves the
 * row shown.
 */
public String manage_all_top;
public String manage_del;
public String manage_edit;
/**
 * The lock row is made visible only when this is exactly "true"; otherwise its visibility is left
 * as the layout has it.
 */
public String manage_lock;
public String manage_top;//为"true"时打赏弹窗显示自定义数量
/**
 * Target id for sends, rewards, set-top, delete and reports. Top-level comment taps set the
 * comment pid, sub-comment taps and onReplyToSunClick set sunPid, and post-level sheet rows and
 * onNewCommentClick set "0".
 */
public String pid;
/**
 * Text from 刷新, shown in wb38 and in the buy confirmation; it is never parsed or sent.
 */
public String price;
public qtgd qtgd1;
public qtgd qtgd2;
public SmartRefreshLayout refreshLayout;
public SmartRefreshLayout refreshLayout2;
public String share;
public String shareStr;
public v7lb.UserAdapter spq1;
public v7lb.UserAdapter spq10;
public v7lb.UserAdapter spq11;
public v7lb.UserAdapter spq2;
public v7lb.UserAdapter spq3;
public v7lb.UserAdapter spq4;
public v7lb.UserAdapter spq6;
public v7lb.UserAdapter spq7;
public v7lb.UserAdapter spq8;
public v7lb.UserAdapter spq9;
/**
 * pid of the top-level comment whose reply panel is open. Set when the panel opens and read by
 * both reply list loaders, the panel like, onReplyToSunClick and taps on replies.
 */
public String sunPid;
/**
 * Author email of that same comment; onFollowClick sends it as follow.
 */
public String sunEmail;
/**
 * Progress dialog built in __layoutIsLoaded around the loda layout; onActivityResult shows it for
 * each file and dismisses it when that file's reply is handled.
 */
public AlertDialog tc;
public TextView tc_wb42;
/**
 * Scratch field that loadText resets and returns, so it holds the result of the latest loadText
 * call.
 */
public String text;
/**
 * Holds tid in a view so onRestart can read it back.
 */
public wb tidwb;
/**
 * Post author's email from 刷新; onContactClick opens that user and onFollowAuthorClick sends it as
 * follow.
 */
public String toemail;
/**
 * Parsed with Integer.parseInt every time the post sheet opens, so it must hold digits by then,
 * which needs a finished 刷新. Above 0 offers cancel-top, otherwise the set-top rows.
 */
public String top;
/**
 * Second target id: "0" for top-level work and the tapped reply's own pid after a tap on a reply.
 * Sent with comments and deletes, and used by reports when sxtype is not "0".
 */
public String tpid;
public tx tx10;
public tx tx11;
public tx tx12;
public tx tx16;
public tx tx3;
public tx tx6;
public tx tx7;
/**
 * Uploaded urls in upload order. Tile n of spq9 (after the add button at position 0) matches index
 * n-1 here, and the send handler turns the list into imageData.
 */
public ArrayList updata;
/**
 * Root of the loading layout inside tc; onActivityResult finds its wb1 to write the progress text.
 */
public View v;
public wb wb1;
public wb wb11;
public wb wb12;
public wb wb13;
public wb wb15;
public wb wb16;
public wb wb17;
public wb wb18;
public wb wb19;
public wb wb20;
public wb wb21;
public wb wb22;
public wb wb23;
public wb wb27;
public wb wb28;
public wb wb29;
public wb wb3;
public wb wb30;
public wb wb31;
public wb wb33;
public wb wb34;
public wb wb36;
public wb wb38;
public wb wb40;
public wb wb41;
public wb wb45;
public wb wb5;
public wb wb6;
public wb wb7;
public wb wb8;
public wb wb9;
public xdbj xdbj11;
public xdbj xdbj12;
public xdbj xdbj19;
public xxbj xxbj17;
public xxbj xxbj21;
public xxbj xxbj33;
public xxbj xxbj35;
public xxbj xxbj37;
public xxbj xxbj39;
public xxbj xxbj40;
/**
 * Built by the field initializer, before onCreate runs. It receives _APPINFO as it stands when the
 * instance is constructed.
 * The field has the same name as its class, and Java resolves a variable name before a type
 * name, so Richtext.getString() and Richtext.editor_state below always go through this
 * instance.
 */
public Richtext Richtext = new Richtext(_APPINFO);
/**
 * Reward amount shared by both reward dialogs: each dialog resets it to 5 on open, the preset
 * buttons set 1, 2 or 5, and focusing the custom field sets 0 until the custom text replaces it at
 * confirm.
 */
public int dou = 5;
/**
 * Held as the string "0", not as a number. Comparisons against it must use string equality.
 * "0" makes a report target pid; any other value makes it target tpid.
 * Starts at "0" and is reset to "0" by the reply toggle, by xdbj8 and by both ways of opening
 * the editor for a new top-level comment.
 */
public String sxtype = "0";
/**
 * Comment order index 0 to 3, sent as type= by 刷新, 加载 and 加载评论列表. 加载评论列表 highlights the tab with
 * the same index, and a successful top-level send switches it to 1.
 */
public int type = 0;
/**
 * Page of the main comment list: 1 after 刷新 or 加载评论列表, raised by 加载 and lowered again on a failing
 * reply, an empty page or an exception.
 */
public int page = 1;
/**
 * Same scheme for the reply panel: 子评论列表刷新 resets it to 1 and 子评论列表加载更多 raises it.
 */
public int sunPage = 1;

// Listeners below only forward to the handler methods of this activity
//事件声明
private View.OnClickListener rewardClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			// Reached through tc_wb46, which the comment sheet clicks from code, so pid is then
			// the tapped comment's pid.
			bbs_details.this.showRewardDialog(view);
		}
	};
private View.OnClickListener deleteClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			// Reached through tc_wb45, which the post sheet clicks only when controller is "true".
			bbs_details.this.showDeleteDialog(view);
		}
	};
private View.OnClickListener tcWb44ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			// tc_wb44 is clicked by the report rows of both sheets after they set pid (and, on the
			// post sheet, sxtype), so 举报 picks its target from those values.
			bbs_details.this.onReportClick(view);  
		}
	};
private View.OnClickListener tcWb43ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			// tc_wb43 is clicked by the post sheet's reward row after it sets pid to "0".
			bbs_details.this.onRewardClick(view);  
		}
	};
private View.OnClickListener tcWb42ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			// Comment and reply rows fill pid, tpid and the comments_* fields and then click
			// tc_wb42, so onManageCommentClick reads the state those taps set just before.
			bbs_details.this.onManageCommentClick(view);  
		}
	};
private View.OnClickListener xdbj11ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onCancelCommentClick(view);  
		}
	};
private View.OnClickListener tx16ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onImageToggleClick(view);  
		}
	};
private View.OnClickListener tx9ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onEmojiToggleClick(view);  
		}
	};
private View.OnClickListener wb12ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onSendCommentClick(view);  
		}
	};
/**
 * Android calls these three in order for each edit: beforeTextChanged, then onTextChanged, then
 * afterTextChanged. Changing the Editable inside afterCommentTextChanged fires the watcher again,
 * so that handler must not loop on its own edits.
 */
private TextWatcher bjk1TextWatcher = new TextWatcher() {
	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		bbs_details.this.onCommentTextChanged(sequence, start, before, count);
	}

	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
		bbs_details.this.beforeCommentTextChanged(sequence, start, count, after);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		bbs_details.this.afterCommentTextChanged(editable);
	}
};
private View.OnClickListener xxbj32ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onReplyToSunClick(view);  
		}
	};
private View.OnClickListener tx12ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onSubLikeClick(view);  
		}
	};
private View.OnClickListener xxbj22ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onFollowClick(view);  
		}
	};
/**
 * The only forwarding listener that returns a value. Whatever onShareTouch returns decides whether
 * the touch is consumed.
 */
private View.OnTouchListener xdbj10TouchListener=new View.OnTouchListener(){@Override
		public boolean onTouch(View view,MotionEvent event){
			return bbs_details.this.onShareTouch(view,event);  
		}
	};
private View.OnClickListener xdbj10ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onShareClick(view);  
		}
	};
private View.OnClickListener xdbj9ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onCollectClick(view);  
		}
	};
private View.OnClickListener xdbj8ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onLikeClick(view);  
		}
	};
private View.OnClickListener xxbj8ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onNewCommentClick(view);  
		}
	};
private View.OnClickListener xxbj15ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onTypeAuthorClick(view);  
		}
	};
private View.OnClickListener xxbj14ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onTypeHottestClick(view);  
		}
	};
private View.OnClickListener xxbj13ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onTypeNewestClick(view);  
		}
	};
private View.OnClickListener xxbj12ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onTypeAllClick(view);
		}
	};
private View.OnClickListener xxbj42ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			// onReplyIconClick clicks the view with id tx2, whose listener is onManageClick; the
			// touch listener on lb3 leads into the same chain.
			bbs_details.this.onReplyIconClick(view);
		}
	};
private View.OnClickListener tx17ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onRewardListClick(view);
		}
	};
private View.OnClickListener xxbj35ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onBuyClick(view);
		}
	};
private View.OnClickListener xxbj2ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onFollowAuthorClick(view);
		}
	};
private View.OnClickListener tx3ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onContactClick(view);
		}
	};
private View.OnClickListener tx2ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onManageClick(view);
		}
	};
private View.OnClickListener tx1ClickListener=new View.OnClickListener(){@Override
		public void onClick(View view){
			bbs_details.this.onBackClick(view);
		}
	};
// References to this activity
public final bbs_details lei = this;
/**
 * Both names point at this activity, so listeners and threads can pass it as a Context where this
 * would mean the anonymous class.
 */
public final bbs_details 类 = this;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// setContentView must come before every st lookup and before _$_viewAutomaticSettingEvent,
		// which finds views by id and ends by calling __layoutIsLoaded to build tc.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bbs_details);

		_$_viewAutomaticSettingEvent();

		// 设置状态栏颜色为白色
		xt.pm().ztl("#ffffff", Integer.valueOf(1));

		// updata starts empty; the add button added to spq9 later in this method is stored with id
		// 0 and never enters updata, so it does not count toward the nine-image limit.
		updata = new ArrayList<>();
		xxbj17 = st.xxbj(Integer.valueOf(R.id.xxbj17));
		xxbj21 = st.xxbj(Integer.valueOf(R.id.xxbj21));
		xxbj35 = st.xxbj(Integer.valueOf(R.id.xxbj35));
		xxbj37 = st.xxbj(Integer.valueOf(R.id.xxbj37));
		xxbj39 = st.xxbj(Integer.valueOf(R.id.xxbj39));
		xxbj40 = st.xxbj(Integer.valueOf(R.id.xxbj40));
		image_view = st.xxbj(Integer.valueOf(R.id.image_view));
		xdbj11 = st.xdbj(Integer.valueOf(R.id.xdbj11));
		wb12 = st.wb(Integer.valueOf(R.id.wb12));
		wb13 = st.wb(Integer.valueOf(R.id.wb13));
		wb19 = st.wb(Integer.valueOf(R.id.wb19));
		wb20 = st.wb(Integer.valueOf(R.id.wb20));
		wb21 = st.wb(Integer.valueOf(R.id.wb21));
		wb22 = st.wb(Integer.valueOf(R.id.wb22));
		wb45 = st.wb(Integer.valueOf(R.id.wb45));
		kp4 = st.kp(Integer.valueOf(R.id.kp4));
		kp5 = st.kp(Integer.valueOf(R.id.kp5));
		kp6 = st.kp(Integer.valueOf(R.id.kp6));
		kp7 = st.kp(Integer.valueOf(R.id.kp7));
		// tidwb is bound here but only written at the tid step further down, after the adapters
		// are set up.
		tidwb = st.wb(Integer.valueOf(R.id.tid));
		// The .st view is kept so code can call performClick on it.
		tc_wb42 = st.wb(Integer.valueOf(R.id.tc_wb42)).st;
		wb28 = st.wb(Integer.valueOf(R.id.wb28));
		wb27 = st.wb(Integer.valueOf(R.id.wb27));
		wb29 = st.wb(Integer.valueOf(R.id.wb29));
		wb30 = st.wb(Integer.valueOf(R.id.wb30));
		wb31 = st.wb(Integer.valueOf(R.id.wb31));
		wb33 = st.wb(Integer.valueOf(R.id.wb33));
		wb34 = st.wb(Integer.valueOf(R.id.wb34));
		wb36 = st.wb(Integer.valueOf(R.id.wb36));
		wb38 = st.wb(Integer.valueOf(R.id.wb38));
		wb40 = st.wb(Integer.valueOf(R.id.wb40));
		wb41 = st.wb(Integer.valueOf(R.id.wb41));
		wb9 = st.wb(Integer.valueOf(R.id.wb9));
		tx16 = st.tx(Integer.valueOf(R.id.tx16));
		kp11 = st.kp(Integer.valueOf(R.id.kp11));
		tx12 = st.tx(Integer.valueOf(R.id.tx12));
		tx10 = st.tx(Integer.valueOf(R.id.tx10));
		tx11 = st.tx(Integer.valueOf(R.id.tx11));
		xdbj12 = st.xdbj(Integer.valueOf(R.id.xdbj12));
		xdbj19 = st.xdbj(Integer.valueOf(R.id.xdbj19));
		xxbj33 = st.xxbj(Integer.valueOf(R.id.xxbj33));

		// Richtext_color must exist before Richtext is used; the same reset also runs before every
		// initView call below.
		初始化富文本组件颜色();

		Richtext.str = new String();

		// 实例化工具栏
		tool_tab = st.xxbj(Integer.valueOf(R.id.xxbj20));
		Richtext.loader = st.xxbj(Integer.valueOf(R.id.loader_v));
		Richtext.roll_loader = st.gd(Integer.valueOf(R.id.gd1));

		Richtext.editor_index = 0;

		// 隐藏底部工具栏状态
		tool_tab.kjd(View.GONE);

		// 初始化表情面板
		view_emoji = st.xxbj(Integer.valueOf(R.id.emoji_view));

		// emoji图标
		emoji_image_view=st.tx(Integer.valueOf(R.id.tx9));
		// 获取焦点的监听
		bjk1=st.bjk(Integer.valueOf(R.id.bjk1));
		// Keeps editor_focus and Richtext.editor_state in step with bjk1: gaining focus stores the
		// EditText, shows tool_tab and sets state 1; losing it clears editor_focus and sets 0. The
		// emoji tap inserts into editor_focus, so with no focused editor that insertion fails
		// inside its try.
		bjk1.sj.hdjd(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus){
				if (hasFocus) { // 获取焦点，即点击编辑编辑文本

					// 获取当前获取了焦点的EditText
					editor_focus = (EditText) v;

					// 显示底部工具栏状态
					tool_tab.kjd(View.VISIBLE);

					emoji_image_view.tx(R.mipmap.edit_emojis);
					emoji_image_view.zs("#757575");

					Richtext.editor_state = 1; // 表情面板打开状态: 1编辑模式
				} else {
					// 当前没有焦点

					// 重置当前焦点的EditText
					editor_focus = null;

					emoji_image_view.tx(R.mipmap.edit_emoji);
					emoji_image_view.zs("#E0E0E0");

					Richtext.editor_state = 0; // 表情面板关闭状态: 0 非编辑模式
				}
			}});//bjk1
		Richtext.setUpLayoutTransitions();

		// 生成表情列表
		final v7lb.UserAdapter emoji_list_spq=st.v7lb(Integer.valueOf(R.id.v7lb5)).v7lbspq(item_emoji.class, Integer.valueOf(R.layout.item_emoji), new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter spq, int i, View view){
				View xm=sj.lb(view).lbxmst();
				wb _wb2 = st.wb(xm,Integer.valueOf(R.id.wb2));

				// 文本转换成表情
				tx emoji_mipmap = st.tx(xm,Integer.valueOf(R.id.tx1));
				// wb2 holds the mipmap id as text; Integer.parseInt turns it back into an int for
				// setImageResource, and the tap handler decodes the same id into a Bitmap.
				emoji_mipmap.st.setImageResource(Integer.parseInt(_wb2.zf()));

				xxbj item_emoji_v = st.xxbj(xm,Integer.valueOf(R.id.item_emoji_v));
				item_emoji_v.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						try{

							//获取文本
							final wb emoji_name_wb = st.wb(_v,Integer.valueOf(R.id.wb1));

							// 解析字符，去除表情名两边的方括号
							final String text = zf.qc(emoji_name_wb.zf(),"[","]");

							// 获取资源适配id
							wb emoji_wb = st.wb(_v,Integer.valueOf(R.id.wb2));

							// 实例化资源
							Resources res = _v.getContext().getResources();

							// 获取EditText
							final EditText editor_emoji = editor_focus;

							// 解析获取当前的emoji图片
							Bitmap mBitmap = BitmapFactory.decodeResource(res,Integer.parseInt(emoji_wb.zf()));
							// EmojiDate.rt gets the editor's current text and getSelectionStart,
							// so the insertion point is the cursor position at the time of the
							// tap.
							new EmojiDate().rt(_v.getContext(), text, mBitmap, editor_emoji, editor_emoji.getText().toString(), editor_emoji.getSelectionStart());

						}catch(Throwable e){
							gj.sc(e);
						}
					}});//item_emoji_v

			}});//emoji_list_spq

		// 添加表情到列表
		for (Map.Entry<String, String> m : EmojiDate.emojiList.entrySet()){
			// Tiles follow emojiList's own entry order; the key becomes the emoji name and the
			// value is looked up as a mipmap name.
			String key = m.getKey();
			// getIdentifier returns 0 when no mipmap has this name, and that 0 is stored and later
			// parsed like any other id.
			String value = m.getValue();

			// 获取资源适配id
			int rs_value = this.getResources().getIdentifier(value, "mipmap", this.getPackageName());

			// tab数据
			String[] biao = new String[]{ key, sj.zh(Integer.valueOf(rs_value)).zstring() };
			// 绑定到适配器
			emoji_list_spq.j(new int[]{ R.id.wb1,R.id.wb2 }, biao);

			// This sx() call and the GridLayoutManager assignment sit inside the loop, so they run
			// once per emoji; the grid ends with six columns either way.
			emoji_list_spq.sx(); // 此时组件才会渲染
			RecyclerView emoji_grid = this.findViewById(R.id.v7lb5);
			// 每行6个表情
			emoji_grid.setLayoutManager(new GridLayoutManager(this, 6));
		}//for

		wb1 = st.wb(Integer.valueOf(R.id.wb1));
		wb3 = st.wb(Integer.valueOf(R.id.wb3));
		wb5 = st.wb(Integer.valueOf(R.id.wb5));
		wb6 = st.wb(Integer.valueOf(R.id.wb6));
		wb7 = st.wb(Integer.valueOf(R.id.wb7));
		wb8 = st.wb(Integer.valueOf(R.id.wb8));
		wb11 = st.wb(Integer.valueOf(R.id.wb11));
		wb15 = st.wb(Integer.valueOf(R.id.wb15));
		wb16 = st.wb(Integer.valueOf(R.id.wb16));
		wb17 = st.wb(Integer.valueOf(R.id.wb17));
		wb18 = st.wb(Integer.valueOf(R.id.wb18));
		wb23 = st.wb(Integer.valueOf(R.id.wb23));
		kp2 = st.kp(Integer.valueOf(R.id.kp2));
		tx3 = st.tx(Integer.valueOf(R.id.tx3));
		tx6 = st.tx(Integer.valueOf(R.id.tx6));
		tx7 = st.tx(Integer.valueOf(R.id.tx7));

		// lb1/spq1 and lb2/spq2 hold the post author's medals and titles; 刷新 fills them through
		// 加载勋章列表 and 加载称号列表.
		lb1 = st.v7lb(Integer.valueOf(R.id.v7lb1));
		// 实例化勋章适配器
		spq1=lb1.v7lbspq(bbs_medal_list.class, Integer.valueOf(R.layout.bbs_medal_list));

		lb2 = st.v7lb(Integer.valueOf(R.id.v7lb2));
		// 实例化称号适配器
		spq2=lb2.v7lbspq(bbs_nick_list.class, Integer.valueOf(R.layout.bbs_nick_list));

		// spq3 holds the post's images; 加载文章图片列表 refills it on every 刷新.
		lb3 = st.v7lb(Integer.valueOf(R.id.v7lb3));
		// 实例化图片适配器
		spq3=lb3.v7lbspq(bbs_pic_item.class, Integer.valueOf(R.layout.bbs_pic_item));
		// 点击图片列表时转发为点击事件
		final LinearLayout xx42=st.xxbj(Integer.valueOf(R.id.xxbj42)).st;
		// Returning false leaves the touch to the list itself; only ACTION_UP forwards a click to
		// xxbj42, which leads through onReplyIconClick to onManageClick.
		lb3.st.setOnTouchListener(new View.OnTouchListener(){
			@Override
			public boolean onTouch(View v, MotionEvent event){
				if(event.getAction() == MotionEvent.ACTION_UP){
					xx42.performClick();
				}
				return false;
			}});

		// spq11 is the post's reward strip, filled by 加载打赏列表.
		lb11 = st.v7lb(Integer.valueOf(R.id.v7lb11));
		// 实例化打赏适配器
		spq11=lb11.v7lbspq(bbs_reward_list.class, Integer.valueOf(R.layout.bbs_reward_list));

		// spq6 renders the reply panel. Its getView reads the negative keys that both reply
		// loaders store per row: -1 own pid, -2 email, -4 content, -5 quoted content, -6 like
		// state, -7 landlord, -8 medals, -9 titles, -10 level, -11 replied-to name, -12 delete
		// flag, -13 images.
		lb6 = st.v7lb(Integer.valueOf(R.id.v7lb6));
		// 实例化子评论适配器
		spq6=lb6.v7lbspq(bbs_sunComments_list.class, Integer.valueOf(R.layout.bbs_suncomments_list), new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter spq, final int i, View view){
				final sj.lb lb = sj.lb(view);
				final Object data_pid=lb.lbcfsj(Integer.valueOf(-1));
				final Object data_email=lb.lbcfsj(Integer.valueOf(-2));
				Object data_content=lb.lbcfsj(Integer.valueOf(-4));
				Object data_replyContent=lb.lbcfsj(Integer.valueOf(-5));
				Object data_isLike=lb.lbcfsj(Integer.valueOf(-6));
				Object data_landlord=lb.lbcfsj(Integer.valueOf(-7));
				Object data_medal=lb.lbcfsj(Integer.valueOf(-8));
				Object data_nick=lb.lbcfsj(Integer.valueOf(-9));
				String sun_vip_level_text = String.valueOf(lb.lbcfsj(Integer.valueOf(-10))); // 用户等级
				final Object data_replyName=lb.lbcfsj(Integer.valueOf(-11));

				View xm=lb.lbxmst();

				final wb wb1 = st.wb(xm,Integer.valueOf(R.id.wb1));
				if(zf.dy(data_landlord,true)){
					wb1.kjd("visible");
				}else{
					wb1.kjd("gone");
				}//if判断显示隐藏

				// 二级楼的楼主头像
				tx sunAvatar_tx3 = st.tx(xm,Integer.valueOf(R.id.tx3));
				// Opens user with this reply author's email as data.
				sunAvatar_tx3.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						String to_data_key[]={"data"};
						Object to_data_val[]={data_email};
						gj.tz(user.class,to_data_key,to_data_val);
					}});//sunAvatar_tx3

				// 二级楼主的回复内容
				final xxbj tc_xxbj = st.xxbj(xm,Integer.valueOf(R.id.xxbj1)); // 回复内容
				// Besides the fields below, sxtype "1" makes a later delete send delSunComments, a
				// report target tpid, and a successful reply reload this panel instead of the main
				// list.
				tc_xxbj.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						pid=sunPid; // 主贴pid
						tpid=String.valueOf(data_pid); // 回复的自身的pid
						sxtype="1"; // 1回复主贴和子评论，0回复楼主
						comments_manage_del=String.valueOf(lb.lbcfsj(Integer.valueOf(-12))); // 自身是否可以删除
						comments_manage_top="false"; // 自身是否可以置顶
						comments_content=String.valueOf(lb.lbcfsj(Integer.valueOf(-4))); // 回复内容
						comments_top="0"; // 置顶天数
						// performClick must run last, because onManageCommentClick reads
						// comments_manage_top and comments_top as soon as it starts.
						tc_wb42.performClick();
					}});//tc_xxbj

				// 点整个回复区域都会触发回复
				final LinearLayout xx1=tc_xxbj.st;
				xxbj xx8 = st.xxbj(xm,Integer.valueOf(R.id.xxbj8));
				// xxbj8 forwards to the reply body, so the whole row, and through the touch
				// listener its image grid, act as one tap target.
				xx8.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						xx1.performClick();
					}});//xx8

				Object data_image=lb.lbcfsj(Integer.valueOf(-13));
				v7lb v7lb3 = st.v7lb(xm,Integer.valueOf(R.id.v7lb3)); // 图片列表
				// 点击图片列表时转发为点击事件
				// Taps on a sub-comment's image grid reply to that sub-comment, the same as
				// tapping its text.
				v7lb3.st.setOnTouchListener(new View.OnTouchListener(){
					@Override
					public boolean onTouch(View v, MotionEvent event){
						if(event.getAction() == MotionEvent.ACTION_UP){
							xx1.performClick();
						}
						return false;
					}});//xx1

				// 二级楼中楼的图片列表
				final v7lb.UserAdapter lb_image_lb3 = v7lb3.v7lbspq(bbs_pic_item.class, Integer.valueOf(R.layout.bbs_pic_item));

				// Only "" and null are skipped; any other text, including the word null, reaches
				// zf.fg and is turned into tiles.
				if(!zf.dy(data_image,"") && !zf.dy(data_image,null)){
					String[] imgListArr = zf.fg(data_image,",");
					final int list_size=imgListArr.length;
					for (String imgList : imgListArr){
						String imgTitle=zf.qctwkg(imgList);
						// Each tile gets its own name plus 1, the piece count and the whole image
						// string under -1 to -3, so a tile carries the full list it belongs to.
						lb_image_lb3.j(new int[] { R.id.img,-1,-2,-3 }, new Object[] { imgTitle,1,list_size,data_image });
					}//for

					lb_image_lb3.sx(); // 此时组件才会渲染
					// Three columns, vertical, not reversed.
					GridLayoutManager gkj = new GridLayoutManager(lei,3, GridLayoutManager.VERTICAL, false);
					v7lb3.st.setLayoutManager(gkj);
				}//if

				// 渲染二级楼中楼回复的内容
				Richtext.loader_view = st.xxbj(xm,Integer.valueOf(R.id.xxbj7)); // 回复容器
				初始化富文本组件颜色();
				Richtext.initView(String.valueOf(data_content),15,lei); // 渲染富文本

				// 二级楼主点赞
				final tx likeButton3=st.tx(xm,Integer.valueOf(R.id.tx2)); // 点赞
				if(zf.dy(data_isLike,true)){
					likeButton3.tx(R.mipmap.icon_bbs_like);
					likeButton3.zs("#ffff5c5c"); // 红色
				}else{
					likeButton3.tx(R.mipmap.icon_bbs_unlike);
					likeButton3.zs("#FFB2B2B2"); // 灰色
				}//else

				// 二级楼中楼-称号列表集合、解析称号渲染称号列表
				v7lb v7lb2 = st.v7lb(xm,Integer.valueOf(R.id.v7lb2)); // 称号列表
				v7lb.UserAdapter lb_nick_lb2=v7lb2.v7lbspq(bbs_nick_list.class, Integer.valueOf(R.layout.bbs_nick_list));
				// Wrapping the raw value lets zf.json read it as an array: a value [{"text":"a"}]
				// becomes {"userCallName":[{"text":"a"}]}, and a null value gives
				// {"userCallName":null}.
				String nick_json="{\"userCallName\":"+data_nick+"}"; // 称号
				zf.json z_nick = zf.json(nick_json);
				JSONArray jr_nick=z_nick.dxlb(z_nick.json,"userCallName");
				int lb_nick_size=z_nick.cd(jr_nick);
				加载称号列表(z_nick,lb_nick_size,jr_nick,v7lb2,lb_nick_lb2);

				// 二级楼中楼-勋章列表集合、解析勋章渲染勋章列表
				v7lb v7lb1 = st.v7lb(xm,Integer.valueOf(R.id.v7lb1)); // 勋章列表
				v7lb.UserAdapter lb_medal_lb1=v7lb1.v7lbspq(bbs_medal_list.class, Integer.valueOf(R.layout.bbs_medal_list));
				String medal_json="{\"userMedal\":"+data_medal+"}"; // 勋章
				zf.json z_medal = zf.json(medal_json);
				JSONArray jr_medal=z_medal.dxlb(z_medal.json,"userMedal");
				int lb_medal_size=z_medal.cd(jr_medal);
				加载勋章列表(z_medal,lb_medal_size,jr_medal,v7lb1,lb_medal_lb1);

				// 按用户等级设置昵称颜色
				wb replyText = st.wb(xm,Integer.valueOf(R.id.wb8));
				// Levels "1" and "2" pick red and orange; any other text, including "null", falls
				// to black.
				if(zf.dy(sun_vip_level_text,"1")){
					replyText.zfys("#ff0000"); // 红色
				}else if(zf.dy(sun_vip_level_text,"2")){
					replyText.zfys("#ff6600"); // 橙色
				}else{
					replyText.zfys("#000000"); // 黑色
				}//else

				// 被回复人
				wb replyName = st.wb(xm,Integer.valueOf(R.id.wb6));
				// data_replyName is joined as it is, so a null name shows as "回复 null:".
				replyName.zf("回复 "+data_replyName+":");

				// 被回复的内容
				kp kp2 = st.kp(xm,Integer.valueOf(R.id.kp2)); // 回复内容整个布局
				// The quoted block collapses to 0dp for "", null or the text "null", and wraps its
				// content otherwise.
				if(zf.dy(data_replyContent,"") || zf.dy(data_replyContent,null) || zf.dy(data_replyContent,"null")){
					// 没有内容时高度为0
					kp2.g("0dp");
				}else{
					// 有内容时自适应高度
					kp2.g(ViewGroup.LayoutParams.WRAP_CONTENT);
				}//if判断是不是为空

				Richtext.loader_view = st.xxbj(xm,Integer.valueOf(R.id.xxbj6));
				初始化富文本组件颜色();
				Richtext.initView(String.valueOf(data_replyContent),14,lei);

				final wb likeCountText = st.wb(xm,Integer.valueOf(R.id.wb5));
				// 点赞事件
				likeButton3.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						// The count is read from wb5 at click time, not from the data, so repeated
						// taps build on the last value shown; wb5 must hold plain digits for
						// Integer.parseInt.
						final String countNum = likeCountText.zf();
						final Object data_id=lb.lbcfsj(Integer.valueOf(-1));
						final int getCountNum = sj.zh().zint(Integer.parseInt(countNum));
						gj.xc(new Thread(){
							@Override
							public void run(){
								xt.sbxx().id();
								// Replies are liked with type 3 and their own pid from key -1;
								// top-level comment rows use type 2.
								String[] hq_params={"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+data_id,"type="+3};
								final String back=wl.hq(main.url+"bbs.php?act=post&mod=clickLike",hq_params,"utf-8",null,true);
								gj.jmxc(new Runnable(){
									@Override
									public void run(){
										try{
											String jiemi = data.jiemi(back);
											zf.json z = zf.json(jiemi);
											JSONObject json = z.json;
											Object code = z.hq(json,"code"); // 获取code值
											Object message = z.hq(json,"msg"); /* 解析msg数据 */
											if(zf.dy(code,false)){
												gj.ts(message); /* 提示 */
												return;
											}//if
											// A msg containing 成功 counts as liked and adds one,
											// anything else takes one off: a shown 7 becomes 8 or
											// 6.
											if(zf.cz(message,"成功")){
												// 评论点赞+1
												int getNum = getCountNum + 1;
												likeCountText.zf(Integer.valueOf(getNum));
												// 文字变色
												likeButton3.tx(R.mipmap.icon_bbs_like);
												likeButton3.zs("#ffff5c5c"); // 红色
											}else{
												// 评论点赞-1
												int getNum = getCountNum - 1;
												likeCountText.zf(Integer.valueOf(getNum));
												// 文字变色
												likeButton3.tx(R.mipmap.icon_bbs_unlike);
												likeButton3.zs("#FFB2B2B2"); // 灰色
											}//if
										}catch(Throwable e){
											gj.sc(e);
										}//try
									}});//new Runnable//jmxc
							}});//new Thread//xc
					}});//likeButton3
			}});//spq6

		// lb7/spq7 and lb8/spq8 show medals and titles in the reply panel header; they are filled
		// when a comment row's panel opens.
		lb7 = st.v7lb(Integer.valueOf(R.id.v7lb7));
		// 实例化勋章适配器
		spq7=lb7.v7lbspq(bbs_medal_list.class, Integer.valueOf(R.layout.bbs_medal_list));

		lb8 = st.v7lb(Integer.valueOf(R.id.v7lb8));
		// 实例化称号适配器
		spq8=lb8.v7lbspq(bbs_nick_list.class, Integer.valueOf(R.layout.bbs_nick_list));

		// *********获取主贴tid*********
		tid = sj.hqtz("tid");
		// Copied into tidwb at once so onRestart can restore it; every request and adapter
		// callback below reads tid at the moment it runs.
		tidwb.zf(tid);

		// spq4 renders top-level comments. Its getView reads back the keys 加载详情评论列表 pairs with
		// each row, such as -5 the comment pid, -9 the reply preview list, -11 the reply count and
		// -17/-18 the reward total and rows. The whole body sits in one try, so a bad row ends in
		// gj.sc(e) instead of propagating.
		lb4 = st.v7lb(Integer.valueOf(R.id.v7lb4));
		// 实例化评论适配器
		spq4=lb4.v7lbspq(bbs_comments_list.class, Integer.valueOf(R.layout.bbs_comments_list), new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter _spq, final int i, View view){
				try{
				final sj.lb lb = sj.lb(view);

				final String vip_state=String.valueOf(lb.lbcfsj(Integer.valueOf(-2))); // vip用户字体颜色

				String addons_show=String.valueOf(lb.lbcfsj(Integer.valueOf(-17))); // 额外模块是否显示
				String addons_show_data=String.valueOf(lb.lbcfsj(Integer.valueOf(-18))); // 额外模块数据

				final View xm=lb.lbxmst();
				/*********************************************************额外模块*****************************************************************************************************************/
				final xxbj xxbj9 = st.xxbj(xm,Integer.valueOf(R.id.xxbj9));
				// The reward block xxbj9 stays hidden for reward totals of "0", "null", "" or
				// null.
				if(zf.dy(addons_show,"0") || zf.dy(addons_show,"null") || zf.dy(addons_show,"") || zf.dy(addons_show,null)){
					xxbj9.kjd("gone");
				}else{
					xxbj9.kjd("visible");
				}//if判断显示隐藏

				final tx tx5 = st.tx(xm,Integer.valueOf(R.id.tx5));
				// tx5 here and tx3 in each reward entry both open article_reward with tid and this
				// comment's pid, read from key -5 at click time.
				tx5.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						final String pid = String.valueOf(lb.lbcfsj(Integer.valueOf(-5))); // 评论pid

						String to_key[]={"tid","pid"};
						String to_val[]={tid,pid};
						gj.tz(article_reward.class,to_key,to_val);
					}});//tx5

				final v7lb lb_list5 = st.v7lb(xm,Integer.valueOf(R.id.v7lb5));
				final v7lb.UserAdapter spq5 = lb_list5.v7lbspq(bbs_reward_list.class, Integer.valueOf(R.layout.bbs_reward_list), new v7lb.OnUserAdapterView(){
					@Override
					public void getView(v7lb.UserAdapter _spq, int i, View view){
						final String pid = String.valueOf(lb.lbcfsj(Integer.valueOf(-5))); // 评论pid

						tx tx3 = st.tx(view,Integer.valueOf(R.id.tx3));
						tx3.sj.dj(new View.OnClickListener(){
							@Override
							public void onClick(View _v){
								String to_key[]={"tid","pid"};
								String to_val[]={tid,pid};
								gj.tz(article_reward.class,to_key,to_val);
							}});//tx3
					}});//spq5
				spq5.sc();

				// 打赏列表
				String rewardData = "{\"rewardList\":"+addons_show_data+"}";
				// Wrapped like the title and medal lists: a reward list [...] becomes
				// {"rewardList":[...]} so it can be read back as an array.
				zf.json z = zf.json(rewardData);
				JSONArray jr=z.dxlb(z.json,"rewardList");
				int lb_size=z.cd(jr);
				加载评论打赏列表(z,lb_size,jr,lb_list5,spq5);

				final v7lb lb_nick_list2= st.v7lb(xm,Integer.valueOf(R.id.v7lb2));
				final v7lb.UserAdapter spq2=lb_nick_list2.v7lbspq(bbs_nick_list.class, Integer.valueOf(R.layout.bbs_nick_list));

				// 称号
				final Object call_name = lb.lbcfsj(Integer.valueOf(-3));
				String nick_json="{\"userCallName\":"+call_name+"}";
				zf.json z_nick = zf.json(nick_json);
				JSONArray jr_nick=z_nick.dxlb(z_nick.json,"userCallName");
				int lb_nick_size=z_nick.cd(jr_nick);
				加载称号列表(z_nick,lb_nick_size,jr_nick,lb_nick_list2,spq2);

				final v7lb lb_medal_list1 = st.v7lb(xm,Integer.valueOf(R.id.v7lb1));
				final v7lb.UserAdapter spq1=lb_medal_list1.v7lbspq(bbs_medal_list.class, Integer.valueOf(R.layout.bbs_medal_list));
				// 勋章
				final Object medal = lb.lbcfsj(Integer.valueOf(-4));
				String medal_json="{\"userMedal\":"+medal+"}";
				zf.json z_medal = zf.json(medal_json);
				JSONArray jr_medal=z_medal.dxlb(z_medal.json,"userMedal");
				int lb_medal_size=z_medal.cd(jr_medal);
				加载勋章列表(z_medal,lb_medal_size,jr_medal,lb_medal_list1,spq1);

				final xxbj ballon_xxbj1 = st.xxbj(xm,Integer.valueOf(R.id.xxbj1));
				final wb wb6 = st.wb(xm,Integer.valueOf(R.id.wb6));
				final wb rewardNumText = st.wb(xm,Integer.valueOf(R.id.wb10));
				final kp xm_kp3 = st.kp(xm,Integer.valueOf(R.id.kp3));
				// Tapping the body makes this comment the target; the fields below feed
				// onManageCommentClick and, through the six comments_reward_list_* refs, 刷新评论打赏列表
				// after a comment reward. sxtype is not set here, so it keeps whatever the last
				// flow left.
				ballon_xxbj1.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						try{
							// 评论pid
							pid=String.valueOf(lb.lbcfsj(Integer.valueOf(-5)));
							gj.sc(pid);
							// A pid that is null or the text "null" skips everything, so such a
							// row opens nothing.
							if(!zf.dy(pid,"null") && !zf.dy(pid,null)){
								tpid="0";
								comments_manage_del=String.valueOf(lb.lbcfsj(Integer.valueOf(-14))); // 自身是否可以删除
								comments_manage_top=String.valueOf(lb.lbcfsj(Integer.valueOf(-15))); // 自身是否可以置顶
								comments_content=String.valueOf(lb.lbcfsj(Integer.valueOf(-7))); // 回复内容
								comments_top=String.valueOf(lb.lbcfsj(Integer.valueOf(-8))); // 置顶天数

								// Storing the row's views lets a reward given from the sheet
								// update this row later without searching the list.
								comments_reward_list_lb=lb_list5;
								comments_reward_list_spq=spq5;
								comments_reward_list_xxbj=xxbj9;
								comments_reward_list_kp=xm_kp3;
								comments_reward_list_wb=wb6;
								comments_reward_list_wb10=rewardNumText;

								// 打开回复输入框
								tc_wb42.performClick();
							}//if
						}catch(Throwable e){}
					}});//ballon_xxbj1
				// 绑定点击事件
				final LinearLayout xx1=ballon_xxbj1.st;
				// xxbj8 forwards to the body, and the image grid's touch listener does the same on
				// ACTION_UP.
				xxbj xx8 = st.xxbj(xm,Integer.valueOf(R.id.xxbj8));
				xx8.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						xx1.performClick();
					}});//xx8

				Object data_image=lb.lbcfsj(Integer.valueOf(-16));
				v7lb v7lb4 = st.v7lb(xm,Integer.valueOf(R.id.v7lb4)); // 图片列表
				final v7lb.UserAdapter lb_image_lb3 = v7lb4.v7lbspq(bbs_pic_item.class, Integer.valueOf(R.layout.bbs_pic_item));
				// 点击图片列表时转发为点击事件
				v7lb4.st.setOnTouchListener(new View.OnTouchListener(){
					@Override
					public boolean onTouch(View v, MotionEvent event){
						if(event.getAction() == MotionEvent.ACTION_UP){
							xx1.performClick();
						}
						return false;
					}});//xx1

				// Same rule as for replies: only "" and null skip the grid.
				if(!zf.dy(data_image,"") && !zf.dy(data_image,null)){
					String[] imgListArr = zf.fg(data_image,",");
					final int list_size=imgListArr.length;
					for (String imgList : imgListArr){
						String imgTitle=zf.qctwkg(imgList);
						lb_image_lb3.j(new int[] { R.id.img,-1,-2,-3 }, new Object[] { imgTitle,1,list_size,data_image });
					}//for

					lb_image_lb3.sx(); // 此时组件才会渲染
					GridLayoutManager gkj3 = new GridLayoutManager(lei,3, GridLayoutManager.VERTICAL, false);
					v7lb4.st.setLayoutManager(gkj3);
				}//if

				// These keys match 加载详情评论列表: -6 email, -7 content, -8 top days, -9 reply preview,
				// -10 landlord, -11 reply count, -12 like state.
				final Object user_email=lb.lbcfsj(Integer.valueOf(-6)); // 评论人的Email
				final Object content=lb.lbcfsj(Integer.valueOf(-7));
				final Object data_top=lb.lbcfsj(Integer.valueOf(-8));
				final Object sunList=lb.lbcfsj(Integer.valueOf(-9));
				final String landlord=String.valueOf(lb.lbcfsj(Integer.valueOf(-10))); // 是否楼主
				final Object kp3_state=lb.lbcfsj(Integer.valueOf(-11));
				final String is_like = String.valueOf(lb.lbcfsj(Integer.valueOf(-12)));
				final wb wbtitle = st.wb(view,Integer.valueOf(R.id.wb8)); // 昵称
				final xxbj loader = st.xxbj(xm,Integer.valueOf(R.id.xxbj6));
				final wb wb1=st.wb(view,Integer.valueOf(R.id.wb1)); // 楼主标志
				final kp kp2=st.kp(view,Integer.valueOf(R.id.kp2));
				final tx likeButton = st.tx(xm,Integer.valueOf(R.id.tx2)); // 点赞
				// lb_sun_lb3 holds the short reply preview under the comment; it is separate from
				// spq6, which the panel uses.
				v7lb.UserAdapter lb_sun_lb3 = st.v7lb(view,Integer.valueOf(R.id.v7lb3)).v7lbspq(bbs_comments_sun_list.class, Integer.valueOf(R.layout.bbs_comments_sun_list));
				if(zf.dy(is_like,"true")){
					likeButton.tx(R.mipmap.icon_bbs_like);
					likeButton.zs("#ffff5c5c"); // 红色
				}else{
					likeButton.tx(R.mipmap.icon_bbs_unlike);
					likeButton.zs("#FFB2B2B2"); // 灰色
				}//else

				if(zf.dy(vip_state,"1")){
					wbtitle.zfys("#ff0000"); // 红色
				}else if(zf.dy(vip_state,"2")){
					wbtitle.zfys("#ff6600"); // 橙色
				}else{
					wbtitle.zfys("#000000"); // 黑色
				}//else

				// 一级评论下的子评论
				final String render_json="{\"list\":"+sunList+"}";
				zf.json z_comment_lzl = zf.json(render_json);
				JSONArray jr_comment_lzl=z_comment_lzl.dxlb(z_comment_lzl.json,"list");
				int lb_count_size=z_comment_lzl.cd(jr_comment_lzl);
				// Walking from the last index down to 0 adds preview replies in reverse of JSON
				// order: [r1,r2,r3] is added r3, r2, r1.
				for(int a=lb_count_size;a>0;a--){ // 二级楼按倒序插入评论
					// 从后往前遍历
					int index = a - 1;
					JSONObject cm = z_comment_lzl.dx(jr_comment_lzl,index);
					Object cmPid=z_comment_lzl.hq(cm,"pid"); // 子评论pid
					Object cmEmail=z_comment_lzl.hq(cm,"email");
					Object cmName=z_comment_lzl.hq(cm,"name"); // 子评论 回复者
					Object cmToemail=z_comment_lzl.hq(cm,"toemail");
					Object cmToname=z_comment_lzl.hq(cm,"toname"); // 子评论 被回复者
					Object cmContent=z_comment_lzl.hq(cm,"content");
					lb_sun_lb3.j(new int[] { -1,-2,-3,-4,-5,-6 }, new Object[] { cmPid,cmEmail,cmName,cmToemail,cmToname,cmContent });
				}//for

				lb_sun_lb3.sx(); // 此时组件才会渲染

				// A top value of "0" hides kp2; any other value, including "null", shows it.
				if(zf.dy(data_top,"0")){
					kp2.kjd("gone");
				}else{
					kp2.kjd("visible");
				}//if

				// 楼主标志
				if(zf.dy(landlord,"true")){
					wb1.kjd("visible");
				}else{
					wb1.kjd("gone");
				}//if

				// kp3_state is the reply count from key -11, so "0" hides xm_kp3 and anything else
				// shows it.
				if(zf.dy(kp3_state,"0")){
					xm_kp3.kjd("gone");
				}else{
					xm_kp3.kjd("visible");
				}//if

				// This second pass only recolours levels 1 and 2; the black for other levels comes
				// from the pass above.
				if(zf.dy(vip_state,"1")){
					wbtitle.zfys("#ff0000"); // 红色
				}else if(zf.dy(vip_state,"2")){
					wbtitle.zfys("#ff6600"); // 橙色
				}//if

				kp avatar_kp1 = st.kp(view,Integer.valueOf(R.id.kp1));
				avatar_kp1.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						// 跳转用户界面
						String to_key[]={"data"};
						Object to_val[]={user_email};
						gj.tz(user.class,to_key,to_val);
					}});//avatar_kp1

				// 渲染评论内容
				Richtext.loader_view = st.xxbj(xm,Integer.valueOf(R.id.xxbj7));
				初始化富文本组件颜色();
				Richtext.initView(String.valueOf(content),15,lei);

				// 打开子评论面板
				loader.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						// Opening the panel copies this comment into the shared xxbj21 views,
						// moves sunPid, sunEmail and the reward refs to it, and reloads its
						// replies. All of it runs in one try, so a failure part way leaves the
						// panel visible with partly old content.
						xxbj21.kjd("visible");
						gj.Animationx animationx = gj.dh().jbtm(0.5, 1);
						animationx.cxsc(300);
						xxbj21.dh(animationx);
						try{
							// These listeners are replaced each time a panel opens, so they follow
							// the comment opened last.
							tx10.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View _v2){
									String to_key[]={"data"};
									Object to_val[]={user_email};
									gj.tz(user.class,to_key,to_val);
								}});//tx10
							xdbj12.sj.dj(new View.OnClickListener(){
								@Override
								public void onClick(View _v2){
									String to_key[]={"data"};
									Object to_val[]={user_email};
									gj.tz(user.class,to_key,to_val);
								}});//xdbj12
							if(zf.dy(landlord,"true")){
								wb34.kjd("visible");
							}else{
								wb34.kjd("gone");
							}//if

							Richtext.loader_view = st.xxbj(Integer.valueOf(R.id.xxbj27));
							初始化富文本组件颜色();
							Richtext.initView(String.valueOf(content),15,lei);

							// Level, nickname and time are copied from the row's own views rather
							// than from the data, so the panel shows exactly what the row shows.
							String lvText = st.wb(xm,Integer.valueOf(R.id.wb23)).zf();
							wb28.zf(lvText);
							String nickName = st.wb(xm,Integer.valueOf(R.id.wb8)).zf();
							wb27.zf(nickName);
							if(zf.dy(vip_state,"1")){
								wb27.zfys("#ff0000"); // 红色
							}else if(zf.dy(vip_state,"2")){
								wb27.zfys("#ff6600"); // 橙色
							}else{
								wb27.zfys("#000000"); // 黑色
							}//else
							wb36.zf("回复"+nickName);
							Object avatar=lb.lbcfsj(Integer.valueOf(-13));
							tx10.tx(avatar);

							String panel_nick_json="{\"userCallName\":"+String.valueOf(call_name)+"}";
							zf.json panel_z_nick = zf.json(panel_nick_json);
							JSONArray panel_jr_nick=panel_z_nick.dxlb(panel_z_nick.json,"userCallName");
							int panel_nick_size=panel_z_nick.cd(panel_jr_nick);
							加载称号列表(panel_z_nick,panel_nick_size,panel_jr_nick,lb8,spq8);

							String panel_medal_json="{\"userMedal\":"+String.valueOf(medal)+"}";
							zf.json panel_z_medal = zf.json(panel_medal_json);
							JSONArray panel_jr_medal=panel_z_medal.dxlb(panel_z_medal.json,"userMedal");
							int panel_medal_size=panel_z_medal.cd(panel_jr_medal);
							加载勋章列表(panel_z_medal,panel_medal_size,panel_jr_medal,lb7,spq7);

							String timeText = st.wb(xm,Integer.valueOf(R.id.wb3)).zf();
							wb29.zf(timeText);
							// The follow control kp11 is hidden when the comment author equals
							// zhuye.email, the email sent with every request.
							if(zf.dy(user_email,zhuye.email)){
								kp11.kjd("gone");
							}else{
								kp11.kjd("visible");
							}//if

							// spq10.sc() runs before the image check, so it happens even when this
							// comment has no images.
							spq10.sc();
							Object panel_image=lb.lbcfsj(Integer.valueOf(-16));
							if(!zf.dy(panel_image,"") && !zf.dy(panel_image,null)){
								String[] panelImgArr = zf.fg(panel_image,",");
								int panel_size=panelImgArr.length;
								for (String panelImg : panelImgArr){
									String panelImgTitle=zf.qctwkg(panelImg);
									spq10.j(new int[] { R.id.img,-1,-2,-3 }, new Object[] { panelImgTitle,1,panel_size,panel_image });
								}//for
								spq10.sx(); // 此时组件才会渲染
								GridLayoutManager gkj10 = new GridLayoutManager(lei,3, GridLayoutManager.VERTICAL, false);
								lb10.st.setLayoutManager(gkj10);
							}//if

							// sunPid must be set before 子评论列表刷新 below, because that request sends
							// it as pid.
							sunPid=String.valueOf(lb.lbcfsj(Integer.valueOf(-5)));
							// The panel's follow button (xxbj22) follows this comment's author.
							sunEmail=String.valueOf(user_email);
							// A reward given from the panel goes to this comment (pid=sunPid), so
							// 刷新评论打赏列表 updates this row.
							comments_reward_list_lb=lb_list5;
							comments_reward_list_spq=spq5;
							comments_reward_list_xxbj=xxbj9;
							comments_reward_list_kp=xm_kp3;
							comments_reward_list_wb=wb6;
							comments_reward_list_wb10=rewardNumText;
							// lb6 is hidden and xxbj33 shown until 子评论列表刷新 answers; a reply with
							// rows shows lb6 and hides xxbj33 again.
							spq6.sc();
							lb6.kjd("gone");
							xxbj33.kjd("visible");
							子评论列表刷新();
						}catch(Throwable e){
							gj.sc(e);
						}//try
					}});//loader

				// 注册点赞
				final wb likeCountText = st.wb(xm,Integer.valueOf(R.id.wb5));
				// 点赞事件
				likeButton.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(View _v){
						final String countNum = likeCountText.zf();
						final Object data_id=lb.lbcfsj(Integer.valueOf(-5));
						final int getCountNum = sj.zh().zint(Integer.parseInt(countNum));
						gj.xc(new Thread(){
							@Override
							public void run(){
								xt.sbxx().id();
								String[] hq_params={"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"pid="+data_id,"type="+2};
								final String back=wl.hq(main.url+"bbs.php?act=post&mod=clickLike",hq_params,"utf-8",null,true);
								gj.jmxc(new Runnable(){
									@Override
									public void run(){
										try{
											String jiemi = data.jiemi(back);
											zf.json z = zf.json(jiemi);
											JSONObject json = z.json;
											Object code = z.hq(json,"code"); // 获取code值
											Object message = z.hq(json,"msg"); /* 解析msg数据 */
											if(zf.dy(code,false)){
												gj.ts(message); /* 提示 */
												return;
											}//if
											if(zf.cz(message,"成功")){
												// 评论点赞+1
												int getNum = getCountNum + 1;
												likeCountText.zf(Integer.valueOf(getNum));
												// 文字变色
												likeButton.tx(R.mipmap.icon_bbs_like);
												likeButton.zs("#ffff5c5c"); // 红色
											}else{
												// 评论点赞-1
												int getNum = getCountNum - 1;
												likeCountText.zf(Integer.valueOf(getNum));
												// 文字变色
												likeButton.tx(R.mipmap.icon_bbs_unlike);
												likeButton.zs("#FFB2B2B2"); // 灰色
											}//if
										}catch(Throwable e){
											gj.sc(e);
										}//try
									}});//new Runnable//jmxc
							}});//new Thread//xc
					}});//likeButton

			}catch(Throwable e){gj.sc(e);}}});//spq4

		// spq9 is the upload strip: the add button goes in first with id 0, at setup and after
		// each reset, and every upload is added after it with id 1.
		lb9 = st.v7lb(Integer.valueOf(R.id.v7lb9));
		// 实例化上传图片适配器
		spq9=lb9.v7lbspq(comments_pic_item.class, Integer.valueOf(R.layout.comments_pic_item), new v7lb.OnUserAdapterView(){
			@Override
			public void getView(v7lb.UserAdapter spq, final int i, View view){
				final sj.lb lb = sj.lb(view);

				xxbj xx1 = st.xxbj(view,Integer.valueOf(R.id.xxbj1));
				xx1.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(final View _v){
						final Object id=lb.lbcfsj(Integer.valueOf(-1));
						// Only the tile with id 0 opens the picker, and only while fewer than nine
						// urls are held.
						if(updata.size() < 9){
							// 只有添加按钮才响应
							if(zf.dy(id,0)){
								ImgOptions options = new ImgOptions(1, false);
								// Request code 1; the picked paths come back through
								// onActivityResult, which uploads them one by one.
								startActivityForResult(SelectedPhotoActivity.makeIntent(lei, options), 1);
							}//if
						}else{
							gj.ts("最多选择9张图片哦");
						}//if
					}});//xx1

				final tx tx2 = st.tx(view,Integer.valueOf(R.id.tx2));
				// wz is the tile's position; position 0 is the add button, whose delete icon stays
				// hidden.
				final int wz = lb.lbcfwz();
				// 删除按钮
				if(wz == 0){
					tx2.kjd("gone");
				}else{
					tx2.kjd("visible");
				}//if

				tx2.sj.dj(new View.OnClickListener(){
					@Override
					public void onClick(final View _v){
						// 减少一条数据
						int id = wz-1;
						updata.remove(id);
						spq9.sc(Integer.valueOf(wz));
						spq9.sx(); // 重新渲染适配器
					}});//tx2
			}});//spq9
		// 初始化图片适配器
		spq9.j(new int[] { R.id.tx1,-1,-2 }, new Object[]{ R.mipmap.icon_img_upload,0,"null" });
		// -2 holds the url for uploads and the text "null" for the add button.
		spq9.sx(); // 此时组件才会渲染
		// 改变布局 第二个参数 方向: 0横向 1竖向
		LinearLayoutManager mLayoutManager_f = new LinearLayoutManager( this,LinearLayoutManager.HORIZONTAL,false);
		lb9.st.setLayoutManager(mLayoutManager_f);

		lb10 = st.v7lb(Integer.valueOf(R.id.v7lb10));
		// 实例化适配器
		spq10=lb10.v7lbspq(bbs_pic_item.class, Integer.valueOf(R.layout.bbs_pic_item));

		qtgd1 = st.qtgd(Integer.valueOf(R.id.qtgd1));

		// 刷新控件
		refreshLayout=findViewById(R.id.v1);

		// The first load starts the post details, first comment page and reward strip requests one
		// after another; each fills its own views when its reply is handled.
		刷新();
		加载评论列表();
		加载打赏列表();

		// Pull-to-refresh repeats the three first loads, calling spq4.sc() before them.
		refreshLayout.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout refreshlayout){
				// Any running load-more is ended first, since the refresh restarts paging at 1.
				refreshLayout.finishLoadmore();

				spq4.sc(); // 清空所有项
				刷新();
				加载评论列表();
				加载打赏列表();
			}});//OnRefreshListener

		// Load-more only fetches the next comment page; the header and reward strip stay as they
		// are.
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout refreshlayout){
				加载();
			}});//OnLoadmoreListener

		qtgd1.st.setNestedScrollingEnabled(false);

		//设置固定大小
		RecyclerView lb_st = lb3.st;

		lb_st.setHasFixedSize(true);

		lb_st.setNestedScrollingEnabled(false); //使RecyclerView失去自己的滑动能力，滑动交给外层滚动视图

		RecyclerView lb_st4 = lb4.st;
		lb_st4.setHasFixedSize(true);

		lb_st4.setNestedScrollingEnabled(false); //使RecyclerView失去自己的滑动能力，滑动交给外层滚动视图

		// 二级楼列表
		qtgd2 = st.qtgd(Integer.valueOf(R.id.qtgd2));
		qtgd2.st.setNestedScrollingEnabled(false);

		//设置固定大小
		RecyclerView lb_st2=lb6.st;

		lb_st2.setHasFixedSize(true);

		lb_st2.setNestedScrollingEnabled(false); //使RecyclerView失去自己的滑动能力，滑动交给外层滚动视图

		// 刷新控件
		refreshLayout2 = findViewById(R.id.v2);

		// 触发刷新
		refreshLayout2.setOnRefreshListener(new OnRefreshListener(){
			@Override
			public void onRefresh(RefreshLayout refreshlayout){
				// Pulling the reply panel ends its load-more and reloads page 1 of the open
				// comment's replies; its load-more asks for the next page.
				refreshLayout2.finishLoadmore();
				子评论列表刷新();
			}});//OnRefreshListener

		// 触发加载更多
		refreshLayout2.setOnLoadmoreListener(new OnLoadmoreListener(){
			@Override
			public void onLoadmore(RefreshLayout refreshlayout){
				子评论列表加载更多();
			}});//OnLoadmoreListener
	}

	/**
	 * Collects the plain text of Richtext markup: each piece zf.fg gives for "<#fvs" that contains
	 * ":text# " goes through zf.qc with the value markers and is appended. Pieces without that
	 * marker add nothing, so markup with no text parts gives "". The send checks, the copy rows
	 * and the text watcher all measure this result, not the markup.
	 */
	public String loadText(final String first){
		text = "";
		String[] texts = zf.fg(first,"<#fvs");
		for(String word : texts){
			if(zf.cz(word,":text# ")){
				word = zf.qc(word,":text# value=" , " /#text#>");
				text = text + word;
			}
		}
		return text;
	}

	/**
	 * Builds a new colour map and calls Richtext.init() each time; every initView call is preceded
	 * by this, so colour changes belong only here.
	 */
	public void 初始化富文本组件颜色(){
		Richtext.Richtext_color = new HashMap<String,String>();
		Richtext.Richtext_color.put("color_title","#9D6A4D");//标题
		Richtext.Richtext_color.put("color","#545454");//默认
		Richtext.Richtext_color.put("bg","#F4F4F4");
		Richtext.Richtext_color.put("bg_code","#F7F8FA");//代码背景
		Richtext.Richtext_color.put("color_code","#4E4F4F");//代码
		Richtext.Richtext_color.put("bg_block","#EFF0F4");//引用
		Richtext.Richtext_color.put("bgs_block","#DEDFE4");//引用
		Richtext.Richtext_color.put("color_block","#999999");//引用
		Richtext.Richtext_color.put("color_name","#ff000000");
		Richtext.Richtext_color.put("color_sign","#999999");
		Richtext.Richtext_color.put("color_url","#999999");
		Richtext.init();
	}

    public void 隐藏输入法(){
		InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if(focus != null){
			// Nothing happens when no view has focus.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS); //隐藏键盘
		}
	}
	
	/**
	 * Adds one spq4 row per item, from the last index down to 0, so server order [a,b,c] is added
	 * c, b, a. After sx() it hides xxbj39, which the tab handlers and set-top show while loading.
	 * An exception ends in gj.sc and leaves xxbj39 as it was.
	 */
	public void 加载详情评论列表(final zf.json json,final int count,final JSONArray list){
		try{
			int i = count;
			while(i > 0){
				i--;
				JSONObject item = json.dx(list,i);
				Object id = json.hq(item,"id");
				Object name = json.hq(item,"name");
				Object avatar = json.hq(item,"tx");
				Object vip = json.hq(item,"vip");
				Object callname = json.hq(item,"callname");
				Object medal = json.hq(item,"medal");
				Object lv = json.hq(item,"lv");
				Object pid = json.hq(item,"pid");
				Object email = json.hq(item,"email");
				Object content = json.hq(item,"content");
				Object likeNum = json.hq(item,"likeNum");
				Object comments = json.hq(item,"comments");
				Object top = json.hq(item,"top");
				Object time = json.hq(item,"time");
				Object sunList = json.hq(item,"list");
				Object landlord = json.hq(item,"landlord");
				Object is_like = json.hq(item,"like_state");
				Object manage_top = json.hq(item,"manage_top");
				Object manage_del = json.hq(item,"manage_del");
				Object img = json.hq(item,"image");
					Object reward = json.hq(item,"reward");
					Object rewardList = json.hq(item,"rewardList");
					// Keys and values pair by position: -11 and R.id.wb4 both get comments, -17
					// and R.id.wb10 both get reward, and R.id.wb6 gets the 查看更多回复(n) label that
					// 刷新评论打赏列表 parses later.
					spq4.j(new int[]{R.id.wb10,-18,-17,-16,-14,-15,-13,R.id.wb8,-1,R.id.tx3,-2,-3,-4,R.id.wb23,-5,
							-6,-7,R.id.wb5,R.id.wb4,-11,-8,R.id.wb3,-9,-10,R.id.wb6,-12},new Object[]{reward,rewardList,reward,img,manage_del,manage_top,avatar,name,id,avatar,vip,
							callname,medal,lv,pid,email,content,likeNum,comments,comments,top,time,sunList,landlord,"查看更多回复("+comments+")",is_like}
					);
			}
			spq4.sx();
			xxbj39.kjd("gone");
		}catch(Throwable e){
			gj.sc(e);
		}
	}
	
	/**
	 * Calls sc() on the adapter, adds the titles from the last item back, then lays the list out
	 * as a horizontal row; -1 and -2 carry textColor and bgColor.
	 */
	public void 加载称号列表(final zf.json json,final int count,final JSONArray list,final v7lb listView,final v7lb.UserAdapter callNameAdapter){
		callNameAdapter.sc();
		int i = count;
		while(i > 0){
			i--;
			Object item = json.hq(list,i);
			Object text = json.hq(item,"text");
			Object textColor = json.hq(item,"textColor");
			Object bgColor = json.hq(item,"bgColor");
			//准备数据
			callNameAdapter.j(new int[]{R.id.wb1,-1,-2},new Object[]{text,textColor,bgColor});
		}
		callNameAdapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);//0是横向
		listView.st.setLayoutManager(manager);
	}
	
	/**
	 * Same shape for medals: icon under R.id.img and width, height and padding under -1 to -3,
	 * added in reverse order.
	 */
	public void 加载勋章列表(final zf.json json,final int count,final JSONArray list,final v7lb listView,final v7lb.UserAdapter medalAdapter){
		medalAdapter.sc();
		int i = count;
		while(i > 0){
			i--;
			Object item = json.hq(list,i);
			Object icon = json.hq(item,"icon");
			Object width = json.hq(item,"width");
			Object height = json.hq(item,"height");
			Object padding = json.hq(item,"padding");
			//准备数据
			medalAdapter.j(new int[]{R.id.img,-1,-2,-3},new Object[]{icon,width,height,padding});
		}
		medalAdapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);//0是横向
		listView.st.setLayoutManager(manager);
	}
	
	/**
	 * Each reward entry is "+num" with its image under -1, so num 5 shows "+5"; a count of 0 adds
	 * nothing before sx().
	 */
	public void 加载评论打赏列表(final zf.json json,final int count,final JSONArray list,final v7lb listView,final v7lb.UserAdapter rewardAdapter){
		rewardAdapter.sc();
		int i = count;
		while(i > 0){
			i--;
			Object item = json.hq(list,i);
			Object num = json.hq(item,"num");
			Object img = json.hq(item,"img");
			//准备数据
			rewardAdapter.j(new int[]{R.id.wb1,-1},new Object[]{"+"+num,img});
		}
		rewardAdapter.sx();
        LinearLayoutManager manager = new LinearLayoutManager(lei,LinearLayoutManager.HORIZONTAL,false);//0是横向
		listView.st.setLayoutManager(manager);
	}
	
	/**
	 * For "", null or "0" only the sc() call runs; tiles and the three-column grid are set only
	 * when there are images.
	 */
	public void 加载文章图片列表(final String imageNum,final String image){
		spq3.sc();
		if(!zf.dy(imageNum,"") && !zf.dy(imageNum,null) && !zf.dy(imageNum,"0")){
			String[] images = zf.fg(image,",");
			for(String a : images){
				a = zf.qctwkg(a);
				spq3.j(new int[]{R.id.img,-1,-2,-3},new Object[]{a,1,imageNum,image});
			}
			spq3.sx();
			// Three columns, vertical, not reversed.
			GridLayoutManager manager = new GridLayoutManager(lei, 3,GridLayoutManager.VERTICAL, false);
			lb3.st.setLayoutManager(manager);
		}
	}
	
	//刷新
	public void 刷新(){
		// page is reset before the request, so the next 加载 asks for page 2.
		page = 1;
		refreshLayout.finishLoadmore();
		//开启线程
		gj.xc(new Thread(){
			public void run(){
				//执行任务
				final String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"type="+type,"page="+page};		
		        final String jgz=wl.hq(main.url+"bbs.php?act=post&mod=getArticleDetails",params,"utf-8",null,true);
	        	gj.jmxc(new Runnable(){
	        	@Override
	        	public void run() {
	        		// 执行Ui操作
	        		try{
	        			refreshLayout.finishRefresh();
	        			String jieguo=data.jiemi(jgz);
	        			//转换JSON
	        			zf.json json = zf.json(jieguo);
	        			JSONObject obj = json.json;
	        			Object code = json.hq(obj,"code");
						// On a failing code only msg is reported; none of the fields below change,
						// so the last good values stay on screen.
						if(zf.dy(code,false)){
							Object msg = json.hq(obj,"msg");
							gj.ts(msg);
							refreshLayout.finishRefresh();
						}else{
	        				Object title = json.hq(obj,"title");
							//----------------------------获取详情评论数量
							comments = String.valueOf(json.hq(obj,"comments"));
                            //----------------------------获取详情阅读量
							Object views = json.hq(obj,"views");
                            Object className = json.hq(obj,"className");
							//----------------------------获取详情用户头像
	                        Object userImage = json.hq(obj,"userImage");
							//----------------------------获取详情用户昵称
							Object userName = json.hq(obj,"userName");
							// content, imageNum and image are kept in fields because the copy row
							// and the image grid use them after this reply is handled.
							content = String.valueOf(json.hq(obj,"content"));
	                        imageNum = String.valueOf(json.hq(obj,"imageNum"));
							image = String.valueOf(json.hq(obj,"image"));
							//----------------------------获取详情点赞数量
	                        likeNum = String.valueOf(json.hq(obj,"likeNum"));
                            //----------------------------获取收藏
	                        collect = String.valueOf(json.hq(obj,"collect"));
                            //----------------------------获取详情分享数量
	                        share = String.valueOf(json.hq(obj,"share"));
                            //----------------------------检测是否已支付
							Object buy_state = json.hq(obj,"buy_state");
							Object link = json.hq(obj,"link");
							String switchNum = String.valueOf(json.hq(obj,"switchNum"));
							if(zf.dy(switchNum,"0")){
								xxbj35.kjd("gone");
							}else{
								xxbj35.kjd("visible");
							}
							// This runs after the switchNum check, so a bought post hides xxbj35
							// even when switchNum is not "0".
							if(zf.dy(buy_state,false)){
								xxbj37.kjd("gone");
							}else{
								xxbj35.kjd("gone");
								xxbj37.kjd("visible");
								wb41.zf(link);
								Lanjie.interceptHyperLink(wb41.st,lei);//wb跳转html
    							Lanjie.removeHyperLinkUnderline(wb41.st);//wb去下划线
							}
                            //----------------------------获取价格
							price = String.valueOf(json.hq(obj,"price"));
							// price is shown as received inside the 支付…颗 text; it is not checked
							// as a number.
							wb38.zf("支付"+price+"颗");
                            //----------------------------获取详情购买数量
							Object buy = json.hq(obj,"buy");
							wb40.zf("已有"+buy+"位用户支付");
                            //----------------------------获取等级
							Object userLv = json.hq(obj,"userLv");
							//----------------------------获取邮箱
							toemail = String.valueOf(json.hq(obj,"email"));
                            //----------------------------收藏
							String fav_state = String.valueOf(json.hq(obj,"fav_state"));
                            //----------------------------点赞
							String like_state = String.valueOf(json.hq(obj,"like_state"));
                            //----------------------------关注
							String follow_state = String.valueOf(json.hq(obj,"follow_state"));
                            //----------------------------是自己
							String self_state = String.valueOf(json.hq(obj,"user"));
							//----------------------------详情vip
							String vip_state = String.valueOf(json.hq(obj,"vip_state"));
							manage_top = String.valueOf(json.hq(obj,"manage_top"));
							manage_del = String.valueOf(json.hq(obj,"manage_del"));
							manage_lock = String.valueOf(json.hq(obj,"manage_lock"));
							manage_edit = String.valueOf(json.hq(obj,"manage_edit"));
							//----------------------------总置顶
                            manage_all_top = String.valueOf(json.hq(obj,"manage_all_top"));
                            //----------------------------置顶
                            top = String.valueOf(json.hq(obj,"top"));
                            //----------------------------时间
                            Object time = json.hq(obj,"time");
                            controller = String.valueOf(json.hq(obj,"controller"));
                            //----------------------------锁定
                            lock = String.valueOf(json.hq(obj,"lock"));
                            // Any lock value other than "0", including "null", shows the locked
                            // hint.
                            if(zf.dy(lock,"0")){
								wb13.zf("写回复……");
							}else{
								wb13.zf("已锁定……");
							}
							//定义详情数据
								wb45.zf(time);//时间
								wb1.zf(title);//标题
								wb3.zf(comments);//评论数量
								wb5.zf(views);//阅读量
								wb6.zf(className);//分类
								tx3.tx(userImage);//头像
								wb8.zf(userName);//昵称
								// Only levels "1" and "2" recolour wb8; other levels keep whatever
								// colour it already has.
								if(zf.dy(vip_state,"1")){
									wb8.zfys("#ff0000");//昵称颜色
								}else if(zf.dy(vip_state,"2")){
									wb8.zfys("#ff6600");//昵称颜色
								}
								wb23.zf(userLv);//等级
								// kp2 is hidden when the user already follows the author or is the
								// author; nothing here shows it again, only onFollowAuthorClick
								// can.
								if(zf.dy(follow_state,"true")){
									kp2.kjd("gone");
								}
								if(zf.dy(self_state,"true")){
									kp2.kjd("gone");
								}

	        					// loader_view is pointed at xxbj6 right before initView so the
	        					// post body goes there; the list adapters point the same field at
	        					// row views.
	        					Richtext.loader_view=st.xxbj(R.id.xxbj6);
							    初始化富文本组件颜色();//初始化颜色
								Richtext.initView(content,15,lei);
								//评论数量
								wb11.zf("共 "+comments+"条 回复");
								wb15.zf(comments);
								//点赞数量
								wb16.zf(likeNum);
								//收藏数量
								wb17.zf(collect);
								//分享数量
								wb18.zf(share);
								// Only "true" changes the like and collect icons; other values
								// leave whatever tx6 and tx7 already show.
								if(zf.dy(like_state,"true")){
									tx6.tx(R.mipmap.icon_bbs_like);//改变点赞状态
									tx6.zs("#ffff5c5c");//点赞变红
								}
								if(zf.dy(fav_state,"true")){
									tx7.tx(R.mipmap.icon_bbs_collect);//改变收藏状态
									tx7.zs("#ffff5c5c");//收藏变红
								}
								//加载文章图片列表
								加载文章图片列表(imageNum,image);
								//加载勋章
								final JSONArray list = json.dxlb(obj,"userMedal");
								final int count=json.cd(list);
								加载勋章列表(json,count,list,lb1,spq1);
								//加载称号列表
								final JSONArray list1 = json.dxlb(obj,"userCallName");
								final int count1=json.cd(list1);
								加载称号列表(json,count1,list1,lb2,spq2);
								// xxbj40 is hidden only on this success path; an error code or
								// exception leaves it as it is.
								xxbj40.kjd("gone");
	        				}
	        			}catch(Throwable e){
	        				gj.sc(e);
	        				refreshLayout.finishRefresh();
	        			}
		            }
	       });
		}
	});
	}
	
	
	//加载更多
	public void 加载(){
		// Ends any running refresh before the next page is requested.
		refreshLayout.finishRefresh();
		// page is raised before the request and lowered again when the server returns an error or
		// an empty page, or when the call throws, so the next load-more asks for the same page.
		page++;
		//开启线程
		gj.xc(new Thread(){
			public void run(){
				//执行任务
				final String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"type="+type,"page="+page};		
		        final String jgz=wl.hq(main.url+"bbs.php?act=post&mod=getCommentsList",params,"utf-8",null,true);
	        	gj.jmxc(new Runnable(){
	        	@Override
	        	public void run() {
	        		// 执行Ui操作
	        		try{
	        			String jieguo=data.jiemi(jgz);
	        			//转换JSON
	        			zf.json json = zf.json(jieguo);
	        			JSONObject obj = json.json;
	        			Object code = json.hq(obj,"code");
						if(zf.dy(code,false)){
							Object msg = json.hq(obj,"msg");
							gj.ts(msg);
							page--;
							refreshLayout.finishLoadmore();
						}else{
							// Rows on this page have the same shape 加载详情评论列表 maps for the first
							// page.
							JSONArray list = json.dxlb(obj,"rows");
							final int count = json.cd(list);
							
							// An empty page shows a message and steps page back. 加载评论列表 has
							// no such check and passes count 0 through, which adds nothing but
							// still calls sx() and hides xxbj39.
							if(count>0){
		        				加载详情评论列表(json,count,list);
							}else{
	        					gj.ts("没有更多了哦");
	        					page--;
							}
							refreshLayout.finishLoadmore();
	        			}
	        		}catch(Throwable e){
	        			gj.sc(e);
	        			page--;
	        			refreshLayout.finishLoadmore();
	        		}
		            }
	       });
		}
	});	
	}
	
	//加载评论列表
		public void 加载评论列表(){
			refreshLayout.finishRefresh();
			refreshLayout.finishLoadmore();
			// The tab matching type gets a white background and black text, the other three
			// transparent with grey text; a value outside 0 to 3 leaves the colours unchanged.
			if(type == 0){
				kp4.kpbjys("#ffffffff");
				kp5.kpbjys("#00000000");
				kp6.kpbjys("#00000000");
				kp7.kpbjys("#00000000");
				wb19.zfys("#000000");
				wb20.zfys("#999999");
				wb21.zfys("#999999");
				wb22.zfys("#999999");
			}else if(type == 1){
				kp5.kpbjys("#ffffffff");
				kp4.kpbjys("#00000000");
				kp6.kpbjys("#00000000");
				kp7.kpbjys("#00000000");
				wb20.zfys("#000000");
				wb19.zfys("#999999");
				wb21.zfys("#999999");
				wb22.zfys("#999999");
			}else if(type == 2){
				kp6.kpbjys("#ffffffff");
				kp5.kpbjys("#00000000");
				kp4.kpbjys("#00000000");
				kp7.kpbjys("#00000000");
				wb21.zfys("#000000");
				wb20.zfys("#999999");
				wb19.zfys("#999999");
				wb22.zfys("#999999");
			}else if(type == 3){
				kp7.kpbjys("#ffffffff");
				kp5.kpbjys("#00000000");
				kp6.kpbjys("#00000000");
				kp4.kpbjys("#00000000");
				wb22.zfys("#000000");
				wb20.zfys("#999999");
				wb21.zfys("#999999");
				wb19.zfys("#999999");
			}
			// page is reset here too, so switching tabs restarts paging at 1.
			page =1;
			//开启线程
			gj.xc(new Thread(){
				public void run(){
					//执行任务
					final String[] params = new String[]{"email="+zhuye.email,"token="+zhuye.token,"tid="+tid,"type="+type,"page="+page};		
			        final String jgz=wl.hq(main.url+"bbs.php?act=post&mod=getCommentsList",params,"utf-8",null,true);
		        	gj.jmxc(new Runnable(){
		        	@Override
		        	public void run() {
		        		// 执行Ui操作
		        		try{
		        			String jieguo=data.jiemi(jgz);
		        			//转换JSON
		        			zf.json json = zf.json(jieguo);
		        			JSONObject obj = json.json;
		        			Object code = json.hq(obj,"code");
							// On a failing code only msg is reported, and xxbj39 stays as it was.
							if(zf.dy(code,false)){
								Object msg = json.hq(obj,"msg");
								gj.ts(msg);
							}else{
								JSONArray list = json.dxlb(obj,"rows");
								final int count = json.cd(list);
			        			//刷新界面
			        			加载详情评论列表(json,count,list);
			        		}
							}catch(Throwable e){
			        				gj.sc(e);
			        			}
			            }
		        });

				}
			});
		}

	/**
	 * Clears spq6 and sets sunPage back to 1 first, then always asks for page 1 of the
	 * sub-comments under sunPid.
	 */
	public void 子评论列表刷新(){
		spq6.sc();
		sunPage=1;
		gj.xc(new Thread(){

				@Override
				public void run() {
					String[] a = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=" + sunPid, "page=" + 1};

					final String back=wl.hq(main.url + "bbs.php?act=post&mod=getSunCommentsList", a, "utf-8", null, true);
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try{
									String hbdata=data.jiemi(back);
									zf.json jz=zf.json(hbdata);
									JSONObject job=jz.json;
									Object code=jz.hq(job, "code");
									if(zf.dy(code,false)){
										Object msg=jz.hq(job, "msg");
										gj.ts(msg);
										refreshLayout2.finishRefresh();
									}else{
										Object follow_state=jz.hq(job, "follow_state");
										Object likeNum=jz.hq(job, "likeNum");
										Object comments=jz.hq(job, "comments");
										Object total=jz.hq(job, "total");
										Object like_state=jz.hq(job, "like_state");
										// follow_state true gives 已关注 on a light background;
										// anything else gives 关注ta on grey.
										if(zf.dy(follow_state,true)){
											kp11.kpbjys("#fafafa");
											wb9.zf("已关注");
											wb9.zfys("#000000");
										}else{
											kp11.kpbjys("#ff808080");
											wb9.zf("关注ta");
											wb9.zfys("#ffffff");
										}
										wb31.zf(likeNum);
										wb30.zf(comments);
										wb33.zf(total);
										// Only false shows the unliked icon; any other value,
										// including null, shows liked.
										if(zf.dy(like_state,false)){
											tx12.tx(R.mipmap.icon_bbs_unlike);
											tx12.zs("#FFB2B2B2");
										}else{
											tx12.tx(R.mipmap.icon_bbs_like);
											tx12.zs("#ffff5c5c");
										}
										JSONArray ja=jz.dxlb(job,"rows");
										int len=jz.cd(ja);
										// rows are added from the last one back to the first
										boolean hasRows=len>0;
										if(len>0){
											while(len>0){
												len--;
												JSONObject item=jz.dx(ja,len);
												Object id=jz.hq(item,"id");
												Object email=jz.hq(item,"email");
												Object toemail=jz.hq(item,"toemail");
												Object content=jz.hq(item,"content");
												Object num=jz.hq(item,"likeNum");
												Object tpcontent=jz.hq(item,"tpcontent");
												Object time=jz.hq(item,"time");
												Object name=jz.hq(item,"name");
												Object img=jz.hq(item,"userimg");
												Object toname=jz.hq(item,"toname");
												Object islike=jz.hq(item,"like_state");
												Object landlord=jz.hq(item,"landlord");
												Object lv=jz.hq(item,"lv");
												Object medal=jz.hq(item,"medal");
												Object callname=jz.hq(item,"callname");
												Object vip=jz.hq(item,"vip");
												Object manage_del=jz.hq(item,"manage_del");
												Object image=jz.hq(item,"image");
												// Keys pair by position with value1: R.id keys fill
												// views directly, negative keys hold data that
												// spq6's getView reads back, e.g. -5 gets tpcontent
												// and -11 toname.
												int[] id1=new int[]{
													-13,-12
													,-1,-2,-3,-4,R.id.wb5,-5,R.id.wb3,R.id.wb8,R.id.tx3,-6,-7,R.id.wb23,-8,-9,-10,-11
												};
												Object[] value1=new Object[]{image,manage_del
													,id,email,toemail,content,num,tpcontent,time,name,img,islike,landlord,lv,medal,callname,vip,toname
												};
												spq6.j(id1,value1);
											}
											spq6.sx();
										}else{
											// With no rows xxbj33 is shown as the empty view;
											// hasRows hides it again only when rows were added.
											xxbj33.kjd("visible");
										}
										refreshLayout2.finishRefresh();
										if(hasRows){
											xxbj33.kjd("gone");
										}
										lb6.kjd("visible");
									}
								}catch(Throwable e){
									gj.sc(e);	
									refreshLayout2.finishRefresh();
								}
							
						}});

				}

			
		});
		
	}
	public void 子评论列表加载更多(){
		// sunPage is raised before the request and lowered again on a failing code, an empty page
		// or an exception, so a retry asks for the same page.
		sunPage=sunPage+1;

		gj.xc(new Thread(){
				@Override
				public void run() {
					String[] a = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=" + sunPid, "page=" + sunPage};

					final String back=wl.hq(main.url + "bbs.php?act=post&mod=getSunCommentsList", a, "utf-8", null, true);
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try{
									String hbdata=data.jiemi(back);
									zf.json jz=zf.json(hbdata);
									JSONObject job=jz.json;
									Object code=jz.hq(job, "code");
									if(zf.dy(code,false)){
										Object msg=jz.hq(job, "msg");
										gj.ts(msg);
										sunPage--;
										refreshLayout2.finishLoadmore();

									}else{
										// The header state is rewritten from every page, not only
										// the first, so it follows the newest reply.
										Object follow_state=jz.hq(job, "follow_state");
										Object likeNum=jz.hq(job, "likeNum");
										Object comments=jz.hq(job, "comments");
										Object total=jz.hq(job, "total");
										Object like_state=jz.hq(job, "like_state");
										if(zf.dy(follow_state,true)){
											kp11.kpbjys("#fafafa");
											wb9.zf("已关注");
											wb9.zfys("#000000");
										}else{
											kp11.kpbjys("#ff808080");
											wb9.zf("关注ta");
											wb9.zfys("#ffffff");
										}
										wb31.zf(likeNum);
										wb30.zf(comments);
										wb33.zf(total);
										if(zf.dy(like_state,false)){
											tx12.tx(R.mipmap.icon_bbs_unlike);
											tx12.zs("#FFB2B2B2");
										}else{
											tx12.tx(R.mipmap.icon_bbs_like);
											tx12.zs("#ffff5c5c");
										}
										JSONArray ja=jz.dxlb(job,"rows");
										int len=jz.cd(ja);
										if(len>0){
											while(len>0){
												len--;
												JSONObject item=jz.dx(ja,len);
												Object id=jz.hq(item,"id");
												Object email=jz.hq(item,"email");
												Object toemail=jz.hq(item,"toemail");
												Object content=jz.hq(item,"content");
												Object num=jz.hq(item,"likeNum");
												Object tpcontent=jz.hq(item,"tpcontent");
												Object time=jz.hq(item,"time");
												Object name=jz.hq(item,"name");
												Object img=jz.hq(item,"userimg");
												Object toname=jz.hq(item,"toname");
												Object islike=jz.hq(item,"like_state");
												Object landlord=jz.hq(item,"landlord");
												Object lv=jz.hq(item,"lv");
												Object medal=jz.hq(item,"medal");
												Object callname=jz.hq(item,"callname");
												Object vip=jz.hq(item,"vip");

												Object manage_del=jz.hq(item,"manage_del");
												Object image=jz.hq(item,"image");
												int[] id1=new int[]{
													-13,-12
													,-1,-2,-3,-4,R.id.wb5,-5,R.id.wb3,R.id.wb8,R.id.tx3,-6,-7,R.id.wb23,-8,-9,-10,-11
												};
												Object[] value1=new Object[]{image,manage_del
													,id,email,toemail,content,num,tpcontent,time,name,img,islike,landlord,lv,medal,callname,vip,toname
												};
												spq6.j(id1,value1);
											}
											spq6.sx();
										}else{
											// An empty page only shows a toast and steps sunPage
											// back. Rows already in the list stay, and the empty
											// view is hidden below.
											gj.ts("没有更多了哦");
											sunPage--;
										}
										refreshLayout2.finishLoadmore();
										xxbj33.kjd("gone");
										lb6.kjd("visible");
									
									}
								}catch(Throwable e){
									gj.sc(e);	
									sunPage--;
									refreshLayout2.finishLoadmore();
								}
							
						}});

				}

			
			});
	}

	/**
	 * reportType is sent as the report type with empty content. The target is pid or tpid, depending on
	 * sxtype.
	 */
	public void 举报(final int reportType){
		gj.xc(new Thread(){
				@Override
				public void run() {
					String pp;
					// The target is chosen when the thread runs, from sxtype, pid and tpid as they
					// stand then.
					if(zf.dy(sxtype,"0")){
						pp=pid;
					}else{
						pp=tpid;
					}
					// content is always sent empty here; type 5 reports go to other_report
					// instead.
					String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=" + reportType,"pid="+pp,"content=" + ""};
					final String back=wl.hq(main.url + "bbs.php?act=post&mod=report", p, "utf-8", null, true);
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try{
									String hbdata=data.jiemi(back);
									zf.json jz=zf.json(hbdata);
									JSONObject job=jz.json;
									Object code=jz.hq(job, "code");
									Object msg=jz.hq(job, "msg");
									// Both branches pass msg to gj.ts, so success and failure look
									// the same to the user.
									if(zf.dy(code,false)){
										gj.ts(msg);
									}else{
										gj.ts(msg);
									}
								}catch(Throwable e){
									gj.sc(e);
								}
							}});
				}});
	}

	public void 加载打赏列表(){
		// spq11.sc() runs before the request starts, whatever the reply turns out to be.
		spq11.sc();
		gj.xc(new Thread(){
				@Override
				public void run() { 
					String[] p = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid,"page="+1};
					final String back=wl.hq(main.url + "bbs.php?act=post&mod=getRewardList", p, "utf-8", null, true);
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try{
									String hbdata=data.jiemi(back);
									zf.json jz=zf.json(hbdata);
									JSONObject job=jz.json;
									Object code=jz.hq(job, "code");
									if(zf.dy(code,false)){
										Object msg=jz.hq(job, "msg");
										gj.ts(msg);
									}else{
										Object total=jz.hq(job, "total");
										JSONArray ja=jz.dxlb(job,"rows");
										int len=jz.cd(ja);
										// The strip starts with one summary entry, the reward icon
										// with "+" and total, then the rows in reverse: total 12
										// with rows [a,b] gives +12, b, a.
										if(len>0){
											// leading entry shows the reward icon and the total
											int[] id1=new int[]{-1,R.id.wb1};
											Object[] value1=new Object[]{R.mipmap.icon_bbs_reward,"+"+total};
											spq11.j(id1,value1);
											while(len>0){
												len--;
												JSONObject item=jz.dx(ja,len);
												Object img=jz.hq(item,"img");
												Object num=jz.hq(item,"num");

												int[] id=new int[]{-1,R.id.wb1};
												Object[] value=new Object[]{img,num};
												spq11.j(id,value);
											}
											spq11.sx();
											LinearLayoutManager manager = new LinearLayoutManager(lei, LinearLayoutManager.HORIZONTAL, false);
											lb11.st.setLayoutManager(manager);
											
											// xdbj19 is shown only when rows exist; an empty list
											// hides it, and a failing code or exception leaves it
											// unchanged.
											xdbj19.kjd("visible");
											
										}else{
											xdbj19.kjd("gone");
										}
									
									}
								}catch(Throwable e){
									gj.sc(e);	
								}
							
						}});
					
				}});
	}
	/**
	 * Reloads the reward rows for the comment in pid and writes them into the row views held in
	 * comments_reward_list_*; it runs only after a successful comment reward, so those refs must
	 * point at that comment's row by then.
	 */
	public void 刷新评论打赏列表(){
		gj.xc(new Thread(){
				@Override
				public void run() {
					String[] a = new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "pid=" + pid, "page=" + 1};

					final String back=wl.hq(main.url + "bbs.php?act=post&mod=getRewardList", a, "utf-8", null, true);
					gj.jmxc(new Runnable(){

							@Override
							public void run() {
								try{
									String hbdata=data.jiemi(back);
									zf.json jz=zf.json(hbdata);
									JSONObject job=jz.json;
									Object code=jz.hq(job, "code");
									if(zf.dy(code,false)){
										Object msg=jz.hq(job, "msg");
										gj.ts(msg);
									}else{
										Object total=jz.hq(job, "total");
										JSONArray ja=jz.dxlb(job,"rows");
										int len=jz.cd(ja);
										// The comment's reward rows go to 加载评论打赏列表, which adds
										// them in reverse order with a "+" prefix.
										加载评论打赏列表(jz, len, ja, comments_reward_list_lb,comments_reward_list_spq);
										// The reward block and xm_kp3 are both shown even if the
										// row had hidden them for a count of "0".
										comments_reward_list_xxbj.kjd("visible");
										comments_reward_list_kp.kjd("visible");

										// bump the reply count shown in "查看更多回复(n)"
										String tsplit=zf.qc(comments_reward_list_wb.zf(),"查看更多回复(",")");
										// Integer.parseInt runs on what zf.qc returns, so "4"
										// shows as 5 below; text that is not a number throws,
										// skips the total update and ends in gj.sc.
										int tzint=sj.zh().zint(Integer.parseInt(tsplit));
										int tnum=tzint+1;
										comments_reward_list_wb.zf("查看更多回复("+tnum+")");
										// wb10 takes the list total from this reply.
										comments_reward_list_wb10.zf(total);
									}
								}catch(Throwable e){
									gj.sc(e);	
								}
							
						}});

				}

			
		});
		
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        gj.sc(keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            // An open panel is closed first, and the hint text and sxtype are
            // reset so the next report targets pid again.
            if(xxbj21.kjd()==View.VISIBLE){
				xxbj21.kjd(View.GONE);
				bjk1.tszf("你皮任你皮，我比你更皮");
				sxtype="0";
			}else{
				gj.gb();
			}
			
            // false is returned for back as well as for every other key, and super.onKeyDown is
            // never called.
            return false;
        }
        return false;
    }

	@Override
	public void __layoutIsLoaded(Activity activity, View view) {
		// Runs at the end of _$_viewAutomaticSettingEvent, so tc and v exist before any upload
		// result arrives; the dialog is created, then dismissed until onActivityResult shows it.
		v = View.inflate(lei, R.layout.loda, null);
        tc = st.tc(null, v);
        ColorDrawable dw = new ColorDrawable();
		tc.getWindow().setBackgroundDrawable(dw);
		tc.setCanceledOnTouchOutside(false);
		tc.dismiss();
		
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// tid is read back from tidwb, which onCreate filled from the same value.
		tid=tidwb.zf();

	}

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent intent) {

        super.onActivityResult(reqCode, resultCode, intent);

        // reqCode and resultCode are not checked; a null intent is the only case treated as
        // cancelled.
        if (this.zf.dy(intent,null)) {
            this.gj.sc("取消选择");
        } else {

            // When data.checkVpn() is true the method returns before any file is read.
            if (data.checkVpn()) {
                this.gj.ts("上传失败,网络环境异常!");
                return;
            }

            // pathlist must not be null, since size() is called on it next.
            final ArrayList<String> pathlist=intent.getStringArrayListExtra("extra_data");

            final wb tipsText=st.wb(this.v, R.id.wb1);

            tipsText.zf("准备上传~");
            final int count=pathlist.size();

            bbs_details.this.gj.xc(new Thread() {

                    @Override
                    public void run()
                    {
                        // Files go up one after another in this one thread; cnt numbers them from
                        // 1, so three paths give 正在上传1/3张, then 2/3 and 3/3.
                        int cnt=0;
                        for (final String path:pathlist)
                        {
                            cnt++;

                            final String txt="正在上传" + cnt + "/" + count + "张";
                            final int pos=cnt;

                            bbs_details.this.gj.zt(10);

                            bbs_details.this.gj.jmxc(new Runnable(){

                                    @Override
                                    public void run()
                                    {
                                        // The dialog is shown and the progress text set before
                                        // this file's upload call; its reply dismisses the dialog
                                        // again.
                                        bbs_details.this.tc.show();
                                        tipsText.zf(txt);
                                    }
                                });

                            String[] params={"email=" + zhuye.email, "token=" + zhuye.token};
                            String headers="User-Agent=Mozilla/5.0 (iPad; U; CPU OS 6_0 like Mac OS X; zh-CN; iPad2)||accept-language=zh-CN||accept=*/*";

                            String[] files={path};

                            // Each file is sent with email and token only, and the reply is parsed
                            // as JSON directly, without data.jiemi.
                            final String back=bbs_details.this.wl.scwj(zhuye.huluxiaApi, params, files, "utf-8", headers);

                            bbs_details.this.gj.jmxc(new Runnable(){

                                    @Override
                                    public void run()
                                    {
                                        try
                                        {
                                            json rjson=bbs_details.this.zf.json(back);

                                            Object rurl=rjson.hq(rjson.json, "url");

                                            // An empty or null url marks this file as failed;
                                            // later files are still uploaded.
                                            if (bbs_details.this.zf.dy(rurl,"") || bbs_details.this.zf.dy(rurl,null))
                                            {
                                                bbs_details.this.gj.ts("第" + pos + "张上传失败");
                                                bbs_details.this.tc.dismiss();
                                            }
                                            else
                                            {

                                                // The url joins updata and a tile with the local
                                                // path and id 1 is added, keeping tile n in line
                                                // with updata index n-1.
                                                bbs_details.this.updata.add(rurl);

                                                bbs_details.this.spq9.j(new int[]{R.id.tx1, -1, -2}, new Object[]{path, 1, rurl});

                                                bbs_details.this.gj.sc("第" + pos + "张上传成功");

                                                bbs_details.this.spq9.sx();

                                            }
                                            bbs_details.this.tc.dismiss();
                                        }
                                        catch (Throwable e)
                                        {

                                            bbs_details.this.gj.sc(e);
                                            bbs_details.this.gj.ts("第" + pos + "张上传失败");
                                            bbs_details.this.tc.dismiss();
                                        }
                                    }
                                });
                        }
                    }});
        }
    }

    private void onBackClick(View view) {
        // Same steps as the back branch of onKeyDown; change the two together.
        if (xxbj21.kjd() == View.VISIBLE) {
            xxbj21.kjd(View.GONE);
            sxtype = "0";
            bjk1.tszf("你皮任你皮，我比你更皮");
        } else {
            this.gj.gb();
        }

    }

    private void onManageClick(View view) {
        // Sheet for the post on the shared manage_tc layout. Rows are found by id, hidden by the
        // manage flags and top, and wired to their own requests; each request path dismisses the
        // sheet in every branch.
        BottomSheetDialog dialog = new BottomSheetDialog(lei);
        View dialogView = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);
        dialog.setContentView(dialogView);
        dialog.show();
        dialog.getWindow().
                findViewById(R.id.design_bottom_sheet).
                setBackgroundResource(android.R.color.transparent);

        xdbj xdbj1 = st.xdbj(dialogView, R.id.xdbj1);
        xdbj xdbj2 = st.xdbj(dialogView, R.id.xdbj2);
        xdbj xdbj3 = st.xdbj(dialogView, R.id.xdbj3);
        xdbj xdbj4 = st.xdbj(dialogView, R.id.xdbj4);
        xdbj xdbj5 = st.xdbj(dialogView, R.id.xdbj5);
        xdbj xdbj6 = st.xdbj(dialogView, R.id.xdbj6);
        xdbj xdbj7 = st.xdbj(dialogView, R.id.xdbj7);
        xdbj xdbj8 = st.xdbj(dialogView, R.id.xdbj8);
        xdbj xdbj9 = st.xdbj(dialogView, R.id.xdbj9);
        xdbj xdbj10 = st.xdbj(dialogView, R.id.xdbj10);
        xdbj lockItem = st.xdbj(dialogView, R.id.xdbj11);
        wb lockText = st.wb(dialogView, R.id.wb21);
        // The lock row is made visible only for "true"; otherwise it keeps its layout visibility.
        if (zf.dy(manage_lock,"true")) {
            lockItem.kjd("visible");
        }

        // Label and action share one test: "0" offers 锁定 and sends setLock, any other value offers
        // 取消锁定 and sends cancelLock.
        if (zf.dy(lock, "0")) {
            lockText.zf("锁定");
        } else {
            lockText.zf("取消锁定");
        }

        // The report, comment and reward rows are always shown for the post.
        xdbj8.kjd(View.VISIBLE);
        xdbj9.kjd(View.VISIBLE);
        xdbj10.kjd(View.VISIBLE);

        // pid "0" and sxtype "0" make 举报 target the post before tc_wb44 opens the report sheet.
        xdbj8.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dialog.dismiss();
                    pid = "0";
                    sxtype = "0";
                    wb tc_wb44= st.wb(R.id.tc_wb44);
                    tc_wb44.st.performClick();
                }
            });
        lockItem.sj.dj(new View.OnClickListener(){

                @Override
                public void onClick(View p1)
                {
                    bbs_details.this.gj.xc(new Thread(){

                            @Override
                            public void run()
                            {
                                bbs_details.this.xt.sbxx().id();

                                String atype = "";
                                // lock is read again inside the thread, so the action follows its
                                // value when the request starts.
                                if (bbs_details.this.zf.dy(lock, "0")) {
                                    atype = "setLock";
                                } else {
                                    atype = "cancelLock";
                                }
                                String[] params={"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=" + atype};

                                final String back=bbs_details.this.wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", params, "utf-8", null, true);

                                bbs_details.this.gj.jmxc(new Runnable(){

                                        @Override
                                        public void run()
                                        {
                                            try
                                            {
                                                String rbackjm=data.jiemi(back);
                                                json json=bbs_details.this.zf.json(rbackjm);
                                                Object rcode=json.hq(json.json, "code");
                                                Object rmsg=json.hq(json.json, "msg");
                                                if (bbs_details.this.zf.dy(rcode,false))
                                                {
                                                    bbs_details.this.gj.ts(rmsg);
                                                    dialog.dismiss();

                                                }
                                                else
                                                {
                                                    bbs_details.this.gj.ts( rmsg);
                                                    // A successful change calls 刷新, which reloads lock,
                                                    // the hint and the flags.
                                                    刷新();
                                                    dialog.dismiss();

                                                }
                                            }
                                            catch (Throwable e)
                                            {
                                                bbs_details.this.gj.sc(e);
                                                dialog.dismiss();

                                            }
                                        }});
                            }});
                }});
        // pid "0" sends the reward to the post itself through onRewardClick and rewardArticle.
        xdbj10.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dialog.dismiss();
                    pid = "0";
                    wb tc_wb43= st.wb(R.id.tc_wb43);
                    tc_wb43.st.performClick();
                }
            });

        // Same state as onNewCommentClick, but without its lock check.
        xdbj9.sj.dj(new View.OnClickListener() {

                @Override
                public void onClick(View p1) {
                    dialog.dismiss();
                    pid = "0";
                    tpid = "0";
                    sxtype = "0";
                    bbs_details.this.xdbj11.kjd("visible");
                }
            });

        // 管理判断
        if (zf.dy(manage_all_top, "false")) {
            xdbj7.kjd("gone");
        }
        if (zf.dy(manage_top, "false")) {
            xdbj5.kjd("gone");
        }
        if (zf.dy(manage_del, "false")) {
            xdbj4.kjd("gone");
        }
        if (zf.dy(manage_edit, "false")) {
            xdbj3.kjd("gone");
        }
        // top must hold digits here. A pinned post (above 0) hides both set-top rows and keeps
        // cancel-top; otherwise cancel-top is hidden and the set-top rows follow the flags above.
        if (sj.zh().zint(Integer.parseInt(top)) > 0) {
            xdbj5.kjd("gone");
            xdbj7.kjd("gone");
        } else {
            xdbj1.kjd("gone");
        }
        // 取消
        xdbj6.sj.dj(new View.OnClickListener() {

                @Override
                public void onClick(View p1) {
                    dialog.dismiss();
                }
            });
        //复制内容
        xdbj2.sj.dj(new View.OnClickListener() {

                @Override
                public void onClick(View p1) {
                    //loadText 不要删
                    String tbText = loadText(content);
                    // Only the text loadText keeps from content is copied.
                    xt.jqbxr(tbText);
                    gj.ts("复制成功");
                    dialog.dismiss();
                }
            });
        // 全站置顶
        xdbj7.sj.dj(new View.OnClickListener(){

                @Override
                public void onClick(View ps1)
                {
                    bbs_details.this.gj.xc(new Thread(){

                            @Override
                            public void run()
                            {
                                bbs_details.this.xt.sbxx().id();

                                // setAllTop and setClassTop differ only in type; both call 刷新 on
                                // success.
                                String[] params={"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=setAllTop"};

                                final String back=bbs_details.this.wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", params, "utf-8", null, true);

                                bbs_details.this.gj.jmxc(new Runnable(){

                                        @Override
                                        public void run()
                                        {
                                            try
                                            {
                                                String rbackjm=data.jiemi(back);
                                                json json=bbs_details.this.zf.json(rbackjm);
                                                Object rcode=json.hq(json.json, "code");
                                                Object rmsg=json.hq(json.json, "msg");
                                                if (bbs_details.this.zf.dy(rcode,false))
                                                {
                                                    bbs_details.this.gj.ts(rmsg);
                                                    dialog.dismiss();

                                                }
                                                else
                                                {
                                                    bbs_details.this.gj.ts(rmsg);
                                                    刷新();
                                                    dialog.dismiss();

                                                }
                                            }
                                            catch (Throwable e)
                                            {
                                                bbs_details.this.gj.sc(e);
                                                dialog.dismiss();

                                            }
                                        }});
                            }});
                }
            });

        // 板块置顶
        xdbj5.sj.dj(new View.OnClickListener(){

                @Override
                public void onClick(View ps1)
                {
                    bbs_details.this.gj.xc(new Thread(){

                            @Override
                            public void run()
                            {
                                bbs_details.this.xt.sbxx().id();

                                String[] params={"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=setClassTop"};

                                final String back=bbs_details.this.wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", params, "utf-8", null, true);

                                bbs_details.this.gj.jmxc(new Runnable(){

                                        @Override
                                        public void run()
                                        {
                                            try
                                            {
                                                String rbackjm=data.jiemi(back);
                                                json json=bbs_details.this.zf.json(rbackjm);
                                                Object rcode=json.hq(json.json, "code");
                                                Object rmsg=json.hq(json.json, "msg");
                                                if (bbs_details.this.zf.dy(rcode,false))
                                                {
                                                    bbs_details.this.gj.ts(rmsg);
                                                    dialog.dismiss();

                                                }
                                                else
                                                {
                                                    bbs_details.this.gj.ts(rmsg);
                                                    刷新();
                                                    dialog.dismiss();

                                                }
                                            }
                                            catch (Throwable e)
                                            {
                                                bbs_details.this.gj.sc(e);
                                                dialog.dismiss();

                                            }
                                        }});
                            }});
                }
            });
        // 删除
        xdbj4.sj.dj(new View.OnClickListener() {

                @Override
                public void onClick(View p1) {


                    // controller "true" hands deletion to showDeleteDialog through tc_wb45, which
                    // sends a reason; otherwise delArticle is sent at once.
                    if (bbs_details.this.zf.dy(controller, "true")) {
                        dialog.dismiss();
                        wb tc_wb45= st.wb(R.id.tc_wb45);
                        tc_wb45.st.performClick();
                    } else {

                        bbs_details.this.gj.xc(new Thread(){

                                @Override
                                public void run()
                                {
                                    bbs_details.this.xt.sbxx().id();

                                    String[] params={"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=delArticle"};

                                    final String back=bbs_details.this.wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", params, "utf-8", null, true);

                                    bbs_details.this.gj.jmxc(new Runnable(){

                                            @Override
                                            public void run()
                                            {
                                                try
                                                {
                                                    String rbackjm=data.jiemi(back);
                                                    json json=bbs_details.this.zf.json(rbackjm);
                                                    Object rcode=json.hq(json.json, "code");
                                                    Object rmsg=json.hq(json.json, "msg");
                                                    if (bbs_details.this.zf.dy(rcode,false))
                                                    {
                                                        bbs_details.this.gj.ts(rmsg);
                                                        dialog.dismiss();

                                                    }
                                                    else
                                                    {
                                                        bbs_details.this.gj.ts(rmsg);
                                                        dialog.dismiss();
                                                        // After a successful delete gj.gb() runs, the same
                                                        // call the back handlers make when no panel is open.
                                                        bbs_details.this.gj.gb();

                                                    }
                                                }
                                                catch (Throwable e)
                                                {
                                                    bbs_details.this.gj.sc(e);
                                                    dialog.dismiss();

                                                }
                                            }});
                                }});

                    }
                }
            });

        // Edit opens fatie with this tid.
        xdbj3.sj.dj(new View.OnClickListener() {

                @Override
                public void onClick(View p1) {
                    String[] keys={"tid"};
                    String[] values={tid};
                    gj.tz(fatie.class, keys, values);
                    dialog.dismiss();
                }
            });
        // 解除置顶
        xdbj1.sj.dj(new View.OnClickListener(){

                @Override
                public void onClick(View ps1)
                {
                    bbs_details.this.gj.xc(new Thread(){

                            @Override
                            public void run()
                            {
                                bbs_details.this.xt.sbxx().id();

                                // cancelTop also calls 刷新 on success, so top is reloaded before
                                // the sheet opens again.
                                String[] params={"email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid, "type=cancelTop"};

                                final String back=bbs_details.this.wl.hq(main.url + "bbs.php?act=post&mod=manageArticle", params, "utf-8", null, true);

                                bbs_details.this.gj.jmxc(new Runnable(){

                                        @Override
                                        public void run()
                                        {
                                            try
                                            {
                                                String rbackjm=data.jiemi(back);
                                                json json=bbs_details.this.zf.json(rbackjm);
                                                Object rcode=json.hq(json.json, "code");
                                                Object rmsg=json.hq(json.json, "msg");
                                                if (bbs_details.this.zf.dy(rcode,false))
                                                {
                                                    bbs_details.this.gj.ts(rmsg);
                                                    dialog.dismiss();

                                                }
                                                else
                                                {
                                                    bbs_details.this.gj.ts(rmsg);
                                                    刷新();
                                                    dialog.dismiss();

                                                }
                                            }
                                            catch (Throwable e)
                                            {
                                                bbs_details.this.gj.sc(e);
                                                dialog.dismiss();

                                            }
                                        }});
                            }});
                }
            });

    }
    private void onContactClick(View view) {
        // Opens user with the post author's email, toemail.
        String[] keys =new String[]{"data"};
        String[] values =new String[]{toemail};
        gj.tz(user.class,keys,values);
    }

    private void onFollowAuthorClick(View view) {
        // kp2 is hidden before the request; the reply shows it again unless msg is exactly 关注成功,
        // and an error code or exception leaves it hidden.
        kp2.kjd("gone");
        this.gj.xc(new Thread(){
                @Override
                public void run()
                {
                    String imei=bbs_details.this.xt.sbxx().id();
                    // The imei parameter carries the value from xt.sbxx().id().
                    String[] params=new String[]{"email=" + zhuye.email, "token=" + zhuye.token, "follow=" + toemail, "imei=" + imei};

                    final String back=wl.hq(main.url + "bbs.php?act=user&mod=addUserFollow", params, "utf-8", null, true);

                    bbs_details.this.gj.jmxc(new Runnable(){
                            @Override
                            public void run()
                            {
                                try
                                {

                                    String rjm=data.jiemi(back);

                                    json jsonObject=zf.json(rjm);

                                    Object rcode=jsonObject.hq(jsonObject.json, "code");
                                    Object rmsg=jsonObject.hq(jsonObject.json, "msg");

                                    if (zf.dy(rcode,false))
                                    {
                                        gj.ts(rmsg);
                                    }
                                    else
                                    {
                                        if(zf.dy(rmsg,"关注成功")){
                                            kp2.kjd("gone");
                                            gj.ts(rmsg);
                                        }else{
                                            kp2.kjd("visible");
                                            gj.ts(rmsg);
                                        }

                                    }
                                }
                                catch (Throwable e)
                                {
                                    gj.sc(e);
                                }
                            }});
                }});
    }

    private void onBuyClick(View view) {
        // Confirmation dialog for paying to unlock hidden content; the price text comes from the
        // last 刷新.
        View inflate = View.inflate(lei, R.layout.buy_article_tc, null);
        final AlertDialog dialog = st.tc(null, inflate);
        ColorDrawable dw = new ColorDrawable();
        dialog.getWindow().setBackgroundDrawable(dw);
        dialog.setCanceledOnTouchOutside(false);
        xxbj xxbj6 = st.xxbj(inflate, R.id.xxbj6);
        xxbj xxbj7 = st.xxbj(inflate, R.id.xxbj7);
        wb wb3 = st.wb(inflate, R.id.wb3);

        wb3.zf("确定花费" + price + "颗软豆解锁该附件?");

        xxbj6.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    dialog.dismiss();
                }
            });

        xxbj7.sj.dj(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {
                    bbs_details.this.gj.xc(new Thread() {
                            @Override
                            public void run() {
                                bbs_details.this.xt.sbxx().id();
                                String[] params = new String[]{
                                    "email=" + zhuye.email, "token=" + zhuye.token, "tid=" + tid};

                                // Only email, token and tid are sent. On success autoRefresh runs
                                // the refresh listener, which reloads the details, comments and
                                // reward strip.
                                final String back = bbs_details.this.wl.hq(main.url + "bbs.php?act=post&mod=buyArticleHide", params, "utf-8", null, true);

                                bbs_details.this.gj.jmxc(new Runnable() {
                                        @Override
                                        public void run() {
                                            try {
                                                String rjm = data.jiemi(back);
                                                json jsonObject = zf.json(rjm);
                                                Object rcode = jsonObject.hq(jsonObject.json, "code");
                                                Object rmsg = jsonObject.hq(jsonObject.json, "msg");

                                                if (zf.dy(rcode, false)) {
                                                    gj.ts(rmsg);
                                                    dialog.dismiss();
                                                } else {
                                                    gj.ts(rmsg);
                                                    dialog.dismiss();
                                                    refreshLayout.autoRefresh();
                                                }
                                            } catch (Throwable e2) {
                                                gj.sc(e2);
                                                dialog.dismiss();
                                            }
                                        }
                                    });
                            }
                        });
                }
            });
    }

    /** 打赏记录 */
    private void onRewardListClick(View view) {
        // Opens article_reward with tid only; the per-comment entries also pass pid.
        String[] key = {"tid"};
        String[] values = {tid};
        gj.tz(article_reward.class, key, values);
    }

    /** 点击"评论" */
    private void onReplyIconClick(View view) {
        // Clicks the tx2 view, whose listener is onManageClick.
        st.tx(Integer.valueOf(R.id.tx2))
                .st.performClick();
    }

    /** 切换评论列表类型 0 并重新加载 */
    private void onTypeAllClick(View view) {
        // Each tab handler sets type, shows xxbj39, calls spq4.sc() and reloads from page 1;
        // 加载详情评论列表 hides xxbj39 once rows are added.
        type = 0;
        xxbj39.kjd("visible");
        spq4.sc();
        加载评论列表();
    }

    /** 切换评论列表类型 1 并重新加载 */
    private void onTypeNewestClick(View view) {
        type = 1;
        xxbj39.kjd("visible");
        spq4.sc();
        加载评论列表();
    }

    /** 切换评论列表类型 2 并重新加载 */
    private void onTypeHottestClick(View view) {
        type = 2;
        xxbj39.kjd("visible");
        spq4.sc();
        加载评论列表();
    }

    /** 切换评论列表类型 3 并重新加载 */
    private void onTypeAuthorClick(View view) {
        type = 3;
        xxbj39.kjd("visible");
        spq4.sc();
        加载评论列表();
    }

    /** 打开评论编辑框 */
    private void onNewCommentClick(View view) {
        // The editor opens only while lock is "0". pid and tpid "0" mark a new top-level comment,
        // and sxtype "0" refreshes the main list after it is sent; onReplyToSunClick sets pid to
        // sunPid instead.
        if (zf.dy(lock, "0")) {
            pid = "0";
            tpid = "0";
            sxtype = "0";
            xdbj11.kjd("visible");
        } else {
            gj.ts("文章已被锁定!");
        }
    }

    // 帖子点赞
    private void onLikeClick(View view) {
        // The count starts from the one shown in wb16 (set from likeNum on each refresh), so
        // repeated toggles build on the last value shown.
        final int num = sj.zh().zint(Integer.parseInt(wb16.zf()));
        // 赞或取消
        gj.xc(new Thread() {
            @Override
			public void run() {
                // pid is sent empty, so the like applies to tid alone.
                xt.sbxx().id();
                // 发送post信息
                String params[] = {"email=" + zhuye.email,
                        "token=" + zhuye.token, "tid=" + tid,
                        "pid=", "type=1"// 0是收藏,1是点赞,2是顶回复
                };
                final String response;
                response = wl.hq(main.url
                        + "bbs.php?act=post&mod=clickLike", params, "utf-8",
                        null, true);
                // 返回
                gj.jmxc(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String decoded = data.jiemi(response);
                            zf.json jsonresponse = zf
                                    .json(decoded);
                            JSONObject js = jsonresponse.json;

                            Object code = jsonresponse.hq(js, "code");
                            Object msg = jsonresponse.hq(js, "msg");
                            if (zf.dy(code, false)) {
                                gj.ts(msg);
                            } else {
                                // A msg containing 成功 adds one to the count read from wb16,
                                // anything else takes one off: 10 becomes 11 or 9.
                                if (zf.cz(msg, "成功")) {
                                    int sum = num + 1;
                                    wb16.zf(sum);
                                    tx6.tx(R.mipmap.icon_bbs_like);
                                    tx6.zs(
                                            "#ffff5c5c");
                                } else {
                                    int sum = num - 1;
                                    wb16.zf(sum);
                                    tx6.tx(
                                            R.mipmap.icon_bbs_unlike);
                                    tx6.zs(
                                            "#FFB2B2B2");
                                }
                            }
                        } catch (Throwable e) {

                            gj.sc(e);
                        }
                    }

                });

            }
        });
    }

    // 收藏帖子
    private void onCollectClick(View view) {
        // wb17 must hold digits; the new count is written back into it, so later taps build on the
        // value shown.
        final int num = sj.zh().zint(Integer.parseInt(wb17.zf()));
        // 收藏或取消
        gj.xc(new Thread() {
            @Override
			public void run() {
                xt.sbxx().id();
                // 发送post信息
                String params[] = {"email=" + zhuye.email,
                        "token=" + zhuye.token, "tid=" + tid,
                        "pid=", "type=0"// 0是收藏,1是点赞,2是顶回复
                };
                final String response;
                response = wl.hq(main.url
                        + "bbs.php?act=post&mod=clickLike", params, "utf-8",
                        null, true);
                // 返回
                gj.jmxc(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String decoded = data.jiemi(response);
                            zf.json jsonresponse = zf
                                    .json(decoded);
                            JSONObject js = jsonresponse.json;

                            Object code = jsonresponse.hq(js, "code");
                            Object msg = jsonresponse.hq(js, "msg");
                            if (zf.dy(code, false)) {
                                gj.ts(msg);
                            } else {
                                // Same toggle rule as the post like, with the collect icons
                                // instead of the like icons.
                                if (zf.cz(msg, "成功")) {
                                    int sum = num + 1;
                                    wb17.zf(sum);
                                    tx7
                                            .tx(R.mipmap.icon_bbs_collect);
                                    tx7.zs(
                                            "#ffff5c5c");
                                } else {
                                    int sum = num - 1;
                                    wb17.zf(sum);
                                    tx7.tx(
                                            R.mipmap.icon_bbs_uncollect);
                                    tx7.zs(
                                            "#FFB2B2B2");
                                }
                            }
                        } catch (Throwable e) {

                            gj.sc(e);
                        }
                    }

                });

            }
        });
    }

    // 分享帖子
    private void onShareClick(View view) {
        // wb18 must hold digits, since Integer.parseInt runs before the request.
        final int num = sj.zh().zint(Integer.parseInt(wb18.zf()));
        gj.xc(new Thread() {
            @Override
			public void run() {
                xt.sbxx().id();
                // 发送post信息
                String params[] = {"email=" + zhuye.email,
                        "token=" + zhuye.token, "tid=" + tid};
                final String response;
                response = wl.hq(main.url
                        + "bbs.php?act=post&mod=clickShare", params, "utf-8",
                        null, true);
                // 返回
                gj.jmxc(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String decoded = data.jiemi(response);
                            zf.json jsonresponse = zf
                                    .json(decoded);
                            JSONObject js = jsonresponse.json;

                            Object code = jsonresponse.hq(js, "code");
                            Object msg = jsonresponse.hq(js, "msg");
                            // code is compared with the text "false" here, where the other
                            // handlers compare with false.
                            if (zf.dy(code, "false")) {
                                gj.ts(msg);
                            } else {
                                shareStr = main.邀请文本
                                        + zhuye.invite
                                        + "\n下载地址："
                                        + main.邀请地址;
                                // The share text is built from main.邀请文本, zhuye.invite and
                                // main.邀请地址 and handed to tool's share call before the count goes
                                // up.
                                tool.调用QQ分享文本(shareStr);
                                // The share count goes up by one on every non-failure response,
                                // counted from the one shown in wb18.
                                int sum = num + 1;
                                wb18.zf(sum);
                            }
                        } catch (Throwable e) {

                            gj.sc(e);
                        }
                    }

                });

            }
        });
    }

    private boolean onShareTouch(View view, MotionEvent event) {
        // Always false, so every touch reaches the click listener on xdbj10.
        return false;
    }

    // 关注按钮
    private void onFollowClick(View view) {
        gj.xc(new Thread() {
            @Override
			public void run() {
                // follow carries sunEmail, the author of the comment whose panel was opened last.
                String imei = xt.sbxx().id();

                // 发送post信息
                String params[] = {"email=" + zhuye.email,
                        "token=" + zhuye.token, "follow=" + sunEmail,
                        "imei=" + imei};

                final String response;

                response = wl.hq(main.url
                        + "bbs.php?act=user&mod=addUserFollow", params, "utf-8",
                        null, true);
                // 返回
                gj.jmxc(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String decoded = data.jiemi(response);
                            zf.json jsonresponse = zf
                                    .json(decoded);
                            JSONObject js = jsonresponse.json;

                            Object code = jsonresponse.hq(js, "code");
                            Object msg = jsonresponse.hq(js, "msg");
                            if (zf.dy(code, false)) {
                                gj.ts(msg);
                            } else {
                                gj.ts(msg);

                                // Only an exact 关注成功 shows the followed state; any other
                                // successful msg resets the control to 关注ta.
                                if (zf.dy(msg, "关注成功")) {
                                    kp11.kpbjys("#fafafa");
                                    wb9.zf("已关注");
                                    wb9.zfys("#ff000000");
                                } else {
                                    kp11.kpbjys("#ff808080");
                                    wb9.zf("关注ta");
                                    wb9.zfys("#ffffff");
                                }
                            }
                        } catch (Throwable e) {

                            gj.sc(e);
                        }
                    }

                });
            }

        });
    }

    /**
     * 子评论点赞
     */
    private void onSubLikeClick(View view) {
        // As for the post like, the starting count comes from wb31, the same view the new count
        // is written to. Each successful toggle therefore builds on the last value shown.
        final int num = sj.zh().zint(Integer.parseInt(wb31.zf()));
        // 赞或取消
        gj.xc(new Thread() {
            @Override
			public void run() {
                // The like goes to sunPid with type 2, the same type top-level comment rows use.
                xt.sbxx().id();
                // 发送post信息
                String params[] = {"email=" + zhuye.email,
                        "token=" + zhuye.token, "tid=" + tid,
                        "pid=" + sunPid, "type=2"// 0是收藏,1是点赞,2是顶回复
                };
                final String response;
                response = wl.hq(main.url
                        + "bbs.php?act=post&mod=clickLike", params, "utf-8",
                        null, true);
                // 返回
                gj.jmxc(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            String decoded = data.jiemi(response);
                            zf.json jsonresponse = zf.json(decoded);
                            JSONObject js = jsonresponse.json;

                            Object code = jsonresponse.hq(js, "code");
                            Object msg = jsonresponse.hq(js, "msg");
                            if (zf.dy(code, false)) {
                                gj.ts(msg);
                            } else {
                                if (zf.cz(msg, "成功")) {
                                    int sum = num + 1;
                                    wb31.zf(sum);
                                    tx12.tx(
                                            R.mipmap.icon_bbs_like);
                                    tx12.zs(
                                            "#ffff5c5c");
                                } else {
                                    int sum = num - 1;
                                    wb31.zf(sum);
                                    tx12
                                            .tx(R.mipmap.icon_bbs_unlike);
                                    tx12.zs(
                                            "#FFB2B2B2");
                                }
                            }
                        } catch (Throwable e) {

                            gj.sc(e);
                        }
                    }

                });

            }

        });
    }

    /** 回复子评论 */
    private void onReplyToSunClick(View view) {
        // pid is the open panel's comment, tpid "0", and sxtype "1" makes a successful send reload
        // the panel, not the main list.
        pid = sunPid;
        tpid = "0";
        sxtype = "1";
        xdbj11.kjd("visible");
    }

    /** 发表评论框文本变化  */
    private void onCommentTextChanged(CharSequence sequence, int start, int before, int count) {
        try {
            // Two plain characters is the same minimum the send handler requires; wb12 turns blue
            // at 2 and grey below. Exceptions are swallowed so typing is never interrupted.
            if (loadText(Richtext.getString()).length() >= 2) {
                wb12.zfys("#FF5187F4");
            } else {
                wb12.zfys("#999999");
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Left empty; the TextWatcher interface requires it, as it does afterCommentTextChanged.
     */
    private void beforeCommentTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    private void afterCommentTextChanged(Editable editable) {
    }

    /** 发表  */
    private void onSendCommentClick(View view) {
        // contentAll is the full markup sent as content; plainText is only used for the length
        // checks.
        final String contentAll = Richtext.getString();
        final String plainText = loadText(Richtext.getString());
        // Checks run in order: under 2 plain characters, more than 9 images, then over 140; the
        // first failure stops the send and keeps the editor open. For example, 150 characters with
        // no images fails only the last check.
        gj.sc(plainText.length());

        // 检测 空评论
        if (plainText.length() < 2) {
            gj.ts("内容太短了哦");
        } else if (updata.size() > 9) {
            gj.ts("最多只能发布9张图片哦");
        } else if (plainText.length() > 140) {
            gj.ts("最多只能输入140个字符哦!");
        } else {  
            // The editor and panels close before the request, so a failed send leaves the text in
            // bjk1 with the editor hidden.
            隐藏输入法();
            xdbj11.kjd("gone");
            tool_tab.kjd(View.GONE);
            view_emoji.kjd(View.GONE);
            image_view.kjd(View.GONE);

            // 任务启动：发送post
            gj.xc(new Thread() {// 启动新线程
				@Override
				public void run() {//线程处理：
					String imei=xt.sbxx().id();
					// updata.toString() gives the form [u1, u2]; zf.qc is applied with the
					// brackets and the result is sent as imageData.
					String imageData=zf.qc(updata.toString(),"[","]");
					//访问网络
					String [] params={
						"email="+zhuye.email,
						"token="+zhuye.token,
						"tid="+tid,
						"pid="+pid,
						"tpid="+tpid,
						"content="+contentAll,
						"imageData="+imageData,
						"imei="+imei,
					};
					final String response;
					// This call passes three arguments to wl.hq where the other requests pass
					// five.
					response=wl.hq(main.url+"bbs.php?act=post&mod=addComments", params, "utf-8");

					gj.jmxc(new Runnable() {//线程返回：
							@Override
							public void run() {
								try{
									String decoded=data.jiemi(response);
									zf.json j=zf.json(decoded);
									JSONObject js=j.json;

									Object code=j.hq(js, "code");
									Object msg=j.hq(js, "msg");
									if (zf.dy(code,false)) {//发送失败
										// A msg containing 未完善资料 opens a dialog whose button goes
										// to user_info; any other failure only passes msg to
										// gj.ts.
										if(zf.cz(msg,"未完善资料")){
										st.tc(null,"提示","您还没有完善资料哦。填写昵称,验证邮箱后才能评论!", "前往验证", new DialogInterface.OnClickListener(){

												@Override
												public void onClick(DialogInterface p1, int p2)
												{
													gj.tz(user_info.class);
												}


											} 

										);
										}else{
											gj.ts(msg);
										}
									}else  {//发送成功 
										gj.ts(msg);
										// 重置输入框
										bjk1.zf("");
										// Success resets the same state as onCancelCommentClick:
										// empty editor, the strip back to just the add button, and
										// an empty updata.
										spq9.sc();
										Object[] placeholder={R.mipmap.icon_img_upload,0,"null"};
										spq9.j(new int[]{R.id.tx1,-1,-2},placeholder);
										spq9.sx();
										updata.clear();
										// sxtype "0" means a top-level comment: type is set to 1
										// and autoRefresh reloads the main list; otherwise only
										// the reply panel reloads.
										if(zf.dy(sxtype,"0")){
											type=1;
											refreshLayout.autoRefresh();
										}else{
											子评论列表刷新();
										}
									}
								}catch (Throwable e)  {
									gj.sc(e);
								}
							}
						});
				}
			});
        }
    }

    /** 切换表情框显示  */
    private void onEmojiToggleClick(View view) {
        // Works only while bjk1 has focus (editor_state 1). Opening the grid hides the keyboard
        // and the upload strip; closing it does not bring the keyboard back.
        if (Richtext.editor_state == 1) {
            if (view_emoji.kjd() == View.GONE) {
                view_emoji.kjd(View.VISIBLE);
                emoji_image_view.tx(R.mipmap.edit_emojis);
                emoji_image_view.zs("#9D6A4D");
                隐藏输入法();
                image_view.kjd(View.GONE);
                tx16.tx(R.mipmap.ic_kutu_white_24dp);
                tx16.zs("#747474");
            } else {
                view_emoji.kjd(View.GONE);
                emoji_image_view.tx(R.mipmap.edit_emoji);
                emoji_image_view.zs("#747474");
                image_view.kjd(View.GONE);
                tx16.tx(R.mipmap.ic_kutu_white_24dp);
                tx16.zs("#747474");
            }
        }
    }

    /** 切换图像框显示  */
    private void onImageToggleClick(View view) {
        // Opening the upload strip closes the emoji grid and hides the keyboard; unlike the emoji
        // toggle, it does not check editor_state.
        if (image_view.kjd() == View.GONE) {
            image_view.kjd(View.VISIBLE);
            view_emoji.kjd(View.GONE);
            tx16.tx(R.mipmap.ic_image_grey600_24dp);
            tx16.zs("#9D6A4D");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
            隐藏输入法();
        } else {
            image_view.kjd(View.GONE);
            view_emoji.kjd(View.GONE);
            tx16.tx(R.mipmap.ic_kutu_white_24dp);
            tx16.zs("#747474");
            emoji_image_view.tx(R.mipmap.edit_emoji);
            emoji_image_view.zs("#747474");
        }
    }

    /** 取消评论  */
    private void onCancelCommentClick(View view) {
        // Clears the editor, both panels, the upload tiles and updata, and puts the add button
        // back so the strip always has its first tile.
        xdbj11.kjd("gone");
        tool_tab.kjd(View.GONE);
        view_emoji.kjd(View.GONE);
        bjk1.zf("");
        image_view.kjd(View.GONE);
        tx16.tx(R.mipmap.ic_kutu_white_24dp);
        tx16.zs("#747474");
        spq9.sc();
        Object[] placeholder={R.mipmap.icon_img_upload,0,"null"};
        spq9.j(new int[]{R.id.tx1,-1,-2},placeholder);
        spq9.sx();
        updata.clear();
        隐藏输入法();
    }

	private void onManageCommentClick(View view) {
		// Sheet for the comment in pid and tpid, reusing manage_tc with new labels. It reads
		// comments_manage_top, comments_top, comments_manage_del, comments_content and sxtype as
		// the tap that clicked tc_wb42 left them.
		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		View dialogView = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);
		dialog.setContentView(dialogView);
		dialog.show();

		dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

		xdbj xdbj1 = st.xdbj(dialogView, R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(dialogView, R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(dialogView, R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(dialogView, R.id.xdbj4);
		xdbj xdbj5 = st.xdbj(dialogView, R.id.xdbj5);
		xdbj xdbj6 = st.xdbj(dialogView, R.id.xdbj6);
		xdbj xdbj7 = st.xdbj(dialogView, R.id.xdbj7);
		xdbj xdbj8 = st.xdbj(dialogView, R.id.xdbj8);
		xdbj xdbj9 = st.xdbj(dialogView, R.id.xdbj9);
		xdbj8.kjd(View.VISIBLE);
		// The report (xdbj8) and gift (xdbj9) rows close the sheet first, then trigger the page's own tc_wb44 and
		// tc_wb46 buttons rather than repeating their logic.
		xdbj8.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
					wb tc_wb44 = lei.st.wb(R.id.tc_wb44);
					tc_wb44.st.performClick();
				}
			});
		xdbj9.kjd("visible");
		wb wb17 = st.wb(dialogView, R.id.wb17);
		wb17.zf("送软豆");
		xdbj9.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
					wb tc_wb46 = lei.st.wb(R.id.tc_wb46);
					tc_wb46.st.performClick();
				}
			});

		// The row labels are rewritten for comment actions; the edit row xdbj3 is hidden further
		// down.
		wb wb13 = st.wb(dialogView, R.id.wb13);
		wb wb9 = st.wb(dialogView, R.id.wb9);
		wb wb3 = st.wb(dialogView, R.id.wb3);
		wb wb7 = st.wb(dialogView, R.id.wb7);

		wb13.zf("回复评论");
		wb9.zf("置顶");
		wb3.zf("复制评论");
		wb7.zf("删除评论");

		// Reply shows the editor and calls bjk1.hqjd(true), keeping pid and tpid from the tap, so
		// the send replies to that comment.
		xdbj7.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					xdbj11.kjd("visible");
					bjk1.hqjd(true);
					dialog.dismiss();
				}
			});

		// "false" hides both pin rows; otherwise comments_top decides, e.g. "3" hides set-top and
		// keeps cancel-top, "0" the reverse. comments_top must then parse as an int.
		if (zf.dy(comments_manage_top, "false"))
		{
			xdbj5.kjd("gone");
			xdbj1.kjd("gone");
		}
		else
		{
			if (sj.zh().zint(Integer.parseInt(comments_top)) > 0)
			{
				xdbj5.kjd("gone");
			}
			else
			{
				xdbj1.kjd("gone");
			}
		}
		xdbj6.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
				}
			});
		if (zf.dy(comments_manage_del, "false"))
		{
			xdbj4.kjd("gone");
		}

		xdbj2.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					// Copies loadText of the stored markup, not the rendered view.
					String item = loadText(comments_content);
					xt.jqbxr(item);
					gj.ts("复制成功");
					dialog.dismiss();
				}
			});
		xdbj5.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					gj.xc(new Thread(){

							@Override
							public void run()
							{
								xt.sbxx().id();
								// Only pid is sent, so set-top acts on top-level comments; reply
								// taps never show this row because they set comments_manage_top to
								// "false".
								String post[] = new String[]{
									"email=" + zhuye.email,
									"token=" + zhuye.token,
									"tid=" + tid,
									"pid=" + pid,
									"type=setTop"
								};
								final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post, "utf-8", null, true);
								gj.jmxc(new Runnable(){

										@Override
										public void run()
										{
											try
											{
												String decoded = data.jiemi(back);

												zf.json json = zf.json(decoded);
												JSONObject obj = json.json;
												Object code = json.hq(obj, "code");
												Object msg = json.hq(obj, "msg");

												if (zf.dy(code, false))
												{
													gj.ts(msg);
													dialog.dismiss();
												}
												else
												{
													gj.ts(msg);
													// Success shows xxbj39, calls spq4.sc() and reloads
													// the main list with 加载评论列表.
													xxbj39.kjd("visible");
													spq4.sc();
													加载评论列表();
													dialog.dismiss();
												}
											}
											catch (Throwable e)
											{
												gj.sc(e);
												dialog.dismiss();
											}
										}
									});
							}
						});
				}
			});
		xdbj4.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					gj.xc(new Thread(){

							@Override
							public void run()
							{
								xt.sbxx().id();
								// sxtype picks delComments for a top-level comment and
								// delSunComments for a reply; pid and tpid are sent either way.
								String m = zf.dy(sxtype, "0") ?"delComments": "delSunComments";
								String post[] = new String[]{
									"email=" + zhuye.email,
									"token=" + zhuye.token,
									"tid=" + tid,
									"pid=" + pid,
									"tpid=" + tpid,
									"type=" + m
								};
								final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post, "utf-8", null, true);
								gj.jmxc(new Runnable(){

										@Override
										public void run()
										{
											try
											{
												String decoded = data.jiemi(back);

												zf.json json = zf.json(decoded);
												JSONObject obj = json.json;
												Object code = json.hq(obj, "code");
												Object msg = json.hq(obj, "msg");

												if (zf.dy(code, false))
												{
													gj.ts(msg);
													dialog.dismiss();
												}
												else
												{
													gj.ts(msg);
													dialog.dismiss();
													// A deleted top-level comment reloads the main list
													// through autoRefresh; a deleted reply reloads the
													// panel.
													if (zf.dy(sxtype, "0"))
													{
														refreshLayout.autoRefresh();
													}
													else
													{
														子评论列表刷新();
													}
												}

											}
											catch (Throwable e)
											{
												gj.sc(e);
												dialog.dismiss();
											}
										}
									});
							}
						});
				}
			});
		// Edit does not apply to comments, so its row is always hidden here.
		xdbj3.kjd("gone");
		xdbj1.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					gj.xc(new Thread(){

							@Override
							public void run()
							{
								xt.sbxx().id();
								String post[] = new String[]{
									"email=" + zhuye.email,
									"token=" + zhuye.token,
									"tid=" + tid,
									"pid=" + pid,
									"type=cancelTop"
								};
								final String back = wl.hq(main.url + "bbs.php?act=post&mod=manageComments", post, "utf-8", null, true);
								gj.jmxc(new Runnable(){

										@Override
										public void run()
										{
											try
											{
												String decoded = data.jiemi(back);

												zf.json json = zf.json(decoded);
												JSONObject obj = json.json;
												Object code = json.hq(obj, "code");
												Object msg = json.hq(obj, "msg");

												if (zf.dy(code, false))
												{
													gj.ts(msg);
													dialog.dismiss();
												}
												else
												{
													// Unlike set-top, this path does not show xxbj39
													// before reloading.
													gj.ts(msg);
													spq4.sc();
													加载评论列表();
													dialog.dismiss();
												}

											}
											catch (Throwable e)
											{
												gj.sc(e);
												dialog.dismiss();
											}
										}
									});
							}
						});
				}
			});
	}

	private void onRewardClick(final View view) {
		// Reward dialog for the post, posting to rewardArticle; showRewardDialog is the comment
		// version on the same layout and shares dou, so changes to amounts or limits belong in
		// both.
		View dialogView = View.inflate(lei, R.layout.send_dou_tc, null);
		final AlertDialog dialog = st.tc(null, dialogView);
		ColorDrawable colorDrawable = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(colorDrawable);
		dialog.setCanceledOnTouchOutside(false);

		final xxbj b1 = st.xxbj(dialogView, R.id.xxbj3);
		final xxbj b2 = st.xxbj(dialogView, R.id.xxbj8);
		final xxbj b5 = st.xxbj(dialogView, R.id.xxbj9);
		final xxbj bs = st.xxbj(dialogView, R.id.xxbj10);
		xxbj xxbj6 = st.xxbj(dialogView, R.id.xxbj6);
		xxbj xxbj7 = st.xxbj(dialogView, R.id.xxbj7);
		final bjk bjk1 = st.bjk(dialogView, R.id.bjk1);
		final bjk bjk2 = st.bjk(dialogView, R.id.bjk2);

		// The custom amount row bs is shown only when manage_top is "true".
		if (zf.dy(manage_top, "true"))
		{
			bs.kjd("visible");
			bjk2.hqjd(true);
		}
		else
		{
			bs.kjd("gone");
		}

		// dou is reset on every open, so an untouched dialog sends 5.
		dou = 5;
		xxbj7.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					final String message = bjk1.zf();
					// The message must be 5 to 30 characters (String.length counts UTF-16 units);
					// it is cleared before the request and put back only when the custom amount
					// fails to parse.
					if (message.length() >= 5 && message.length() <= 30)
					{
						bjk1.zf("");

						// dou == 0 means the custom amount typed into bjk2 is used
						if (bs.kjd() == View.VISIBLE && dou == 0 && !zf.dy(bjk2.zf(), "") && !zf.dy(bjk2.zf(), null))
						{
							try {
								// Integer.parseInt throws for text such as "abc" or a number past
								// int range, and the dialog then stays open. If the custom box was
								// focused but left empty, dou stays 0 and reward=0 is sent.
								dou = sj.zh().zint(Integer.parseInt(bjk2.zf()));
							} catch (NumberFormatException e) {
								gj.ts("打赏数量不正确");
								bjk1.zf(message);
								return;
							}
						}
						gj.sc(dou);

						gj.xc(new Thread(){

								@Override
								public void run()
								{
									String imei = xt.sbxx().id();
									String post[] = new String[]{
										"email=" + zhuye.email,
										"token=" + zhuye.token,
										"tid=" + tid,
										"reward=" + dou,
										"content=" + message,
										"imei=" + imei,
										"pid=" + pid
									};
									// dou and pid are read when the thread builds the post, so
									// they use the values at that moment.
									final String back = wl.hq(main.url + "bbs.php?act=post&mod=rewardArticle", post, "utf-8", null, true);

									gj.jmxc(new Runnable(){

											@Override
											public void run()
											{
												try
												{
													String decoded = data.jiemi(back);

													zf.json json = zf.json(decoded);
													JSONObject obj = json.json;
													Object code = json.hq(obj, "code");
													Object msg = json.hq(obj, "msg");
													if (zf.dy(code, false))
													{
														dialog.dismiss();
														if (zf.cz(msg, "未完善资料"))
														{
															st.tc(null, "提示", "您还没有完善资料哦。填写昵称,验证邮箱后才能打赏!", "前往验证", new DialogInterface.OnClickListener(){

																	@Override
																	public void onClick(DialogInterface p1, int p2)
																	{
																		gj.tz(user_info.class);
																	}
																});
														}
														else
														{
															gj.ts(msg);
														}
													}
													else
													{
														dialog.dismiss();
														gj.ts(msg);
														// Success closes the dialog and autoRefresh reloads
														// the details, comments and reward strip.
														refreshLayout.autoRefresh();
													}
												}
												catch (Throwable e)
												{
													gj.sc(e);
													dialog.dismiss();
												}
											}
										});
								}
							});

					}
					else
					{
						gj.ts("请输入5至30个字符");
					}
				}
			});
		// Each preset marks itself with send_dou_b, resets the other three to send_dou_a and sets
		// dou; the custom row takes the same look when focused.
		b1.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					b1.bj(R.drawable.send_dou_b);
					b2.bj(R.drawable.send_dou_a);
					b5.bj(R.drawable.send_dou_a);
					bs.bj(R.drawable.send_dou_a);
					dou = 1;
				}
			});
		b2.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					b1.bj(R.drawable.send_dou_a);
					b2.bj(R.drawable.send_dou_b);
					b5.bj(R.drawable.send_dou_a);
					bs.bj(R.drawable.send_dou_a);
					dou = 2;
				}
			});
		b5.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					b1.bj(R.drawable.send_dou_a);
					b2.bj(R.drawable.send_dou_a);
					b5.bj(R.drawable.send_dou_b);
					bs.bj(R.drawable.send_dou_a);
					dou = 5;
				}
			});
		// Attached after bjk2.hqjd(true) above, so it only sees focus changes from here on.
		bjk2.sj.hdjd(new View.OnFocusChangeListener(){

				@Override
				public void onFocusChange(View v, boolean hasFocus)
				{
					// Only gaining focus selects the custom amount; losing it keeps the amount picked.
					if (!hasFocus) return;
					b1.bj(R.drawable.send_dou_a);
					b2.bj(R.drawable.send_dou_a);
					b5.bj(R.drawable.send_dou_a);
					bs.bj(R.drawable.send_dou_b);
					dou = 0;
				}
			});
		xxbj6.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
				}
			});
	}

	private void onReportClick(final View view) {
		// Report sheet on manage_tc with report labels: xdbj7, xdbj5, xdbj1, xdbj2 and xdbj3 call
		// 举报 with types 0 to 4 in that order, and xdbj4 opens other_report with type 5.
		final BottomSheetDialog dialog = new BottomSheetDialog(lei);
		View dialogView = dialog.getLayoutInflater().inflate(R.layout.manage_tc, null);
		dialog.setContentView(dialogView);
		dialog.show();
		dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);

		xdbj xdbj7 = st.xdbj(dialogView, R.id.xdbj7);
		xdbj xdbj5 = st.xdbj(dialogView, R.id.xdbj5);
		xdbj xdbj1 = st.xdbj(dialogView, R.id.xdbj1);
		xdbj xdbj2 = st.xdbj(dialogView, R.id.xdbj2);
		xdbj xdbj3 = st.xdbj(dialogView, R.id.xdbj3);
		xdbj xdbj4 = st.xdbj(dialogView, R.id.xdbj4);
		xdbj xdbj6 = st.xdbj(dialogView, R.id.xdbj6);

		wb wb13 = st.wb(dialogView, R.id.wb13);
		wb wb9 = st.wb(dialogView, R.id.wb9);
		wb wb1 = st.wb(dialogView, R.id.wb1);
		wb wb3 = st.wb(dialogView, R.id.wb3);
		wb wb5 = st.wb(dialogView, R.id.wb5);
		wb wb7 = st.wb(dialogView, R.id.wb7);

		wb13.zf("政治敏感");
		wb9.zf("垃圾广告");
		wb1.zf("色情消息");
		wb3.zf("人身攻击");
		wb5.zf("无关内容");
		wb7.zf("其他");
		xdbj6.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					dialog.dismiss();
				}
			});


		xdbj1.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					举报(2);
					dialog.dismiss();
				}
			});
		xdbj2.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					举报(3);
					dialog.dismiss();
				}
			});
		xdbj3.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					举报(4);
					dialog.dismiss();
				}
			});
		xdbj4.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					// Same target rule as 举报: pid for sxtype "0", tpid otherwise, read at click
					// time.
					String pids=zf.dy(sxtype,"0")?pid:tpid;
					String[] keys={"tid","type","pid"};
					Object[] values={tid,5,pids};
					gj.tz(other_report.class,keys,values);
					dialog.dismiss();
				}
			});
		xdbj5.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					举报(1);
					dialog.dismiss();
				}
			});
		xdbj7.sj.dj(new View.OnClickListener(){

				@Override
				public void onClick(View p1)
				{
					举报(0);
					dialog.dismiss();
				}
			});
	}

	//删除帖子
	private void showDeleteDialog(View v) {
		// Reuses the send_dou_tc layout: xxbj2 and wb2 are hidden and bjk1 takes the reason.
		View view =  View.inflate(lei, R.layout.send_dou_tc, null);
		
		AlertDialog dialog = st.tc(null, view);
		ColorDrawable dw = new ColorDrawable();
		dialog.getWindow().setBackgroundDrawable(dw);
		dialog.setCanceledOnTouchOutside(false);
		
		xxbj xxbj2 =  st.xxbj(view, R.id.xxbj2);
		wb   wb2   =  st.wb(view, R.id.wb2);
		
		xxbj2.kjd("gone");
		wb2.kjd("gone");
		
		xxbj xxbj6 = st.xxbj(view, R.id.xxbj6);
		
		xxbj xxbj7 = st.xxbj(view, R.id.xxbj7);
		bjk bjk1    = st.bjk(view, R.id.bjk1);
		
		xxbj7.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				final String reason  = bjk1.zf();
				// Same 5 to 30 character rule as the reward message.
				if(reason.length()<5||reason.length()>30){
					gj.ts("请输入5至30个字符");
				}else{
					// The field is cleared before the request goes out; the text is already held in reason.
					bjk1.zf("");
					
					gj.xc(new Thread(){
						@Override
						public void run() {
							xt.sbxx().id();
							// The reason is sent under the key reson; the sheet's direct delete
							// path sends no reason.
							String[] pas = {
									"email="+zhuye.email,
									"token="+zhuye.token,
									"tid="+tid,
									"type=delArticle",
									"reson="+reason
							};
							final String back = wl.hq(main.url+"bbs.php?act=post&mod=manageArticle", pas,"utf-8",null,true);
							
							gj.jmxc(new Runnable(){
								@Override
								public void run() {
									try{
										String decoded = data.jiemi(back);
										zf.json json = zf.json(decoded);
										JSONObject obj = json.json;
										
										Object code = json.hq(obj, "code");
										Object msg  = json.hq(obj, "msg");
										
										// Both branches show msg and close the dialog. Only the
										// branch where zf.dy(code,false) does not hold goes on to
										// call gj.gb().
										if(zf.dy(code,false)){
											gj.ts(msg);
											dialog.dismiss();
										}else{
											gj.ts(msg);
											dialog.dismiss();
											gj.gb();
										}
									}catch(Throwable e){
										gj.sc(e);
										dialog.dismiss();
									}
								}});
						}});
				}
				
			}
		});
		xxbj6.sj.dj(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				dialog.dismiss();
			}
		});
	}
	//打赏
		private void showRewardDialog(View v) {
			
			// Reward dialog for the comment in pid, posting to rewardComments; built like
			// onRewardClick on the same layout.
			View view =  View.inflate(lei, R.layout.send_dou_tc, null);
		
			AlertDialog dialog = st.tc(null, view);
			ColorDrawable dw = new ColorDrawable();
			dialog.getWindow().setBackgroundDrawable(dw);
			dialog.setCanceledOnTouchOutside(false);
			
			xxbj xxbj3 =  st.xxbj(view, R.id.xxbj3);
			xxbj xxbj8 =  st.xxbj(view, R.id.xxbj8);
			xxbj xxbj9 =  st.xxbj(view, R.id.xxbj9);
			xxbj xxbj10 = st.xxbj(view, R.id.xxbj10);
			
			
			xxbj xxbj6 = st.xxbj(view, R.id.xxbj6);
			
			xxbj xxbj7 = st.xxbj(view, R.id.xxbj7);
			bjk bjk1    = st.bjk(view, R.id.bjk1);
			bjk bjk2    = st.bjk(view, R.id.bjk2);
			
			// xxbj10 is the custom amount row, shown only when manage_top is "true".
			if(zf.dy(manage_top, "true")){
				xxbj10.kjd("visible");
				bjk2.hqjd(true);
			}else{
				xxbj10.kjd("gone");
			}
			dou=5;
			//确定
			xxbj7.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					final String message  = bjk1.zf();
					if(message.length()<5||message.length()>30){
						gj.ts("请输入5至30个字符");
					}else{
						bjk1.zf("");
						
						// The custom amount is read only when xxbj10 is visible and dou
						// is still 0 from focusing the custom field.
						if(xxbj10.kjd()==View.VISIBLE){
							if(dou==0){
								//自定义数量
								if(!(zf.dy(bjk2.zf(), "")||
										zf.dy(bjk2.zf(), null))){
										// Text that is not a number or does not fit in an int
										// is refused with a toast, nothing is sent, and the
										// comment is put back.
										try{
											dou=sj.zh().zint(Integer.parseInt(bjk2.zf()));
										}catch(NumberFormatException e){
											gj.ts("打赏数量不正确");
											bjk1.zf(message);
											return;
										}
								}
							}
						}
						
						gj.sc(dou);
						gj.xc(new Thread(){
							@Override
							public void run() {
								final String imei=xt.sbxx().id();
								String[] pas = {
										"email="+zhuye.email,
										"token="+zhuye.token,
										"tid="+tid,
										"reward="+dou,
										"content="+message,
										"imei="+imei,
										"pid="+pid
								};
								// pid is the comment last tapped, since this dialog opens only
								// through tc_wb46 from the comment sheet.
								final String back = wl.hq(main.url+"bbs.php?act=post&mod=rewardComments", pas,"utf-8",null,true);
								
								gj.jmxc(new Runnable(){
									@Override
									public void run() {
										try{
											String decoded = data.jiemi(back);
											zf.json json = zf.json(decoded);
											JSONObject obj = json.json;
											
											Object code = json.hq(obj, "code");
											Object msg  = json.hq(obj, "msg");
											
											if(zf.dy(code,false)){
												dialog.dismiss();
												if(zf.cz(msg, "未完善资料")){
													st.tc(null,"提示","您还没有完善资料哦。填写昵称,验证邮箱后才能打赏!", "前往验证",new DialogInterface.OnClickListener(){
														@Override
														public void onClick(DialogInterface arg0, int arg1) {
															gj.tz(user_info.class);
														}
													});
												}else{
													gj.ts(msg);
												}
												
											}else{
												dialog.dismiss();
												gj.ts(msg);
												// Success reloads the post details, then the
												// comment's reward list through the stored row refs.
												刷新();
												刷新评论打赏列表();
											}
										
										}catch(Throwable e){
											gj.sc(e);
											dialog.dismiss();
										}
									}});
							}});
					}
					
				}
			});
			// Presets 1, 2 and 5 work as in onRewardClick, on the xxbj3, xxbj8 and xxbj9 rows.
			xxbj3.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					xxbj3.bj(R.drawable.send_dou_b);
					xxbj8.bj(R.drawable.send_dou_a);
					xxbj9.bj(R.drawable.send_dou_a);
					xxbj10.bj(R.drawable.send_dou_a);
					dou=1;
				}
			});
			xxbj8.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					xxbj3.bj(R.drawable.send_dou_a);
					xxbj8.bj(R.drawable.send_dou_b);
					xxbj9.bj(R.drawable.send_dou_a);
					xxbj10.bj(R.drawable.send_dou_a);
					dou=2;
				}
			});
			xxbj9.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					xxbj3.bj(R.drawable.send_dou_a);
					xxbj8.bj(R.drawable.send_dou_a);
					xxbj9.bj(R.drawable.send_dou_b);
					xxbj10.bj(R.drawable.send_dou_a);
					dou=5;
				}
			});
			// Focusing the custom field marks xxbj10 as selected and sets dou to 0; losing focus
			// keeps the amount picked.
			bjk2.sj.hdjd(new View.OnFocusChangeListener(){
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if(!hasFocus) return;
					xxbj3.bj(R.drawable.send_dou_a);
					xxbj8.bj(R.drawable.send_dou_a);
					xxbj9.bj(R.drawable.send_dou_a);
					xxbj10.bj(R.drawable.send_dou_b);
					dou=0;
				}
			});
			xxbj6.sj.dj(new View.OnClickListener(){
				@Override
				public void onClick(View arg0) {
					dialog.dismiss();
				}
			});
		}
		
	/**
	 * Wires the listeners for the activity's own layout; subview is passed as null.
	 */
	private void _$_viewAutomaticSettingEvent(){
		_$_viewAutomaticSettingEvent(this,null);
	}

	/**
	 * Each view is looked up with findViewById(activity, subview, id), cast to its widget class
	 * and given its listener field; a null lookup or a different widget class throws here. It ends
	 * with __layoutIsLoaded, which builds the upload dialog.
	 */
	@Override
	public void _$_viewAutomaticSettingEvent(Activity activity, View subview){
		
		((ImageView)findViewById(activity, subview,
				R.id.tx1)).setOnClickListener(tx1ClickListener);
		((ImageView)findViewById(activity, subview,
				R.id.tx2)).setOnClickListener(tx2ClickListener);
		
		((ImageView)findViewById(activity, subview,
				R.id.tx3)).setOnClickListener(tx3ClickListener);
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj2)).setOnClickListener(xxbj2ClickListener);
		
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj35)).setOnClickListener(xxbj35ClickListener);
		
		((ImageView)findViewById(activity, subview,
				R.id.tx17)).setOnClickListener(tx17ClickListener);
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj42)).setOnClickListener(xxbj42ClickListener);
		
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj12)).setOnClickListener(xxbj12ClickListener);
		
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj13)).setOnClickListener(xxbj13ClickListener);
		
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj14)).setOnClickListener(xxbj14ClickListener);
		
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj15)).setOnClickListener(xxbj15ClickListener);
		
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj8)).setOnClickListener(xxbj8ClickListener);
		
		((RelativeLayout)findViewById(activity, subview,
				R.id.xdbj8)).setOnClickListener(xdbj8ClickListener);
		
		((RelativeLayout)findViewById(activity, subview,
				R.id.xdbj9)).setOnClickListener(xdbj9ClickListener);
		
		// xdbj10 gets both a click listener and a touch listener.
		RelativeLayout xdbj10	= ((RelativeLayout)findViewById(activity, subview,
				R.id.xdbj10));
		xdbj10.setOnClickListener(xdbj10ClickListener);
		// If onShareTouch returns true, the touch is consumed and xdbj10ClickListener is never
		// called.
		xdbj10.setOnTouchListener(xdbj10TouchListener);
		
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj22)).setOnClickListener(xxbj22ClickListener);
		
		((ImageView)findViewById(activity, subview,
				R.id.tx12)).setOnClickListener(tx12ClickListener);
		((LinearLayout)findViewById(activity, subview,
				R.id.xxbj32)).setOnClickListener(xxbj32ClickListener);
		((EditText)findViewById(activity, subview,
				R.id.bjk1)).addTextChangedListener(bjk1TextWatcher);
		
		((TextView)findViewById(activity, subview,
				R.id.wb12)).setOnClickListener(wb12ClickListener);
		
		((ImageView)findViewById(activity, subview,
				R.id.tx9)).setOnClickListener(tx9ClickListener);
		
		((ImageView)findViewById(activity, subview,
				R.id.tx16)).setOnClickListener(tx16ClickListener);
		
		((RelativeLayout)findViewById(activity, subview,
				R.id.xdbj11)).setOnClickListener(xdbj11ClickListener);
		
		((TextView)findViewById(activity, subview,
				R.id.tc_wb42)).setOnClickListener(tcWb42ClickListener);
		((TextView)findViewById(activity, subview,
				R.id.tc_wb43)).setOnClickListener(tcWb43ClickListener);
		((TextView)findViewById(activity, subview,
				R.id.tc_wb44)).setOnClickListener(tcWb44ClickListener);
		((TextView)findViewById(activity, subview,
				R.id.tc_wb45)).setOnClickListener(deleteClickListener);
		((TextView)findViewById(activity, subview,
				R.id.tc_wb46)).setOnClickListener(rewardClickListener);
		
		// Runs after all listeners are set, so tc and v are ready before any upload result
		// arrives.
		__layoutIsLoaded(activity, subview);
	}

}
