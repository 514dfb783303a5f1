/*
 * Shows the "mine" tab: an avatar and name header plus four rows that open the follow-doctor,
 * collection, change-password and settings screens. Views are bound by ButterKnife in
 * onCreateView, and click listeners are attached once per view lifetime through lazyLoad, guarded
 * by isPrepared and isCache, which onDestroyView resets. Login state is read from shared
 * preferences on each resume and each row click, and a stored user id of "1", also the default
 * when none is stored, counts as logged out and sends taps to LoginActivity.
 */
package com.talvovia.apple.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jason.mylibrary.utils.ImageOptionUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.login.LoginActivity;
import com.talvovia.apple.activity.login.ResetPasswordActivity;
import com.talvovia.apple.activity.mine.FocusDoctorActivity;
import com.talvovia.apple.activity.mine.MyCollectionActivity;
import com.talvovia.apple.activity.mine.MyInfoActivity;
import com.talvovia.apple.activity.mine.SettingActivity;

public class MineFragment extends LazyFragment implements View.OnClickListener {
    //头像等信息布局
    @Bind(R.id.ivMine)
    ImageView ivMine;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.ll_login)
    LinearLayout llLogin;


    //关注医生
    @Bind(R.id.rl_follow_doctor)
    RelativeLayout rlFollowDoctor;
    //收藏文章
    @Bind(R.id.rl_my_collection)
    RelativeLayout rlMyCollection;

    //修改密码
    @Bind(R.id.rl_update)
    RelativeLayout rlUpdate;

    //系统设置
    @Bind(R.id.rl_setting)
    RelativeLayout rlSetting;
    /**
     * True from binding in onCreateView until onDestroyView, so lazyLoad never touches unbound
     * view fields.
     */
    private boolean isPrepared;
    /**
     * Marks that listeners are already registered on the current views, so repeated lazyLoad calls
     * do not register them again.
     */
    private boolean isCache;

    public MineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        // Must be set before lazyLoad, which returns early while this flag is false.
        isPrepared = true;
        // If the fragment is not visible yet, this call does nothing and listeners wait for a
        // later lazyLoad made while isVisible is true.
        lazyLoad();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the header picks up a login or logout made in another activity
        // before returning here.
        initUser();
    }

    @Override
    protected void lazyLoad() {
        // Any one condition skips the work: no bound views, not shown, or listeners already set
        // for these views.
        if (!isPrepared || !isVisible || isCache) {
            return;
        }
        initListener();
        isCache = true;
    }

    /**
     * 初始化用户信息
     */
    private void initUser() {
        String img = String.valueOf(SPUtil.get(getActivity(), "SHARE_USER_USERURL", ""));
        String name = String.valueOf(SPUtil.get(getActivity(), "SHARE_USER_NICKNAME", ""));

        // The concatenation turns any stored value, even null, into a string. When logged in with
        // an empty URL or name, ivMine or tvName keeps whatever it showed before.
        if (("" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")).equals("1")) {
            tvName.setText("登录/注册");
            ivMine.setImageResource(R.mipmap.ic_hot_default_bg);
        } else {
            if (!TextUtils.isEmpty(img)) {
                ImageOptionUtil.setImageCircleByUrl(ivMine, img);
            }
            if (!TextUtils.isEmpty(name)) {
                tvName.setText(name);
            }
        }
    }

    /**
     * 初始化事件
     */
    private void initListener() {
        llLogin.setOnClickListener(this);
        rlFollowDoctor.setOnClickListener(this);
        rlMyCollection.setOnClickListener(this);
        rlUpdate.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // Clearing both flags means the next onCreateView binds fresh views and lazyLoad registers
        // listeners on them again.
        isPrepared = false;
        isCache = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Every case uses the same check as initUser: with user id "1" the tap opens
            // LoginActivity instead of the row's own screen.
            case R.id.ll_login:

                if (("" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")).equals("1")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyInfoActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_follow_doctor:
                /**关注医生*/
                if (("" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")).equals("1")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), FocusDoctorActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_my_collection:
                /**收藏文章*/
                if (("" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")).equals("1")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
                    startActivity(intent);
                }
                break;

            case R.id.rl_update:
                /**修改密码*/
                if (("" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")).equals("1")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ResetPasswordActivity.class);
                    // The password screen gets its title through the "titleName" extra.
                    intent.putExtra("titleName", "修改密码");
                    startActivity(intent);
                }
                break;

            case R.id.rl_setting:
                /**系统设置*/
                if (("" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1")).equals("1")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
                break;
            default:
                break;

        }
    }
}
