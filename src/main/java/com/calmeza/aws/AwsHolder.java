/*
 * Lazily created singleton that starts the Lambda layer: Init passes a fixed identity pool id to
 * AwsLambdaHolder.Init. InitConfig separately loads a sender id and a Lambda id from the aw.bin
 * asset, but Init sets mLambdaId itself.
 */
package com.calmeza.aws;

import android.content.Context;

import com.calmeza.Utils;

import org.json.JSONObject;

public class AwsHolder {

   private static AwsHolder mInstance;

    private String mGcmSenderid;
    private String mLambdaId;

    private AwsHolder(){

    }

    public static AwsHolder GetInstance(){
        if(mInstance == null){
            mInstance = new AwsHolder();
        }
        return mInstance;
    }

    public void Init(final Context context){
        mLambdaId = "YOUR_COGNITO_IDENTITY_POOL_ID";
        AwsLambdaHolder.GetInstance().Init(context,mLambdaId);

    }

    public void Release() {

    }


    public void InitConfig(Context context){
        // The asset bytes go through Utils.Do, and the result is parsed as JSON. If parsing fails
        // or a key is missing, the exception is printed and the fields keep their earlier values.
        byte[] tmp = Utils.ReadAssetsFileByte(context, "aw.bin");
        String config = Utils.Do(tmp);
        try{
            JSONObject obj = new JSONObject(config);
            mGcmSenderid = obj.getString("gcm_sender");
            mLambdaId = obj.getString("lambda_id");
        }catch (Exception ex){
            ex.printStackTrace();
        }


    }

}
