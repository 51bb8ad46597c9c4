/*
 * Hosts the app's bottom-tab screen: a frame that shows one fragment at a time, four tappable
 * items below it, and a popup for two posting actions. Taps arrive in onViewClicked, which records
 * the chosen position and recolours the icons and labels. It also asks setSelect to hide every
 * fragment and then add or show the chosen one in a single transaction. The third item opens a
 * full-screen popup instead, whose options launch SupplyGoodsActivity or BuyGoodsActivity.
 * Fragments are created the first time their tab is chosen and are then kept, so switching back
 * shows the same instance.
 */
package com.ixvafen.haomaimai.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.zhouwei.library.CustomPopWindow;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.ixvafen.haomaimai.R;
import com.ixvafen.haomaimai.base.BasePresenter;
import com.ixvafen.haomaimai.base.ToolBarActivity;
import com.ixvafen.haomaimai.fragment.IndexFragment;
import com.ixvafen.haomaimai.fragment.MeFragment;
import com.ixvafen.haomaimai.fragment.ShopFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MainActivity extends ToolBarActivity {
    @Bind(R.id.frame)
    FrameLayout frame;
    @Bind(R.id.iv_one)
    ImageView ivOne;
    @Bind(R.id.tv_one)
    TextView tvOne;
    @Bind(R.id.ll_one)
    LinearLayout llOne;
    @Bind(R.id.iv_two)
    ImageView ivTwo;
    @Bind(R.id.tv_two)
    TextView tvTwo;
    @Bind(R.id.ll_two)
    LinearLayout llTwo;
    @Bind(R.id.iv_three)
    ImageView ivThree;
    @Bind(R.id.tv_three)
    TextView tvThree;
    @Bind(R.id.ll_three)
    LinearLayout llThree;
    @Bind(R.id.iv_four)
    ImageView ivFour;
    @Bind(R.id.tv_four)
    TextView tvFour;
    @Bind(R.id.ll_four)
    LinearLayout llFour;
    /**
     * Static reference to the running instance, assigned in initAllMembersView so that other code
     * can reach this activity.
     */
    public static Activity mMainActivity;
    /**
     * Tab fragments stay null until their tab is first chosen, then are reused through show and
     * hide.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;
    private Fragment mTab04;
    /**
     * The popup most recently built by ShowPop; its click handlers dismiss whichever window this
     * field holds when they fire.
     */
    private CustomPopWindow popWindow;
    @Bind(R.id.snack_layout)
    LinearLayout snackLayout;
    /**
     * The last tab chosen through onViewClicked (0, 1 or 3); setSelect reads it only to decide
     * which fragment class fills slot 2.
     */
    private int ItemPosition = 0;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Selecting the first item through the click handler puts the home fragment in the frame
        // and paints the icons and labels before the user taps anything.
        onViewClicked(llOne);
        mMainActivity = this;

        // All six permissions are requested together, and RxPermissions emits one Boolean that is
        // true only when every one was granted.
        RxPermissions.getInstance(this)
                .request(
                        Manifest.permission.INTERNET,                         //获取网络权限
                        Manifest.permission.CAMERA,                           //相机权限
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,           //SD卡权限
                        Manifest.permission.READ_EXTERNAL_STORAGE,            //读存储权限
                        Manifest.permission.CALL_PHONE,                       //拨打电话的权限
                        Manifest.permission.ACCESS_COARSE_LOCATION)           //定位权限
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                        }
                    }
                });
    }

    /**
     * Receives events of any type on the main thread while this activity is registered; the body
     * does nothing with them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object myEvent) {
    }

    /**
     * Handles both the bound taps and the direct call from initAllMembersView. The third item
     * changes neither ItemPosition nor the fragment, so the current tab stays visible under the
     * popup.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_one:
                ItemPosition = 0;
                setSelect(0);
                // The selected item gets the icon without the trailing 1 and the text_color
                // colour; every other item gets its variant ending in 1 and theme_font.
                ivOne.setImageResource(R.mipmap.zhuye);
                ivTwo.setImageResource(R.mipmap.shangpu1);
                ivThree.setImageResource(R.mipmap.fabu1);
                ivFour.setImageResource(R.mipmap.wode1);
                tvOne.setTextColor(getResources().getColor(R.color.text_color));
                tvTwo.setTextColor(getResources().getColor(R.color.theme_font));
                tvThree.setTextColor(getResources().getColor(R.color.theme_font));
                tvFour.setTextColor(getResources().getColor(R.color.theme_font));
                break;
            case R.id.ll_two:
                ItemPosition = 1;
                setSelect(1);
                ivOne.setImageResource(R.mipmap.zhuye1);
                ivTwo.setImageResource(R.mipmap.shangpu);
                ivThree.setImageResource(R.mipmap.fabu1);
                ivFour.setImageResource(R.mipmap.wode1);
                tvOne.setTextColor(getResources().getColor(R.color.theme_font));
                tvTwo.setTextColor(getResources().getColor(R.color.text_color));
                tvThree.setTextColor(getResources().getColor(R.color.theme_font));
                tvFour.setTextColor(getResources().getColor(R.color.theme_font));
                break;
            case R.id.ll_three:
                // Opens the posting popup and leaves the tab state as it was.
                ShowPop();
                break;
            case R.id.ll_four:
                ItemPosition = 3;
                setSelect(3);
                ivOne.setImageResource(R.mipmap.zhuye1);
                ivTwo.setImageResource(R.mipmap.shangpu1);
                ivThree.setImageResource(R.mipmap.fabu1);
                ivFour.setImageResource(R.mipmap.wode);
                tvOne.setTextColor(getResources().getColor(R.color.theme_font));
                tvTwo.setTextColor(getResources().getColor(R.color.theme_font));
                tvThree.setTextColor(getResources().getColor(R.color.theme_font));
                tvFour.setTextColor(getResources().getColor(R.color.text_color));
                break;
        }
    }

    /**
     * Builds one transaction that first hides every fragment created so far and then adds or shows
     * the one for position. Both steps are committed together, so the frame never shows two tabs
     * at once. Example: with home and shop both created and shop showing, position 0 hides mTab01
     * and mTab02, then shows mTab01 again.
     */
    private void setSelect(int position) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (position) {
            case 0:
                // The first selection adds the new fragment to the frame; later selections only
                // unhide it, which keeps its state and views.
                if (mTab01 == null) {
                    mTab01 = new IndexFragment();
                    transaction.add(R.id.frame, mTab01);
                } else {
                    transaction.show(mTab01);
                }
                break;

            case 1:
                if (mTab02 == null) {
                    mTab02 = new ShopFragment();
                    transaction.add(R.id.frame, mTab02);
                } else {
                    transaction.show(mTab02);
                }
                break;

            // Slot 2 chooses its fragment class from ItemPosition only when it is created; once
            // mTab03 exists, it is shown as it is, whatever ItemPosition now holds.
            case 2:
                if (ItemPosition == 0) {
                    if (mTab03 == null) {
                        mTab03 = new IndexFragment();
                        transaction.add(R.id.frame, mTab03);
                    } else {
                        transaction.show(mTab03);
                    }

                } else if (ItemPosition == 1) {
                    if (mTab03 == null) {
                        mTab03 = new ShopFragment();
                        transaction.add(R.id.frame, mTab03);
                    } else {
                        transaction.show(mTab03);
                    }
                } else if (ItemPosition == 3) {

                    if (mTab03 == null) {
                        mTab03 = new MeFragment();
                        transaction.add(R.id.frame, mTab03);
                    } else {
                        transaction.show(mTab03);
                    }
                }

                break;

            case 3:
                if (mTab04 == null) {
                    mTab04 = new MeFragment();
                    transaction.add(R.id.frame, mTab04);
                } else {
                    transaction.show(mTab04);
                }
                break;

        }
        // commit schedules the hides and the add or show as one unit; it throws if called after
        // the activity's state has been saved.
        transaction.commit();
    }


    /**
     * 隐藏所有的fragment
     *
     * @param transaction
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only fragments created so far are hidden, because slots that were never opened are still
        // null.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
        if (mTab04 != null) {
            transaction.hide(mTab04);
        }
    }

    /**
     * Every call inflates a fresh content view and builds a new window, which replaces the one in
     * popWindow.
     */
    public void ShowPop() {
        View contentView = View.inflate(getContext(), R.layout.ui_pop_window, null);
        // The listeners are wired before popWindow is assigned; they read the field only when
        // tapped, and by then it holds this new window.
        handleView(contentView);
        // The popup covers the screen. With outside touches off, closing it relies on the
        // listeners in handleView.
        popWindow =
                new CustomPopWindow.PopupWindowBuilder(getContext())
                        .setView(contentView)
                        .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                        .enableBackgroundDark(true)
                        .setFocusable(true)
                        .setOutsideTouchable(false)
                        .create()
                        .showAsDropDown(snackLayout, 0, 10);
    }


    /**
     * Wires the popup's three tap targets. The layout view only dismisses the popup, while the
     * supply and buy rows each start their activity with the extra type set to the string 1 and
     * then dismiss it.
     */
    private void handleView(View contentView) {
        LinearLayout llSupply = contentView.findViewById(R.id.ll_supply);
        LinearLayout llBuy = contentView.findViewById(R.id.ll_buy);
        LinearLayout layout = contentView.findViewById(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dissmiss();
            }
        });
        llSupply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), SupplyGoodsActivity.class).putExtra("type", "1"));
                popWindow.dissmiss();
            }
        });
        llBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), BuyGoodsActivity.class).putExtra("type", "1"));
                popWindow.dissmiss();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Each Back press builds and shows a new dialog; the method returns false for every key and
     * does not call the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not leave directly; it asks for confirmation first.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog isExit = new AlertDialog.Builder(this).create();
            isExit.setTitle("系统提示");
            isExit.setMessage("确定要退出吗？");
            // The legacy setButton and setButton2 calls map to BUTTON_POSITIVE and
            // BUTTON_NEGATIVE, which are the values that listener switches on.
            isExit.setButton("确定", listener);
            isExit.setButton2("取消", listener);
            isExit.show();


        }
        return false;
    }

    /**
     * Both dialog buttons share this listener. Only the positive button acts, by finishing this
     * activity; the negative one lets the dialog close on its own.
     */
    DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case AlertDialog.BUTTON_POSITIVE:// "确认"按钮退出程序
                    finish();
                    break;
                case AlertDialog.BUTTON_NEGATIVE:// "取消"第二个按钮取消对话框
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus, so onMessageEvent is no longer
        // delivered to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Layout resource for this screen; it must contain every id that MainActivity$$ViewBinder
     * looks up, or binding fails.
     */
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_main;
    }

    @Override
    protected String provideTitle() {
        return "好买卖";
    }

    /**
     * No toolbar button text and no presenter are supplied for this screen.
     */
    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs are not restored: initAllMembersView adds the home tab afresh, and setSelect
        // only knows the fragments that it added itself.
        super.onCreate(null);
        // Binds the annotated fields and the click handler through MainActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
