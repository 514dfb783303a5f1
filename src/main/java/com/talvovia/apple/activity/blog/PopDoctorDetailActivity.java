/*
 * Shows a doctor's profile and lets the user follow or unfollow that doctor. onCreate binds the
 * views, then initData reads the Doctor passed in the intent extras and the stored user id, and
 * queryData posts both ids to the detail service; its callback parses the JSON body into a Doctor
 * and fills the text views and the follow button. The button's selected state is the shared record
 * of whether the user follows the doctor: onClick routes to cbCareClickEvent, which picks
 * cancelCareEvent or careEvent by that state, and each flips the state only when the server
 * reports success. Every request is tagged with the activity so onDestroy can cancel them.
 */
package com.talvovia.apple.activity.blog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.ImageOptionUtil;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.talvovia.apple.R;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.utils.DialogUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.TitleBarUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.umeng.message.PushAgent;
import com.zhy.autolayout.AutoLayoutActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

/**
 *
 * 弹出框医生信息
 *
 */
public class PopDoctorDetailActivity extends AutoLayoutActivity implements View.OnClickListener{

    @Bind(R.id.btCare)
    Button btCare;
    @Bind(R.id.ivMine)
    ImageView ivMine;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvIntroduce)
    TextView tvIntroduce;
    @Bind(R.id.tvBlogNum)
    TextView tvBlogNum;
    @Bind(R.id.tvFunNum)
    TextView tvFunNum;
    @Bind(R.id.tv_skilled_content)
    TextView tvSkilledContent;
    @Bind(R.id.tv_introduction_content)
    TextView tvIntroductionContent;

    /**
     * Made in initData, shown by queryData and dismissed in both its onError and onResponse, so
     * either outcome of the detail request hides it.
     */
    private Dialog loading;

    /**
     * Read from the intent extra "doctor"; its id is sent with every request, and its name and
     * image fill the header.
     */
    private Doctor mDoctor;

    /**
     * Stored user id as text; "1" is the fallback when nothing is stored, and onClick treats "1"
     * as the case where a hint dialog appears instead of a follow request.
     */
    private String userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blog_pop_doctor_detail);
        // Order matters here: views must be bound before initData loads the avatar and sets the
        // click listener, and initData must set loading, userId and mDoctor before queryData reads
        // them.
        ButterKnife.bind(this);
        PushAgent.getInstance(this).onAppStart();
        initData ( );
        queryData ( );
    }

    private void initData ( ) {
        loading = DialogUtil.createLoadingDialog ( PopDoctorDetailActivity.this );
        // String.valueOf turns whatever SPUtil returns into text, so an absent key yields "1".
        userId = String.valueOf (SPUtil.get (
                PopDoctorDetailActivity.this , "SHARE_USER_USERID" , "1" ) );
        Bundle mBundle = getIntent ( ).getExtras ( );
        if ( mBundle != null ) {
            mDoctor = mBundle.getParcelable ( "doctor" );
            // Header and avatar are set only when the parcel is present; the detail fields wait
            // for queryData's response.
            if ( mDoctor != null ) {
                //设置头部标题栏
                TitleBarUtil.getInstance ( ).setCareHeader ( PopDoctorDetailActivity.this , mDoctor.getDoctorName ( ) );
                ImageOptionUtil.setImageCircleByUrl ( ivMine , mDoctor.getImageUrl ( ) );
            }
        }

        btCare.setOnClickListener ( this );
    }
    private void queryData ( ) {
        loading.show ( );
        Map<String , String> param = new HashMap<String, String> ( );
        param.put ( "userId" , userId );
        // Concatenating with an empty string turns the id into text, e.g. an id of 42 is posted as
        // "42".
        param.put ( "doctorId" , "" + mDoctor.getDoctorId ( ) );
        param.put ( "apiPassword", SharePrefrenceUtil.getApiPassword ( this ) );
        // Tagged with this activity so onDestroy's cancelTag can drop it; the form carries userId,
        // doctorId and apiPassword.
        OkHttpUtils.post ( ).tag ( this ).url ( "https://api.clinic-app.example/apple/Doctor/Doctor.asmx/GetDoctorDetail" ).params ( param ).build ( ).execute ( new Callback< Doctor > ( ) {
            @Override
            public Doctor parseNetworkResponse ( Response response ) throws IOException {
                // The body is read once into a string; all three checks below must pass, otherwise
                // null is returned and onResponse shows the no-information message.
                String strRes = response.body ( ).string ( );
                Doctor doctor = null;
                if (ValidateUtil.isResAvailable (strRes) ) {
                    JSONObject jsonObject = JsonUtil.getJSONObject ( strRes );
                    if (ValidateUtil.isReceiveSuccess (jsonObject) ) {
                        String strContent = JsonUtil.getString ( jsonObject , "Content" );
                        if (ValidateUtil.isContainContent (strContent) ) {
                            // Only the Content field holds the doctor JSON, which Gson maps onto
                            // Doctor through the TypeToken's type.
                            doctor = new Gson ( ).fromJson ( strContent , new TypeToken< Doctor > ( ) {}.getType ( ) );
                        }
                    }
                }
                return doctor;
            }

            @Override
            public void onError ( Request request , Exception e ) {
                // Hides the loading dialog, tells the user the network failed and writes the
                // exception to the crash file.
                loading.dismiss ();
                T.showShort ( PopDoctorDetailActivity.this , getString ( R.string.network_anomaly ) );
                CrashHandler.getInstance ( ).saveCatchInfo2File ( e );
            }

            @Override
            public void onResponse ( Doctor response ) {
                loading.dismiss ( );
                if ( response == null ) {
                    T.showShort ( PopDoctorDetailActivity.this , getString ( R.string.network_no_relevant_information ) );
                } else {
                    // The name view receives the professional titles and the introduce view the
                    // hospital.
                    tvName.setText (response.getProfessionalTitles () );
                    tvIntroduce.setText (response.getHospital () );
                    tvBlogNum.setText ( String.valueOf ( response.getBlogNum ( ) ) );
                    tvFunNum.setText ( String.valueOf ( response.getFunNum ( ) ) );

                    String skilled = response.getSkilled();
                    tvSkilledContent.setText (skilled);

                    String introduction = response.getIntroduction();
                    tvIntroductionContent.setText (introduction);
                    // IsRate "1" means the user already follows this doctor: selected, follow
                    // label, green text; any other value, null included, gives the unselected
                    // white state. Calling equals on the literal keeps a null IsRate from
                    // throwing.
                    if ( "1".equals (response.getIsRate ()) ) {
                        btCare.setSelected(true);
                        btCare.setText( getString ( R.string.follow ) );
                        btCare.setTextColor ( ContextCompat.getColor ( PopDoctorDetailActivity.this, R.color.col_green ) );
                    } else {
                        btCare.setSelected(false);
                        btCare.setText( getString ( R.string.un_follow ) );
                        btCare.setTextColor( ContextCompat.getColor( PopDoctorDetailActivity.this, android.R.color.white) );
                    }
                }
            }
        } );
    }

    @Override
    public void onDestroy ( ) {
        super.onDestroy ( );
        // Cancels the requests tagged with this activity in queryData, careEvent and
        // cancelCareEvent.
        ButterKnife.unbind ( this );
        OkHttpUtils.getInstance ().cancelTag (this);
    }

    @Override
    public void onClick (View v) {
        switch ( v.getId ( ) ) {
            case R.id.btCare:
                // A user id of "1", the fallback from initData, gets the hint dialog and sends no
                // request.
                if ( userId.equals ( "1" ) ) {
                    DialogUtil.hintDialog(PopDoctorDetailActivity.this, null, null, null);
                } else {
                    cbCareClickEvent ( );
                }
                break;
        }
    }

    /**
     * 关注按钮监听
     */
    private void cbCareClickEvent ( ) {
        // Selected means currently followed, as set by queryData, careEvent and cancelCareEvent,
        // so a click asks the server for the opposite state.
        boolean isChecked = btCare.isSelected();
        if ( isChecked ) {
            //当前状态为选中，则已关注，需要取消关注
            cancelCareEvent ( );
        } else {
            //当前状态未选中，则未关注，需要添加关注
            careEvent ( );
        }
    }

    //取消关注 CanncelRateDoctor
    private void cancelCareEvent ( ) {
        Map<String , String> param = new HashMap<String, String> ( );
        param.put ( "userId" , userId );
        //医生id
        param.put ( "doctorId" , mDoctor.getDoctorId ( ) + "" );
        param.put ( "apiPassword", SharePrefrenceUtil.getApiPassword ( this ) );
        // Same form as queryData, but no loading dialog is shown; the button keeps its state until
        // the server answers.
        OkHttpUtils.post ( ).tag ( PopDoctorDetailActivity.this ).url ( "https://api.clinic-app.example/apple/User/User.asmx/CanncelRateDoctor" ).params ( param ).build ( ).execute ( new Callback< String > ( ) {
            @Override
            public String parseNetworkResponse ( Response response ) throws IOException {
                String strRes = response.body ( ).string ( );
                String message = null;
                if (ValidateUtil.isResAvailable (strRes) ) {
                    JSONObject jsonObject = JsonUtil.getJSONObject ( strRes );
                    if (ValidateUtil.isReceiveSuccess (jsonObject) ) {
                        // A successful reply is reduced to its Message field; onResponse only
                        // checks it for null and does not show its text.
                        message = JsonUtil.getString ( jsonObject , "Message" );
                    }
                }
                return message;
            }

            @Override
            public void onError ( Request request , Exception e ) {
                CrashHandler.getInstance ( ).saveCatchInfo2File ( e );
                T.showShort ( PopDoctorDetailActivity.this , getString ( R.string.operation_fail ) );
            }

            @Override
            public void onResponse (String response) {
                // Non-null means success, so the button takes the same unfollowed look as
                // queryData's else branch; null, from any failed check in parsing, shows the
                // failure toast and leaves the state unchanged.
                if ( response != null ) {
                    //取消关注成功，更新ui
                    btCare.setSelected(false);
                    btCare.setText( getString ( R.string.un_follow ) );
                    btCare.setTextColor( getResources().getColor( android.R.color.white) );
                } else {
                    //取消关注失败
                    T.showShort ( PopDoctorDetailActivity.this , getString ( R.string.operation_fail ) );
                }
            }
        } );

    }

    /**
     * 关注医生 RateDoctor
     */
    private void careEvent ( ) {
        Map<String , String> param = new HashMap<String, String> ( );
        param.put ( "userId" , userId );
        //医生id
        param.put ( "doctorId" , mDoctor.getDoctorId ( ) + "" );
        param.put ( "apiPassword", SharePrefrenceUtil.getApiPassword ( this ) );
        // Mirrors cancelCareEvent against the follow endpoint; on success onResponse sets the same
        // followed state queryData uses when IsRate is "1".
        OkHttpUtils.post ( ).tag ( PopDoctorDetailActivity.this ).url ( "https://api.clinic-app.example/apple/User/User.asmx/RateDoctor" ).params ( param ).build ( ).execute ( new Callback< String > ( ) {
            @Override
            public String parseNetworkResponse ( Response response ) throws IOException {
                String strRes = response.body ( ).string ( );
                String message = null;
                if (ValidateUtil.isResAvailable (strRes) ) {
                    JSONObject jsonObject = JsonUtil.getJSONObject ( strRes );
                    if (ValidateUtil.isReceiveSuccess (jsonObject) ) {
                        message = JsonUtil.getString ( jsonObject , "Message" );
                    }
                }
                return message;
            }

            @Override
            public void onError ( Request request , Exception e ) {
                // Logs the exception and shows the failure toast; the button's state is left as it
                // was, so a later click retries the follow.
                CrashHandler.getInstance ( ).saveCatchInfo2File ( e );
                T.showShort ( PopDoctorDetailActivity.this , getString ( R.string.operation_fail ) );
            }

            @Override
            public void onResponse (String response) {
                if ( response != null ) {
                    //关注成功，更新ui
                    btCare.setSelected(true);
                    btCare.setText( getString ( R.string.follow ) );
                    btCare.setTextColor( getResources().getColor( R.color.col_green ) );
                } else {
                    //关注失败
                    T.showShort ( PopDoctorDetailActivity.this , getString ( R.string.operation_fail ) );
                }
            }
        } );
    }
}
