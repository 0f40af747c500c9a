/*
 * Lazily created singleton that sends analytics to Pinpoint through the manager held by
 * AwsPinpointHolder. Each logging method does nothing when that manager is null. Otherwise it
 * starts a session, records one event, stops the session and submits the queued events, so every
 * call forms a complete session of its own. Init does nothing.
 */
package com.calmeza.aws;

import android.content.Context;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.analytics.monetization.AmazonMonetizationEventBuilder;

public class AwsAnalyticsHolder {

    public static AwsAnalyticsHolder mInstance;

    private AwsAnalyticsHolder(){

    }

    public static AwsAnalyticsHolder GetInstance(){
        if(mInstance == null){
            mInstance = new AwsAnalyticsHolder();
        }
        return mInstance;
    }

    public void Init(Context context){

    }

    /**
     * The eventid becomes the event type name. Each step fetches the manager again, so the null
     * check only covers its state at entry.
     */
    public void LogEvent(String eventid,String key,String value){
        if(AwsPinpointHolder.GetInstance().GetPinpointManager() != null){
            AwsPinpointHolder.GetInstance().GetPinpointManager().getSessionClient().startSession();

            // The event carries exactly one attribute, the given key and value pair.
            AnalyticsEvent event = AwsPinpointHolder.GetInstance().GetPinpointManager().getAnalyticsClient().createEvent(eventid)
                    .withAttribute(key,value);
            AwsPinpointHolder.GetInstance().GetPinpointManager().getAnalyticsClient().recordEvent(event);

            AwsPinpointHolder.GetInstance().GetPinpointManager().getSessionClient().stopSession();

            AwsPinpointHolder.GetInstance().GetPinpointManager().getAnalyticsClient().submitEvents();
        }

    }

    /**
     * Quantity is always recorded as 1.0, and price goes through as an already formatted string.
     */
    public void LogCharge(String price,String productid,String quality){
        if(AwsPinpointHolder.GetInstance().GetPinpointManager() != null) {
            AwsPinpointHolder.GetInstance().GetPinpointManager().getSessionClient().startSession();

            AnalyticsEvent evt = AmazonMonetizationEventBuilder.create(AwsPinpointHolder.GetInstance().GetPinpointManager().getAnalyticsClient())
                    .withFormattedItemPrice(price)
                    .withProductId(productid)
                    .withQuantity(1.0)
                    .build();
            AwsPinpointHolder.GetInstance().GetPinpointManager().getAnalyticsClient().recordEvent(evt);

            AwsPinpointHolder.GetInstance().GetPinpointManager().getSessionClient().stopSession();

            AwsPinpointHolder.GetInstance().GetPinpointManager().getAnalyticsClient().submitEvents();
        }
    }

}
