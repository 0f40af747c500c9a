/*
 * Lazily created singleton that registers the device for push messages. Init starts a background
 * thread that gets a GCM token for the sender id from InstanceID. The thread then hands the token
 * to the Pinpoint notification client held by AwsPinpointHolder.
 */
package com.calmeza.aws;

import android.content.Context;

import com.google.android.gms.iid.InstanceID;

public class AwsNotificationHolder {

    private static AwsNotificationHolder mInstance;
    private AwsNotificationHolder(){

    }

    public static AwsNotificationHolder GetInstance(){
        if(mInstance == null){
            mInstance = new AwsNotificationHolder();
        }
        return mInstance;
    }

    public void Init(final Context context, final String gcmSenderId){
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                // Any failure, including a null Pinpoint manager, is only printed, and Init
                // returns before the thread finishes.
                try {
                    InstanceID instanceID = InstanceID.getInstance(context);
                    String token = instanceID.getToken(gcmSenderId, "GCM");

                    AwsPinpointHolder.GetInstance().GetPinpointManager().getNotificationClient()
                            .registerGCMDeviceToken(token);

                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }
}
