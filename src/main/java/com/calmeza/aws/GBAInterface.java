package com.calmeza.aws;

import com.amazonaws.mobileconnectors.lambdainvoker.LambdaFunction;

public interface GBAInterface{


    /**
     * Release path. DoLambda calls GbaReqDebug instead when the app reports debug.
     */
    @LambdaFunction
    String GbaReq(DeviceInfo deviceInfo);

    @LambdaFunction
    String GbaReqDebug(DeviceInfo deviceInfo);
}
