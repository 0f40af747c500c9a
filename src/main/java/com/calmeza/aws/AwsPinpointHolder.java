package com.calmeza.aws;

import android.content.Context;

import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.pinpoint.PinpointConfiguration;
import com.amazonaws.mobileconnectors.pinpoint.PinpointManager;
import com.amazonaws.regions.Regions;

/**
 * Holds the one Pinpoint manager that analytics and push go through. It stays null until Init.
 */
public class AwsPinpointHolder {

    private static AwsPinpointHolder mInstance;

    private PinpointManager mPinpointManager;

    private AwsPinpointHolder(){

    }

    public static AwsPinpointHolder GetInstance(){
        if(mInstance == null){
            mInstance = new AwsPinpointHolder();
        }
        return mInstance;
    }

    /**
     * Events are kept by the SDK on the device and sent when the service can be reached.
     */
    public void Init(Context context){
        CognitoCachingCredentialsProvider credentialsProvider = new CognitoCachingCredentialsProvider(
                context.getApplicationContext(),
                "YOUR_COGNITO_IDENTITY_POOL_ID",
                Regions.US_WEST_2);

        PinpointConfiguration config = new PinpointConfiguration(
                context.getApplicationContext(),
                "YOUR_PINPOINT_APP_ID",
                Regions.US_WEST_2,
                credentialsProvider);
        mPinpointManager = new PinpointManager(config);
    }

    public PinpointManager GetPinpointManager(){
        return mPinpointManager;
    }
}
