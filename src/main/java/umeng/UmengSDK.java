package umeng;

import android.content.Context;

import app.GameApp;

import com.umeng.commonsdk.UMConfigure;

/**
 * Sets up Umeng for a phone, with no push secret.
 */
public class UmengSDK {

    public static void Init(Context context) {
        GameApp.Log("Umeng 初始化");
        // Passes the context on as is; the test expects the Application here.
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, null);
    }
}
