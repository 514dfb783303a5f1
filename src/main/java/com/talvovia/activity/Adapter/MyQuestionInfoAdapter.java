/*
 * Feeds a ListView of a question's messages. Each MyQuestionInfoVos item becomes either a patient
 * row or a doctor row, showing its text or, when the text is empty, its first image. Images load
 * through the shared ImageLoader singleton, and tapping one reloads it and opens a full-screen
 * dialog holding it in a MyImageView. Doctor rows also carry a follow button: its click stores the
 * tapped TextView in guanzhu, then posts a follow or unfollow request whose reply updates that
 * view and asks the hosting MyQuestionInfo activity to reload. The matrix helpers at the end read
 * the dialog's image_view and screen metrics, so a dialog must have been shown first.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jason.mylibrary.widget.MyImageView;
import com.talvovia.activity.ViewHolder.MyQuestionInfoViewHolder;
import com.talvovia.activity.my_question.MyQuestionInfo;
import com.talvovia.activity.util.SharePreferenceUtil;
import com.talvovia.activity.util.ToastUtil;
import com.talvovia.activity.vo.GuanzhuVO;
import com.talvovia.activity.vo.Imgaes;
import com.talvovia.activity.vo.MyQuestionInfoVos;
import com.talvovia.activity.volle.VolleyHttpClient;
import com.talvovia.apple.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.BufferedOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class MyQuestionInfoAdapter extends BaseAdapter {
    public static final int RESULT_CODE_NOFOUND = 200;
    private Activity activity;
    private List<MyQuestionInfoVos> list;
    private MyQuestionInfoVos infoVos;
    private MyQuestionInfoAdapter adapter;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;
    /**
     * Sender id of the doctor row bound most recently by getView, exposed through getSenderId.
     */
    private int senderId;
    /**
     * Follow button shared between getView and the request methods. Each click stores its own view
     * here before a request starts, and each request copies it into a final local, so the reply
     * updates the tapped view even if getView rebinds this field meanwhile.
     */
    private TextView guanzhu;
	/**
	 * Last response body after charset re-decoding, written by both request callbacks.
	 */
	private String requese;
	/**
	 * Follow state taken from the bound item or the last reply: 1 means followed, 2 means not
	 * followed.
	 */
	private int guanzgu;
	
    //网络图片
    private List<Imgaes> imgaes;
    /**
     * URL of the first image of the item last bound in image mode.
     */
    public String imageViewss;
    /**
     * URL the tap handlers reload for the enlarged dialog.
     */
    private String imageViews;
    //图片展示
    private AlertDialog dlg;
    Window window;
    /**
     * Set only when an enlarged image finishes loading; center reads its width and height.
     */
    private MyImageView image_view;
    /**
     * Screen metrics filled in the same load callback; center and minZoom read its pixel sizes.
     */
    DisplayMetrics dm;

    /**
     * Every construction re-inits the process-wide ImageLoader with a default configuration. It
     * also builds the display options: RGB_565 bitmaps decoded at power-of-two sample sizes,
     * corners rounded with radius 20, a 1000 ms delay before each load, and caching in memory and
     * on disk (the later cacheInMemory(true) replaces the earlier false).
     */
    public MyQuestionInfoAdapter(Activity activity, List<MyQuestionInfoVos> list,MyQuestionInfoAdapter adapter) {
        this.activity = activity;
        this.list = list;
        this.adapter = adapter;
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(activity).build();
        ImageLoader.getInstance().init(configuration);
        options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(false)
                .delayBeforeLoading(1000)
                .cacheInMemory(false)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20))
                .cacheInMemory(true).cacheOnDisc(true).
                        handler(new Handler()).build();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * Ids are plain positions, so an item's id changes if the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the holder kept in a recycled row's tag, or inflates the row and tags a new holder.
     * With an empty list nothing is bound and null is returned. Each call overwrites the shared
     * infoVos, imgaes, imageViewss, guanzhu and senderId fields with this row's values.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view1 = null;
        if (getCount() != 0) {
        MyQuestionInfoViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.my_question_info_listview_item, null);
            holder = new MyQuestionInfoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyQuestionInfoViewHolder) convertView.getTag();
        }

        infoVos = list.get(position);
        //type=0是病人，否则是医生
        if (infoVos.getType() == 0) {
            // Exactly one of the two row layouts is left visible, because a recycled row may have
            // shown the other kind before.
            holder.getReat().setVisibility(View.VISIBLE);
            holder.getDoctor_reat().setVisibility(View.GONE);
            imageLoader.displayImage(infoVos.getSenderUrl(), holder.getImageViewtitle(), options);
            holder.getName().setText(infoVos.getName());
            // StringUtils.isEmpty treats both null and "" as empty. Either one switches the row to
            // image mode, which shows only the first image URL.
            if (StringUtils.isEmpty(infoVos.getContent())) {
                holder.getContent().setVisibility(View.GONE);
                holder.getImage().setVisibility(View.VISIBLE);
                imgaes=infoVos.getImageUrl();
                if (imgaes.size() > 0) {
                    imageViewss = imgaes.get(0).getImage();
                }
                imageLoader.displayImage(imageViewss, holder.getImage(), options);
                //打标签
                holder.getImage().setTag(position);
                image = holder.getImage();
                //图片事件
                holder.getImage().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    //取出标签
                    int positions = Integer.parseInt(v.getTag().toString());
                    // The position comes back from the tag set at bind time. The loop acts only at
                    // the matching index and reloads that item's first image URL into the tapped
                    // view.
                    for (int i = 0; i < list.size(); i++) {
                    	if(i==positions){
                    		  imageViews = list.get(i).getImageUrl().get(0).getImage();
                    		imageLoader.displayImage(imageViews, (ImageView) v, new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String s, View view) {

                                }

                                // A failed or cancelled load opens no dialog.
                                @Override
                                public void onLoadingFailed(String s, View view, FailReason failReason) {

                                }

                                // Runs once the bitmap is ready. show() comes before
                                // setContentView so the window exists and the aldog_info layout
                                // replaces the dialog's default content. The MyImageView is then
                                // sized to the full screen in pixels, for example 1080 by 1920 on
                                // a 1080x1920 display. dlg, window, image_view, dm, width and
                                // height are fields, so center and minZoom see the last opened
                                // dialog.
                                @Override
                                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                    dlg = new AlertDialog.Builder(activity).create();
                                    dlg.show();
                                    window = dlg.getWindow();
                                    window.setContentView(R.layout.aldog_info);
                                    window.setGravity(Gravity.CENTER);

                                    image_view = (MyImageView) window.findViewById(R.id.image_view);
                                    dm = new DisplayMetrics();
                                    activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                                    width = dm.widthPixels;
                                    height = dm.heightPixels;
                                    LinearLayout.LayoutParams params = new
                                            LinearLayout.LayoutParams(width, height);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    image_view.setImageBitmap(bitmap);
                                    image_view.setLayoutParams(params);
                                }

                                @Override
                                public void onLoadingCancelled(String s, View view) {

                                }
                            });
                    	}
                    }
                    }
                });


            } else {
                // Text mode shows the content and hides the image view, undoing image mode left by
                // a recycled row.
                holder.getContent().setVisibility(View.VISIBLE);
                holder.getImage().setVisibility(View.GONE);
                holder.getContent().setText(infoVos.getContent());
            }
        } else {
            // The doctor branch mirrors the patient branch on the doctor_* views and adds the
            // follow button.
            holder.getDoctor_reat().setVisibility(View.VISIBLE);
            holder.getReat().setVisibility(View.GONE);
            imageLoader.displayImage(infoVos.getSenderUrl(), holder.getDoctor_imageViewtitle(), options);
            holder.getDoctor_name().setText(infoVos.getName());
            if (StringUtils.isEmpty(infoVos.getContent())) {
                holder.getDoctor_content().setVisibility(View.GONE);
                holder.getDoctor_image().setVisibility(View.VISIBLE);
                imgaes=infoVos.getImageUrl();
                if (imgaes.size() > 0) {
                    imageViewss = imgaes.get(0).getImage();
                }
                imageLoader.displayImage(imageViewss, holder.getDoctor_image(), options);
                //打标签
                holder.getDoctor_image().setTag(position);
                image2 =  holder.getDoctor_image();
                //图片事件
                holder.getDoctor_image().setOnClickListener(new View.OnClickListener() {
                        // Same as the patient image handler, except that here the layout params
                        // are applied before the bitmap.
                        @Override
                        public void onClick(View v) {
                        //取出标签
                        int positions = Integer.parseInt(v.getTag().toString());
                        for (int i = 0; i < list.size(); i++) {
                        	if(i==positions){
                        		  imageViews = list.get(i).getImageUrl().get(0).getImage();
                        		imageLoader.displayImage(imageViews, (ImageView) v, new ImageLoadingListener() {
                                    @Override
                                    public void onLoadingStarted(String s, View view) {

                                    }

                                    @Override
                                    public void onLoadingFailed(String s, View view, FailReason failReason) {

                                    }

                                    @Override
                                    public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                                        dlg = new AlertDialog.Builder(activity).create();
                                        dlg.show();
                                        window = dlg.getWindow();
                                        window.setContentView(R.layout.aldog_info);
                                        window.setGravity(Gravity.CENTER);

                                        image_view = (MyImageView) window.findViewById(R.id.image_view);
                                        dm = new DisplayMetrics();
                                        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

                                        width = dm.widthPixels;
                                        height = dm.heightPixels;
                                        LinearLayout.LayoutParams params = new
                                                LinearLayout.LayoutParams(width, height);
                                        params.gravity = Gravity.CENTER_VERTICAL;
                                        image_view.setLayoutParams(params);
                                        image_view.setImageBitmap(bitmap);
                                    }

                                    @Override
                                    public void onLoadingCancelled(String s, View view) {

                                    }
                                });
                        	}
                        }
                        }
                    });

            } else {
                holder.getDoctor_content().setVisibility(View.VISIBLE);
                holder.getDoctor_image().setVisibility(View.GONE);
                holder.getDoctor_content().setText(infoVos.getContent());
            }
            //关注
            guanzhu = holder.getDoctor_guangzhu();
            senderId = infoVos.getSenderId();
            // Only israte 0 counts as not followed; any other value is shown as followed.
            if(infoVos.getIsrate()==0){
            	guanzhu.setText("关注他");
            	//没关注
            	guanzgu=2;
            }else{
            	guanzhu.setText("已关注");
            	//已关注
            	guanzgu=1;
            }
            //打标签
            guanzhu.setTag(position);
            // The click resolves its item from list at click time through the position in the tag,
            // not from the shared infoVos.
            guanzhu.setOnClickListener(new View.OnClickListener() {
				@Override
                public void onClick(View v) {
                	//取出标签	 
                	 int positions=Integer.parseInt(v.getTag().toString());
                	 MyQuestionInfoVos infoVo= list.get(positions);
                	 // Stored before the request method runs, so that method captures this exact
                	 // view as the target of its reply.
                	 guanzhu = (TextView) v;
                    // The request is chosen from the item's israte, not from the button text: a
                    // nonzero value sends unfollow, zero sends follow.
                    if(infoVo.getIsrate()!=0){
                    	getmWeiboPatientInfoDataquxiaoGuangzhu(infoVo.getSenderId());
                	//没关注
                	}else{
                		getmWeiboPatientInfoDataGuangzhu(infoVo.getSenderId());
                	}
                	
                }
            });
        }
        view1 = convertView;
        }
        return view1;
    }
	//关注接口
	private void getmWeiboPatientInfoDataGuangzhu(final int i) {
		// Posts userId (read from the users preferences), doctorId and apiPassword to RateDoctor
		// while a progress dialog is open. target is copied from guanzhu now, so the reply updates
		// the button that was tapped.
		Map<String, String> params = new HashMap<String, String>();
		int userid = new SharePreferenceUtil(activity, "users").getInt("userid");
		params.put("userId", userid + "");
		params.put("doctorId", i+"");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(activity, "请稍后...", "正在加载...");
		final TextView target = guanzhu;
		VolleyHttpClient.getInstance(activity).post("https://app.service.example/api//User/User.asmx/RateDoctor", params,
				null, new Response.Listener<String>() {
					@Override
					public void onResponse(String answer) {
						// The reply is handled only while the progress dialog is still showing,
						// and the dialog is dismissed before parsing.
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								// Turns the response characters back into ISO-8859-1 bytes and
								// decodes those bytes as UTF-8, recovering text from a body that
								// was decoded as ISO-8859-1. If the decoding throws, requese keeps
								// its earlier value.
								requese = new String(answer.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							GuanzhuVO plVo = JSONObject.parseObject(requese, GuanzhuVO.class);
							// Status 1 means success: the button shows followed, guanzgu becomes
							// 1, and the host activity reloads, which requires it to be a
							// MyQuestionInfo or the cast throws. Any other status restores the
							// not-followed text and shows the server's message.
							if(plVo.getStatus()==1){
								ToastUtil.showSortToast(activity, plVo.getMessage());
								target.setText("已关注");
			                	guanzgu=1;
			                	((MyQuestionInfo) activity).getmPatientMyDataInfo();
							}else{
								target.setText("关注他");
								ToastUtil.showSortToast(activity, plVo.getMessage());
								guanzgu=2;
							}
							

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						// On a network error the toast shows the VolleyError message and the
						// dialog closes; the button text stays unchanged.
						ToastUtil.showLongToast(activity, arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}
	
	//取消关注接口
	private void getmWeiboPatientInfoDataquxiaoGuangzhu(final int i) {
		// Same request shape as the follow call, sent to CanncelRateDoctor. Here success returns
		// the button to not-followed (guanzgu 2) and failure restores followed (1).
		Map<String, String> params = new HashMap<String, String>();
		int userid = new SharePreferenceUtil(activity, "users").getInt("userid");
		params.put("userId", userid + "");
		params.put("doctorId", i+"");
		params.put("apiPassword", "YOUR_API_PASSWORD");
		final ProgressDialog progressDialog = ProgressDialog.show(activity, "请稍后...", "正在加载...");
		final TextView target = guanzhu;
		VolleyHttpClient.getInstance(activity).post("https://app.service.example/api//User/User.asmx/CanncelRateDoctor", params,
				null, new Response.Listener<String>() {
					@Override
					public void onResponse(String answer) {
						if (progressDialog.isShowing() && progressDialog != null) {
							progressDialog.dismiss();
							try {
								requese = new String(answer.getBytes("iso-8859-1"), "utf-8");
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
							GuanzhuVO plVo = JSONObject.parseObject(requese, GuanzhuVO.class);
							if(plVo.getStatus()==1){
								ToastUtil.showSortToast(activity, plVo.getMessage());
								target.setText("关注他");
			                	guanzgu=2;
			                	((MyQuestionInfo) activity).getmPatientMyDataInfo();
							}else{
								target.setText("已关注");
								ToastUtil.showSortToast(activity, plVo.getMessage());
								guanzgu=1;
							}
							

						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						ToastUtil.showLongToast(activity, arg0.getMessage());
						progressDialog.dismiss();
					}
				});
	}
	
	public TextView getGuanzhu() {
		return guanzhu;
	}
	public void setGuanzhu(TextView guanzhu) {
		this.guanzhu = guanzhu;
	}
	public int getSenderId() {
		return senderId;
	}
	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}
	
	
//////////////////////图片事件////////////////////////////
    ImageView image;
    ImageView image2;
    private int height;
    private int width;
    static final int NONE = 0;
    // 拖拉照片模式
    static final int DRAG = 1;
    // 放大缩小照片模式
    static final int ZOOM = 2;
    // 最大缩放倍数
    static final float MAX_SCALE = (float) 10;
    // 当前模式
    private int mode = NONE;
    int c;
    int y;
    // 记录起始坐标
    private PointF startPoint = new PointF();
    // 记录Matrix
    private Matrix currentMatrix = new Matrix();
    Matrix matrix = new Matrix();
    Matrix savedMatrix = new Matrix();
    float minScaleR = 1f;// 最小缩放比例
    PointF prev = new PointF();
    PointF mid = new PointF();
    Bitmap bitmap = null;
    InputStream in = null;
    BufferedOutputStream out = null;
    // 两指的起始触摸距离
    private float startDis;
    // 两指中心点
    private PointF midPoint;
    float dist=1f;
    public void center() {
        center(true, true);
    }

	/**
	 * Post-translates matrix so the mapped image_view bounds sit on screen. An axis smaller than
	 * the screen is centred; a larger one is shifted so no gap is left at either edge. With a
	 * screen height of 1920, height 1000 and top 100 give deltaY = (1920-1000)/2-100 = 360. Height
	 * 2400 with top 50 gives -50, and top -600 with bottom 1800 gives 120.
	 */
	public void center(boolean horizontal, boolean vertical) {

        // A copy is mapped so that matrix changes only through the final translate.
        Matrix m = new Matrix();
        m.set(matrix);
        RectF rect = new RectF(0, 0, image_view.getWidth(),
        		image_view.getHeight());

        m.mapRect(rect);

        // These locals shadow the width and height fields.
        float height = rect.height();
        float width = rect.width();

        float deltaX = 0, deltaY = 0;

        if (vertical) {
            // 图片小于屏幕大小，则居中显示。大于屏幕，上方留空则往上移，下放留空则往下移
            int screenHeight = dm.heightPixels;
            if (height < screenHeight) {
                deltaY = (screenHeight - height) / 2 - rect.top;
            } else if (rect.top > 0) {
                deltaY = -rect.top;
            } else if (rect.bottom < screenHeight) {
                deltaY = screenHeight - rect.bottom;
            }
        }

        if (horizontal) {
            int screenWidth = dm.widthPixels;
            if (width < screenWidth) {
                deltaX = (screenWidth - width) / 2 - rect.left;
            } else if (rect.left > 0) {
                deltaX = -rect.left;
            } else if (rect.right < screenWidth) {
                deltaX = screenWidth - rect.right;
            }
        }
        matrix.postTranslate(deltaX, deltaY);
    }
/**** 缩放最小 ****/
    private void minZoom() {
        // Takes the smaller screen-to-bitmap ratio of the two axes so the whole bitmap fits. A
        // 2160x1920 bitmap on a 1080x1920 screen gives min(0.5, 1.0) = 0.5. Reads the bitmap
        // field, which must hold a bitmap before this runs.
        minScaleR = Math.min((float) dm.widthPixels / (float) bitmap.getWidth(), (float) dm.heightPixels
                / (float) bitmap.getHeight());
        // Only shrinks: a bitmap already within the screen gives a ratio of 1 or more, and matrix
        // is left unchanged.
        if (minScaleR < 1.0) {
            matrix.postScale(minScaleR, minScaleR);
        }
    }
}
