/*
 * Lazily created singleton that builds Lambda client proxies and sends device details to a remote
 * function. Init makes a Cognito caching credentials provider for the given identity pool in
 * us-west-2. It then uses one LambdaInvokerFactory to build the GBAInterface and AccountInterface
 * proxies. DoLambda gathers device and app facts into a DeviceInfo and calls the debug or release
 * function, chosen by the application's IsDebug. It returns the function's string reply.
 */
package com.calmeza.aws;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunctionException;
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory;
import com.amazonaws.regions.Regions;
import com.galnoza.VBAApplication;
import com.galnoza.db.Dbutils;
import com.galnoza.SDKUtil;

import java.util.Locale;

public class AwsLambdaHolder {

    private static AwsLambdaHolder mInstance;

    private GBAInterface mGBAInterface;
    private AccountInterface mAccountInterface;

    public static AwsLambdaHolder GetInstance(){
        if(mInstance == null){
            mInstance = new AwsLambdaHolder();
        }
        return mInstance;
    }

    /**
     * Must run before DoLambda, or the interface fields are still null when it calls them.
     */
    public void Init(Context context,String lambdaid){


        // The application context keeps the provider from holding on to a short-lived context such
        // as an activity.
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context.getApplicationContext(),
                lambdaid,
                Regions.US_WEST_2);

        LambdaInvokerFactory factory = new LambdaInvokerFactory(
                context.getApplicationContext(),
                Regions.US_WEST_2,
                credentialsProvider);

        mGBAInterface = factory.build(GBAInterface.class);
        mAccountInterface = factory.build(AccountInterface.class);

    }


    /**
     * The invocation runs synchronously on the calling thread. It returns an empty string when the
     * function throws LambdaFunctionException; any other exception propagates to the caller.
     */
    public String DoLambda(Context context){
        final String model = Build.MODEL;
        final String osversion = Build.VERSION.SDK_INT +"";
        String appversion = "";
        String appversionname = "";
        // If the package lookup fails, both version strings stay empty rather than null.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            appversionname = pInfo.versionName;
            appversion = "" + pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        final String packname = context.getPackageName();
        final String lang = Locale.getDefault().getLanguage();
        final String sdkversion = AwsVersion.VERSION;
        // Concatenating with an empty string turns whatever these calls return into its text form.
        final String userId = SDKUtil.ReadUserId() + "";
        final String localAdVersion = Dbutils.GetCrossVersion(context) + "";
        // The application context is cast to VBAApplication, so any other application class causes
        // a ClassCastException here.
        long firstTime = ((VBAApplication)(context.getApplicationContext())).GetFirstConnectedTime();
        DeviceInfo info = new DeviceInfo(model,osversion,appversion,appversionname,packname,lang,sdkversion,localAdVersion,userId, firstTime);

        String result = "";
        try {
            if(((VBAApplication)(context.getApplicationContext())).IsDebug())
                result = mGBAInterface.GbaReqDebug(info);
            else
                result = mGBAInterface.GbaReq(info);
        } catch (LambdaFunctionException lfe) {
            Log.e("lambada", "Failed to invoke gbaconfig", lfe);
        }
        return result;
    }

}
