/*
 * Launch screen that gates the app on a privacy agreement and a network check before routing
 * onward. onCreate reads the "Value" entry of the "User001" preferences; anything but "1" shows a
 * non-cancelable agreement dialog, and its accept button stores "1", reports consent to MobSDK and
 * calls into(). into() fades the root view and, 1.5 s after the fade ends, opens IntroActivity,
 * MainActivity or LoginActivity and finishes this screen. With no network it offers the system
 * settings instead, and onActivityResult runs into() again when the user returns.
 */
package com.ixvafen.haomaimai.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.mob.MobSDK;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BaseApp;
import com.ixvafen.haomaimai.utils.ActivityUtil;
import com.ixvafen.haomaimai.utils.NetManager;
import com.ixvafen.haomaimai.utils.StringUtil;

/*
 * 欢迎界面
 */
public class WelcomeActivity extends Activity{
	/**
	 * Root layout of the screen, kept so into() can run the fade animation on it.
	 */
	private View view;
	private Context context;
	/**
	 * Delay in milliseconds between the end of the fade and the navigation step in into().
	 */
	private static int TIME = 1500;
	private NetManager netManager;
	private SharedPreferences sp;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		view = View.inflate(this, R.layout.ui_activity_welcome, null);
		ActivityUtil.addActivity(this);
		setContentView(view);
		context = this;
		netManager = new NetManager(context);
		sp = getSharedPreferences("User001", Context.MODE_PRIVATE);
		// A first launch has no entry, so the default "Null" comes back and the agreement dialog
		// is shown; only the exact string "1" written by the accept button skips it.
		String value = sp.getString("Value", "Null");
		if (!"1".equals(value)) {
			showDialog();
		}else{
			into();
		}
	}

	/**
	 * 用户协议
	 */
	private void showDialog() {
		// This local view holds the dialog layout and shadows the field, so the field keeps
		// pointing at the screen root that into() animates.
		View view = LayoutInflater.from(this).inflate(R.layout.dialog_privacy_agreement, null, false);
		// Non-cancelable, so back presses and outside taps cannot close it; the user has to press
		// one of the two images.
		final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).setCancelable(false).create();
		TextView textView = view.findViewById(R.id.textView);
		textView.setText(Html.fromHtml("亲爱的用户，感谢您的信任并使用好买卖！<br>" +
				"\t\t\t\t我们依据相关规定制定了<font color='#5282D9'>《好买卖用户<br>协议》</font>和<font color='#5282D9'>《好买卖隐私协议》</font>，请您在点击同<br>意之前仔细阅读并充分理解相关条款，本政<br>策包含了我们收集储存、保护、使用和共享<br>您的个人信息的条款，其中的重点条款已为<br>您标注，以帮助您了解维护自己隐私权的方<br>式。<br>" +
				"\t\t\t\t您点击同意即表示您已阅读并同意我们<br>的隐私政策，我们将尽全力保护您个人信息<br>及合法权益，感谢您的信任并使用好买卖。<br>" +
				"<br><font color='#5282D9'>《好买卖用户隐私协议》</font>"));
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// A tap anywhere in the text, not just on the coloured titles, opens
				// WebUrlActivity with type "2" and this title.
				startActivity(new Intent(BaseApp.getContext(), WebUrlActivity.class).putExtra("type", "2").putExtra("title","服务协议"));
			}
		});
		ImageView butongyi = view.findViewById(R.id.butongyi);
		ImageView tongyi = view.findViewById(R.id.tongyi);
		butongyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Declining closes the screen without storing anything, so the dialog appears
				// again on the next launch.
				finish();
			}
		});
		tongyi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sp = getSharedPreferences("User001", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sp.edit();
				editor.putString("Value", "1");
				// commit() writes synchronously, so "1" is stored before navigation begins.
				editor.commit();
				dialog.dismiss();
				// Consent is reported only from this accept path, after the choice has been
				// persisted.
				initAgreement(true);
				into();
			}
		});
		dialog.show();
	}

	/**
	 * Called only from the accept button, so true is the only value passed in this class.
	 */
	private void initAgreement(boolean granted) {
		//隐私政策检测及授权方法
		MobSDK.submitPolicyGrantResult(granted, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request and result codes are ignored; in this class the only request started for a
		// result is the settings screen.
		into();
	}

	private void into() {
		// Connectivity is checked on every call, both at startup and each time the user comes back
		// from settings.
		if (netManager.isOpenNetwork()) {
			Animation animation = AnimationUtils.loadAnimation(this,R.anim.alpha);
			view.startAnimation(animation);
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// new Handler() binds to the main looper because animation callbacks run on
					// the UI thread; the runnable fires TIME (1500 ms) later.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
                             String is_intro=BaseApp.getModel().getIsIntro();
                            // An empty intro flag sends the user to IntroActivity first; otherwise
                            // a stored user id goes straight to MainActivity and no id goes to
                            // LoginActivity.
                            if(StringUtil.isEmpty(is_intro)){
                                startActivityForAnim(IntroActivity.class);// 第一次进入，导航界面
                            }else{
                                if (BaseApp.getModel().getId() != null) {
                                    againLogin();
                                } else {
                                    startActivityForAnim(LoginActivity.class);
                                }
                            }

						}
					}, TIME);
				}
			});
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle("没有可用的网络");
			builder.setMessage("是否对网络进行设置?");
			builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					try {
						// Build.VERSION.SDK is the API level as a string; for example "28" parses
						// to 28, which is above 10 and selects ACTION_WIRELESS_SETTINGS, while
						// levels 10 and below open the wireless settings component directly.
						String sdkVersion = Build.VERSION.SDK;
						Intent intent;
						if (Integer.valueOf(sdkVersion) > 10) {
							intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
						} else {
							intent = new Intent();
							ComponentName comp = new ComponentName(
									"com.android.settings",
									"com.android.settings.WirelessSettings");
							intent.setComponent(comp);
							intent.setAction("android.intent.action.VIEW");
						}
						// into() checks the network again when the user comes back from settings.
						startActivityForResult(intent, 0);
					} catch (Exception e) {
						// Failures to parse the level or to start settings are printed and not
						// rethrown.
						e.printStackTrace();
					}
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Cancel ends the screen, since the app does not go on without a network.
					finish();

				}
			});
			builder.show();
		}
	}

	public void againLogin() {
		// Goes straight to the main screen and finishes, so back does not return to the welcome
		// screen.
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}
	private void startActivityForAnim(Class clazz){
		startActivity(new Intent(this, clazz));
		// The slide transition is set right after startActivity so it replaces the default
		// animation; finish() then removes this screen from the back stack.
		overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
		finish();
	}
}
