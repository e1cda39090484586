/*
 * Reads a server answer once, in the constructor, into a state object and the raw data value; a
 * parse failure is only logged. getState then reports that state and sends the activity back to
 * login on -2, and doParseToList turns the kept data into a list through Gson and the list type
 * given at construction.
 */
package com.evnenor.liuxuemm.analysis;

import com.evnenor.liuxuemm.analysis.bean.StateAnalysis;
import com.evnenor.liuxuemm.appBase.BaseActivity;
import com.evnenor.liuxuemm.utils.DLog;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析服务器应答 {"state": n, "msg": "...", "data": [...]}
 */
public class JSONParser<T> extends DefaultHandler {
    private final Type mListType;
    private StateAnalysis mStateAnalysis = null;
    private Object mData = null;

    public JSONParser(Class<?> clazz, Type listType, String result) {
        mListType = listType;
        try {
            parseJson(result);
        } catch (JSONException e) {
            // The exception is swallowed here, so both fields stay null and getState returns null.
            DLog.w("JSONParser", e.toString());
        }
    }

    @Override
    public void parseJson(String decodeStr) throws JSONException {
        JSONObject answer = new JSONObject(decodeStr);
        StateAnalysis stateAnalysis = new StateAnalysis();
        stateAnalysis.state = answer.getInt("state");
        // opt leaves mData null when the answer has no data member, where get would throw.
        mData = answer.opt("data");
        // Set only after getInt has succeeded, so a text without an int state leaves it null.
        mStateAnalysis = stateAnalysis;
    }

    /**
     * 不是应答时返回null；session_key 失效（-2）时回到登录页
     */
    public StateAnalysis getState(BaseActivity activity) {
        if (mStateAnalysis != null && mStateAnalysis.getState() == -2) {
            activity.sessionKeyInvalid();
        }
        return mStateAnalysis;
    }

    public ArrayList<T> doParseToList() {
        // String.valueOf turns the kept org.json value back into JSON text for Gson.
        return new Gson().fromJson(String.valueOf(mData), mListType);
    }
}
