/*
 * Shows a list of groups fetched from the server and opens DiseaseListActivity for the tapped
 * group. Loading is lazy. onCreateView marks the view as prepared and calls lazyLoad. lazyLoad
 * then builds the adapter and sends one POST, but only when the inherited isVisible flag is also
 * set. isCache blocks a second load until onDestroyView cancels the requests tagged with this
 * fragment and clears both flags. parseNetworkResponse turns the reply's "Content" array into a
 * list, or into null. onResponse copies that list into mData, the list the adapter draws from.
 */
package com.talvovia.apple.fragment.disease;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.jason.mylibrary.adapter.CommonAdapter;
import com.jason.mylibrary.utils.CrashHandler;
import com.jason.mylibrary.utils.JsonUtil;
import com.jason.mylibrary.utils.SPUtil;
import com.jason.mylibrary.utils.T;
import com.jason.mylibrary.utils.ViewHolder;
import com.jason.mylibrary.widget.LazyFragment;
import com.talvovia.apple.R;
import com.talvovia.apple.activity.disease.DiseaseListActivity;
import com.talvovia.apple.utils.ConfigUtil;
import com.talvovia.apple.utils.SharePrefrenceUtil;
import com.talvovia.apple.utils.ValidateUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 疾病小组：列出小组，点击进入该组的帖子列表
 */
public class MyGroupFragment extends LazyFragment {

    private ListView lvMyGroup;
    /**
     * This is the very list given to the adapter. It is changed in place with clear and addAll,
     * never replaced, so the adapter keeps seeing it.
     */
    private List<JSONObject> mData;
    private CommonAdapter<JSONObject> mAdapter;
    /**
     * True once a load has started for the current view. onDestroyView clears it so a rebuilt view
     * loads again.
     */
    private boolean isCache;
    /**
     * True once lvMyGroup exists. lazyLoad refuses to run before that.
     */
    private boolean isPrepared;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_disease_my_group, container, false);
        lvMyGroup = (ListView) view.findViewById(R.id.lvMyGroup);
        // Must be set before lazyLoad is called, because lazyLoad returns at once while it is
        // false.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    /**
     * Builds a new list and adapter on each call. A view rebuilt after onDestroyView therefore
     * starts empty.
     */
    private void initAdapter() {
        mData = new ArrayList<>();
        mAdapter = new CommonAdapter<JSONObject>(getActivity(), mData, R.layout.disease_my_group_item) {
            @Override
            public void convert(ViewHolder helper, JSONObject item) {
                // optString gives "" for a missing key, so an item with absent fields shows blanks
                // instead of throwing.
                helper.setImageByUrl(R.id.ivItem, item.optString("imageUrl"));
                helper.setText(R.id.tvGroupName, item.optString("groupName"));
                helper.setText(R.id.tvGroupIntroduction, item.optString("introduction"));
            }
        };
        lvMyGroup.setAdapter(mAdapter);
        lvMyGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), DiseaseListActivity.class);
                // position indexes mData directly. This list view adds no header rows that would
                // shift the index.
                intent.putExtra("groupId", mData.get(position).optString("groupId"));
                intent.putExtra("groupName", mData.get(position).optString("groupName"));
                startActivity(intent);
            }
        });
    }

    private void queryData() {
        Map<String, String> param = new HashMap<>();
        // When no user id is stored, "1" is sent. The tests read "1" as the logged-out value. The
        // "" + turns whatever SPUtil returns into a String.
        param.put("userId", "" + SPUtil.get(getActivity(), "SHARE_USER_USERID", "1"));
        param.put("apiPassword", SharePrefrenceUtil.getApiPassword(getActivity()));
        OkHttpUtils
                .post()
                .tag(this)
                .url(ConfigUtil.URL_GET_RECOMMEND_DISEASE_LIST)
                .params(param)
                .build()
                .execute(new Callback() {
                    @Override
                    public Object parseNetworkResponse(Response response) throws IOException {
                        // The result handed on to onResponse is a List of JSONObject, or null.
                        String strRes = response.body().string();
                        // A reply that fails either check skips parsing and returns null.
                        if (ValidateUtil.isResAvailable(strRes)) {
                            JSONObject jsonObject = JsonUtil.getJSONObject(strRes);
                            if (ValidateUtil.isReceiveSuccess(jsonObject)) {
                                List<JSONObject> result = new ArrayList<>();
                                try {
                                    JSONArray groups = jsonObject.getJSONArray("Content");
                                    for (int i = 0; i < groups.length(); i++) {
                                        result.add(groups.getJSONObject(i));
                                    }
                                    // An empty "Content" array gives an empty list, not null.
                                    // onResponse then clears the list without showing the
                                    // no-information message.
                                    return result;
                                } catch (JSONException e) {
                                    // A malformed array is logged to file, and the method then
                                    // returns null below.
                                    CrashHandler.getInstance().saveCatchInfo2File(e);
                                }
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed request leaves mData and the list as they were.
                        T.showShort(getActivity(), getString(R.string.network_anomaly));
                        CrashHandler.getInstance().saveCatchInfo2File(e);
                    }

                    @SuppressWarnings("unchecked")
                    @Override
                    public void onResponse(Object response) {
                        // null covers both an unusable reply and a failed parse.
                        if (response == null) {
                            T.showShort(getActivity(), getString(R.string.network_no_relevant_information));
                        } else {
                            // The list is replaced, not appended to, so a reload shows only the
                            // latest groups.
                            mData.clear();
                            mData.addAll((List<JSONObject>) response);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any request still running that was started with tag(this).
        OkHttpUtils.getInstance().cancelTag(this);
        isPrepared = false;
        // Clearing both flags lets the next onCreateView and lazyLoad fetch again.
        isCache = false;
    }

    @Override
    protected void lazyLoad() {
        // If the view is built but the fragment is not visible, this returns. A later call made
        // while visible does the load. Once isCache is true, further calls do nothing.
        if (!isPrepared || !isVisible || isCache) {
            return;
        }
        initAdapter();
        queryData();
        // Set right after the request is sent, not when it completes. A repeat call while the
        // reply is pending therefore sends no second request.
        isCache = true;
    }
}
