/*
 * Feeds a list of chat messages to a list view, drawing patient messages (type 0) and doctor
 * messages (any other type) with two row layouts that are reused through view holders. Each row
 * shows one of three things, picked in this order: text, the first image or the first audio clip.
 * Tapping an audio row resolves a local file path for the clip. If that file is missing, the clip
 * is downloaded on an OkHttp background thread; the path is then posted through PlayHandler so
 * playback starts on the handler's thread. Doctor rows also open a doctor detail screen from the
 * avatar and report taps on the follow label to an OnRateListener set by the caller.
 */
package com.talvovia.apple.activity.askdoctor.adapter;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.healthapp.library.voice.manager.MediaManager;
import com.jason.mylibrary.utils.ImageOptionUtil;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.askdoctor.LargePhotoActivity;
import com.talvovia.apple.activity.blog.PopDoctorDetailActivity;
import com.talvovia.apple.beans.askdoctor.Message;
import com.talvovia.apple.beans.blog.Doctor;
import com.talvovia.apple.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ChatAdapter extends BaseAdapter {
    private static final String TAG = "ChatAdapter";
    /**
     * Receives follow-label taps from doctor rows. It stays null until setOnRateListener is
     * called, and while it is null those taps are ignored.
     */
    private OnRateListener mListener;
    /**
     * Kept exactly as passed in and read on every getCount, getItemViewType and getView call, so
     * the rows show whatever the caller's list holds at that moment.
     */
    private List<Message> data;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Row type values. The patient value 0 is matched against Message.getType(), and the doctor
     * value doubles as the highest type index in getViewTypeCount.
     */
    private static final int ITEM_TYPE_PATIENT = 0;// 患者
    private static final int ITEM_TYPE_DOCTOR = 1;// 医生
    /**
     * The only what code that is sent; PlayHandler ignores any other code.
     */
    private static final int MESSAGE_PLAY_AUDIO = 0;// 播放音频
    /**
     * Built when the adapter is constructed, so it is tied to the Looper of the thread that
     * creates the adapter. Downloads that finish on OkHttp threads hand playback back to that
     * thread through this handler.
     */
    private PlayHandler mHandler = new PlayHandler(this);

    /**
     * Turns the MESSAGE_PLAY_AUDIO messages posted by sendMessage into playAudio calls on the
     * handler's thread.
     */
    private class PlayHandler extends Handler {
        private final WeakReference<ChatAdapter> mAdapter;
        private PlayHandler(ChatAdapter adapter){
            mAdapter = new WeakReference<ChatAdapter>(adapter);
        }
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // obj carries the local file path.
            if (msg.what == MESSAGE_PLAY_AUDIO) {
                String filePath = (String) msg.obj;
               playAudio(iv_audio,filePath);
            }
        }
    }

    /**
     * Shared by all rows. It is overwritten with the audio icon of each audio message as that row
     * is bound, and PlayHandler reads it when playback starts.
     */
    private ImageView iv_audio;

    /**
     * Keeps the list as given and builds the inflater from context. The same context is later used
     * to start activities from row clicks.
     */
    public ChatAdapter(Context context, List<Message> data) {
        this.context = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id belongs to a slot in the list rather than to a
        // particular message.
        return position;
    }

    /**
     * Maps Message type 0 to the patient row and every other value, for example 1 or 5, to the
     * doctor row, so getView only ever sees these two types.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = data.get(position);
        int type = message.getType();
        switch (type) {
            case ITEM_TYPE_PATIENT:
                return ITEM_TYPE_PATIENT;
            default:
                return ITEM_TYPE_DOCTOR;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Returns 2, one for each row type. The list keeps recycled views per type, which is why
        // each init method can cast the reused view's tag to its own holder class.
        return ITEM_TYPE_DOCTOR + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The type decides the layout: item1 for patient rows, item2 for doctor rows.
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_PATIENT:// 患者
                convertView = initViewPatient(position, convertView, R.layout.activity_askdoctor_chat_item1);
                break;
            default: // 医生
                convertView = initViewDoctor(position, convertView, R.layout.activity_askdoctor_chat_item2);
                break;
        }
        return convertView;
    }

    /**
     * Inflates or reuses a patient row, then fills in the avatar, the name and one kind of
     * content.
     */
    private View initViewPatient(int position, View convertView, int layout) {
        final Message message;
        final ViewHolderPatient holder;
        if (convertView == null) {
            // Inflated with no parent. The holder is stored as the view's tag, so later reuse of
            // this view skips the id lookups.
            convertView = inflater.inflate(layout, null);
            holder = new ViewHolderPatient(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderPatient) convertView.getTag();
        }
        message = data.get(position);
        ImageOptionUtil.setImageCircleByUrl(holder.iv_user_icon, message.getSenderUrl());
        holder.tv_username.setText(message.getName());
        // Text takes precedence: a message with non-empty content shows only tv_text, even if it
        // also carries image or audio entries.
        if (!TextUtils.isEmpty(message.getContent())) {
            holder.tv_text.setVisibility(View.VISIBLE);
            holder.iv_image.setVisibility(View.GONE);
            holder.ll_audio.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.tv_text.setText(message.getContent());
        } else if (message.getImageUrl() != null && message.getImageUrl().size() > 0) {// 只显示第一张图片
            holder.tv_text.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.ll_audio.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            String imageponstruction = message.getImageUrl().get(0).getImageSmall();
            ImageOptionUtil.setImageByUrl(holder.iv_image, imageponstruction);
            // The row shows the small image of the first entry. A click opens LargePhotoActivity
            // with the full-size image of that same entry, passed under the extra key imageurl.
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LargePhotoActivity.class);
                    intent.putExtra("imageurl", message.getImageUrl().get(0).getImage());
                    context.startActivity(intent);
                }
            });
        } else if (message.getAudioUrl() != null && message.getAudioUrl().size() > 0) {
            holder.tv_text.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.GONE);
            holder.ll_audio.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            // 设置语音长度
            iv_audio = holder.iv_audio;
            // Only the first audio entry's URL is used, and it is captured for the click handler
            // below.
            final String audioUrl = message.getAudioUrl().get(0).getAudio();
            // On tap, a clip already saved at its local path plays straight away. Otherwise it is
            // downloaded to that path first and played after the download callback completes
            // successfully.
            holder.ll_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String filePath = getFilePath(audioUrl);
                    if (new File(filePath).exists()) {
                        sendMessage(filePath);
                    } else {
                        downLoadAudio(audioUrl, filePath);
                    }

                }
            });
            // The duration in seconds, held as a string, is shown with a '' suffix and also sets
            // the bubble width. For example, "7" shows 7'' and falls in the 5 to 10 band, which
            // gives a width of 320 px.
            String second = message.getAudioUrl().get(0).getAudioSeconds();
            if (!TextUtils.isEmpty(second)) {
                // Empty strings are filtered out just above, but parseInt throws
                // NumberFormatException for a non-numeric value such as "3.5", and that exception
                // would end this getView call.
                int length = Integer.parseInt(second);
                // A length of zero or less skips both the label and the width change.
                if (length > 0) {
                    holder.tvTime.setText(second + "''");
                    // Each band includes its upper bound: 2 gives 180, 3 gives 260, and anything
                    // over 50 gives 540. The width is written into the row's existing LayoutParams
                    // object.
                    if (length > 0 && length <= 2) {
                        holder.ll_audio.getLayoutParams().width = 180;
                    } else if (length > 2 && length <= 5) {
                        holder.ll_audio.getLayoutParams().width = 260;
                    } else if (length > 5 && length <= 10) {
                        holder.ll_audio.getLayoutParams().width = 320;
                    } else if (length > 10 && length <= 20) {
                        holder.ll_audio.getLayoutParams().width = 380;
                    } else if (length > 20 && length <= 30) {
                        holder.ll_audio.getLayoutParams().width = 420;
                    } else if (length > 30 && length <= 40) {
                        holder.ll_audio.getLayoutParams().width = 460;
                    } else if (length > 40 && length <= 50) {
                        holder.ll_audio.getLayoutParams().width = 500;
                    } else {
                        holder.ll_audio.getLayoutParams().width = 540;
                    }
                }
            }
        }

        return convertView;
    }


    /**
     * Holds the seven views of a patient row. They are filled by
     * ChatAdapter$ViewHolderPatient$$ViewBinder when ButterKnife.bind runs in the constructor.
     */
    static class ViewHolderPatient {
        @Bind(R.id.iv_user_icon)
        ImageView iv_user_icon;
        @Bind(R.id.tv_username)
        TextView tv_username;
        @Bind(R.id.tv_text)
        TextView tv_text;
        @Bind(R.id.iv_image)
        ImageView iv_image;
        @Bind(R.id.ll_audio)
        LinearLayout ll_audio;
        @Bind(R.id.iv_audio)
        ImageView iv_audio;
        @Bind(R.id.tvTime)
        TextView tvTime;

        public ViewHolderPatient(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Same as ViewHolderPatient plus tv_rate, the follow label. It is filled by
     * ChatAdapter$ViewHolderDoctor$$ViewBinder.
     */
    static class ViewHolderDoctor {
        @Bind(R.id.iv_user_icon)
        ImageView iv_user_icon;
        @Bind(R.id.tv_username)
        TextView tv_username;
        @Bind(R.id.tv_rate)
        TextView tv_rate;
        @Bind(R.id.tv_text)
        TextView tv_text;
        @Bind(R.id.iv_image)
        ImageView iv_image;
        @Bind(R.id.ll_audio)
        LinearLayout ll_audio;
        @Bind(R.id.iv_audio)
        ImageView iv_audio;
        @Bind(R.id.tvTime)
        TextView tvTime;

        public ViewHolderDoctor(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills a doctor row the same way initViewPatient fills a patient row. It also wires the
     * avatar to a doctor detail screen and the follow label to mListener; position is final so the
     * label's click handler can report it.
     */
    private View initViewDoctor(final int position, View convertView, int layout) {
        final Message message;
        final ViewHolderDoctor holder;
        if (convertView == null) {
            convertView = inflater.inflate(layout, null);
            holder = new ViewHolderDoctor(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderDoctor) convertView.getTag();
        }
        message = data.get(position);
        ImageOptionUtil.setImageCircleByUrl(holder.iv_user_icon, message.getSenderUrl());
        holder.tv_username.setText(message.getName());
        // Builds a Doctor from the message's name, avatar URL and sender id and passes it to
        // PopDoctorDetailActivity as the doctor extra.
        holder.iv_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PopDoctorDetailActivity.class);
                Doctor doctor = new Doctor();
                doctor.setDoctorName(message.getName());
                doctor.setImageUrl(message.getSenderUrl());
                doctor.setDoctorId(message.getSenderId());
                intent.putExtra("doctor", doctor);
                context.startActivity(intent);
            }
        });
        // An israte of 1 shows the followed label; any other value shows the not-followed label.
        // The click handler below reads this text back.
        if (message.getIsrate() == 1) {
            holder.tv_rate.setText("已关注");
        } else {
            holder.tv_rate.setText("未关注");
        }
        holder.tv_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the label exactly as it is displayed, trimmed, so it has
                // to compare against those two strings. Tapping does not change the label here.
                String state = ((TextView) v).getText().toString().trim();
                if (mListener != null) {
                    mListener.isRate(position, state);
                }
            }
        });
        // Same precedence as the patient row: text first, then the first image, then the first
        // audio clip.
        if (!TextUtils.isEmpty(message.getContent())) {
            holder.tv_text.setVisibility(View.VISIBLE);
            holder.iv_image.setVisibility(View.GONE);
            holder.ll_audio.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.tv_text.setText(message.getContent());
        } else if (message.getImageUrl() != null && message.getImageUrl().size() > 0) {
            holder.tv_text.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.VISIBLE);
            holder.ll_audio.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            ImageOptionUtil.setImageByUrl(holder.iv_image, message.getImageUrl().get(0).getImageSmall());
            holder.iv_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, LargePhotoActivity.class);
                    intent.putExtra("imageurl", message.getImageUrl().get(0).getImage());
                    context.startActivity(intent);
                }
            });
        } else if (message.getAudioUrl() != null && message.getAudioUrl().size() > 0) {
            holder.tv_text.setVisibility(View.GONE);
            holder.iv_image.setVisibility(View.GONE);
            holder.ll_audio.setVisibility(View.VISIBLE);
            holder.tvTime.setVisibility(View.VISIBLE);
            // 设置语音长度
            iv_audio = holder.iv_audio;
            final String audioUrl = message.getAudioUrl().get(0).getAudio();
            holder.ll_audio.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String filePath = getFilePath(audioUrl);
                    if (new File(filePath).exists()) {
                        sendMessage(filePath);
                    } else {
                        downLoadAudio(audioUrl, filePath);
                    }

                }
            });
            // Same duration-to-width bands as the patient row. For example, 45 seconds falls in
            // the 40 to 50 band and gets 500 px.
            String second = message.getAudioUrl().get(0).getAudioSeconds();
            if (!TextUtils.isEmpty(second)) {
                int length = Integer.parseInt(second);
                if (length > 0) {
                    holder.tvTime.setText(second + "''");
                    if (length > 0 && length <= 2) {
                        holder.ll_audio.getLayoutParams().width = 180;
                    } else if (length > 2 && length <= 5) {
                        holder.ll_audio.getLayoutParams().width = 260;
                    } else if (length > 5 && length <= 10) {
                        holder.ll_audio.getLayoutParams().width = 320;
                    } else if (length > 10 && length <= 20) {
                        holder.ll_audio.getLayoutParams().width = 380;
                    } else if (length > 20 && length <= 30) {
                        holder.ll_audio.getLayoutParams().width = 420;
                    } else if (length > 30 && length <= 40) {
                        holder.ll_audio.getLayoutParams().width = 460;
                    } else if (length > 40 && length <= 50) {
                        holder.ll_audio.getLayoutParams().width = 500;
                    } else {
                        holder.ll_audio.getLayoutParams().width = 540;
                    }
                }
            }
        }

        return convertView;
    }


    /**
     * Maps a clip URL to a local file. FileUtil supplies the file name from the URL and the audio
     * directory path, and the directory is created first so the later write can open the file. A
     * clip downloaded once is found by the exists check on later taps, as long as FileUtil gives
     * it the same name.
     */
    private String getFilePath(String audioUrl) {
        String fileName = FileUtil.getDownloadFileName(audioUrl);
        String directoryPath = FileUtil.getAudioDirectoryPath();
        FileUtil.mkdirs(new File(directoryPath));
        return directoryPath + File.separator + fileName;
    }

    /**
     * Starts an asynchronous GET with a new OkHttpClient. The callbacks run on a background
     * thread, so playback is handed back through sendMessage instead of being called directly.
     */
    private void downLoadAudio(final String audioUrl, final String filePath) {
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(audioUrl)
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {

            // A failed request does nothing: no file is written and no playback message is sent.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Opening the stream creates or truncates the target file before any bytes arrive.
                FileOutputStream fos = new FileOutputStream(new File(filePath));
                boolean written = false;
                try {
                    // Reads the whole body into memory and writes it in one call.
                    byte[] bytes = response.body().bytes();
                    fos.write(bytes);
                    written = true;
                } finally {
                    // The stream is closed whether or not the write succeeded. If reading or
                    // writing threw, the partial file is deleted so the exists check in the click
                    // handler does not treat it as a finished clip, and the exception skips
                    // playback.
                    fos.close();
                    if (!written) {
                        new File(filePath).delete();
                    }
                }
                // Reached only after a complete write. It posts the path to PlayHandler rather
                // than playing the clip on this network thread.
                sendMessage(filePath);
            }
        });
    }

    /**
     * Wraps the path in a pooled message with what set to MESSAGE_PLAY_AUDIO. The message is
     * handled later on the handler's Looper thread, even when it is sent from the click handler on
     * that same thread.
     */
    private void sendMessage(String filePath) {
        android.os.Message msg = mHandler.obtainMessage();
        msg.what = MESSAGE_PLAY_AUDIO;
        msg.obj = filePath;
        mHandler.sendMessage(msg);
    }

    /**
     * Passes the file path to MediaManager.playSound. The completion callback is empty, so nothing
     * runs when playback ends.
     */
    private void playAudio(final ImageView ivSound, String filePath) {
        MediaManager.playSound(filePath, new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
            }
        });
    }

    /**
     * Callback for follow-label taps on doctor rows: position is the tapped row's index, and state
     * is the label text at the moment of the tap.
     */
    public interface OnRateListener {
        void isRate(int position, String state);
    }

    /**
     * Replaces any earlier listener. Passing null stops the reports.
     */
    public void setOnRateListener(OnRateListener mListener) {
        this.mListener = mListener;
    }
}
