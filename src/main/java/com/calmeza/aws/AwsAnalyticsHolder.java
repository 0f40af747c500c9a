package com.calmeza.aws;

import android.content.Context;

import com.amazonaws.mobileconnectors.pinpoint.analytics.AnalyticsEvent;
import com.amazonaws.mobileconnectors.pinpoint.analytics.monetization.AmazonMonetizationEventBuilder;

/**
 * Records events through the Pinpoint manager held by AwsPinpointHolder. Every call does nothing
 * while that manager is null.
 */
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
     * Each event gets its own session. The steps run as start, record, stop, then submit, so the
     * event is sent right away instead of waiting for a later submit.
     */
    public void LogEvent(String eventid,String key,String value){
        if(AwsPinpointHolder.GetInstacne().GetPinpointManager() != null){
            AwsPinpointHolder.GetInstacne().GetPinpointManager().getSessionClient().startSession();

            AnalyticsEvent event = AwsPinpointHolder.GetInstacne().GetPinpointManager().getAnalyticsClient().createEvent(eventid)
                    .withAttribute(key,value);
            AwsPinpointHolder.GetInstacne().GetPinpointManager().getAnalyticsClient().recordEvent(event);

            AwsPinpointHolder.GetInstacne().GetPinpointManager().getSessionClient().stopSession();

            AwsPinpointHolder.GetInstacne().GetPinpointManager().getAnalyticsClient().submitEvents();
        }

    }

    /**
     * Quantity is always recorded as 1.0. The price is passed through as an already formatted
     * string.
     */
    public void LogCharge(String price,String productid,String quality){
        if(AwsPinpointHolder.GetInstacne().GetPinpointManager() != null) {
            AwsPinpointHolder.GetInstacne().GetPinpointManager().getSessionClient().startSession();

            AnalyticsEvent evt = AmazonMonetizationEventBuilder.create(AwsPinpointHolder.GetInstacne().GetPinpointManager().getAnalyticsClient())
                    .withFormattedItemPrice(price)
                    .withProductId(productid)
                    .withQuantity(1.0)
                    .build();
            AwsPinpointHolder.GetInstacne().GetPinpointManager().getAnalyticsClient().recordEvent(evt);

            AwsPinpointHolder.GetInstacne().GetPinpointManager().getSessionClient().stopSession();

            AwsPinpointHolder.GetInstacne().GetPinpointManager().getAnalyticsClient().submitEvents();
        }
    }

}
