/*
 * Binds each Patient record into a my_follow_list row through MyFollowViewHolder. Each row gets an
 * avatar, question time, symptom text derived from the content, nickname, age and an answered
 * marker. Avatars load through the process-wide ImageLoader with rounded, cached display options.
 * Where a patient has both spellings of an avatar or time field, the underscore field is applied
 * second and so is the one shown.
 */
package com.talvovia.activity.Adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvovia.activity.ViewHolder.MyFollowViewHolder;
import com.talvovia.activity.vo.Patient;
import com.talvovia.apple.R;
import com.talvovia.util.SymptomUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 患者提问记录 Adapter
 */
public class PatientQuestionRecordAdaptert extends BaseAdapter {
    private Activity activity;
    private List<Patient> list;
    private DisplayImageOptions options;
    private ImageLoader imageLoader;

    /**
     * Re-inits the process-wide ImageLoader with a default configuration on every construction.
     * Its options round corners with radius 20, wait 1000 ms before loading and cache in memory
     * and on disk.
     */
    public PatientQuestionRecordAdaptert(Activity activity, List<Patient> list) {
        this.activity = activity;
        this.list = list;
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

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        if (getCount() != 0) {
        MyFollowViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.my_follow_list, null);
            holder = new MyFollowViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyFollowViewHolder) convertView.getTag();
        }
        Patient patient = list.get(position);
        //患者头像
        if (!TextUtils.isEmpty(patient.getImageUrl())) {
            imageLoader.displayImage(patient.getImageUrl(),holder.getFollow_image(),options);
        }
        if (!TextUtils.isEmpty(patient.getImage_url())) {
            imageLoader.displayImage(patient.getImage_url(),holder.getFollow_image(),options);
        }
        if (TextUtils.isEmpty(patient.getImageUrl()) && TextUtils.isEmpty(patient.getImage_url())) {
            imageLoader.displayImage(null,holder.getFollow_image(),options);
        }
        //提问时间
        if (!TextUtils.isEmpty(patient.getCreateTime())) {
            holder.getFollow_time().setText(patient.getCreateTime());
        }
        // create_time is applied second, so it wins over createTime.
        if (!TextUtils.isEmpty(patient.getCreate_time())) {
            holder.getFollow_time().setText(patient.getCreate_time());
        }
        //患者病症
        String symptomByStr = SymptomUtil.getSymptomByStr(patient.getContent());
        // The content string goes through SymptomUtil, and its result fills the field label.
        holder.getFollow_lingyu().setText(symptomByStr);
        Log.i("啊啊啊啊啊啊啊啊啊啊啊啊",String.valueOf(position));
        //病人名字
        holder.getFollow_name().setText(patient.getNickname());
        // The age goes into the job field of the shared follow layout.
        holder.getFollow_job().setText(patient.getAge());
        //病人病情是否解决
        if(!patient.getIssolve().equals("0")){
            // Any issolve other than "0" shows answered; "0" clears the label so a recycled row
            // does not keep it.
            holder.getFollow_today().setText("已回答");
        } else {
            holder.getFollow_today().setText("");
        }

        view = convertView;
        }
        return view;
    }
    public List<Patient> getList() {
        return list;
    }

    /**
     * Replaces the backing list without notifying; the list view redraws only after
     * notifyDataSetChanged.
     */
    public void setList(List<Patient> list) {
        this.list = list;
    }
}
