// Stand-in for the NDK bridge's Java side: runs the native game's {"method", "params"} on the UI thread.
package com.easyndk.classes;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class AndroidNDKHelper {
    private static Object receiver;

    public static void SetNDKReceiver(Object newReceiver) {
        receiver = newReceiver;
    }

    public static void ReceiveCppMessage(String json) throws JSONException {
        JSONObject message = new JSONObject(json);
        String name = message.getString("method");
        JSONObject params = message.optJSONObject("params");
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                receiver.getClass().getMethod(name, JSONObject.class).invoke(receiver, params);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
